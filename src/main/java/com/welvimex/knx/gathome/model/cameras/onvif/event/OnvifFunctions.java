/*
 * Generic callback interfaces: IFunc returns a result and may throw a checked exception, IFunc1
 * and IFunc2 take one or two arguments, and IAction and IAction1 return nothing.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

public class OnvifFunctions {
    public interface IFunc<Result> {
        Result Func() throws Exception;
    }
    public interface IFunc1<Parameter, Result> {
        Result Func(Parameter param);
    }
    public interface IFunc2<Parameter1, Parameter2, Result> {
        Result Func(Parameter1 param1, Parameter2 param2);
    }
    public interface IAction {
        void Action();
    }
    public interface IAction1<Parameter> {
        void Action(Parameter param);
    }
}
