/*
 * Extends the H.264 options with a bitrate range and keeps every unrecognized child element so
 * that it can be written back unchanged. The base constructor parses the reply first, and then
 * this class walks the same children again, taking BitrateRange and collecting anything the base
 * class does not name. Its own properties are placed after all base indices: the bitrate range
 * first, then the collected extras.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifH264Options2 extends OnvifH264Options
        implements Serializable, KvmSerializable
{
    public OnvifH264Options2() {
    }

    public OnvifH264Options2(Object obj, OnvifExtendedSoapSerializationEnvelope env) {
        // The base lists must be filled before the loop below, because isBaseProperty finds base
        // names from the indices those lists create.
        super(obj, env);

        if (obj == null)
            return;
        AttributeContainer inst = (AttributeContainer)obj;
        if ((inst instanceof SoapObject)) {
            SoapObject soap = (SoapObject)inst;

            int cnt = soap.getPropertyCount();
            for (int i = 0; i < cnt; i++) {
                PropertyInfo info = soap.getPropertyInfo(i);
                Object value = info.getValue();
                if (info.name.equals("BitrateRange"))
                {
                    this.BitrateRange = ((OnvifIntRange)env.get(value, OnvifIntRange.class));
                }
                else if (!isBaseProperty(info.name)) this.any.add(info);
            }
        }
    }

    public OnvifIntRange BitrateRange;
    public ArrayList<PropertyInfo> any = new ArrayList();

    public Object getProperty(int propertyIndex)
    {
        int size = super.getPropertyCount();

        // Index layout: with a base count of 6, index 6 is BitrateRange, indices 7 onward are
        // extras, and lower indices go to the base class.
        if (propertyIndex == size + 0) {
            return this.BitrateRange;
        }

        size += 1;
        if ((propertyIndex >= size) && (propertyIndex < size + this.any.size())) {
            return this.any.get(propertyIndex - size).getValue();
        }

        // Indices that are not handled here are delegated. The base class returns null for indices
        // past its own range.
        return super.getProperty(propertyIndex);
    }

    public int getPropertyCount() {
        return super.getPropertyCount() + 1 + this.any.size();
    }

    public void setProperty(int propertyIndex, Object value) {
    }

    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        int size = super.getPropertyCount();

        if (propertyIndex == size + 0) {
            info.type = OnvifIntRange.class;
            info.name = "BitrateRange";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }

        size += 1;
        if ((propertyIndex >= size) && (propertyIndex < size + this.any.size())) {
            PropertyInfo anyInfo = this.any.get(propertyIndex - size);
            info.type = anyInfo.type;
            info.name = anyInfo.name;
            info.namespace = anyInfo.namespace;
        }

        // This is called last on purpose: the base class only sets fields for indices below its
        // count, so it never overwrites what was written above.
        super.getPropertyInfo(propertyIndex, properties, info);
    }

    private boolean isBaseProperty(String name) {
        int size = super.getPropertyCount();
        for (int i = 0; i < size; i++) {
            PropertyInfo baseInfo = new PropertyInfo();
            // A throwaway PropertyInfo is filled for each base index so that its name can be
            // compared. Repeated list elements give duplicate names, which do no harm.
            super.getPropertyInfo(i, new Hashtable(), baseInfo);
            if (name.equals(baseInfo.name))
                return true;
        }
        return false;
    }
}
