/*
 * Groups generic single-method callback interfaces with zero, one or two arguments, with or
 * without a result; only IFunc.Func may throw checked exceptions.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

public class OnvifFunctions {
    public interface IFunc<Res> {
        Res Func() throws Exception;
    }

    public interface IFunc1<T, Res> {
        Res Func(T par);
    }

    public interface IFunc2<T1, T2, Res> {
        Res Func(T1 par1, T2 par2);
    }

    public interface IAction {
        void Action();
    }

    public interface IAction1<T> {
        void Action(T par);
    }
}
