/*
 * Holds enumerations for the recording model. TrackType maps the names of track kinds in storage
 * to constants, each carrying a numeric code.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

public class OnvifEnums {

    /**
     * Entry type of Tracks in storage.
     */
    public enum TrackType {
        Video (0),
        Audio (1),
        Metadata (2),
        Extended (3);

        private int code;

        TrackType(int code){
            this.code = code;
        }

        /**
         * Matching is exact and case-sensitive. An unknown name returns null, and a null argument
         * throws NullPointerException.
         */
        public static TrackType fromString(String str){
            if(str.equals("Video"))
                return Video;
            else if (str.equals("Audio"))
                return Audio;
            else if (str.equals("Metadata"))
                return Metadata;
            else if (str.equals("Extended"))
                return Extended;

            return null;
        }

        /**
         * Codes follow declaration order; for example, Metadata gives 2.
         */
        public int getCode() {
            return code;
        }
    }
}
