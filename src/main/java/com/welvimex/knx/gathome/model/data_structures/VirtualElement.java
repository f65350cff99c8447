/*
 * Builds installation elements that are absent from the zone and room tree, so areas, sectors,
 * alarm sensors, energy counters, scenes and custom scenes can be handled like ordinary room
 * elements. Each create method wraps its source in an Element subclass, copies the name and icon,
 * clones the relevant comobjs through Comobj2 and assigns an id from a block reserved for that
 * kind of source. Scene and custom scene wrappers also implement IProvidesCustomKnxDevice and
 * return an anonymous IKnxDevice that builds the row view and handles its more button.
 */
package com.welvimex.knx.gathome.model.data_structures;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.welvimex.knx.gathome.R;
import com.welvimex.knx.gathome.adapters.CustomSceneAdapter;
import com.welvimex.knx.gathome.adapters.SceneAdapter;
import com.welvimex.knx.gathome.interfaces.IKnxDevice;
import com.welvimex.knx.gathome.model.list_wrappers.AreaWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.GeneralAreaWrapper;
import com.welvimex.knx.gathome.model.list_wrappers.SectorWrapper;
import com.welvimex.knx.gathome.util.ViewUtils;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.ElementType;
import com.welvimex.schemas.knxapp_v10.EnergyComobj;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;

import java.util.List;

public class VirtualElement {

    private VirtualElement() {
    }

    /**
     * Custom scenes get a fixed icon string and ids offset by 6144, so scene id 3 becomes 6147.
     * The other kinds use offsets 1024, 2048, 3072, 4096 and 5120, so ids of different kinds stay
     * apart only while source ids are below 1024. No comobjs are added for a custom scene.
     */
    public static KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element create(CustomScene scene) {
        Element res = new CustomSceneElement(scene);
        res.setName(scene.getName());
        res.setIcon("#2131623978");
        res.setId(scene.getId() + 6144);
        return res;
    }

    public static KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element create(AreaWrapper area) {
        Element res = new Element(area.getWrappedObject());

        res.setName(area.getName());
        res.setIcon(area.getIcon());

        // A null wrapped object marks the general area, and the wrapper must then be a
        // GeneralAreaWrapper, whose mGeneral supplies the comobjs.
        List<? extends Comobj> source = area.getWrappedObject() == null ? ((GeneralAreaWrapper) area).mGeneral.getComobj() : area.getWrappedObject().getComobj();
        for (Comobj co : source) {
            res.getComobj().add(new Comobj2(co));
        }

        // The general area gets the fixed id 2048 + 100 = 2148; any other area gets 2048 plus its
        // own id.
        res.setId(2048 + (area.getWrappedObject() == null ? 100 : area.getWrappedObject().getId()));

        return res;
    }

    public static KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element create(SectorWrapper sector) {
        Element res = new Element(sector.getWrappedObject());

        res.setName(sector.getName());
        res.setIcon(sector.getIcon());

        // Assumes the sector wrapper holds an object; every one of its comobjs is copied.
        for (Comobj co : sector.getWrappedObject().getComobj()) {
            res.getComobj().add(new Comobj2(co));
        }

        res.setId(3072 + sector.getWrappedObject().getId());

        return res;
    }

    public static KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element create(KnxInstallation.BurglarAlarm.Area.Sector.Sensors.Sensor sensor) {
        Element res = new Element(sensor);

        res.setName(sensor.getName());
        res.setIcon(sensor.getIcon());

        for (Comobj co : sensor.getComobj()) {
            res.getComobj().add(new Comobj2(co));
        }

        res.setId(4096 + sensor.getId());

        return res;
    }

    public static KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element create(KnxInstallation.Energy.Counter counter, ComobjType type, Predicate<EnergyComobj> additionalFilterPredicate) {
        Element res = new Element(counter);

        res.setName(counter.getName());
        res.setIcon(counter.getIcon());

        // Takes the first counter comobj whose name matches the requested type and that also
        // passes the extra predicate, or null when none does.
        EnergyComobj candidate = Iterables.getFirst(Collections2.filter(counter.getComobj(),
                e -> e.getName() == type && additionalFilterPredicate.apply(e)), null);
        // The match is added only when it has at least one group address, because Comobj2 reads
        // the first one. It is marked as feedback, and without a match the element has no comobjs.
        if (candidate != null && candidate.getGroupaddress().size() > 0) {
            Comobj2 fakeComObj = new Comobj2(candidate);
            fakeComObj.setIsFeedback(true);
            res.getComobj().add(fakeComObj);
        }

        res.setId(1024 + counter.getId());

        return res;
    }

