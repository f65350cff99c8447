/*
 * A general list node that can carry any object. It holds an id, name, icon, parent, child list,
 * column size, adapter class for its children and a state manager, and each of these has a setter.
 * Constructors with more arguments fill more fields, and the rest keep their defaults. Children
 * can be added one at a time, or built from cameras or energy counters through
 * GenericWrapperConverter, which makes this node their parent. The links are only what callers
 * set: setParent and setChildren change one side only.
 */
package com.welvimex.knx.gathome.model.list_wrappers;

import android.content.Context;

import com.welvimex.knx.gathome.adapters.BaseRowAdapter;
import com.welvimex.knx.gathome.custom_ui.ColumnWidget;
import com.welvimex.knx.gathome.knxtasks.AbstractStateManager;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import java.util.ArrayList;
import java.util.List;

/**
 * wrapper di tipo generico, al quale possono venir associati oggetti di tipo arbitrario
 */
public class GenericWrapper extends AbstractWrapper implements DataElementInterface {
    /**
     * Defaults for fields the chosen constructor does not set: id 0, empty name and icon, no
     * parent, an empty child list, no wrapped object and SMALL column size.
     */
    private int wrapperId = 0;
    private String name = "";
    private String icon = "";
    private AbstractWrapper parent = null;
    /**
     * The constructors that take childs store that list itself, which may be null; the add methods
     * then create a new list on first use.
     */
    private List<AbstractWrapper> children = new ArrayList<>();
    private Object wrappedObject = null;
    private ColumnWidget.ColumnSize columnSize = ColumnWidget.ColumnSize.SMALL;
    /**
     * Null here stands for BaseRowAdapter, which getAdapterClassForChildren fills in when it is
     * first read.
     */
    private Class<?> adapterClassForChildren = null;
    /**
     * Only setStateManager sets this; no constructor does.
     */
    private AbstractStateManager mStateManager = null;

    public GenericWrapper(int id, String name, String icon) {
        this.wrapperId = id;
        this.name = name;
        this.icon = icon;
    }

    /**
     * Children passed here are not given this node as their parent; the caller links them.
     */
    public GenericWrapper(int id, String name, String icon, AbstractWrapper parent, List<AbstractWrapper> childs) {
        this.wrapperId = id;
        this.name = name;
        this.icon = icon;
        this.parent = parent;
        this.children = childs;
    }

    public GenericWrapper(int id, String name, String icon, AbstractWrapper parent, List<AbstractWrapper> childs, Object obj) {
        this.name = name;
        this.icon = icon;
        this.wrapperId = id;
        this.parent = parent;
        this.children = childs;
        this.wrappedObject = obj;
    }

    /**
     * A null columnSize is kept as null, not replaced by SMALL.
     */
    public GenericWrapper(int id, String name, String icon, AbstractWrapper parent, List<AbstractWrapper> childs, Object obj, ColumnWidget.ColumnSize columnSize) {
        this.name = name;
        this.icon = icon;
        this.wrapperId = id;
        this.parent = parent;
        this.children = childs;
        this.wrappedObject = obj;
        this.columnSize = columnSize;
    }

    public GenericWrapper(int id, String name, String icon, AbstractWrapper parent, List<AbstractWrapper> childs, Object obj, ColumnWidget.ColumnSize columnSize, Class<?> adapterClassForChildren) {
        this.name = name;
        this.icon = icon;
        this.wrapperId = id;
        this.parent = parent;
        this.children = childs;
        this.wrappedObject = obj;
        this.columnSize = columnSize;
        this.adapterClassForChildren = adapterClassForChildren;
    }

    public void addChild(AbstractWrapper wrp) {
        // Handles a null list left by a constructor or by setChildren, so the first add starts a
        // new list.
        if (children == null) this.children = new ArrayList<>();
        children.add(wrp);
    }

    /**
     * Each camera becomes a child whose parent is this node. A null cameras list throws
     * NullPointerException in the loop.
     */
    public void addCameraChildren(Context ctx, List<KnxInstallation.Cameras.Camera> cameras) {
        if (children == null) this.children = new ArrayList<>();
        for (KnxInstallation.Cameras.Camera camera : cameras) {
            children.add(GenericWrapperConverter.convert(ctx, camera, this));
        }
    }

    /**
     * Each counter becomes a child whose parent is this node. Monophase and Threephase counters
     * come with their own PhaseWrapper children, so this builds a tree three levels deep.
     */
    public void addCounterChildren(Context ctx, List<KnxInstallation.Energy.Counter> counters) {
        if (children == null) this.children = new ArrayList<>();
        for (KnxInstallation.Energy.Counter counter : counters) {
            children.add(GenericWrapperConverter.convert(ctx, counter, this));
        }
    }

    public Class<?> getAdapterClassForChildren() {
        // The default is stored, so a later setAdapterClassForChildren(null) is again turned into
        // BaseRowAdapter on the next read.
        if (adapterClassForChildren == null) adapterClassForChildren = BaseRowAdapter.class;
        return adapterClassForChildren;
    }

    /**
     * Returns the live list, or null if none was set, so changes a caller makes to it affect this
     * node.
     */
    public List<AbstractWrapper> getChildren() {
        return children;
    }

    public ColumnWidget.ColumnSize getColumnSize() {
        return columnSize;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    public int getId() {
        return wrapperId;
    }

    @Override
    public String getName() {
        return name;
    }

    public AbstractWrapper getParent() {
        return this.parent;
    }

    public AbstractStateManager getStateManager() {
        return mStateManager;
    }

    public Object getWrappedObject() {
        return wrappedObject;
    }

    public void setAdapterClassForChildren(Class<?> adapterClassForChildren) {
        this.adapterClassForChildren = adapterClassForChildren;
    }

    public void setChildren(List<AbstractWrapper> childs) {
        this.children = childs;
    }

    public void setColumnSize(ColumnWidget.ColumnSize columnSize) {
        this.columnSize = columnSize;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.wrapperId = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(AbstractWrapper parent) {
        this.parent = parent;
    }

    public void setStateManager(AbstractStateManager sm) {
        this.mStateManager = sm;
    }

    public void setWrappedObject(Object obj) {
        this.wrappedObject = obj;
    }
}
