/*
 * Carries an operation's typed result, method name, a tag and any exception.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

public class OnvifOperationResult<T>
{
    public T Result;
    public String MethodName;                   
    public Object Tag;
    public Exception Exception;
}
