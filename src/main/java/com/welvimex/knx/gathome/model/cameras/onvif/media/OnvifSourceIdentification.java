/*
 * Maps a SOAP element holding a name, an optional extension and a repeated token list onto public
 * fields, and hands them back to ksoap2's KvmSerializable writer by index. The reading constructor
 * walks the SoapObject's child properties once and dispatches on element name. Building the nested
 * extension is left to the envelope's get, called with the target class. On the writing side,
 * getPropertyCount, getPropertyInfo and getProperty share one layout: index 0 is Name, 1 is
 * Extension, and 2 onward are the tokens in list order.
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

public class OnvifSourceIdentification extends AttributeContainer implements Serializable, KvmSerializable {

    public String Name;
    public OnvifSourceIdentificationExtension Extension;
    /**
     * One entry per Token child element, in document order; it is non-null after either
     * constructor, so getPropertyCount can size from it directly.
     */
    public ArrayList<String> Token;

    public OnvifSourceIdentification() {

        Token = new ArrayList<String>();
    }

    public OnvifSourceIdentification(Object inObj, OnvifExtendedSoapSerializationEnvelope envelope) {

        // Created before the null check, so an instance built from null input still has an empty
        // list and reports a property count of 2.
        Token = new ArrayList<String>();
        if (inObj == null) return;

        // The cast runs before the SoapObject test, so input that is not an AttributeContainer
        // throws ClassCastException; a container that is not a SoapObject leaves every field at
        // its default.
        AttributeContainer inst = (AttributeContainer) inObj;
        if (inst instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) inst;
            int size = soapObject.getPropertyCount();
            for (int i0 = 0; i0 < size; i0++) {
                PropertyInfo info = soapObject.getPropertyInfo(i0);
                Object obj = info.getValue();

                if (info.name.equals("Name")) {
                    // Text elements arrive either as a SoapPrimitive, whose string form becomes
                    // the value, or as a plain String, taken as is; any other value type leaves
                    // Name unset.
                    if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                        SoapPrimitive primitive =(SoapPrimitive) obj;
                        if (primitive.toString() != null) {
                            Name = primitive.toString();
                        }
                    }
                    else if (obj != null && obj instanceof String){
                        Name = (String) obj;
                    }
                }
                else if (info.name.equals("Token")) {
                    if (Token == null) Token = new ArrayList<String>();
                    // Each Token element appends one entry, so repeated tokens keep their order
                    // and duplicate values are all kept.
                    String token = obj.toString();
                    Token.add (token);
                }
                else if (info.name.equals("Extension")) {
                    Extension = (OnvifSourceIdentificationExtension) envelope.get(obj,OnvifSourceIdentificationExtension.class);
                }
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Index layout example: with two tokens, indexes 0 to 3 give Name, Extension, token 0 and
        // token 1, while index 4 falls through to null.
        switch(index){
            case 0:
                return Name;
            case 1:
                // NullSkip makes the writer leave the element out instead of emitting an empty
                // one.
                if (this.Extension == null) return SoapPrimitive.NullSkip;
                return Extension;
            default:
                if (index >= 2 && index < Token.size() + 2) {
                    return Token.get(index - 2);
                }
                break;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Two fixed slots plus one per token, for example 2 + 3 = 5 when there are three tokens.
        return 2 + Token.size();
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info) {
        switch(propertyIndex){
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Name";
                info.namespace= "http://www.onvif.org/ver10/schema";
                break;
            case 1:
                info.type = OnvifSourceIdentificationExtension.class;
                info.name = "Extension";
                info.namespace= "http://www.onvif.org/ver10/schema";
                break;
            default:
                if (propertyIndex >= 2 && propertyIndex <= 2 + Token.size()) {
                    info.type = PropertyInfo.STRING_CLASS;
                    info.name = "Token";
                    info.namespace= "http://www.onvif.org/ver10/schema";
                }
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
