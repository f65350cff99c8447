/*
 * Carries the scene, the step to show next and the object picked for it through the EventBus. In
 * the fragment the payload is a Zone, Room or Element.
 */
package com.welvimex.knx.gathome.scenes;

import com.welvimex.knx.gathome.model.data_structures.CustomScene;

public class CustomSceneSelectionEvent {
	/**
	 * The steps run from ZONE through ELEMENT; ACTION_AND_DELAY_EDIT shares the action layout with
	 * ACTION_AND_DELAY.
	 */
	public enum Step {
		UNKNOWN,
		ZONE,
		ROOM,
		ELEMENT,
		ACTION_AND_DELAY,
		ACTION_AND_DELAY_EDIT
	}
	private CustomScene scene = null;
	private Step step = Step.UNKNOWN;
	private Object payload = null;
	
	public CustomSceneSelectionEvent(CustomScene scene, Step step, Object payload) {
		this.scene = scene;
		this.step = step;
		this.payload = payload;
	}
	
	public CustomScene getScene() {
		return scene;
	}
	
	public Step getStep() {
		return step;
	}
	
	public Object getPayload() {
		return payload;
	}

}
