/*
 * Describes one step of a custom scene: the element to drive, the comobj type and optional
 * subtype, the value as text, a delay and a position in the scene. The element is stored by id for
 * Simple XML. getElement resolves that id against the installation in App.conf and caches the
 * match, and setElement and setElementId keep the id and cache in step.
 */
package com.welvimex.knx.gathome.model.data_structures;

import com.welvimex.knx.gathome.App;
import com.welvimex.schemas.knxapp_v10.ComobjDatasubtypes;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class CustomSceneAction {

    public CustomSceneAction() {
    }

    public CustomSceneAction(int elementId, ComobjType actionType, ComobjDatasubtypes actionSubtype, int delay, int order, String value) {
        this.elementId = elementId;
        this.actionType = actionType;
        this.actionSubtype = actionSubtype;
        this.delay = delay;
        this.order = order;
        this.value = value;
    }

    /**
     * Goes through setElement, so the cache and id are filled at once; the id-based constructor
     * leaves the cache empty until getElement runs.
     */
    public CustomSceneAction(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element, ComobjType actionType, ComobjDatasubtypes actionSubtype, int delay, int order, String value) {
        setElement(element);
        this.actionType = actionType;
        this.actionSubtype = actionSubtype;
        this.delay = delay;
        this.order = order;
        this.value = value;
    }

    @Element
    private int elementId = 0;

    @Element
    private ComobjType actionType = null;

    /**
     * Only the subtype may be missing from the XML; the other annotated fields are required, and
     * cachedElement is never written.
     */
    @Element(required = false)
    private ComobjDatasubtypes actionSubtype = null;

    @Element
    private int delay = 0;

    @Element
    private String value = "";

    @Element
    private int order = 0;

    private KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element cachedElement = null;

    public ComobjDatasubtypes getActionSubtype() {
        return actionSubtype;
    }

    public ComobjType getActionType() {
        return actionType;
    }

    public int getDelay() {
        return delay;
    }

    /**
     * Walks zones, rooms and elements in order and takes the first element whose id equals
     * elementId; the break after each loop leaves the outer loops as soon as a match is found.
     * When nothing matches, null is cached, so every later call repeats the search until a
     * matching element exists.
     */
    public KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element getElement() {
        KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element res = cachedElement;
        if (res == null) {
            for (KnxInstallation.Zones.Zone zone : App.conf.getZones().getZone()) {
                for (KnxInstallation.Zones.Zone.Rooms.Room room : zone.getRooms().getRoom()) {
                    for (KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element currElem : room.getElements().getElement()) {
                        if (currElem.getId() == elementId) {
                            res = currElem;
                            break;
                        }
                    }
                    if (res != null) {
                        break;
                    }
                }
                if (res != null) {
                    break;
                }
            }
            cachedElement = res;
        }
        return res;
    }

    public int getElementId() {
        return elementId;
    }

    public int getOrder() {
        return order;
    }

    public String getValue() {
        return value;
    }

    public void setActionSubtype(ComobjDatasubtypes actionSubtype) {
        this.actionSubtype = actionSubtype;
    }

    public void setActionType(ComobjType actionType) {
        this.actionType = actionType;
    }

    /**
     * Replaces the cache without touching elementId, so the two can disagree until setElementId or
     * setElement is called.
     */
    public void setCachedElement(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element cachedElement) {
        this.cachedElement = cachedElement;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * A null element clears the cache and sets the id to 0.
     */
    public void setElement(KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element) {
        this.cachedElement = element;
        this.elementId = element != null ? element.getId() : 0;
    }

    public void setElementId(int elementId) {
        this.elementId = elementId;
        cachedElement = null;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
