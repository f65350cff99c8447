/*
 * Wraps a custom scene for lists. The name comes from the scene, and every custom scene gets the
 * same fixed icon string.
 */
package com.welvimex.knx.gathome.model.list_wrappers;

import com.welvimex.knx.gathome.model.data_structures.CustomScene;

public class CustomSceneWrapper extends AbstractWrapper {
    CustomScene mCustomScene = null;

    public CustomSceneWrapper(CustomScene cs)
    {
        mCustomScene = cs;
    }

    public CustomScene getWrappedObject(){ return mCustomScene; }

    public String getIcon(){ return "#2131623978"; }

    @Override
    public String getName()
    { return mCustomScene.getName(); }
}
