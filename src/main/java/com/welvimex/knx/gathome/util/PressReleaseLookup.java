package com.welvimex.knx.gathome.util;

import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.Metadata;
import com.welvimex.schemas.knxapp_v10.Metatag;

public class PressReleaseLookup {
    /**
     * Return press/release label
     *
     * @param comobj ComObj
     * @return the value of the press/release metatag, or an empty string if there is none
    * */
    public static String getPressReleaseValue(Comobj comobj) {
        if(comobj != null) {
            if(comobj.getMeta() != null) {
                for(Metatag tag: comobj.getMeta()) {
                    // The names are compared by reference, which matches only when getName returns
                    // the same enum constant or instance.
                    if(tag.getName() == Metadata.press_release_action) {
                        // The first matching tag wins, even when later tags have the same name.
                        return tag.getValue();
                    }
                }
            }
        }
        return "";
    }
}
