/*
 * Extends a ksoap2-based envelope with a static registry that maps "namespace^^localName" keys
 * from WS-Addressing, WS-BaseFaults, WS-Resource, WS-Topics, WS-BaseNotification and ONVIF events
 * to model classes. Incoming SoapObject trees become model objects through get and
 * getSpecificType. Both pick a class from the registry and call its public (Object, envelope)
 * constructor, passing this envelope so nested values are converted the same way. Fault details
 * and headers arrive as kdom Elements and are re-parsed into SoapObjects by GetSoapObject. On
 * output, writeProperty and getXSDType use the same registry in reverse to produce xsi:type names.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import com.obrinia.exksoap2.serialization.ExSoapSerializationEnvelope;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class OnvifExtendedSoapSerializationEnvelope extends ExSoapSerializationEnvelope {
    /**
     * Local name of the xsi attribute that writeProperty writes.
     */
    private static final String TYPE_LABEL = "type";
    protected static final int QNAME_NAMESPACE = 0;
    /**
     * Static, so every envelope instance shares it; it is filled once in the static block below.
     * Each key is an XML namespace and a local name joined by "^^", the same format that get and
     * getSpecificType build and that writeProperty splits apart. A model class is therefore
     * recognised on both read and write only if it is registered here.
     */
    static HashMap<String, Class> classNames = new HashMap<String, Class>();
    static {
        classNames.put("http://www.w3.org/2005/08/addressing^^EndpointReferenceType", OnvifEndpointReferenceType.class);
        classNames.put("http://www.w3.org/2005/08/addressing^^ReferenceParametersType", OnvifReferenceParametersType.class);
        classNames.put("http://www.w3.org/2005/08/addressing^^MetadataType", OnvifMetadataType.class);
        classNames.put("http://docs.oasis-open.org/wsrf/bf-2^^BaseFaultType_ErrorCode", OnvifBaseFaultType_ErrorCode.class);
        classNames.put("http://docs.oasis-open.org/wsrf/bf-2^^BaseFaultType_FaultCause", OnvifBaseFaultType_FaultCause.class);
        classNames.put("http://docs.oasis-open.org/wsrf/bf-2^^BaseFaultType", OnvifBaseFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsrf/r-2^^ResourceUnknownFaultType", OnvifResourceUnknownFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsrf/r-2^^ResourceUnavailableFaultType", OnvifResourceUnavailableFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/t-1^^Documentation", OnvifDocumentation.class);
        classNames.put("http://docs.oasis-open.org/wsn/t-1^^ExtensibleDocumented", OnvifExtensibleDocumented.class);
        classNames.put("http://docs.oasis-open.org/wsn/t-1^^QueryExpressionType", OnvifQueryExpressionType.class);
        classNames.put("http://docs.oasis-open.org/wsn/t-1^^TopicNamespaceType_Topic", OnvifTopicNamespaceType_Topic.class);
        classNames.put("http://docs.oasis-open.org/wsn/t-1^^TopicNamespaceType", OnvifTopicNamespaceType.class);
        classNames.put("http://docs.oasis-open.org/wsn/t-1^^TopicType", OnvifTopicType.class);
        classNames.put("http://docs.oasis-open.org/wsn/t-1^^TopicSetType", OnvifTopicSetType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^FilterType", OnvifFilterType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^SubscribeCreationFailedFaultType", OnvifSubscribeCreationFailedFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^InvalidFilterFaultType", OnvifInvalidFilterFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^TopicExpressionDialectUnknownFaultType", OnvifTopicExpressionDialectUnknownFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^InvalidTopicExpressionFaultType", OnvifInvalidTopicExpressionFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^TopicNotSupportedFaultType", OnvifTopicNotSupportedFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^MultipleTopicsSpecifiedFaultType", OnvifMultipleTopicsSpecifiedFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^InvalidProducerPropertiesExpressionFaultType", OnvifInvalidProducerPropertiesExpressionFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^InvalidMessageContentExpressionFaultType", OnvifInvalidMessageContentExpressionFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^UnrecognizedPolicyRequestFaultType", OnvifUnrecognizedPolicyRequestFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^UnsupportedPolicyRequestFaultType", OnvifUnsupportedPolicyRequestFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^NotifyMessageNotSupportedFaultType", OnvifNotifyMessageNotSupportedFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^UnacceptableInitialTerminationTimeFaultType", OnvifUnacceptableInitialTerminationTimeFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^NoCurrentMessageOnTopicFaultType", OnvifNoCurrentMessageOnTopicFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^UnableToGetMessagesFaultType", OnvifUnableToGetMessagesFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^UnableToDestroyPullPointFaultType", OnvifUnableToDestroyPullPointFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^UnableToCreatePullPointFaultType", OnvifUnableToCreatePullPointFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^UnacceptableTerminationTimeFaultType", OnvifUnacceptableTerminationTimeFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^UnableToDestroySubscriptionFaultType", OnvifUnableToDestroySubscriptionFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^PauseFailedFaultType", OnvifPauseFailedFaultType.class);
        classNames.put("http://docs.oasis-open.org/wsn/b-2^^ResumeFailedFaultType", OnvifResumeFailedFaultType.class);
        classNames.put("http://www.onvif.org/ver10/events/wsdl^^Capabilities", OnvifCapabilities.class);
        classNames.put("http://www.onvif.org/ver10/events/wsdl^^CreatePullPointSubscription_SubscriptionPolicy", OnvifCreatePullPointSubscription_SubscriptionPolicy.class);
        classNames.put("http://www.onvif.org/ver10/events/wsdl^^CreatePullPointSubscription", OnvifCreatePullPointSubscription.class);
        classNames.put("http://www.onvif.org/ver10/events/wsdl^^CreatePullPointSubscriptionResponse", OnvifCreatePullPointSubscriptionResponse.class);
        classNames.put("http://www.onvif.org/ver10/events/wsdl^^GetEventPropertiesResponse", OnvifGetEventPropertiesResponse.class);
    }

    /**
     * Defaults to SOAP 1.1.
     */
    public OnvifExtendedSoapSerializationEnvelope() {
        this(SoapEnvelope.VER11);
    }

    public OnvifExtendedSoapSerializationEnvelope(int version){
        super(version);

        // With implicitTypes on, writeProperty skips the xsi:type attribute whenever the value's
        // runtime class equals the declared property type.
        implicitTypes = true;
        setAddAdornments(false);
        // Registers OnvifMarshalGuid and ksoap2's MarshalFloat on this envelope; MarshalFloat
        // handles float, double and decimal XSD values.
        new OnvifMarshalGuid().register(this);
        new MarshalFloat().register(this);
    }

    /**
     * Maps a value to the type name used for it in XML. Java strings, numbers and booleans give
     * bare XSD names: an Integer gives "int" and a BigDecimal gives "decimal". Null gives null.
     */
    public static Object getXSDType(Object obj)
    {
        if (obj == null)
        {
            return null;
        }

        Class c = obj.getClass();

        if (c.equals(String.class))
        {
            return "string";
        }
        else if(c.equals(int.class) || c.equals(Integer.class)){
            return "int";
        }
        else if(c.equals(float.class) || c.equals(Float.class)){
            return "float";
        }
        else if(c.equals(double.class) || c.equals(Double.class)){
            return "double";
        }
        else if(c.equals(BigDecimal.class)){
            return "decimal";
        }
        else if(c.equals(short.class) || c.equals(Short.class)){
            return "short";
        }
        else if(c.equals(long.class) || c.equals(Long.class)){
            return "long";
        }
        else if(c.equals(boolean.class) || c.equals(Boolean.class)){
            return "boolean";
        }
        else
        {
            String name = OnvifHelper.getKeyByValue(classNames, c);
            if (name == null)
                return c;

            return name;
        }

    }

    /**
     * Looks for the first child of the fault detail with the given namespace and name, searching
     * from index 0. It returns that child parsed into a SoapObject, or null when there is no such
     * child.
     */
    public SoapObject GetExceptionDetail(Element faultDetailElement, String namespace, String name) {
        SoapObject res = null;
        int i = faultDetailElement.indexOf(namespace, name, 0);
        if (i > -1){
            Element node = faultDetailElement.getElement(i);
            res = GetSoapObject(node);
        }
        return res;
    }

    /**
     * When getText(0) returns text, the header is wrapped as a SoapPrimitive carrying that text.
     * Otherwise the whole element is parsed into a SoapObject.
     */
    public Object GetHeader(Element headerElement) {
        Object res;
        if (headerElement.getText(0) != null) {
            res = new SoapPrimitive(headerElement.getNamespace(), headerElement.getName(), headerElement.getText(0));
        } else {
            res = GetSoapObject(headerElement);
        }
        return res;
    }

    public SoapObject GetSoapObject(Element node)
    {
        SoapObject soapObject = null;
        try {
            // Round-trips the kdom Element through XML text so the envelope's normal
            // readSerializable can fill a SoapObject from a namespace-aware pull parser.
            XmlSerializer ser2 = XmlPullParserFactory.newInstance().newSerializer();
            StringWriter writer2 = new StringWriter();
            ser2.setOutput(writer2);
            node.write(ser2);
            ser2.flush();
            KXmlParser parser = new KXmlParser();
            parser.setFeature(KXmlParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new StringReader(writer2.toString()));
            // Moves the parser onto the element's start tag, which readSerializable expects.
            parser.nextTag();
            // If a later step throws, this partly filled object is still returned. If the failure
            // happens before this line, the method returns null.
            soapObject = new SoapObject(node.getNamespace(), node.getName());
            readSerializable(parser, soapObject);
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return soapObject;
    }

    /**
     * Converts a parsed value into an instance of type, or of a more specific registered subclass.
     * Every target class needs a public (Object, OnvifExtendedSoapSerializationEnvelope)
     * constructor; any reflection or constructor exception is printed and gives null.
     */
    public Object get(Object soapObject, Class type) {
        if (soapObject == null)
            return null;

        try {
            // A Vector, which holds repeated elements, goes straight to the requested type's
            // constructor with no registry lookup.
            if (soapObject instanceof  Vector){
                return type.getConstructor(Object.class, OnvifExtendedSoapSerializationEnvelope.class).newInstance(soapObject, this);
            }else{
                // The result of the base class's getReference, when it is not null, is returned in
                // place of building a new object.
                Object ref = getReference(soapObject);
                if (ref != null)
                    return ref;
                if (soapObject instanceof SoapObject) {
                    if (type == SoapObject.class) {
                        return soapObject;
                    }

                    String keyName = String.format("%s^^%s", ((SoapObject) soapObject).getNamespace(), ((SoapObject) soapObject).getName());

                    // The registered class is used only if it can be assigned to the requested
                    // type. This narrows a base type to the actual subclass, while a mismatched
                    // registration leaves the caller's type unchanged.
                    if (classNames.containsKey(keyName) && type.isAssignableFrom(classNames.get(keyName))) {
                        type = classNames.get(keyName);
                    }
                }

                return type.getConstructor(Object.class, OnvifExtendedSoapSerializationEnvelope.class).newInstance(soapObject, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike get, no target type is given, so the registry alone decides the class. The input is
     * returned unchanged when it is not a SoapObject, when its key is not registered, or when
     * construction throws.
     */
    public Object getSpecificType(Object soapObject) {
        if (soapObject == null)
            return null;

        if (soapObject instanceof  SoapObject){
            SoapObject objSoap = (SoapObject) soapObject;
            String name = objSoap.getNamespace() + "^^" + objSoap.getName();
            if (classNames.containsKey(name)){
                Class type = classNames.get(name);
                try {
                    return type.getConstructor(Object.class, OnvifExtendedSoapSerializationEnvelope.class).newInstance(objSoap, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return soapObject;
    }

    @Override
    protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException {
        // A null value or NullNilElement is written as an empty element carrying xsi nil="true"
        // for SOAP 1.2 and later, or xsi null="true" for older versions.
        if (obj == null || obj == SoapPrimitive.NullNilElement) {
            writer.attribute(xsi, version >= VER12 ? "nil" : "null", "true");
            return;
        }

        // When writeReferenceObject reports that it wrote the value, nothing more is emitted.
        if (writeReferenceObject(writer, obj))
            return;

        Object[] qName = getInfo(null, obj);

        // Multi-ref properties, and values whose info entry at index 2 is set, go to the base
        // implementation without any custom xsi:type handling.
        if (type.multiRef || qName[2] != null){
            super.writeProperty(writer, obj, type);
            return;
        }

        // && binds tighter than ||, so xsi:type is written when implicit types are off, or when
        // all three hold: the runtime class differs from the declared type, the value is not a
        // Vector, and the declared type is not String.
        if (!implicitTypes || obj.getClass() != type.type
                && !(obj instanceof Vector) && type.type != String.class) {

            // A registered runtime class wins. Its key is split back into a namespace, which is
            // resolved to a writer prefix and created if needed, and a local name, giving for
            // example "prefix:FilterType".
            String name = OnvifHelper.getKeyByValue(classNames, obj.getClass());
            if (name != null){
                String[] segments = name.split("\\^\\^");
                String prefix = writer.getPrefix(segments[0], true);
                writer.attribute(xsi, TYPE_LABEL, prefix + ":" + segments[1]);
            }else {
                // A String declared type is either a bare XSD name, written with the xsd prefix
                // (for example "string"), or a "namespace^^Name" key. For a key, the prefix comes
                // from its namespace and only the local name is used.
                if (type.type instanceof String) {
                    String prefix = writer.getPrefix(xsd, true);
                    String typeName = (String) type.type;
                    String[] segments = typeName.split("\\^\\^");
                    if (segments.length == 2){
                        prefix = writer.getPrefix(segments[0], true);
                        typeName = segments[1];
                    }
                    writer.attribute(xsi, TYPE_LABEL, prefix + ":" + typeName);
                } else {
                    // For any other declared type, the prefix comes from the property's namespace
                    // and the Java simple class name serves as the type name.
                    String prefix = writer.getPrefix(type.namespace, true);
                    String typeName = obj.getClass().getSimpleName();
                    writer.attribute(xsi, TYPE_LABEL, prefix + ":" + typeName);
                }
            }
        }

        // The element body is written last, using the info entry at index 3.
        writeElement(writer, obj, type, qName[3]);
    }
}
