/*
 * Callback pair reporting an operation's start and its OnvifOperationResult on completion.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

public interface OnvifIServiceEvents {
	
	public void Starting();
	
	public void Completed(OnvifOperationResult value);

}
