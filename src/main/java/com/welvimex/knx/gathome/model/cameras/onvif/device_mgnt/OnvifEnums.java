/*
 * Groups thirty nested enums that map the fixed text values of ONVIF schema fields to Java
 * constants, each carrying an integer code. Each enum parses text through its static fromString,
 * which compares the input against the allowed values one by one with case-sensitive String.equals
 * and returns null when nothing matches. getCode returns the number given in the constant's
 * declaration, and in every enum here the codes run 0, 1, 2 and so on in declaration order, so
 * getCode equals ordinal(). Model classes such as OnvifExposure call fromString while reading a
 * SOAP reply and keep the returned constant in a public field.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

/**
 * Has no state or methods of its own; it only namespaces the enums, which callers reference as
 * OnvifEnums.X.
 */
public class OnvifEnums {

    /**
     * The constants are spelled in upper case to match the wire text exactly, because fromString
     * does no case folding, so "auto" or "Auto" yields null.
     */
    public enum AutoFocusMode
    {
        AUTO(0),
        MANUAL(1);

        /**
         * Set once by the constructor and only read through getCode; nothing in the enum changes
         * it afterwards.
         */
        private int code;

        AutoFocusMode(int c) { code = c; }

        /**
         * A null argument throws NullPointerException from x.equals rather than returning null, so
         * callers must check the text first. An unknown value such as "Manual" returns null, which
         * callers store as an unset field.
         */
        public static AutoFocusMode fromString(String x)
        {
                   if (x.equals("AUTO")) {return AUTO; }
                   else if (x.equals("MANUAL")) {return MANUAL;}
                   return null;
               }

               public int getCode() { return code; }
    }
    public enum BacklightCompensationMode
    {
        OFF(0),
        ON(1);

        private int code;

        BacklightCompensationMode(int c) { code = c; }

