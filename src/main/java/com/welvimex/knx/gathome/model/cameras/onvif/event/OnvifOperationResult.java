/*
 * Groups a method name, its typed result, an exception and an arbitrary tag.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

public class OnvifOperationResult<T>
{
    public String MethodName;
    
    public T Result;
    
    public java.lang.Exception Exception;
    
    public Object Tag;
}
