/*
 * Holds one call's outcome: its result or exception, method name, and tag.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

public class OnvifOperationResult<T> {
    public T Result;
    public Exception Exception;
    public String MethodName;
    public Object Tag;
}
