/*
 * Plain holder for a method name, its typed Result, any Exception and a caller Tag.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

public class OnvifOperationResult<T>
{
    public String MethodName;

    public T Result;

    public Exception Exception;

    public Object Tag;
}
