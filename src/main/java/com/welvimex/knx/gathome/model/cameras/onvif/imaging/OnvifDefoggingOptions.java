/*
 * Gathers the defogging capabilities a device reports. Each Mode child is appended to the Mode
 * list, a Level child sets a Boolean flag that stays false when absent, and every other child is
 * kept whole in any. For serialization the three parts share one index space: 0 for Level, then
 * one index per mode, then one per extra element. getProperty, getPropertyInfo and
 * getPropertyCount each walk this space with a running offset, so all three must change together.
 */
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
 * Contains the supported Defogging options.
 * 
 * <br/><br/>Mode - Defogging Modes supported, e.g. "ON" and "AUTO"
<br/>Level - Boolean Level flag
<br/>Unknown elements are kept in any.
 */
public class OnvifDefoggingOptions extends AttributeContainer implements Serializable, KvmSerializable {
	
	public ArrayList<String> Mode = new ArrayList<String>();
    public Boolean Level = false;
	
	public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    // Constructor
    public OnvifDefoggingOptions()
    {
    }

    /**
     * Constructor which reads the responses from the SOAP call
     * @param obj Soap
     */
    public OnvifDefoggingOptions(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (obj == null)
        {
            return;
        }
        AttributeContainer inner = (AttributeContainer) obj;
        if (inner instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject)inner;
            int size = soapObject.getPropertyCount();
            for (int i = 0;i < size; ++i) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                Object j = info.getValue();
												
				// Mode
                if (info.name.equals("Mode"))
                { 
					// Mode is null only if a caller assigned null to the public field; the check
					// recreates the list before adding.
					if (this.Mode == null)
					{
						this.Mode = new ArrayList<String>();
					}
					// Repeated Mode elements each add one entry in response order, so elements
					// "ON" and "AUTO" give a two-entry list.
					this.Mode.add(j.toString());							
                }
                else if (info.name.equals("Level"))
                { 
					if(j != null && j.getClass().equals(SoapPrimitive.class) )
					{
						SoapPrimitive j2 =(SoapPrimitive) j;
						if (j2.toString() != null)
						{
							// Boolean parsing gives true only for the text "true" in any letter
							// case, so "1" or "yes" give false.
							this.Level = new Boolean(j2.toString());
						}
					}
					else if(j!= null && j instanceof Boolean)
					{
						this.Level = (Boolean)j;
					}
                }
				else
				{
					this.any.add(info);
				}
            }
        }
    }
    @Override
    public Object getProperty(int arg0) {
        
        int count = 0;
        if (arg0 == count)
            return this.Level;
        count++;
		
		// With Mode ["ON","AUTO"] and one element in any, the count is 4: index 0 is Level, 1 and
		// 2 are the modes, and 3 falls through to any.get(0).
		if ( (arg0 >= count) && (arg0 < count + this.Mode.size()) )
        {
            return this.Mode.get(arg0 - count);
        }
		count += this.Mode.size();		
		
		if ( (arg0 >= count) && (arg0 < count + this.any.size()) )
        {
            return this.any.get(arg0 - count).getValue();
        }

		return null;
    }

    @Override
    public int getPropertyCount() {
        return 1 + this.Mode.size() + this.any.size();
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
        int count = 0;
        if (arg0 == count)
        {
            arg2.type = arg2.BOOLEAN_CLASS;
            arg2.name = "Level";
            arg2.namespace ="http://www.onvif.org/ver10/schema";
        }
        count++;
		if ( (arg0 >= count) && (arg0 <= count + this.Mode.size()) )
        {
            arg2.type = arg2.STRING_CLASS;
            arg2.name = "Mode";
            arg2.namespace ="http://www.onvif.org/ver10/schema";
        }
		count += this.Mode.size();
        
        if ( (arg0 >= count) && (arg0 < count + this.any.size()) )
        {
            PropertyInfo info = this.any.get(arg0 - count);
            arg2.type = info.type;
            arg2.name = info.name;
            arg2.namespace =info.namespace;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
        // Nothing to do...
        
    }
}
