/*
 * Maps a noise reduction element carrying a single Level number and keeps any other child elements
 * in `any` for round-tripping. The parsing constructor reads Level from SoapPrimitive text or a
 * Float value and stores every child with another name unchanged. For writing, index 0 is Level
 * and indices from 1 onward are the kept elements in input order.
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

public class OnvifNoiseReduction extends AttributeContainer implements Serializable, KvmSerializable {


    public OnvifNoiseReduction() {
        // Level defaults to 0 in both constructors, so a missing Level element reads as 0.
        Level = (float) 0;
    }

    public Float Level;

    public ArrayList<PropertyInfo> any = new ArrayList<>();

    public OnvifNoiseReduction(Object unwrap, OnvifExtendedSoapSerializationEnvelope envelope) {
        Level = (float) 0;
        // A null input leaves Level at 0 and `any` empty.
        if (unwrap == null) return;
        AttributeContainer rootSoapObject = (AttributeContainer) unwrap;

        if (rootSoapObject instanceof SoapObject) {
            SoapObject rootSoapObj = (SoapObject) rootSoapObject;
            for (int i = 0, last = rootSoapObj.getPropertyCount(); i < last; i++) {
                PropertyInfo propInfo = rootSoapObj.getPropertyInfo(i);
                Object temp = propInfo.getValue();
                if (propInfo.name.equals("Level")) {
                    if (temp != null && temp.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j = (SoapPrimitive) temp;
                        if (j.toString() != null) {
                            // Float(String) parses decimal text, so "0.5" gives 0.5; non-numeric
                            // text throws NumberFormatException.
                            Level = new Float(j.toString());
                        }
                    } else if (temp != null && temp instanceof Float) {
                        // Only a Float is accepted here; a value of another numeric type is
                        // ignored and Level keeps its previous value.
                        Level = (Float) temp;
                    }
                } else {
                    // Any other element is kept whole so that it can be written back.
                    any.add(propInfo);
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return Level;
        }
        // Kept elements are shifted by one; with two of them the count is 3 and index 2 returns
        // any[1].
        if (propertyIndex >= 1 && propertyIndex < 1 + any.size()) {
            return this.any.get(propertyIndex - 1).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 1 + any.size();
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            // Level is declared with Float.class as its type.
            info.type = Float.class;
            info.name = "Level";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (propertyIndex >= 1 && propertyIndex < 1 + any.size()) {
            // Name, namespace and type come from the stored element so it is written back as it
            // was read.
            PropertyInfo temp = any.get(propertyIndex - 1);
            info.type = temp.type;
            info.name = temp.name;
            info.namespace = temp.namespace;
        }
    }
}
