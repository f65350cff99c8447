/*
 * Groups enumerations of ONVIF schema values for the camera model classes, each pairing its
 * constants with an integer code and a text parser. In every enum, the code given to each constant
 * equals its declaration position starting at 0, so a code means something only within its own
 * enum type. Each fromString compares its argument using exact, case-sensitive equals checks and
 * returns null for any text it does not list; a null argument throws NullPointerException because
 * equals is called on it. Except for Dot11StationMode, the accepted text is the constant's own
 * name, so fromString(e.toString()) returns e. OnvifExposure feeds SOAP element text into
 * ExposureMode.fromString and ExposurePriority.fromString.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

public class OnvifEnums {

    /**
     * Codes run 0, 1, 2 in declaration order. A new constant needs both an explicit code and its
     * own branch in fromString, because parsing does not walk values().
     */
    public enum AudioEncoding
    {
        G711(0),
        G726(1),
        AAC(2);

        /**
         * Assigned only by the constructor in this code, so a constant's code never changes after
         * class loading.
         */
        private int code;

        AudioEncoding(int c) { code = c; }

        public static AudioEncoding fromString(String x)
        {
                   // Matching is exact: "AAC" gives AAC, but "aac" or " AAC" fall through to the
                   // null below.
                   if (x.equals("G711")) {return G711; }
                   else if (x.equals("G726")) {return G726;}
                   else if (x.equals("AAC")) {return AAC;}
                   // Unlisted text yields null rather than an exception, so callers must check the
                   // result before using it.
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * AutoFocusMode, ExposureMode and WhiteBalanceMode accept the same two strings but are
     * distinct types; "AUTO" parses to code 0 in each, and the results never compare equal across
     * types.
     */
    public enum AutoFocusMode
    {
        AUTO(0),
        MANUAL(1);

        private int code;

        AutoFocusMode(int c) { code = c; }

        public static AutoFocusMode fromString(String x)
        {
                   if (x.equals("AUTO")) {return AUTO; }
                   else if (x.equals("MANUAL")) {return MANUAL;}
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * Here OFF is code 0 and ON is code 1, while IrCutFilterMode gives ON code 0, so codes cannot
     * be read as on/off flags across enums.
     */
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
     * The mixed-case names must be matched exactly: "Any" gives Any with code 2, while "ANY" gives
     * null.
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
    /**
     * Extended has code 4 here, 3 in Dot11Cipher and 2 in Dot11StationMode, so codes are compared
     * only within one type.
     */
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
     * Unlike the other enums here, this one's constant names are not the text it reads and writes,
     * so each constant carries that text in xmlValue alongside its code.
     */
    public enum Dot11StationMode
    {
        Ad_x002D_hoc(0,"Ad-hoc"),
        Infrastructure(1,"Infrastructure"),
        Extended(2,"Extended");

        private int code;
        private String xmlValue;

        /**
         * Both values are fixed per constant: for example, Ad_x002D_hoc gets code 0 and xmlValue
         * "Ad-hoc".
         */
        Dot11StationMode(int c,String value) { code = c; xmlValue = value; }

        public static Dot11StationMode fromString(String x)
        {
                   // Accepts the xmlValue, not the constant name: fromString("Ad-hoc") returns
                   // Ad_x002D_hoc, while fromString(Ad_x002D_hoc.name()) returns null.
                   if (x.equals("Ad-hoc")) {return Ad_x002D_hoc; }
                   else if (x.equals("Infrastructure")) {return Infrastructure;}
                   else if (x.equals("Extended")) {return Extended;}
                   return null;
               }

               public int getCode() { return code; }

               /**
                * Overriding toString makes string concatenation and String.valueOf produce the
                * xmlValue, so fromString(toString()) round-trips; name() still gives the Java
                * identifier.
                */
               public String toString()
               {
                    return xmlValue;
               }
    }
    /**
     * Only "Full" (code 0) and "Half" (code 1) are recognised; lowercase forms give null.
     */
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
    /**
     * The Extended constant gives code 2 for "Extended"; anything else beyond OFF and ON gives
     * null.
     */
    public enum EFlipMode
    {
        OFF(0),
        ON(1),
        Extended(2);

        private int code;

        EFlipMode(int c) { code = c; }

        public static EFlipMode fromString(String x)
        {
                   if (x.equals("OFF")) {return OFF; }
                   else if (x.equals("ON")) {return ON;}
                   else if (x.equals("Extended")) {return Extended;}
                   return null;
               }

               public int getCode() { return code; }
    }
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
     * Codes follow declaration order: "LowNoise" gives 0 and "FrameRate" gives 1.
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
    /**
     * Four profiles with codes 0 to 3; for example, "High" parses to High, whose getCode returns
     * 3.
     */
    public enum H264Profile
    {
        Baseline(0),
        Main(1),
        Extended(2),
        High(3);

        private int code;

        H264Profile(int c) { code = c; }

        public static H264Profile fromString(String x)
        {
                   if (x.equals("Baseline")) {return Baseline; }
                   else if (x.equals("Main")) {return Main;}
                   else if (x.equals("Extended")) {return Extended;}
                   else if (x.equals("High")) { return High; }
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * "IPv4" gives code 0 and "IPv6" gives code 1; variants like "ipv4" give null.
     */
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
     * These names are mixed case, so "Off" parses to Off (code 3) but "OFF", accepted by several
     * other enums, gives null here.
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
    /**
     * Adds AUTO (code 2) and Extended (code 3) after OFF and ON, so OFF and ON keep codes 0 and 1.
     */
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
     * ON is declared first, so ON has code 0 and OFF code 1, the reverse of the OFF/ON enums
     * elsewhere in this class.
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
	 * Focus move status
	 * 
	 * The allowed values of this type are:
		IDLE: Auto focusing is idle. 
		MOVING: Changing the focus. 
		UNKNOWN: Obtain focus status is not supported or an unknown error occurs.
	 */
	public enum MoveStatus{    	
    	/**
    	 * Codes follow declaration order: IDLE is 0, MOVING 1, UNKNOWN 2.
    	 */
    	IDLE(0), MOVING(1), UNKNOWN(2);
        
    	/**
    	 * code
    	 */
    	private int code;
    	
    	/**
    	 * Constructor
    	 */
    	MoveStatus(int code)
    	{
    		this.code = code;
    	}	
    	
    	/**
    	 * Static method to get the enum from the string
    	 * @param aStr Input string
    	 * @return Enum instance
    	 */
    	static public MoveStatus fromString(String aStr)
    	{
    		// No null guard precedes the equals calls, so a null argument throws
    		// NullPointerException, as in the other parsers.
    		if (aStr.equals("IDLE"))
    		{
    			return IDLE;
    		}
    		else if (aStr.equals("MOVING"))
    		{
    			return MOVING;
    		}
    		else if (aStr.equals("UNKNOWN"))
    		{
    			return UNKNOWN;
    		}
    		else
    		{
    			return null;
    		}
    	}
       
    	/**
    	 * Returns the code of the instance
    	 * @return Code of the instance
    	 */
    	public int getCode()
    	{
    		return code;
    	}     
    } 
    /**
     * Two profiles: "SP" gives code 0 and "ASP" gives code 1.
     */
    public enum Mpeg4Profile
    {
        SP(0),
        ASP(1);

        private int code;

        Mpeg4Profile(int c) { code = c; }

        public static Mpeg4Profile fromString(String x)
        {
                   if (x.equals("SP")) {return SP; }
                   else if (x.equals("ASP")) {return ASP;}
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * "Image" parses to Image with code 1; text outside the three names returns null.
     */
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
    /**
     * The three preset-tour enums each declare their own Extended, with code 2 here and 3 in the
     * other two, so their codes are not interchangeable.
     */
    public enum PTZPresetTourDirection
    {
        Forward(0),
        Backward(1),
        Extended(2);

        private int code;

        PTZPresetTourDirection(int c) { code = c; }

        public static PTZPresetTourDirection fromString(String x)
        {
                   if (x.equals("Forward")) {return Forward;}
                   else if (x.equals("Backward")) {return Backward;}
                   else if (x.equals("Extended")) {return Extended;}
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * Codes follow declaration order: Start 0, Stop 1, Pause 2, Extended 3.
     */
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
     * "Paused" gives Paused (code 2), but "Pause", accepted by PTZPresetTourOperation, gives null
     * here.
     */
    public enum PTZPresetTourState
    {
        Idle(0),
        Touring(1),
        Paused(2),
        Extended(3);

        private int code;

        PTZPresetTourState(int c) { code = c; }

        public static PTZPresetTourState fromString(String x)
        {
                   if (x.equals("Idle")) {return Idle;}
                   else if (x.equals("Touring")) {return Touring;}
                   else if (x.equals("Paused")) {return Paused;}
                   else if (x.equals("Extended")) {return Extended;}
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * Accepts "Extended" with code 3, while RotateMode has no Extended, so the same text gives
     * null there.
     */
    public enum ReverseMode
    {
        OFF(0),
        ON(1),
        AUTO(2),
        Extended(3);

        private int code;

        ReverseMode(int c) { code = c; }

        public static ReverseMode fromString(String x)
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
     * AUTO is code 2 here, as it is in ReverseMode.
     */
    public enum RotateMode
    {
        OFF(0),
        ON(1),
        AUTO(2);

        private int code;

        RotateMode(int c) { code = c; }

        public static RotateMode fromString(String x)
        {
                   if (x.equals("OFF")) {return OFF; }
                   else if (x.equals("ON")) {return ON;}
                   else if (x.equals("AUTO")) {return AUTO;}
                   return null;
               }

               public int getCode() { return code; }
    }
    /**
     * "H264" gives H264 with code 2; a spelling such as "H.264" gives null.
     */
    public enum VideoEncoding
    {
        JPEG(0),
        MPEG4(1),
        H264(2);

        private int code;

        VideoEncoding(int c) { code = c; }

        public static VideoEncoding fromString(String x)
        {
                   if (x.equals("JPEG")) {return JPEG; }
                   else if (x.equals("MPEG4")) {return MPEG4;}
                   else if (x.equals("H264")) {return H264;}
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
    /**
     * Only "OFF" (code 0) and "ON" (code 1) are accepted.
     */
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
     * "Monostable" gives code 0 and "Bistable" gives code 1; other text gives null.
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
     * The constant names are lowercase, so fromString("closed") returns closed with code 0, while
     * "Closed" or "CLOSED" give null.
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
