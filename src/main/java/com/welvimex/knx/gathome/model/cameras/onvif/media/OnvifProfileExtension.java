/*
 * Holds a profile extension element with three optional known children (audio output
 * configuration, audio decoder configuration and a nested extension), plus any children it does
 * not recognise. The parsing constructor routes each child by name to the envelope's get and casts
 * the result to the field type; every other child goes into any. For output the class uses a fixed
 * layout: indices 0 to 2 are the known children and index 3 onward are the any entries.
 * getProperty, getPropertyInfo and getPropertyCount must agree on this ordering.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifProfileExtension extends AttributeContainer implements Serializable, KvmSerializable
{
	//Elements
    public OnvifAudioOutputConfiguration AudioOutputConfiguration;
    public OnvifAudioDecoderConfiguration AudioDecoderConfiguration;
    public OnvifProfileExtension2 Extension;
    /**
     * Unmatched children, exposed from index 3. For example, with two entries the property count
     * is 5 and index 4 returns the value of any.get(1).
     */
    public ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();
    
    public OnvifProfileExtension()
    {
    }

    /**
     * If a known name appears twice, the later child overwrites the field, so only the last one is
     * kept.
     */
    public OnvifProfileExtension(Object obj, OnvifExtendedSoapSerializationEnvelope soapEnvelope)
    {

        if (obj == null) return;
        AttributeContainer inObj = (AttributeContainer)obj;

        if (inObj instanceof SoapObject)
        {
        		SoapObject soapObject = (SoapObject)inObj;
            int size = soapObject.getPropertyCount();

            for (int i0=0; i0< size; i0++)
            {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object objectValue = info.getValue();
                
                // Matching is exact and case-sensitive on the local name; the child's namespace is
                // not checked.
                if (info.name.equals("AudioOutputConfiguration"))
                {
                    // The envelope's result is cast to the field's type, so an object of any other
                    // class throws ClassCastException here.
                    AudioOutputConfiguration = (OnvifAudioOutputConfiguration) soapEnvelope.get(objectValue, OnvifAudioOutputConfiguration.class);
                }
                else if (info.name.equals("AudioDecoderConfiguration"))
                {
                    AudioDecoderConfiguration = (OnvifAudioDecoderConfiguration) soapEnvelope.get(objectValue, OnvifAudioDecoderConfiguration.class);
                }
                else if (info.name.equals("Extension"))
                {
                    Extension = (OnvifProfileExtension2) soapEnvelope.get(objectValue, OnvifProfileExtension2.class);
                }
                else
                {
                		any.add(info);	
                }

            } 
        }

    }

    @Override
	public Object getProperty(int propertyIndex) 
    {
        if (propertyIndex == 0)
        {
        	// An absent child returns SoapPrimitive.NullSkip, ksoap2's marker for leaving the
        	// element out of the output, instead of null.
        	return AudioOutputConfiguration == null ? SoapPrimitive.NullSkip : AudioOutputConfiguration;
        }

        if (propertyIndex == 1)
        {
        	return AudioDecoderConfiguration == null ? SoapPrimitive.NullSkip : AudioDecoderConfiguration;
        }

        if (propertyIndex == 2)
        {
        	return Extension == null ? SoapPrimitive.NullSkip : Extension;
        }

        // Extra children sit after the three fixed slots, so the index is shifted back by 3 to
        // reach the list.
        if (propertyIndex >= 3 && propertyIndex < 3 + any.size())
    			return any.get(propertyIndex - 3).getValue();

        return null;
    }

    @Override
	public int getPropertyCount() 
    {
        // Always counts the three fixed slots even when they are null, which is why getProperty
        // substitutes NullSkip for them.
        return 3 + any.size();
    }

    @Override
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) 
    {
        // Each fixed index sets the element's name and type, all in the same schema namespace; an
        // out-of-range index leaves info unchanged.
        if (propertyIndex == 0)
        {
            info.type = OnvifAudioOutputConfiguration.class;
            info.name = "AudioOutputConfiguration";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 1)
        {
            info.type = OnvifAudioDecoderConfiguration.class;
            info.name = "AudioDecoderConfiguration";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex == 2)
        {
            info.type = OnvifProfileExtension2.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex >= 3 && propertyIndex < 3 + any.size())
		{
			info.type = any.get(propertyIndex - 3).type;  
			info.name = any.get(propertyIndex - 3).name; 
			info.namespace = any.get(propertyIndex - 3).namespace;   		
		}
    }

    /**
     * Incoming values are ignored, so fields change only through the parsing constructor or direct
     * assignment.
     */
    @Override
	public void setProperty(int arg0, Object arg1) 
    {
        // nothing to be done
    }

}
