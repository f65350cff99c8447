/*
 * Converts a stream setup element, made of a stream type enum, a transport sub-element and any
 * other children, between SOAP and fields. Stream starts as RTP_x002D_Unicast in both constructors
 * and changes only when a Stream child supplies a usable value. Children named neither Stream nor
 * Transport are kept in any and written back after the two fixed slots. The serialized layout is
 * therefore 0 Stream, 1 Transport, then the entries of any in arrival order.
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

public class OnvifStreamSetup extends AttributeContainer implements Serializable, KvmSerializable {

    public OnvifEnums.StreamType Stream;
    public OnvifTransport Transport;
    /**
     * Unmatched child elements, kept whole so they can be emitted again.
     */
    public ArrayList<PropertyInfo> any;

    public OnvifStreamSetup() {

        Stream = OnvifEnums.StreamType.RTP_x002D_Unicast;
        any =new ArrayList<PropertyInfo>();
    }

    public OnvifStreamSetup(Object inObj, OnvifExtendedSoapSerializationEnvelope envelope) {

        // The default is set before the null check, so even an instance built from null input
        // carries it.
        Stream = OnvifEnums.StreamType.RTP_x002D_Unicast;
        any =new ArrayList<PropertyInfo>();
        if (inObj == null) return;

        AttributeContainer inst = (AttributeContainer) inObj;
        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inst;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();
                if (info.name.equals("Stream")) {
                    // A SoapPrimitive is parsed through StreamType.fromString; a value already of
                    // the enum type is used directly; any other type keeps the default.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive =(SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            Stream = OnvifEnums.StreamType.fromString(primitive.toString());
                        }
                    }
                    else if (obj != null && obj instanceof OnvifEnums.StreamType){
                        Stream = (OnvifEnums.StreamType) obj;
                    }
                }
                else if (info.name.equals("Transport")) {
                    Transport = (OnvifTransport) envelope.get(obj,OnvifTransport.class);
                }
                else {
                    // Everything not named Stream or Transport lands here, in arrival order.
                    any.add(info);

                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {

        switch(index){
            case 0:
                // The enum is written as its string form; a null Stream becomes NullSkip so the
                // element is omitted.
                return this.Stream != null ? this.Stream.toString() : SoapPrimitive.NullSkip;
            case 1:
                return Transport;
        }
        // Example: with one extra child, getPropertyCount is 3 and index 2 maps to any[0].
        if (index >= 2 && index < 2 + any.size()) {
            return any.get(index - 2).getValue();
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2 + any.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        switch(propertyIndex){
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Stream";
                info.namespace= "http://www.onvif.org/ver10/schema";
                break;
            case 1:
                info.type = OnvifTransport.class;
                info.name = "Transport";
                info.namespace= "http://www.onvif.org/ver10/schema";
                break;
        }
        // Runs after the switch; only indexes 2 and up fall in this range, copying type, name and
        // namespace from the stored child.
        if (propertyIndex >= 2 && propertyIndex < 2 + any.size()) {
            PropertyInfo tmpInfo = any.get(propertyIndex - 2);
            info.type = tmpInfo.type;
            info.name = tmpInfo.name;
            info.namespace = tmpInfo.namespace;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
