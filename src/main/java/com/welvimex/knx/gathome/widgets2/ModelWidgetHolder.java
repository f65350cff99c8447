/*
 * Tracks which widgets for one model are currently attached to a window. It must be registered as
 * each widget's attach listener, since only those callbacks fill the list that subclasses forward
 * calls to.
 */
package com.welvimex.knx.gathome.widgets2;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ModelWidgetHolder<T, W extends View> implements View.OnAttachStateChangeListener {
    protected T model;
    protected List<W> widgets = new ArrayList<>();

    public W getFirstWidget() {
        if (widgets.size() > 0)
            return widgets.get(0);
        return null;
    }

    public void setModel(T model) {
        this.model = model;
    }

    public T getModel() {
        return this.model;
    }

    @Override
    public void onViewAttachedToWindow(View widget) {
        // A widget attached twice without a detach is listed twice.
        widgets.add((W)widget);
    }

    @Override
    public void onViewDetachedFromWindow(View widget) {
        widgets.remove(widget);
    }

}
