/*
 * Maps an ONVIF preset-tour starting condition between a ksoap2 SOAP tree and plain fields. The
 * two-argument constructor reads the RecurringTime, RecurringDuration, Direction and Extension
 * child elements plus the RandomPresetOrder attribute. The KvmSerializable methods then expose the
 * same data for writing. getProperty and getPropertyInfo share one index order (0 RecurringTime, 1
 * RecurringDuration, 2 Direction, 3 Extension), which must stay in step. The nested Extension
 * object is built by the envelope passed to the constructor.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZPresetTourStartingCondition extends AttributeContainer implements Serializable , KvmSerializable
{
    /**
     * Defaults to false and stays false when the incoming element has no RandomPresetOrder
     * attribute; it is read from an attribute, not from a child element.
     */
    public Boolean RandomPresetOrder = false;
    public Integer  RecurringTime;
    public String RecurringDuration;
    public OnvifEnums.PTZPresetTourDirection Direction;
    public OnvifPTZPresetTourStartingConditionExtension Extension;

    public OnvifPTZPresetTourStartingCondition() { }

    /**
     * A null source leaves every field at its default. A non-null source must be an
     * AttributeContainer, or the cast below throws ClassCastException. Child elements are read
     * only from a SoapObject, while the attribute is read from any container. Elements with other
     * names are ignored, and if a name repeats, the last occurrence wins.
     */
    public OnvifPTZPresetTourStartingCondition(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        if (source == null) {
            return;
        }

        AttributeContainer inst = (AttributeContainer)source;
        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject)inst;
            int size = soapObject.getPropertyCount();

            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo propertyInfo = soapObject.getPropertyInfo(i0);
                Object obj = propertyInfo.getValue();

                if (propertyInfo.name.equals("RecurringTime")) {
                    // A value arrives either as raw SoapPrimitive text or already typed. For
                    // example, the text "30" is parsed to 30, while non-numeric text makes
                    // Integer.parseInt throw NumberFormatException.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if (j.toString() != null) {
                            this.RecurringTime = Integer.parseInt(j.toString());
                        }
                    } else if (obj != null && obj instanceof Integer) {
                        this.RecurringTime = (Integer)obj;
                    }
                }

                else if (propertyInfo.name.equals("RecurringDuration")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if (j.toString() != null) {
                            this.RecurringDuration = j.toString();
                        }
                    } else if (obj != null && obj instanceof String) {
                        this.RecurringDuration = (String)obj;
                    }
                }

                else if (propertyInfo.name.equals("Direction")) {
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive j =(SoapPrimitive) obj;
                        if (j.toString() != null) {
                            this.Direction = OnvifEnums.PTZPresetTourDirection.fromString(j.toString());
                        }
                    } else if (obj != null && obj instanceof OnvifEnums.PTZPresetTourDirection) {
                        this.Direction = (OnvifEnums.PTZPresetTourDirection)obj;
                    }
                }

                else if (propertyInfo.name.equals("Extension")) {
                    // The raw child, which may be null, is handed to the envelope, which is asked
                    // to build the extension object from it.
                    this.Extension = (OnvifPTZPresetTourStartingConditionExtension)envelope.get(obj, OnvifPTZPresetTourStartingConditionExtension.class);
                }
            }
        }

        if (inst.hasAttribute("RandomPresetOrder")) {
            Object obj1 = inst.getAttribute("RandomPresetOrder");
            if (obj1!=null) {
                // Boolean's string constructor gives true only for "true" in any letter case, so
                // "TRUE" yields true and any other text yields false.
                this.RandomPresetOrder = new Boolean(obj1.toString());
            }
        }
    }

    @Override
    public int getPropertyCount() {
        // Fixed at four child elements; the RandomPresetOrder attribute is reported separately
        // through getAttributeCount.
        return 4;
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // Unset fields return the SoapPrimitive.NullSkip marker instead of null, and an index
            // outside 0 to 3 returns null.
            return this.RecurringTime!=null?this.RecurringTime:SoapPrimitive.NullSkip;
        }

        if (index == 1) {
            return this.RecurringDuration!=null?RecurringDuration:SoapPrimitive.NullSkip;
        }

        if (index == 2) {
            // Direction is written as its toString text, which matches the String type declared
            // for index 2 in getPropertyInfo.
            return this.Direction!=null?this.Direction.toString():SoapPrimitive.NullSkip;
        }

        if (index == 3) {
            return this.Extension!=null?this.Extension:SoapPrimitive.NullSkip;
        }

        return null;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    @Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
        // Each index here must name the field that getProperty returns at the same index; an
        // unknown index leaves info unchanged.
        if (index == 0)
        {
            info.type = Integer.class;
            info.name = "RecurringTime";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (index == 1)
        {
            info.type = String.class;
            info.name = "RecurringDuration";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (index == 2)
        {
            info.type = String.class;
            info.name = "Direction";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }

        if (index == 3)
        {
            info.type = OnvifPTZPresetTourStartingConditionExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public int getAttributeCount() {
        return 1;
    }

    @Override
    public void getAttribute(int index, AttributeInfo info) {
    }

    @Override
    public void getAttributeInfo(int index, AttributeInfo info) {
        if (index == 0) {
            info.name = "RandomPresetOrder";
            info.namespace = "";
            // When RandomPresetOrder is null, the value is left unset, but the name and the empty
            // namespace are still filled in.
            if (this.RandomPresetOrder !=null) info.setValue(this.RandomPresetOrder);
        }
    }

    @Override
    public void setAttribute(AttributeInfo info) {
    }
}