    public static KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element create(KnxInstallation.Scenes.Scene scene) {
        Element res = new SceneElement(scene);

        res.setName(scene.getName());
        res.setIcon(scene.getIcon());

        // A scene exposes one comobj, so the element carries a single copy of it.
        res.getComobj().add(new Comobj2(scene.getComobj()));

        res.setId(5120 + scene.getId());

        return res;
    }

    /**
     * Copies a comobj field by field, so each create method adds separate comobj objects to the
     * element rather than the source ones.
     */
    static class Comobj2 extends Comobj {
        public Comobj2(Comobj comobj) {
            this.setName(comobj.getName());
            this.setIsFeedback(comobj.isIsFeedback());
            // Only the first group address is kept, in its string form; the source must have at
            // least one, or get(0) throws.
            this.setGroupAddress(comobj.getGroupaddress().get(0).toString());
            this.setSize(comobj.getSize());
            this.setAssociatedCommand(comobj.getAssociatedCommand());
            this.setType(comobj.getType());
            this.setUnit(comobj.getUnit());
            this.setFactor(comobj.getFactor());
            // The meta entries are added to the copy's own list, so the entry objects themselves
            // are shared with the source.
            this.getMeta().addAll(comobj.getMeta());
        }

        public Comobj2() {
        }

        /**
         * Writes the address string straight into the inherited field.
         */
        public void setGroupAddress(String groupAddress) {
            this.groupaddress = groupAddress;
        }
    }

    /**
     * Base wrapper that remembers the source object each virtual element was built from.
     */
    public static class Element extends KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element {
        protected Object mOriginal;

        Element(Object original) {
            mOriginal = original;
        }

        @Override
        public boolean equals(Object obj) {
            // Equality depends only on the wrapped object, so two wrappers built separately from
            // the same source are equal. hashCode is not overridden, so hash-based collections
            // will not treat them as the same. A null original equals only another null original.
            return obj instanceof Element && (mOriginal == null ? ((Element) obj).getWrappedObject() == null : mOriginal.equals(((Element) obj).getWrappedObject()));
        }

        public Object getWrappedObject() {
            return mOriginal;
        }
    }

    public static class SceneElement extends Element implements IProvidesCustomKnxDevice {
        SceneElement(KnxInstallation.Scenes.Scene scene) {
            super(scene);
        }

        /**
         * Narrows the return type to Scene, relying on the constructor accepting only scenes.
         */
        @Override
        public KnxInstallation.Scenes.Scene getWrappedObject() {
            return (KnxInstallation.Scenes.Scene) super.getWrappedObject();
        }

        /**
         * Returns a new anonymous device on each call, so view references, the expanded flag and
         * the listener belong to that device and are not shared between calls. initialize must run
         * before getView, which passes ctx to SceneAdapter.
         */
        @Override
        public IKnxDevice getKnxDevice() {
            return new IKnxDevice() {

                Context ctx;
                View actualView;
                CompoundButton cmdMore;
                CompoundButton.OnCheckedChangeListener mOnMoreClickListener;
                boolean mSuppressNotifications;
                boolean expanded;

                @Override
                public void deinitialize() {

                }

                @Override
                public ElementType[] getAssociatedElementTypes() {
                    return new ElementType[0];
                }

                @Override
                public KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element getElement() {
                    return SceneElement.this;
                }

                @Override
                public View getView() {
                    View res = SceneAdapter.createSceneView(ctx, getWrappedObject());
                    // The more button sits in the container two levels above the attached view, so
                    // it can only be found once the view has been attached. The listener forwards
                    // user toggles to mOnMoreClickListener, which must be set by then.
                    res.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            actualView = v;
                            onViewAttached(v);

                            cmdMore = (CompoundButton) ViewUtils.findView((View) ((View) v.getParent()).getParent(), R.id.cmdMore);
                            cmdMore.setOnCheckedChangeListener((compoundButton, b) -> {
                                if (!mSuppressNotifications) {
                                    mOnMoreClickListener.onCheckedChanged(compoundButton, b);
                                }
                            });
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                        }
                    });
                    return res;
                }

                @Override
                public void initialize(Context ctx) {
                    this.ctx = ctx;
                }

                // Expansion is offered only when the scene's isEnableLearn flag is true, and
                // onViewAttached shows the more button in exactly that case.
                @Override
                public boolean isExpandable() {
                    return getWrappedObject().isEnableLearn();
                }

                @Override
                public boolean isExpanded() {
                    return expanded;
                }

