/*
 * Holds a recording configuration read from a parsed SOAP reply and exposes it to ksoap2 through
 * indexed properties. The parsing constructor matches child elements by name into Source, Content
 * and MaximumRetentionTime and keeps every other child, with its name and namespace, in any. The
 * index methods use the same layout: 0 Source, 1 Content, 2 MaximumRetentionTime, then one slot
 * per any entry. setProperty ignores writes, so ksoap2 cannot fill this object through that path.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifRecordingConfiguration extends AttributeContainer implements Serializable, KvmSerializable
{
    public OnvifRecordingSourceInformation Source;

    public String Content;

    /**
     * Kept as the raw text of the element; the duration is not parsed.
     */
    public String MaximumRetentionTime;

    /**
     * Whole PropertyInfo entries are stored so that unknown elements can be written back with
     * their original name, namespace and type.
     */
    public java.util.ArrayList<PropertyInfo> any = new ArrayList<PropertyInfo>();

    public OnvifRecordingConfiguration() {
    }

    /**
     * A null input leaves every field unset. A non-SoapObject AttributeContainer also gives an
     * empty object, and any other type fails the cast with ClassCastException.
     */
    public OnvifRecordingConfiguration(Object paramObject, OnvifExtendedSoapSerializationEnvelope SoapSerializationEnvelope) {
        if (paramObject == null) {
            return;
        }

        AttributeContainer inObj = (AttributeContainer) paramObject;
        if (inObj instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inObj;
            int size = soapObject.getPropertyCount();

            // Unknown properties are collected into "any"
            {
                for (int i = 0; i < size; i++) {
                    PropertyInfo info = soapObject.getPropertyInfo(i);
                    Object obj = info.getValue();
                    // A repeated element overwrites the earlier value, so the last one wins.
                    if (info.name.equals("Source")) {
                        this.Source = (OnvifRecordingSourceInformation) SoapSerializationEnvelope.get(obj, OnvifRecordingSourceInformation.class);
                    } else if (info.name.equals("Content")) {
                        // Only an exact SoapPrimitive or a String fills Content; any other value
                        // type leaves it null.
                        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;

                            if (primitive.toString() != null) {
                                this.Content = primitive.toString();
                            }
                        } else if (obj != null && obj instanceof String) {
                            this.Content = (String) obj;
                        }
                    } else if (info.name.equals("MaximumRetentionTime")) {
                        if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                            SoapPrimitive primitive = (SoapPrimitive) obj;

                            if (primitive.toString() != null) {
                                this.MaximumRetentionTime = primitive.toString();
                            }
                        } else if (obj != null && obj instanceof String) {
                            this.MaximumRetentionTime = (String) obj;
                        }
                    } else {
                        // Every child whose name is not matched above lands here, in document
                        // order.
                        any.add(info);
                    }
                }

                return;
            }
        }

        return;
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return this.Source;
        }

        if (index == 1) {
            return this.Content;
        }

        if (index == 2) {
            return this.MaximumRetentionTime;
        }

        // Example: with two any entries the count is 5, indexes 3 and 4 return the values of
        // entries 0 and 1, and index 5 returns null.
        if (index >= 3 && index < 3 + any.size()) {
            return any.get(index - 3).getValue();
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3 + any.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = OnvifRecordingSourceInformation.class;
            info.name = "Source";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Content";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (index == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "MaximumRetentionTime";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        if (index >= 3 && index < 3 + any.size()) {
            PropertyInfo obj = any.get(index - 3);

            // Copies the stored entry's metadata so the element is written back under its original
            // name and namespace.
            info.type = obj.type;
            info.name = obj.name;
            info.namespace = obj.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
