/*
 * Root element for Simple XML that holds every custom scene in a list named "scenes"; the empty
 * constructor lets the serializer create it before filling the list.
 */
package com.welvimex.knx.gathome.model.data_structures;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class CustomSceneList {

    @ElementList(name = "scenes")
    private List<CustomScene> scenes = new ArrayList<>();

    public CustomSceneList() {
    }

    public CustomSceneList(List<CustomScene> scenes) {
        this.scenes = scenes;
    }

    public List<CustomScene> getScenes() {
        return scenes;
    }

    public void setScenes(List<CustomScene> scenes) {
        this.scenes = scenes;
    }

}
