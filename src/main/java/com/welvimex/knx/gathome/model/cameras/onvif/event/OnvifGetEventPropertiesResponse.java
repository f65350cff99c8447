/*
 * Maps the reply of an event-properties request from a ksoap2 SoapObject into typed fields, and
 * exposes them again through the KvmSerializable indexed-property interface. The parsing
 * constructor walks the SoapObject's children once and routes each by element name into a boolean,
 * a topic-set object or one of five string lists. Any child with an unrecognised name is kept in
 * any. getProperty, getPropertyCount and getPropertyInfo then present everything as one flat index
 * space: FixedTopicSet at 0, TopicSet at 1, then the five lists in field order, then any. Offsets
 * are recomputed from the current list sizes on every call, so adding to a list after construction
 * shifts every later index.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifGetEventPropertiesResponse extends AttributeContainer implements Serializable, KvmSerializable {

    //--------------------------------------------------------------------------------------------
    // MEMBRI DELLA CLASSE
    //--------------------------------------------------------------------------------------------
    public Boolean FixedTopicSet;
    /**
     * Stays null unless a TopicSet child is present, in which case getProperty(1) returns null.
     */
    public OnvifTopicSetType TopicSet;
    /**
     * Each string list gets one entry per matching child element, in the order the elements
     * appear, so repeated elements accumulate rather than overwrite each other.
     */
    public ArrayList<String> TopicNamespaceLocation;
    public ArrayList<String> TopicExpressionDialect;
    public ArrayList<String> MessageContentFilterDialect;
    public ArrayList<String> ProducerPropertiesFilterDialect;
    public ArrayList<String> MessageContentSchemaLocation;
    /**
     * Children whose names match none of the known elements, kept as whole PropertyInfo objects so
     * their name, namespace and type survive; getProperty hands out only their values.
     */
    public ArrayList<PropertyInfo> any;

    //--------------------------------------------------------------------------------------------
    // COSTRUTTORE DELLA CLASSE
    //--------------------------------------------------------------------------------------------
    public OnvifGetEventPropertiesResponse() {
        super();

        // Every list starts empty and FixedTopicSet starts false, so the index arithmetic can call
        // size() without null checks; TopicSet is left null.
        this.TopicNamespaceLocation = new ArrayList<String>();
        this.FixedTopicSet = false;
        this.TopicExpressionDialect = new ArrayList<String>();
        this.MessageContentFilterDialect = new ArrayList<String>();
        this.ProducerPropertiesFilterDialect = new ArrayList<String>();
        this.MessageContentSchemaLocation = new ArrayList<String>();
        this.any = new ArrayList<PropertyInfo>();
    }

    //--------------------------------------------------------------------------------------------
    // COSTRUTTORE DELLA CLASSE
    //--------------------------------------------------------------------------------------------
    public OnvifGetEventPropertiesResponse(Object response, OnvifExtendedSoapSerializationEnvelope envelope) {
        super();

        // Same defaults as the no-argument constructor, so a null response or a non-SoapObject
        // response leaves an object whose getPropertyCount is 2 and whose lists are all empty.
        this.TopicNamespaceLocation = new ArrayList<String>();
        this.FixedTopicSet = false;
        this.TopicExpressionDialect = new ArrayList<String>();
        this.MessageContentFilterDialect = new ArrayList<String>();
        this.ProducerPropertiesFilterDialect = new ArrayList<String>();
        this.MessageContentSchemaLocation = new ArrayList<String>();
        this.any = new ArrayList<PropertyInfo>();

        // A null response is not treated as an error; the object simply keeps its empty defaults.
        if (response == null) {
            return;
        }

        // A non-null response that is not an AttributeContainer makes this cast throw
        // ClassCastException.
        AttributeContainer inst = (AttributeContainer)response;
        if (inst instanceof org.ksoap2.serialization.SoapObject) {
            SoapObject soap = (SoapObject)inst;
            // The count is read once before the loop; the loop only reads from the SoapObject, so
            // the count stays valid throughout.
            int cnt = soap.getPropertyCount();
            // Children are visited by position, so list order matches the element order in the
            // reply.
            for (int i = 0; i < cnt; i++) {
                PropertyInfo info = soap.getPropertyInfo(i);
                Object obj = info.getValue();
                // Name matching is exact and case-sensitive and ignores the namespace, so a
                // same-named element from any namespace lands here.
                if (info.name.equals("TopicNamespaceLocation")) {
                    if (this.TopicNamespaceLocation == null) {
                        this.TopicNamespaceLocation = new ArrayList<>();
                    }

                    // --------------------------------------------------------------------------------------------
                    // Extract string value
                    // --------------------------------------------------------------------------------------------
                    String str = obj.toString();
                    // The text is taken with toString, so the list holds the value's text form
                    // whatever object type it arrived as.
                    this.TopicNamespaceLocation.add(str);
                }
                else if (info.name.equals("FixedTopicSet")) {
                    // Only a SoapPrimitive or a Boolean value is used; a null value or any other
                    // type leaves FixedTopicSet as it was, which is false unless an earlier child
                    // set it.
                    if ((obj != null) && obj.getClass().equals(SoapPrimitive.class)) {
                        // --------------------------------------------------------------------------------------------
                        // Extract string value
                        // --------------------------------------------------------------------------------------------
                        SoapPrimitive j = (SoapPrimitive)obj;

                        if (j.toString() != null) {
                            // Boolean(String) gives true only for "true" in any letter case, so
                            // "TRUE" becomes true while "1" or "yes" become false.
                            this.FixedTopicSet = new Boolean(j.toString());
                        }
                    } else if ((obj != null) && (obj instanceof Boolean)) {
                        this.FixedTopicSet = (Boolean)obj;
                    }
                }
                else if (info.name.equals("TopicSet")) {
                    // Conversion to the typed topic set is handed to the envelope along with the
                    // target class; the result is cast, so it must be an OnvifTopicSetType or
                    // null.
                    this.TopicSet = (OnvifTopicSetType) envelope.get(obj, OnvifTopicSetType.class);
                }
                else if (info.name.equals("TopicExpressionDialect")) {
                    if (this.TopicExpressionDialect == null) {
                        this.TopicExpressionDialect = new ArrayList<>();
                    }
                    // --------------------------------------------------------------------------------------------
                    // Extract string value
                    // --------------------------------------------------------------------------------------------
                    String str = obj.toString();
                    this.TopicExpressionDialect.add(str);
                }
                else if (info.name.equals("MessageContentFilterDialect")) {
                    if (this.MessageContentFilterDialect == null) {
                        this.MessageContentFilterDialect = new ArrayList<>();
                    }
                    // --------------------------------------------------------------------------------------------
                    // Extract string value
                    // --------------------------------------------------------------------------------------------
                    String str = obj.toString();
                    this.MessageContentFilterDialect.add(str);
                }
                else if (info.name.equals("ProducerPropertiesFilterDialect")) {
                    if (this.ProducerPropertiesFilterDialect == null) {
                        this.ProducerPropertiesFilterDialect = new ArrayList<>();
                    }
                    // --------------------------------------------------------------------------------------------
                    // Extract string value
                    // --------------------------------------------------------------------------------------------
                    String str = obj.toString();
                    this.ProducerPropertiesFilterDialect.add(str);
                }
                else if (info.name.equals("MessageContentSchemaLocation")) {
                    if (this.MessageContentSchemaLocation == null) {
                        this.MessageContentSchemaLocation = new ArrayList<>();
                    }
                    // --------------------------------------------------------------------------------------------
                    // Extract string value
                    // --------------------------------------------------------------------------------------------
                    String str = obj.toString();
                    this.MessageContentSchemaLocation.add(str);
                }
                else {
                    // Unmatched children are kept whole here instead of being dropped, including
                    // any whose name differs from a known one only in letter case.
                    this.any.add(info);
                }
            }
        }
    }

    //--------------------------------------------------------------------------------------------
    // Restituisce una proprietà dell'oggetto
    //--------------------------------------------------------------------------------------------
    @Override
    public Object getProperty(int i) {
        // Index layout: 0 is FixedTopicSet, 1 is TopicSet, and each list then starts where the
        // previous one ends. For example, with two namespace locations and one expression dialect,
        // index 3 gives TopicNamespaceLocation.get(1) and index 4 gives
        // TopicExpressionDialect.get(4 - (2 + 2)) = get(0).
        if (i == 0) {
            return this.FixedTopicSet;
        } else if (i == 1) {
            return this.TopicSet;
        } else if ((i >= 2) && (i < (this.TopicNamespaceLocation.size() + 2))) {
            return this.TopicNamespaceLocation.get(i - 2);
        } else if ((i >= (this.TopicNamespaceLocation.size() + 2)) &&
                (i < this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size())) {
            return this.TopicExpressionDialect.get(i - ((this.TopicNamespaceLocation.size() + 2)));
        } else if ((i >= this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size()) &&
                (i < this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size() +
                        this.MessageContentFilterDialect.size())) {
            return this.MessageContentFilterDialect.get(i - ((this.TopicNamespaceLocation.size() + 2 +
                    this.TopicExpressionDialect.size())));
        } else if ((i >= this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size() +
                this.MessageContentFilterDialect.size()) && (i < this.TopicNamespaceLocation.size() + 2 +
                this.TopicExpressionDialect.size() + this.MessageContentFilterDialect.size() +
                this.ProducerPropertiesFilterDialect.size())) {
            return this.ProducerPropertiesFilterDialect.get(i - ((this.TopicNamespaceLocation.size() + 2 +
                    this.TopicExpressionDialect.size() + this.MessageContentFilterDialect.size())));
        } else if ((i >= this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size() +
                this.MessageContentFilterDialect.size() + this.ProducerPropertiesFilterDialect.size()) && (i < this.TopicNamespaceLocation.size() + 2 +
                this.TopicExpressionDialect.size() + this.MessageContentFilterDialect.size() + this.ProducerPropertiesFilterDialect.size() +
                this.MessageContentSchemaLocation.size())) {
            return this.MessageContentSchemaLocation.get(i - ((this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size() +
                    this.MessageContentFilterDialect.size() + this.ProducerPropertiesFilterDialect.size())));
        } else if ((i >= this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size() +
                this.MessageContentFilterDialect.size() + this.ProducerPropertiesFilterDialect.size() +
                this.MessageContentSchemaLocation.size()) && (i < this.TopicNamespaceLocation.size() + 2 +
                this.TopicExpressionDialect.size() + this.MessageContentFilterDialect.size() + this.ProducerPropertiesFilterDialect.size() +
                this.MessageContentSchemaLocation.size() + this.any.size())) {
            // For extra elements, the stored PropertyInfo's value is returned, not the
            // PropertyInfo itself.
            return this.any.get(i - (this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size() +
                    this.MessageContentFilterDialect.size() + this.ProducerPropertiesFilterDialect.size() +
                    this.MessageContentSchemaLocation.size())).getValue();
        }

        // Negative indices and indices at or past getPropertyCount() fall through to null instead
        // of throwing.
        return null;
    }

    //--------------------------------------------------------------------------------------------
    // Restituisce il numero di proprietà dell'oggetto
    //--------------------------------------------------------------------------------------------
    @Override
    public int getPropertyCount() {
        // Two fixed slots plus the current size of every list; with all lists empty this is 2,
        // which matches the index ranges used in getProperty.
        return this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size() +
                this.MessageContentFilterDialect.size() + this.ProducerPropertiesFilterDialect.size() +
                this.MessageContentSchemaLocation.size() + this.any.size();
    }


    //--------------------------------------------------------------------------------------------
    // Non supportato: le proprietà sono di sola lettura
    //--------------------------------------------------------------------------------------------
    @Override
    public void setProperty(int i, Object obj) {

    }

    //--------------------------------------------------------------------------------------------
    // Restituisce le informazioni di una proprietà dell'oggetto
    //--------------------------------------------------------------------------------------------
    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {

        // Fills the caller-supplied info in place rather than returning a new one; the name and
        // namespace set here label the element when ksoap2 writes it out.
        if (i == 0) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "FixedTopicSet";
            info.namespace= "http://docs.oasis-open.org/wsn/b-2";
        }

        if (i == 1) {
            info.type = OnvifTopicSetType.class;
            info.name = "TopicSet";
            info.namespace= "http://docs.oasis-open.org/wsn/t-1";
        }

        if ((i >= 2) && (i <= (this.TopicNamespaceLocation.size() + 2))) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "TopicNamespaceLocation";
            info.namespace= "http://www.onvif.org/ver10/events/wsdl";
        }

        if ((i >= (this.TopicNamespaceLocation.size() + 2)) &&
                (i <= this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size())) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "TopicExpressionDialect";
            info.namespace= "http://docs.oasis-open.org/wsn/b-2";
        }

        if ((i >= this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size()) &&
                (i <= this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size() + this.MessageContentFilterDialect.size())) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "MessageContentFilterDialect";
            info.namespace= "http://www.onvif.org/ver10/events/wsdl";
        }

        if ((i >= this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size() +
                this.MessageContentFilterDialect.size()) &&
                (i <= this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size() +
                this.MessageContentFilterDialect.size() + this.ProducerPropertiesFilterDialect.size())) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "ProducerPropertiesFilterDialect";
            info.namespace= "http://www.onvif.org/ver10/events/wsdl";
        }

        if ((i >= this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size() +
                this.MessageContentFilterDialect.size() + this.ProducerPropertiesFilterDialect.size()) &&
                (i <= this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size() +
                        this.MessageContentFilterDialect.size() + this.ProducerPropertiesFilterDialect.size() +
                        this.MessageContentSchemaLocation.size())) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "MessageContentSchemaLocation";
            info.namespace= "http://www.onvif.org/ver10/events/wsdl";
        }

        if ((i >= this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size() +
                this.MessageContentFilterDialect.size() + this.ProducerPropertiesFilterDialect.size() +
                this.MessageContentSchemaLocation.size()) &&
                (i < this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size() + this.MessageContentFilterDialect.size() +
                        this.ProducerPropertiesFilterDialect.size() + this.MessageContentSchemaLocation.size() + this.any.size())) {
            // The offset into any is the two fixed slots plus all five list sizes; with sizes 1,
            // 1, 0, 0, 0, index 4 maps to any.get(4 - 4) = any.get(0).
            PropertyInfo prop = this.any.get(i - (this.TopicNamespaceLocation.size() + 2 + this.TopicExpressionDialect.size() +
                    this.MessageContentFilterDialect.size() + this.ProducerPropertiesFilterDialect.size() +
                    this.MessageContentSchemaLocation.size()));
            // Extra elements report the type, name and namespace recorded when they were parsed,
            // so they are written under their received element name.
            info.type = prop.getType();
            info.name = prop.getName();
            info.namespace = prop.getNamespace();
        }
    }
}
