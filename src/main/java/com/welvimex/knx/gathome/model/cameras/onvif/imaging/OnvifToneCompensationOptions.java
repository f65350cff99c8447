package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * 
 * The <code>ToneCompensationOptions</code> data structure returns available
 * options for ToneCompensation settings. Only options applicable to the
 * specified image source will be returned.
 *
 */
public class OnvifToneCompensationOptions extends AttributeContainer implements Serializable, KvmSerializable {
	
	/**
	 * Array defining the available Tone Compensation Modes 
	 */
	public ArrayList<String> Mode = new ArrayList<>();
	
	
	 /**
     * The <code>Level</code> field represents a boolean value indicating 
     * support of changing <code>Level</code> in the
     * <code>ToneCompensation</code> setting.
     */
	public Boolean						Level						= false;
	
	
	/* any array */
    public ArrayList<PropertyInfo>	any							= new ArrayList<PropertyInfo>();
    
    
    /* default constructor */
    public OnvifToneCompensationOptions() {
		super();
	}
	
    
    /**
     * Mode elements repeat, so each occurrence is appended rather than overwriting.
     */
    public OnvifToneCompensationOptions(Object pPropertyInfo, OnvifExtendedSoapSerializationEnvelope envelope) {

        if (pPropertyInfo == null) {
            return;
        }

        final AttributeContainer mPropertyInfo = (AttributeContainer) pPropertyInfo;

        if (mPropertyInfo instanceof SoapObject) {

            SoapObject mSoapObject = (SoapObject) pPropertyInfo;

            for (int i = 0, j = mSoapObject.getPropertyCount(); i < j; i++) {

                PropertyInfo _PropertyInfo = mSoapObject.getPropertyInfo(i);
                Object mValue = _PropertyInfo.getValue();
                
                if (_PropertyInfo.name.equals("Mode")) {

                    if (Mode == null) {
                        Mode = new ArrayList<String>();
                    }

                    // mValue is dereferenced without a null check, so a Mode element with no value
                    // throws here.
                    Mode.add(mValue.toString());

                } else if (_PropertyInfo.name.equals("Level")) {

                    if (mValue != null && mValue.getClass().equals(SoapPrimitive.class)) {

                        SoapPrimitive mPrimitive = (SoapPrimitive) mValue;
                        if (mPrimitive.toString() != null) {
                            // Only the text "true", ignoring case, gives true; any other text
                            // gives false.
                            Level = Boolean.parseBoolean(mPrimitive.toString());
                        }

                    } else if (mValue != null && mValue instanceof Boolean) {

                        Level = (Boolean) mValue;

                    }

                } else {

                    // Elements other than Mode and Level are kept so they can be written back out.
                    any.add(_PropertyInfo);

                }
            }

        }
    }

	/**
	 * Index 0 is Level, then Mode entries from index 1, then any entries after the Mode
	 * entries.
	 */
	@Override
	public Object getProperty(int property) {		
		if (property == 0) {
            return Level;
        }
        if (property >= 1 && property < Mode.size() + 1) {
            return Mode.get(property - 1);
        }
        
        if (property >= Mode.size() + 1 && property < Mode.size() + any.size() + 1) {
            return any.get(property - 1 - Mode.size()).getValue();
        }
        return null;
	}

	
	/**
	 * Example: 3 modes and 2 extra elements give a count of 6.
	 */
	@Override
	public int getPropertyCount() {
		
		/* 1 standard object + Mode array size + any array size */
		return 1 + Mode.size() + any.size();		
	}

	
	@Override
	public void getPropertyInfo(int property, Hashtable pTable, PropertyInfo info) {
		
		if (property == 0) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Level";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        // The bounds here match getProperty: Mode entries first, then any entries.
        if (property >= 1 && property < Mode.size() + 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Mode";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (property >= Mode.size() + 1 && property < Mode.size() + any.size() + 1) {
            PropertyInfo _PropertyInfo = any.get(property - 1 - Mode.size());
            info.type = _PropertyInfo.type;
            info.name = _PropertyInfo.name;
            info.namespace = _PropertyInfo.namespace;
        }
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