                @Override
                public void onViewAttached(View v) {
                    View paddingView = (View) v.getParent();
                    View mainContainer = (View) paddingView.getParent();
                    ((CompoundButton) ViewUtils.findView(mainContainer, R.id.cmdMore)).setVisibility(getWrappedObject().isEnableLearn() ? View.VISIBLE : View.GONE);
                }

                @Override
                public void readStateAsync() {

                }

                // setChecked fires the checked-change listener, so the flag is raised around it to
                // keep a programmatic sync from reaching mOnMoreClickListener.
                public void refreshExpanded() {
                    mSuppressNotifications = true;
                    if (null != cmdMore) {
                        cmdMore.setChecked(expanded);
                        cmdMore.invalidate();
                    }
                    mSuppressNotifications = false;
                }

                // Ignored; getElement returns the wrapping SceneElement regardless.
                @Override
                public void setElement(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element) {

                }

                // With a view attached, the row height becomes WRAP_CONTENT when expanded, or the
                // row_height dimension cut to int when collapsed. The button is then synced only
                // when its checked state differs.
                @Override
                public void setExpanded(boolean expanded) {
                    this.expanded = expanded;
                    if (null != actualView) {
                        actualView.getLayoutParams().height = this.expanded ? ViewGroup.LayoutParams.WRAP_CONTENT : (int)(actualView.getResources().getDimension(R.dimen.row_height));
                        if (cmdMore.isChecked() != this.expanded) {
                            refreshExpanded();
                        }
                    }
                }

                @Override
                public void setIsFavourite(boolean b) {

                }

                @Override
                public void setOnFavouritesClickListener(CompoundButton.OnCheckedChangeListener listener) {

                }

                @Override
                public void setOnMoreClickListener(CompoundButton.OnCheckedChangeListener listener) {
                    mOnMoreClickListener = listener;
                }

                // Reports no element types, matching the empty array from
                // getAssociatedElementTypes.
                @Override
                public boolean supportsElementType(ElementType type) {
                    return false;
                }
            };
        }
    }

    public static class CustomSceneElement extends Element implements IProvidesCustomKnxDevice {
        CustomSceneElement(CustomScene scene) {
            super(scene);
        }

        /**
         * The return type stays Object despite the cast, so callers such as getView cast again to
         * CustomScene.
         */
        @Override
        public Object getWrappedObject() {
            return (CustomScene) super.getWrappedObject();
        }

        /**
         * As with SceneElement, each call returns a new device, and initialize must supply ctx
         * before getView builds the controls through CustomSceneAdapter.
         */
        @Override
        public IKnxDevice getKnxDevice() {
            return new IKnxDevice() {

                Context ctx;
                View actualView;

                @Override
                public void deinitialize() {

                }

                @Override
                public ElementType[] getAssociatedElementTypes() {
                    return new ElementType[0];
                }

                @Override
                public KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element getElement() {
                    return CustomSceneElement.this;
                }

                @Override
                public View getView() {
                    View res = CustomSceneAdapter.createControls(ctx, (CustomScene) getWrappedObject(), false);
                    res.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View v) {
                            actualView = v;
                            onViewAttached(v);

                            View paddingView = (View) v.getParent();
                            View mainContainer = (View) paddingView.getParent();
                        }

                        @Override
                        public void onViewDetachedFromWindow(View v) {
                        }
                    });
                    return res;
                }

                @Override
                public void initialize(Context ctx) {
                    this.ctx = ctx;
                }

                // Custom scene rows never expand: isExpanded returns false, setExpanded ignores
                // its argument and onViewAttached hides the more button.
                @Override
                public boolean isExpandable() {
                    return false;
                }

                @Override
                public boolean isExpanded() {
                    return false;
                }

                @Override
                public void onViewAttached(View v) {
                    View paddingView = (View) v.getParent();
                    View mainContainer = (View) paddingView.getParent();
                    CompoundButton btnMore = (CompoundButton) ViewUtils.findView(mainContainer, R.id.cmdMore);
                    btnMore.setVisibility(View.GONE);
                }

                @Override
                public void readStateAsync() {

                }

                // The element, favourite and listener setters do nothing; getElement returns the
                // wrapping CustomSceneElement.
                @Override
                public void setElement(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element) {

                }

                @Override
                public void setExpanded(boolean expanded) {

                }

                @Override
                public void setIsFavourite(boolean b) {

                }

                @Override
                public void setOnFavouritesClickListener(CompoundButton.OnCheckedChangeListener listener) {

                }

                @Override
                public void setOnMoreClickListener(CompoundButton.OnCheckedChangeListener listener) {

                }

                @Override
                public boolean supportsElementType(ElementType type) {
                    return false;
                }
            };
        }
    }
}
