/*
 * Groups generic callback interfaces: IFunc variants return a result from zero, one or two
 * arguments, and IAction variants run code for zero or one argument and return nothing.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

//-------------------------------------------------------------------
//Java counterparts of the .NET Action<> and Func<> delegate types.
//-------------------------------------------------------------------
public class OnvifFunctions {
	
	public interface IFunc<Res> {
		 /**
		  * This is the only variant that declares a checked exception, so code that throws checked
		  * exceptions fits here but not in IFunc1 or IFunc2.
		  */
		 Res Func() throws Exception;
	}
	public interface IFunc1<T,Res> {
		 Res Func(T t);
	}
	public interface IFunc2<T1, T2,Res> {
		 Res Func(T1 t1,T2 t2);
	}
	public interface IAction {
		void Action();
	}
	public interface IAction1<T> {
		void Action(T t);
	}
	
	
}
