/*
 * Callbacks for when an operation starts and completes with its OnvifOperationResult.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

public interface OnvifIServiceEvents
{
	public abstract void Starting();
	
	public abstract void Completed(OnvifOperationResult result);
}
