/*
 * Carries one command through the EventBus, with an optional scene and action. The fragment posts
 * it for back, exit and save. Fields are set only by the constructors and have no setters, so an
 * instance keeps its values once built. Whatever a constructor does not take stays null.
 */
package com.welvimex.knx.gathome.scenes;

import com.welvimex.knx.gathome.model.data_structures.CustomScene;
import com.welvimex.knx.gathome.model.data_structures.CustomSceneAction;

public class CustomSceneCommand {
	public enum CommandType {
		UNKNOWN,
		OPEN_EDITING_PAGE,
		SHOW_SCENE_LIST,
		DELETE_CUSTOM_SCENE,
		REFRESH_SCENE_LIST,
		CUSTOM_SCENE_CHANGE_STATUS,
		ADD_NEW_ACTION_AT_CUSTOM_SCENE,
		EDIT_ACTION_AT_CUSTOM_SCENE,
		SAVE_ACTION_TO_CUSTOM_SCENE,
		BACK_ADD_ACTION,
		EXIT_ADD_ACTION,
		SHOW_ZONE_CHOICE_ADD_ACTION,
		SHOW_ROOM_CHOICE_ADD_ACTION,
		DELETE_ACTION_FROM_CUSTOM_SCENE
	}
	private CommandType command = CommandType.UNKNOWN;
	private CustomScene scene = null;
	private CustomSceneAction action = null;
	
	/**
	 * Leaves both scene and action null.
	 */
	public CustomSceneCommand(CommandType command) {
		this.command = command;
	}
	
	/**
	 * Leaves action null; the fragment uses this form for BACK_ADD_ACTION.
	 */
	public CustomSceneCommand(CommandType command, CustomScene scene) {
		this.command = command;
		this.scene = scene;
	}
	
	public CustomSceneCommand(CommandType command, CustomScene scene, CustomSceneAction action) {
		this.command = command;
		this.scene = scene;
		this.action = action;
	}
	
	public CommandType getCommand() {
		return command;
	}
	
	public CustomScene getScene() {
		return scene;
	}
	
	public CustomSceneAction getAction() {
		return action;
	}
}
