/*
 * Holds one imaging defogging setting (a mode text, a float level and an optional extension) and
 * moves it between a parsed SOAP response and the ksoap2 serializer. The two-argument constructor
 * copies matching child elements out of a SoapObject, while getPropertyCount, getProperty and
 * getPropertyInfo expose the same three fields by index in a fixed order: 0 Mode, 1 Level, 2
 * Extension. A new field must take the same index in all three methods, and the count must rise
 * with it. setProperty ignores its input, so the fields are filled only by the constructor or by
 * direct assignment.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Describes the defogging settings of the ImagingService.
 * 
<br/><br/>Mode - Defogging Mode in terms of "AUTO" and "ON"
<br/>Level - Defogging Level

Ex:
<br/><br/>&lt;timg:Defogging&gt;
<br/>&lt;timg:Mode&gt;AUTO&lt;/timg:Mode&gt;
<br/>&lt;timg:Level&gt;0.3&lt;/timg:Level&gt;
<br/>&lt;/timg:Defogging&gt;
*/
public class OnvifDefogging extends AttributeContainer implements Serializable, KvmSerializable {
    
	/// Mode
    public String Mode;
    
    /// Level
    public Float Level;
	
	/// Extension
	public OnvifDefoggingExtension Extension;

    // Constructor
    public OnvifDefogging()
    {
    }

    /**
     * Constructor which reads the responses from the SOAP call
     * @param obj Soap
     */
    public OnvifDefogging(Object obj, OnvifExtendedSoapSerializationEnvelope envelope)
    {
        // A null response leaves every field null, the same state the no-argument constructor
        // gives.
        if (obj == null)
        {
            return;
        }
        // An object that is not an AttributeContainer fails this cast with ClassCastException; a
        // container that is not a SoapObject is accepted but sets nothing.
        AttributeContainer inner = (AttributeContainer) obj;
        if (inner instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject)inner;
            int size = soapObject.getPropertyCount();
            for (int i = 0;i < size; ++i) {
                PropertyInfo info = soapObject.getPropertyInfo(i);
                Object j = info.getValue();
                // Children are matched by exact, case-sensitive element name; unknown names are
                // skipped, and a repeated name overwrites the earlier value.
                if (info.name.equals("Mode"))
                { 
                    if (j != null && j.getClass().equals(SoapPrimitive.class) )
                    {
                        SoapPrimitive j2 =(SoapPrimitive) j;
                        if (j2.toString() != null)
                        {
                            this.Mode = j2.toString();
                        }
                    }
                    else if (j!= null && j instanceof String)
                    {
                        this.Mode = (String) j;
                    }
                }
                else if (info.name.equals("Level"))
                { 
                    if (j != null && j.getClass().equals(SoapPrimitive.class) )
                    {
                        SoapPrimitive j2 =(SoapPrimitive) j;
                        if (j2.toString() != null)
                        {
                            // The primitive's text is parsed as a float, so "0.3" becomes 0.3f;
                            // text that is not a number throws NumberFormatException out of the
                            // constructor.
                            this.Level = new Float(j2.toString());
                        }
                    }
                    else if (j!= null && j instanceof Float)
                    {
						this.Level = (Float)j;
                    }
                }
				// Extension
				else if (info.name.equals("Extension"))
				{			
					// Building the extension is handed to the envelope, which receives the raw
					// child value and the target class.
					this.Extension = (OnvifDefoggingExtension) envelope.get(j,OnvifDefoggingExtension.class);
				}									
            }
        }
    }
    @Override
    public Object getProperty(int arg0) {
        
        int count = 0;
        if (arg0 == count)
            return this.Mode;
        count++;
        if (arg0 == count)
            return (this.Level == null) ? SoapPrimitive.NullSkip :  this.Level;		
        count++;
        if (arg0 == count)
            return (this.Extension == null) ? SoapPrimitive.NullSkip :  this.Extension;				
           

        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indices answered by getProperty and getPropertyInfo.
        return 3;
    }

    @Override
    public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
        int count = 0;
        if (arg0 == count)
        {
            arg2.type = arg2.STRING_CLASS;
            arg2.name = "Mode";
            arg2.namespace ="http://www.onvif.org/ver10/schema";
        }
        count++;
        if (arg0 == count)
        {
            arg2.type = Float.class;
            arg2.name = "Level";
            arg2.namespace ="http://www.onvif.org/ver10/schema";
        }
		// Extension
		count++;
		if (arg0 == count)
		{
			arg2.type = OnvifDefoggingExtension.class ;
			arg2.name = "Extension";
			arg2.namespace ="http://www.onvif.org/ver10/schema";
		}		
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
        // Nothing to do...
        
    }
}
