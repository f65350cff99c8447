/*
 * Adds object-reference handling in the Microsoft serialization namespace. Objects already written
 * are emitted as a Ref attribute, first occurrences of IReferenceObject are tagged with an Id, and
 * incoming Ref ids are resolved through a table filled by Add.
 */
package com.obrinia.exksoap2.serialization;

import com.obrinia.exksoap2.mtom.MTOMSoapSerializationEnvelope;
import com.obrinia.exksoap2.util.Helper;

import java.io.IOException;
import java.util.HashMap;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.SoapPrimitive;
import org.xmlpull.v1.XmlSerializer;

public class ExSoapSerializationEnvelope extends MTOMSoapSerializationEnvelope
{

	private final String MsNs = "http://schemas.microsoft.com/2003/10/Serialization/";
	/**
	 * Maps each written object to its id. The map is keyed by equals and hashCode, so equal
	 * objects share one id.
	 */
	HashMap<Object, String> reverseReferencesTable = new HashMap<Object, String>();
	HashMap<String, Object> referencesTable = new HashMap<String, Object>() ;
	public ExSoapSerializationEnvelope(int soapVesion)
	{
		super(soapVesion);
	}
	
	
	/**
	 * Keeps the first value stored under a key; later values for the same key are ignored.
	 */
	public void Add(String key, Object value)
	{
		if(!referencesTable.containsKey(key))
        {
            referencesTable.put(key, value);
        }
	}
	
	/**
	 * Reads the Ref attribute of an element object and looks that id up. Returns null for null
	 * input, for a missing attribute or for an unknown id.
	 */
	public Object getReference(Object immediate)
	{
		if (immediate == null)
        {
            return null;
        }
        
        
        Object result;
        	
        String id = (String) Helper.getAttributeValue((AttributeContainer) immediate, "Ref", MsNs);
        if(id != null)
        {
        	result = referencesTable.get(id);
            return result;
        }

        return null;
	}
	
	protected boolean writeReferenceObject(XmlSerializer writer,Object obj) throws IOException
	{
        
        // Null and the nil marker become xsi:nil under SOAP 1.2 and later, and xsi:null before
        // that.
        if (obj == null ||obj == SoapPrimitive.NullNilElement)
        {
            writer.attribute(xsi, version >= SoapEnvelope.VER12 ? "nil" : "null", "true");
            return true;
        }

        if (reverseReferencesTable.containsKey(obj))
        {
            writer.attribute(MsNs, "Ref", reverseReferencesTable.get(obj));
            return true;
        }
        else if (obj instanceof IReferenceObject)
        {
            // Ids count up from the table size, so the first tagged object gets i1 and the second
            // gets i2.
            String newId = String.format("i%d",reverseReferencesTable.size() + 1);
            reverseReferencesTable.put(obj, newId);
            writer.attribute(MsNs, "Id", newId);
        }
        
        // False means no Ref or nil attribute was written, which includes the case where an Id was
        // just added.
        return false;
	}

}
