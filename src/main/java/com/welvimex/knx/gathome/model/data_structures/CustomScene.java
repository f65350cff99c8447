/*
 * Models a user-defined scene as a named, numbered list of actions that Simple XML reads and
 * writes as a root element. Playback goes to a CustomSceneOperator that the first play call
 * creates and later pause and stop calls reuse. actualState changes only through its setter.
 */
package com.welvimex.knx.gathome.model.data_structures;

import com.welvimex.knx.gathome.model.custom_scenes.CustomSceneOperator;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class CustomScene {

    public enum CustomSceneState
    {
        UNKNOWN,
        PLAYING,
        PAUSED
    }

    @ElementList(name = "actions")
    private List<CustomSceneAction> actions = new ArrayList<>();

    @Attribute
    private String name = "";

    @Attribute
    private int id = 0;

    /**
     * Neither field has a Simple XML annotation, so the play state and operator are not written
     * out and start as UNKNOWN and null after loading.
     */
    private CustomSceneState actualState = CustomSceneState.UNKNOWN;

    private CustomSceneOperator operator = null;

    public CustomScene() {
    }

    public CustomScene(String name, List<CustomSceneAction> actions) {
        this.name = name;
        this.actions = actions;
    }

    public List<CustomSceneAction> getActions() {

        return actions;
    }

    public CustomSceneState getActualState() {
        return actualState;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Does nothing until play has created the operator; stop behaves the same way.
     */
    public void pause() {
        if (operator != null) {
            operator.pause();
        }
    }

    public void play() {
        if (operator == null) {
            operator = new CustomSceneOperator(this);
        }
        operator.play();
    }

    public void setActions(List<CustomSceneAction> actions) {
        this.actions = actions;
    }

    public void setActualState(CustomSceneState actualState) {
        this.actualState = actualState;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void stop() {
        if (operator != null) {
            operator.stop();
        }
    }
}
