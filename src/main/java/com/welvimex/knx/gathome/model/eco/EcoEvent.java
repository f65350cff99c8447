/*
 * Event object that holds one EcoEventType, which setType can replace; the enum defines only
 * REFRESH_REQUIRED.
 */
package com.welvimex.knx.gathome.model.eco;

public class EcoEvent {
    private EcoEventType type;

    public EcoEventType getType() {
        return type;
    }

    public void setType(EcoEventType type) {
        this.type = type;
    }

    public enum EcoEventType {
        REFRESH_REQUIRED
    }

    public EcoEvent(EcoEventType type){
        this.type = null;
        this.type = type;
    }


}