        public static BacklightCompensationMode fromString(String x)
        {
                   if (x.equals("OFF")) {return OFF; }
                   else if (x.equals("ON")) {return ON;}
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * Unlike the upper-case enums, these constants use mixed-case spelling, so "All" parses to
     * code 0 but "ALL" returns null; PTZ is last with code 6.
     */
    public enum CapabilityCategory
    {
        All(0),
        Analytics(1),
        Device(2),
        Events(3),
        Imaging(4),
        Media(5),
        PTZ(6);

        private int code;

        CapabilityCategory(int c) { code = c; }

        /**
         * Checks run in declaration order and stop at the first match; since all seven texts
         * differ, the order only changes how many comparisons are made, not the result.
         */
        public static CapabilityCategory fromString(String x)
        {
                   if (x.equals("All")) {return All;}
                   else if (x.equals("Analytics")) {return Analytics;}
                   else if (x.equals("Device")) {return Device;}
                   else if (x.equals("Events")) {return Events;}
                   else if (x.equals("Imaging")) {return Imaging;}
                   else if (x.equals("Media")) {return Media;}
                   else if (x.equals("PTZ")) {return PTZ;}
                   return null;
               }

               public int getCode() { return code; }
    }
    public enum DiscoveryMode
    {
        Discoverable(0),
        NonDiscoverable(1);

        private int code;

        DiscoveryMode(int c) { code = c; }

        public static DiscoveryMode fromString(String x)
        {
                   if (x.equals("Discoverable")) {return Discoverable;}
                   else if (x.equals("NonDiscoverable")) {return NonDiscoverable;}
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * Dot11Cipher and Dot11SecurityMode each declare a constant named Extended, but they are
     * separate types with different codes: Dot11Cipher.Extended is 3 and
     * Dot11SecurityMode.Extended is 4, so codes must not be compared across the two.
     */
    public enum Dot11Cipher
    {
        CCMP(0),
        TKIP(1),
        Any(2),
        Extended(3);

        private int code;

        Dot11Cipher(int c) { code = c; }

        public static Dot11Cipher fromString(String x)
        {
                   if (x.equals("CCMP")) {return CCMP; }
                   else if (x.equals("TKIP")) {return TKIP;}
                   else if (x.equals("Any")) {return Any;}
                   else if (x.equals("Extended")) {return Extended;}
                   return null;
               }

               public int getCode() { return code; }
    }
    public enum Dot11SecurityMode
    {
        None(0),
        WEP(1),
        PSK(2),
        Dot1X(3),
        Extended(4);

        private int code;

        Dot11SecurityMode(int c) { code = c; }

        public static Dot11SecurityMode fromString(String x)
        {
                   if (x.equals("None")) {return None; }
                   else if (x.equals("WEP")) {return WEP;}
                   else if (x.equals("PSK")) {return PSK;}
                   else if (x.equals("Dot1X")) {return Dot1X;}
                   else if (x.equals("Extended")) {return Extended;}
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * Two of the allowed texts contain a space, which a Java identifier cannot hold, so each
     * constant also stores its exact wire text in xmlValue; fromString matches against that text,
     * so "Very Bad" gives the constant with code 1.
     */
    public enum Dot11SignalStrength
    {
        None(0,"None"),
        Very_x0020_Bad(1,"Very Bad"),
        Bad(2,"Bad"),
        Good(3,"Good"),
        Very_x0020_Good(4,"Very Good"),
        Extended(5,"Extended");

        private int code;
        /**
         * Read by both toString and fromString, so the two round-trip: fromString(v.toString())
         * returns v for each of the six constants, while name() still returns the Java identifier.
         */
        private String xmlValue;

        Dot11SignalStrength(int c,String value) { code = c; xmlValue = value; }

        public static Dot11SignalStrength fromString(String x)
        {
                   if (x.equals("None")) {return None;}
                   else if (x.equals("Very Bad")) {return Very_x0020_Bad;}
                   else if (x.equals("Bad")) {return Bad;}
                   else if (x.equals("Good")) {return Good;}
                   else if (x.equals("Very Good")) {return Very_x0020_Good;}
                   else if (x.equals("Extended")) {return Extended;}
                   return null;
               }

               public int getCode() { return code; }

               /**
                * Replaces the default, which returns the constant name, so anything that renders
                * this enum with toString emits the wire text.
                */
               public String toString()
               {
                    return xmlValue;
               }
    }
    /**
     * Follows the same pattern as Dot11SignalStrength, here because the first value contains a
     * hyphen; "Ad-hoc" parses to the constant with code 0.
     */
    public enum Dot11StationMode
    {
        Ad_x002D_hoc(0,"Ad-hoc"),
        Infrastructure(1,"Infrastructure"),
        Extended(2,"Extended");

        private int code;
        private String xmlValue;

        Dot11StationMode(int c,String value) { code = c; xmlValue = value; }

        public static Dot11StationMode fromString(String x)
        {
                   if (x.equals("Ad-hoc")) {return Ad_x002D_hoc; }
                   else if (x.equals("Infrastructure")) {return Infrastructure;}
                   else if (x.equals("Extended")) {return Extended;}
                   return null;
               }

               public int getCode() { return code; }

               public String toString()
               {
                    return xmlValue;
               }
    }
    public enum Duplex
    {
        Full(0),
        Half(1);

        private int code;

        Duplex(int c) { code = c; }

        public static Duplex fromString(String x)
        {
                   if (x.equals("Full")) {return Full; }
                   else if (x.equals("Half")) {return Half;}
                   return null;
               }

               public int getCode() { return code; }
    }
    public enum DynamicDNSType
    {
        NoUpdate(0),
        ClientUpdates(1),
        ServerUpdates(2);

        private int code;

        DynamicDNSType(int c) { code = c; }

        public static DynamicDNSType fromString(String x)
        {
                   if (x.equals("NoUpdate")) {return NoUpdate;}
                   else if (x.equals("ClientUpdates")) {return ClientUpdates;}
                   else if (x.equals("ServerUpdates")) {return ServerUpdates;}
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * Used by OnvifExposure.Mode; a device reply whose text is neither "AUTO" nor "MANUAL" leaves
     * that field null.
     */
    public enum ExposureMode
    {
        AUTO(0),
        MANUAL(1);

        private int code;

        ExposureMode(int c) { code = c; }

        public static ExposureMode fromString(String x)
        {
                   if (x.equals("AUTO")) {return AUTO; }
                   else if (x.equals("MANUAL")) {return MANUAL;}
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * Parsed into OnvifExposure.Priority; "LowNoise" gives code 0 and "FrameRate" gives code 1,
     * and any other spelling gives null.
     */
    public enum ExposurePriority
    {
        LowNoise(0),
        FrameRate(1);

        private int code;

        ExposurePriority(int c) { code = c; }

        public static ExposurePriority fromString(String x)
        {
                   if (x.equals("LowNoise")) {return LowNoise; }
                   else if (x.equals("FrameRate")) {return FrameRate;}
                   return null;
               }

               public int getCode() { return code; }
    }
    public enum FactoryDefaultType
    {
        Hard(0),
        Soft(1);

        private int code;

        FactoryDefaultType(int c) { code = c; }

        public static FactoryDefaultType fromString(String x)
        {
                   if (x.equals("Hard")) {return Hard;}
                   else if (x.equals("Soft")) {return Soft;}
                   return null;
               }

               public int getCode() { return code; }
    }
    public enum IPAddressFilterType
    {
        Allow(0),
        Deny(1);

        private int code;

        IPAddressFilterType(int c) { code = c; }

        public static IPAddressFilterType fromString(String x)
        {
                   if (x.equals("Allow")) {return Allow;}
                   else if (x.equals("Deny")) {return Deny;}
                   return null;
               }

               public int getCode() { return code; }
    }
    public enum IPType
    {
        IPv4(0),
        IPv6(1);

        private int code;

        IPType(int c) { code = c; }

        public static IPType fromString(String x)
        {
                   if (x.equals("IPv4")) {return IPv4; }
                   else if (x.equals("IPv6")) {return IPv6;}
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * The texts are mixed case, so "Auto" matches here while "AUTO", the spelling
     * ImageStabilizationMode accepts, returns null.
     */
    public enum IPv6DHCPConfiguration
    {
        Auto(0),
        Stateful(1),
        Stateless(2),
        Off(3);

        private int code;

        IPv6DHCPConfiguration(int c) { code = c; }

        public static IPv6DHCPConfiguration fromString(String x)
        {
                   if (x.equals("Auto")) {return Auto; }
                   else if (x.equals("Stateful")) {return Stateful;}
                   else if (x.equals("Stateless")) {return Stateless;}
                   else if (x.equals("Off")) {return Off;}
                   return null;
               }

               public int getCode() { return code; }
    }
    public enum ImageStabilizationMode
    {
        OFF(0),
        ON(1),
        AUTO(2),
        Extended(3);

        private int code;

        ImageStabilizationMode(int c) { code = c; }

        public static ImageStabilizationMode fromString(String x)
        {
                   if (x.equals("OFF")) {return OFF; }
                   else if (x.equals("ON")) {return ON;}
                   else if (x.equals("AUTO")) {return AUTO;}
                   else if (x.equals("Extended")) {return Extended;}
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * ON is declared first here and gets code 0 with OFF as 1, the reverse of
     * BacklightCompensationMode, ImageStabilizationMode and WideDynamicMode, so codes are not
     * comparable across these enums; compare constants or text instead.
     */
    public enum IrCutFilterMode {
        ON(0),
        OFF(1),
        AUTO(2);

        private int code;

        IrCutFilterMode(int c) { code = c; }

        public static IrCutFilterMode fromString(String x)
        {
            if (x.equals("ON")) {return ON; }
            else if (x.equals("OFF")) {return OFF;}
            else if (x.equals("AUTO")) {return AUTO;}
            return null;
        }

        public int getCode() { return code; }
    }
    /**
     * Shares the names IPv4 and IPv6 and the codes 0 and 1 with IPType, and adds DNS as 2, but it
     * is a distinct type, so a value moves between the two only by converting through its text or
     * code.
     */
    public enum NetworkHostType
    {
        IPv4(0),
        IPv6(1),
        DNS(2);

        private int code;

        NetworkHostType(int c) { code = c; }

        public static NetworkHostType fromString(String x)
        {
                   if (x.equals("IPv4")) {return IPv4;}
                   else if (x.equals("IPv6")) {return IPv6;}
                   else if (x.equals("DNS")) {return DNS;}
                   return null;
               }

               public int getCode() { return code; }
    }
    public enum OSDType
    {
        Text(0),
        Image(1),
        Extended(2);

        private int code;

        OSDType(int c) { code = c; }

        public static OSDType fromString(String x)
        {
                   if (x.equals("Text")) {return Text; }
                   else if (x.equals("Image")) {return Image;}
                   else if (x.equals("Extended")) {return Extended;}
                   return null;
               }

               public int getCode() { return code; }
    }
    public enum PTZPresetTourOperation
    {
        Start(0),
        Stop(1),
        Pause(2),
        Extended(3);

        private int code;

        PTZPresetTourOperation(int c) { code = c; }

        public static PTZPresetTourOperation fromString(String x)
        {
                   if (x.equals("Start")) {return Start; }
                   else if (x.equals("Stop")) {return Stop;}
                   else if (x.equals("Pause")) {return Pause;}
                   else if (x.equals("Extended")) {return Extended;}
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * The constants are lower case, as in RelayIdleState, so "Active" or "ACTIVE" returns null.
     */
    public enum RelayLogicalState
    {
        active(0),
        inactive(1);

        private int code;

        RelayLogicalState(int c) { code = c; }

        public static RelayLogicalState fromString(String x)
        {
                   if (x.equals("active")) {return active;}
                   else if (x.equals("inactive")) {return inactive;}
                   return null;
               }

               public int getCode() { return code; }
    }
    public enum ScopeDefinition
    {
        Fixed(0),
        Configurable(1);

        private int code;

        ScopeDefinition(int c) { code = c; }

        public static ScopeDefinition fromString(String x)
        {
                   if (x.equals("Fixed")) {return Fixed;}
                   else if (x.equals("Configurable")) {return Configurable;}
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * Manual is mixed case here, unlike MANUAL in ExposureMode, so the same word parses in only
     * one of the two enums.
     */
    public enum SetDateTimeType
    {
        Manual(0),
        NTP(1);

        private int code;

        SetDateTimeType(int c) { code = c; }

        public static SetDateTimeType fromString(String x)
        {
                   if (x.equals("Manual")) {return Manual;}
                   else if (x.equals("NTP")) {return NTP;}
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * Inside this enum's body the constant System hides java.lang.System, so any use of that class
     * added here must be written fully qualified.
     */
    public enum SystemLogType
    {
        System(0),
        Access(1);

        private int code;

        SystemLogType(int c) { code = c; }

        public static SystemLogType fromString(String x)
        {
                   if (x.equals("System")) {return System;}
                   else if (x.equals("Access")) {return Access;}
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * Codes run from 0 for Administrator to 4 for Extended in declaration order; the code is a
     * position, and nothing in this enum treats it as a permission ranking.
     */
    public enum UserLevel
    {
        Administrator(0),
        Operator(1),
        User(2),
        Anonymous(3),
        Extended(4);

        private int code;

        UserLevel(int c) { code = c; }

        public static UserLevel fromString(String x)
        {
                   if (x.equals("Administrator")) {return Administrator;}
                   else if (x.equals("Operator")) {return Operator;}
                   else if (x.equals("User")) {return User;}
                   else if (x.equals("Anonymous")) {return Anonymous;}
                   else if (x.equals("Extended")) {return Extended;}
                   return null;
               }

               public int getCode() { return code; }
    }
    public enum WhiteBalanceMode
    {
        AUTO(0),
        MANUAL(1);

        private int code;

        WhiteBalanceMode(int c) { code = c; }

        public static WhiteBalanceMode fromString(String x)
        {
            if (x.equals("AUTO")) {return AUTO; }
            else if (x.equals("MANUAL")) {return MANUAL;}
            return null;
        }

        public int getCode() { return code; }
    }
    public enum WideDynamicMode
    {
        OFF(0),
        ON(1);

        private int code;

        WideDynamicMode(int c) { code = c; }

        public static WideDynamicMode fromString(String x)
        {
                   if (x.equals("OFF")) {return OFF; }
                   else if (x.equals("ON")) {return ON;}
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * Monostable has code 0 and Bistable code 1; fromString accepts only those two exact
     * spellings.
     */
    public enum RelayMode
    {
        Monostable(0),
        Bistable(1);

        private int code;

        RelayMode(int c) { code = c; }

        public static RelayMode fromString(String x)
        {
                   if (x.equals("Monostable")) {return Monostable; }
                   else if (x.equals("Bistable")) {return Bistable;}
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * Declares closed before open, so closed is 0 and open is 1; as in RelayLogicalState, only
     * lower-case text matches.
     */
    public enum RelayIdleState
    {
        closed(0),
        open(1);

        private int code;

        RelayIdleState(int c) { code = c; }

        public static RelayIdleState fromString(String x)
        {
                   if (x.equals("closed")) {return closed; }
                   else if (x.equals("open")) {return open;}
                   return null;
               }

               public int getCode() { return code; }
    }
}
