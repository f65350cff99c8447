/*
 * Groups generic callback interfaces taking zero, one or two arguments, with or without a result;
 * only IFunc may throw a checked exception.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

public class OnvifFunctions {
  public interface IAction {
    void Action();
  }

  public interface IAction1<T> {
    void Action(T item1);
  }

  public interface IFunc<Res> {
    Res Func() throws Exception;
  }

  public interface IFunc1<T, Res> {
    Res Func(T item);
  }

  public interface IFunc2<T1, T2, Res> {
    Res Func(T1 item1, T2 item2);
  }

}
