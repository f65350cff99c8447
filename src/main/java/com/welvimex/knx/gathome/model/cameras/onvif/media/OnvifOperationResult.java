/*
 * Carries a named call's result or exception, plus an arbitrary tag.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

public class OnvifOperationResult<T> {
	public String MethodName;
	public T Result;
	public Exception Exception;
	public Object Tag;
}
