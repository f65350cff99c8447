/*
 * Groups five callback interfaces: two return nothing and take zero or one argument, three return
 * a value from zero, one or two arguments.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

public class OnvifFunctions
{
	public interface IAction
	{
		void Action();
	}

	public interface IAction1<T>
	{
		void Action(T input);
	}

	public interface IFunc<Res>
	{
		Res Func() throws Exception;
	}

	public interface IFunc1<T, Res>
	{
		Res Func(T input);
	}

	public interface IFunc2<T1, T2, Res>
	{
		Res Func(T1 input1, T2 input2);
	}
}
