/*
 * Builds GenericWrapper nodes from installation cameras and energy counters. Each node copies the
 * id, name and icon, keeps the source object as its wrapped object and takes the given parent. No
 * child list is passed, so children start out null until something is added.
 */
package com.welvimex.knx.gathome.model.list_wrappers;

import android.content.Context;

import com.welvimex.knx.gathome.adapters.PhaseAdapter;
import com.welvimex.knx.gathome.custom_ui.ColumnWidget;
import com.welvimex.schemas.knxapp_v10.CounterTypes;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

/**
 *      converte cameras e counters in GenericWrapper
 */
public class GenericWrapperConverter {

    public static GenericWrapper convert(Context ctx, KnxInstallation.Cameras.Camera camera, AbstractWrapper parent) {
        GenericWrapper wrapper = new GenericWrapper(camera.getId(), camera.getName(), camera.getIcon(), parent, null, camera);
        // A camera without an icon gets a fixed fallback icon string.
        if (wrapper.getIcon() == null) wrapper.setIcon("#2131623951");
        return wrapper;
    }

    public static GenericWrapper convert(Context ctx, KnxInstallation.Energy.Counter counter, AbstractWrapper parent) {
        // Counters use the LARGE column size and PhaseAdapter for their children.
        GenericWrapper wrapper = new GenericWrapper(counter.getId(), counter.getName(), counter.getIcon(), parent, null, counter, ColumnWidget.ColumnSize.LARGE, PhaseAdapter.class);
        // A Threephase counter gets phases 1, 2, 3 and then 0, which makes four children. A
        // Monophase counter gets only phase 0. Any other type gets no children, and getChildren
        // stays null.
        if (counter.getType() == CounterTypes.Monophase || counter.getType() == CounterTypes.Threephase) {
            if (counter.getType() == CounterTypes.Threephase) {
                wrapper.addChild(new PhaseWrapper(ctx, counter, 1));
                wrapper.addChild(new PhaseWrapper(ctx, counter, 2));
                wrapper.addChild(new PhaseWrapper(ctx, counter, 3));
            }
            wrapper.addChild(new PhaseWrapper(ctx, counter, 0));
        }
        return wrapper;
    }

}
