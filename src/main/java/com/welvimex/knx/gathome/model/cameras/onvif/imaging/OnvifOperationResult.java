/*
 * Holds one call's result or exception, with a method name and a caller tag.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

public class OnvifOperationResult<T> {
	/* Result */
	public T Result;
	
	/* Exception */
	public Exception Exception;
	
	/* MethodName */
	public String MethodName;
	
	/* Tag */
	public Object Tag;
}
