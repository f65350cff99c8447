package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

/**
 * ENUMs del tipo aggiunto da ONVIF
 *
 */
public class OnvifEnums {
	
	/**
	 * Image stabilization modes
	 * 
	 * The allowed values of this type are:
		- OFF: Stabilizer is Off. 
		- ON: Stabilizer is On. 
		- AUTO: Stabilizer is Auto, i.e. it is controlled by system. 
		- Extended: Allows vendors to specify other modes not specified here. 
	 */
	public enum ImageStabilizationMode
    {
    	/**
    	 * Codes follow declaration order and are independent of the names, so code 0 is OFF here
    	 * but ON in IrCutFilterMode.
    	 */
    	OFF(0), 
    	ON(1),
    	AUTO(2),
    	Extended(3);
    	
    	/**
    	 * code
    	 */
    	private int code;
    	
    	/**
    	 * Constructor
    	 */
    	ImageStabilizationMode(int code)
    	{
    		this.code = code;
    	}	
    	
    	/**
    	 * Static method to get the enum from the string
    	 * @param aStr Input string
    	 * @return Enum instance
    	 */
    	static public ImageStabilizationMode fromString(String aStr)
    	{
    		// Matching is exact and case sensitive; a null argument throws NullPointerException.
    		if (aStr.equals("OFF"))
    		{
    			return OFF;
    		}
    		else if (aStr.equals("ON"))
    		{
    			return ON;
    		}
    		else if (aStr.equals("AUTO"))
    		{
    			return AUTO;
    		}
    		else if (aStr.equals("Extended"))
    		{
    			// "Extended" is matched by its mixed-case name, not in upper case like the other
    			// modes.
    			return Extended;
    		}
    		else
    		{
    			// Unknown text gives null, so callers must check the result before using it.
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
	 * This type describes the IR Cut Filter mode of the device.
	 * 
	 * The allowed values of this type are:
		- ON: IR Cut Filter is on. 
		- OFF: IR Cut Filter is off.
		- AUTO: IR Cut Filter is automatically controlled by the device. 
	 */
	public enum IrCutFilterMode
    {
    	/**
    	 * ON is code 0 here, the reverse of the other ON/OFF enums, so codes cannot be shared
    	 * between enum types.
    	 */
    	ON(0), OFF(1), AUTO(2);
        
    	/**
    	 * code
    	 */
    	private int code;
    	
    	/**
    	 * Constructor
    	 */
    	IrCutFilterMode(int code)
    	{
    		this.code = code;
    	}   	
    	
    	/**
    	 * Static method to get the enum from the string
    	 * @param aStr Input string
    	 * @return Enum instance
    	 */
    	static public IrCutFilterMode fromString(String aStr)
    	{
    		// Case sensitive; "on" returns null and a null argument throws NullPointerException.
    		if (aStr.equals("ON"))
    		{
    			return ON;
    		}
    		else if (aStr.equals("OFF"))
    		{
    			return OFF;
    		}
    		else if (aStr.equals("AUTO"))
    		{
    			return AUTO;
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
	 * White Balance mode
	 * 
	 * The allowed values of this type are:
		AUTO: Automatic adjustment is enabled. 
		MANUAL: All adjustments are under external control. 
	 */
	public  enum WhiteBalanceMode
    {
    	AUTO(0), MANUAL(1);
        
    	/**
    	 * code
    	 */
    	private int code;
    	
    	/**
    	 * Constructor
    	 */
    	WhiteBalanceMode(int code)
    	{
    		this.code = code;
    	} 
    	
    	/**
    	 * Static method to get the enum from the string
    	 * @param aStr Input string
    	 * @return Enum instance
    	 */
    	static public WhiteBalanceMode fromString(String aStr)
    	{
    		// Only the exact upper-case names match; anything else returns null.
    		if (aStr.equals("AUTO"))
    		{
    			return AUTO;
    		}
    		else if (aStr.equals("MANUAL"))
    		{
    			return MANUAL;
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
	 * Exposure mode
	 * 
	 * The allowed values of this type are:
		- AUTO: Automatic adjustment is enabled. 
		- MANUAL: All adjustments are under external control. 
	 */
	public enum ExposureMode
    {
    	AUTO(0), MANUAL(1);
        
    	/**
    	 * code
    	 */
    	private int code;
    	
    	/**
    	 * Constructor
    	 */
    	ExposureMode(int code)
    	{
    		this.code = code;
    	}		
    	
    	/**
    	 * Static method to get the enum from the string
    	 * @param aStr Input string
    	 * @return Enum instance
    	 */
    	static public ExposureMode fromString(String aStr)
    	{
    		// Only the exact upper-case names match; anything else returns null.
    		if (aStr.equals("AUTO"))
    		{
    			return AUTO;
    		}
    		else if (aStr.equals("MANUAL"))
    		{
    			return MANUAL;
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
	 * Exposure priority
	 * 
	 * The allowed values of this type are:
		- LowNoise: It means to prioritize image quality when controlling exposure if needed. 
		- FrameRate: It means to prioritize frame rate when controlling exposure if needed. 
	 */
	public enum ExposurePriority{
    	/**
    	 * These names are mixed case, unlike the other enums, and must be matched that way.
    	 */
    	LowNoise(0), FrameRate(1);
        
    	/**
    	 * code
    	 */
    	private int code;
    	
    	/**
    	 * Constructor
    	 */
    	ExposurePriority(int code)
    	{
    		this.code = code;
    	}	
    	
    	/**
    	 * Static method to get the enum from the string
    	 * @param aStr Input string
    	 * @return Enum instance
    	 */
    	static public ExposurePriority fromString(String aStr)
    	{
    		// Matching is case sensitive, so "lownoise" returns null.
    		if (aStr.equals("LowNoise"))
    		{
    			return LowNoise;
    		}
    		else if (aStr.equals("FrameRate"))
    		{
    			return FrameRate;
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
	 * BacklightCompensationMode
	 * 
	 * The allowed values of this type are:
		ON: Backlight compensation is active.
		OFF: Backlight compensation is inactive .
	 */
	public enum BacklightCompensationMode{
    	/**
    	 * OFF is 0 and ON is 1 here, the reverse of IrCutFilterMode.
    	 */
    	OFF(0), ON(1);
        
    	/**
    	 * code
    	 */
    	private int code;
    	
    	/**
    	 * Constructor
    	 */
    	BacklightCompensationMode(int code)
    	{
    		this.code = code;
    	}	
    	
    	/**
    	 * Static method to get the enum from the string
    	 * @param aStr Input string
    	 * @return Enum instance
    	 */
    	static public BacklightCompensationMode fromString(String aStr)
    	{
    		// Anything other than the exact names returns null; a null argument throws
    		// NullPointerException.
    		if (aStr.equals("OFF"))
    		{
    			return OFF;
    		}
    		else if (aStr.equals("ON"))
    		{
    			return ON;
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
	 * Wide dynamic range mode
	 * 
	 * The allowed values of this type are:
		OFF: WDR is Off. 
		ON: WDR is On. 
	 */
	public enum WideDynamicMode{    	
    	OFF(0), ON(1);
    	
    	/**
    	 * code
    	 */
    	private int code;
    	
    	/**
    	 * Constructor
    	 */
    	WideDynamicMode(int code)
    	{
    		this.code = code;
    	}	    	
		
		/**
    	 * Static method to get the enum from the string
    	 * @param aStr Input string
    	 * @return Enum instance
    	 */
    	static public WideDynamicMode fromString(String aStr)
    	{
    		// Anything other than the exact names returns null.
    		if (aStr.equals("OFF"))
    		{
    			return OFF;
    		}
    		else if (aStr.equals("ON"))
    		{
    			return ON;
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
	 * Auto focus mode
	 * 
	 * The allowed values of this type are:
		- AUTO: Automatic adjustment is enabled. 
		- MANUAL: Automatic adjustment is disabled. 
	 */
	public enum AutoFocusMode{
		AUTO(0), MANUAL(1);
		
    	/**
    	 * code
    	 */
    	private int code;
    	
    	/**
    	 * Constructor
    	 */
    	AutoFocusMode(int code)
    	{
    		this.code = code;
    	}	    	
		
		/**
    	 * Static method to get the enum from the string
    	 * @param aStr Input string
    	 * @return Enum instance
    	 */
    	static public AutoFocusMode fromString(String aStr)
    	{
    		// Anything other than the exact names returns null.
    		if (aStr.equals("AUTO"))
    		{
    			return AUTO;
    		}
    		else if (aStr.equals("MANUAL"))
    		{
    			return MANUAL;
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
	 * Focus move status
	 * 
	 * The allowed values of this type are:
		IDLE: Auto focusing is idle. 
		MOVING: Changing the focus. 
		UNKNOWN: Obtain focus status is not supported or an unknown error occurs.
	 */
	public enum MoveStatus{    	
    	/**
    	 * UNKNOWN is a real value sent by the device; it is distinct from the null returned for
    	 * unknown text.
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
    		// A null argument throws NullPointerException; any text not listed returns null.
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
}
