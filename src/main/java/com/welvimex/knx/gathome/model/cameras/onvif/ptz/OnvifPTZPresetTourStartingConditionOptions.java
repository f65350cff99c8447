/*
 * Maps the options a device reports for preset-tour starting conditions between a ksoap2 SOAP tree
 * and fields. The constructor has the envelope turn the RecurringTime and RecurringDuration
 * children into range objects, collects every Direction child into a list, and builds the
 * Extension the same way. For writing, the three single-valued fields occupy indexes 0 to 2 and
 * the Direction entries follow from index 3. getPropertyCount, getProperty and getPropertyInfo
 * must all agree on that layout.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZPresetTourStartingConditionOptions extends AttributeContainer implements Serializable , KvmSerializable
{
    public OnvifIntRange RecurringTime;
    public OnvifDurationRange RecurringDuration;
    /**
     * Starts empty rather than null, so getPropertyCount and getProperty can call size on it
     * without a check; each Direction element read adds one entry.
     */
    public ArrayList<OnvifEnums.PTZPresetTourDirection> Direction = new ArrayList<OnvifEnums.PTZPresetTourDirection>() ;
    public OnvifPTZPresetTourStartingConditionOptionsExtension Extension;

    public OnvifPTZPresetTourStartingConditionOptions() { }

    /**
     * A null source leaves all fields at their defaults, and only a SoapObject source has its
     * children read; names other than the four handled are skipped.
     */
    public OnvifPTZPresetTourStartingConditionOptions(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null)
        {
            return;
        }

        AttributeContainer inst = (AttributeContainer)source;
        if (inst instanceof SoapObject)
        {
            SoapObject soapObject = (SoapObject)inst;
            int size = soapObject.getPropertyCount();

            for (int i0 = 0; i0 < size; i0++)
            {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i0);
                Object obj = propertyInfo.getValue();

                if (propertyInfo.name.equals("RecurringTime")) {
                    this.RecurringTime = (OnvifIntRange)envelope.get(obj, OnvifIntRange.class);
                }

                else if (propertyInfo.name.equals("RecurringDuration"))
                {
                    this.RecurringDuration = (OnvifDurationRange)envelope.get(obj, OnvifDurationRange.class);
                }

                else if (propertyInfo.name.equals("Direction"))
                {
                    if (this.Direction == null) {
                        this.Direction = new ArrayList<>();
                    }

                    // Direction is a repeated element, so each occurrence is converted from its
                    // text and appended rather than replacing earlier ones; two Direction children
                    // give a list of two.
                    OnvifEnums.PTZPresetTourDirection temp = OnvifEnums.PTZPresetTourDirection.fromString(obj.toString());
                    this.Direction.add(temp);
                }

                else if (propertyInfo.name.equals("Extension")) {
                    this.Extension = (OnvifPTZPresetTourStartingConditionOptionsExtension)envelope.get(obj,OnvifPTZPresetTourStartingConditionOptionsExtension.class);
                }
            }
        }
    }

    @Override
    public int getPropertyCount() {
        // Three fixed slots plus one per direction; for example, two directions give 5, with the
        // directions at indexes 3 and 4.
        return (3 + this.Direction.size());
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return this.RecurringTime!=null? this.RecurringTime : SoapPrimitive.NullSkip;
        }
        if (index == 1) {
            return this.RecurringDuration!=null? this.RecurringDuration : SoapPrimitive.NullSkip;
        }

        if (index == 2) {
            return this.Extension!=null? this.Extension : SoapPrimitive.NullSkip;
        }

        // Maps index 3 to Direction.get(0), index 4 to Direction.get(1), and so on.
        if(index >= 3 && index < Direction.size() + 3) {
            return this.Direction.get(index - 3);
        }

        return null;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = OnvifIntRange.class;
            info.name = "RecurringTime";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (index == 1) {
            info.type = OnvifDurationRange.class;
            info.name = "RecurringDuration";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (index == 2) {
            info.type = OnvifPTZPresetTourStartingConditionOptionsExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        // Every direction index is described as a string element named Direction, matching the
        // repeated element the constructor reads.
        if (index >= 3 && index <= (Direction.size() + 3))
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "Direction";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }
}
