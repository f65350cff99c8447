/*
 * Wraps an installation scene, taking its name and icon from it. It also holds a public
 * CompoundButton field that this class never reads; callers set it and use it.
 */
package com.welvimex.knx.gathome.model.list_wrappers;

import android.widget.CompoundButton;

import com.welvimex.schemas.knxapp_v10.KnxInstallation;

public class SceneWrapper extends AbstractWrapper {

    public CompoundButton cmdMore;
    KnxInstallation.Scenes.Scene mScene;

    public SceneWrapper(KnxInstallation.Scenes.Scene s){
        mScene = s;
    }

    public KnxInstallation.Scenes.Scene getWrappedObject(){
        return mScene;
    }

    @Override
    public String getIcon(){
        return mScene.getIcon();
    }

    @Override
    public String getName()
    { return mScene.getName(); }
}
