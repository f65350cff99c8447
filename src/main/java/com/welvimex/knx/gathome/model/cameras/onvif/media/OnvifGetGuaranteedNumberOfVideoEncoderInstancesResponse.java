/*
 * Maps a SOAP reply that holds a total number of video encoder instances and optional per-codec
 * counts (JPEG, H264, MPEG4) into four Integer fields, and hands those fields back through the
 * ksoap2 KvmSerializable contract. The parsing constructor walks the child properties of a
 * SoapObject once, matches each by exact name, and converts either SoapPrimitive text or an
 * Integer value; children with any other name are dropped. getPropertyCount, getPropertyInfo and
 * getProperty share one fixed index order, 0 TotalNumber, 1 JPEG, 2 H264, 3 MPEG4, so the
 * serializer pairs each value with its name and namespace by index.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetGuaranteedNumberOfVideoEncoderInstancesResponse extends AttributeContainer implements Serializable, KvmSerializable {

    /**
     * Starts at 0 rather than null, and the parsing constructor only assigns parsed numbers to it,
     * so index 0 of getProperty yields a real Integer unless code outside sets the field to null.
     */
    public Integer TotalNumber = 0;
    /**
     * The three codec counts stay null when the reply omits them, and getProperty then returns a
     * marker instead of null.
     */
    public Integer JPEG;
    public Integer H264;
    public Integer MPEG4;

    public OnvifGetGuaranteedNumberOfVideoEncoderInstancesResponse() {
        super();
    }

    public OnvifGetGuaranteedNumberOfVideoEncoderInstancesResponse(Object source, OnvifExtendedSoapSerializationEnvelope envelope) {
        super();
        // A null source gives an instance with TotalNumber 0 and all codec counts null.
        if (source == null) return;
        // The cast throws ClassCastException if source is not an AttributeContainer; an
        // AttributeContainer that is not a SoapObject is accepted but leaves every field at its
        // default.
        AttributeContainer typecast = (AttributeContainer)source;
        Object obj = null;
        if (typecast instanceof SoapObject) {
            SoapObject inObj = (SoapObject)typecast;
            int size = inObj.getPropertyCount();
            // Children are visited in document order, so if a name repeats, the last occurrence
            // wins.
            for (int i0=0;i0<size;i0++) {
                PropertyInfo info = inObj.getPropertyInfo(i0);
                obj = info.getValue();
                if (info.name.equals("TotalNumber")) {
                    // The exact-class test lets only a plain SoapPrimitive into the text branch;
                    // the text goes through Integer.parseInt, so "4" sets TotalNumber to 4, while
                    // non-numeric text throws NumberFormatException out of the constructor.
                    if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive primitive =(SoapPrimitive) obj;
                        if (primitive.toString()!= null)
                            TotalNumber = Integer.parseInt(primitive.toString());

                    }else if (obj!= null && obj instanceof Integer){
                        // An already decoded Integer is taken as is; a value of any other type
                        // leaves the field unchanged.
                        TotalNumber = (Integer) obj;
                    }
                } else if (info.name.equals("JPEG")) {
                    if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive primitive =(SoapPrimitive) obj;
                        if (primitive.toString()!= null)
                            JPEG = Integer.parseInt(primitive.toString());

                    }else if (obj!= null && obj instanceof Integer){
                        JPEG = (Integer) obj;
                    }
                } else if (info.name.equals("H264")) {
                    if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive primitive =(SoapPrimitive) obj;
                        if (primitive.toString()!= null)
                            H264 = Integer.parseInt(primitive.toString());

                    }else if (obj!= null && obj instanceof Integer){
                        H264 = (Integer) obj;
                    }
                } else if (info.name.equals("MPEG4")) {
                    if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                        SoapPrimitive primitive =(SoapPrimitive) obj;
                        if (primitive.toString()!= null)
                            MPEG4 = Integer.parseInt(primitive.toString());

                    }else if (obj!= null && obj instanceof Integer){
                        MPEG4 = (Integer) obj;
                    }
                }
            }
        }

    }

    /* (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
     */
    public Object getProperty(int index) {
        if(index == 0)
        {
            return TotalNumber;
        }
        if(index == 1)
        {
            // An unset optional count is returned as the library's NullSkip marker rather than
            // null.
            return JPEG!=null?JPEG:SoapPrimitive.NullSkip;
        }
        if(index == 2)
        {
            return H264 != null ? H264 : SoapPrimitive.NullSkip;
        }
        if(index == 3)
        {
            return MPEG4!=null?MPEG4:SoapPrimitive.NullSkip;
        }
        // Any index outside 0..3 yields null.
        return null;
    }

    /* (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
     */
    public int getPropertyCount() {
        // Must stay equal to the number of indexes that getProperty and getPropertyInfo handle.
        return 4;
    }

    /* (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int, java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
     */
    public void getPropertyInfo(int index, Hashtable properties,
                                PropertyInfo info) {
        if(index == 0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "TotalNumber";
            // All four properties carry the same media WSDL namespace; an index outside 0..3
            // leaves info untouched.
            info.namespace = "http://www.onvif.org/ver10/media/wsdl";
        }
        if(index == 1)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "JPEG";
            info.namespace = "http://www.onvif.org/ver10/media/wsdl";
        }
        if(index == 2)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "H264";
            info.namespace = "http://www.onvif.org/ver10/media/wsdl";
        }
        if(index == 3)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "MPEG4";
            info.namespace = "http://www.onvif.org/ver10/media/wsdl";
        }
    }

    /* (non-Javadoc)
     * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
     */
    public void setProperty(int index, Object value) {

    }

}
