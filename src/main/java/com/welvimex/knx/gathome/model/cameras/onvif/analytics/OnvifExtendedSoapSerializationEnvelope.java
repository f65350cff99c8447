/*
 * Extends a SOAP serialization envelope so ONVIF analytics messages map to typed model classes in
 * both directions. A static table keyed by "namespace^^localName" drives reading and writing. On
 * reading, get and getSpecificType pick the model class for a received SoapObject and build it
 * through that class's (Object, envelope) constructor. On writing, writeProperty looks the table
 * up in reverse to emit xsi:type attributes for outgoing objects. GetHeader, GetExceptionDetail
 * and GetSoapObject turn kdom header and fault elements into SoapPrimitive or SoapObject values by
 * writing them to XML text and parsing that text back; failures in get and GetSoapObject are
 * printed and give null.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.analytics;

import com.obrinia.exksoap2.serialization.ExSoapSerializationEnvelope;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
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
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * Every instance shares the static classNames table, and each instance registers its own marshals
 * in the constructor.
 */
public class OnvifExtendedSoapSerializationEnvelope extends ExSoapSerializationEnvelope {
    protected static final int QNAME_NAMESPACE = 0;
    /**
     * Local name of the xsi attribute that writeProperty adds when a runtime type must be
     * announced.
     */
    private static final String TYPE_LABEL = "type";

    /**
     * Static and shared by every envelope: get and getSpecificType read it from key to class, and
     * getXSDType and writeProperty read it from class to key. Every class listed here must offer a
     * public (Object, OnvifExtendedSoapSerializationEnvelope) constructor, because each lookup
     * ends in that reflective call.
     */
    static HashMap<String, Class> classNames = new HashMap<String, Class>();

    static {
        classNames.put("http://www.onvif.org/ver10/schema^^ItemList_SimpleItem", OnvifItemList_SimpleItem.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ItemList_ElementItem", OnvifItemList_ElementItem.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ItemList", OnvifItemList.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ItemListExtension", OnvifItemListExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^MessageDescription", OnvifMessageDescription.class);
        classNames.put("http://www.onvif.org/ver10/schema^^MessageDescriptionExtension", OnvifMessageDescriptionExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ItemListDescription_SimpleItemDescription", OnvifItemListDescription_SimpleItemDescription.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ItemListDescription_ElementItemDescription", OnvifItemListDescription_ElementItemDescription.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ItemListDescription", OnvifItemListDescription.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ItemListDescriptionExtension", OnvifItemListDescriptionExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^Config", OnvifConfig.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ConfigDescription_Messages", OnvifConfigDescription_Messages.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ConfigDescription", OnvifConfigDescription.class);
        classNames.put("http://www.onvif.org/ver10/schema^^ConfigDescriptionExtension", OnvifConfigDescriptionExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^SupportedRules", OnvifSupportedRules.class);
        classNames.put("http://www.onvif.org/ver10/schema^^SupportedRulesExtension", OnvifSupportedRulesExtension.class);
        classNames.put("http://www.onvif.org/ver10/schema^^SupportedAnalyticsModules", OnvifSupportedAnalyticsModules.class);
        classNames.put("http://www.onvif.org/ver10/schema^^SupportedAnalyticsModulesExtension", OnvifSupportedAnalyticsModulesExtension.class);
        classNames.put("http://www.onvif.org/ver20/analytics/wsdl^^Capabilities", OnvifCapabilities.class);
        classNames.put("http://www.onvif.org/ver20/analytics/wsdl^^CreateRules", OnvifCreateRules.class);
        classNames.put("http://www.onvif.org/ver20/analytics/wsdl^^DeleteRules", OnvifDeleteRules.class);
        classNames.put("http://www.onvif.org/ver20/analytics/wsdl^^ModifyRules", OnvifModifyRules.class);
        classNames.put("http://www.onvif.org/ver20/analytics/wsdl^^CreateAnalyticsModules", OnvifCreateAnalyticsModules.class);
        classNames.put("http://www.onvif.org/ver20/analytics/wsdl^^DeleteAnalyticsModules", OnvifDeleteAnalyticsModules.class);
        classNames.put("http://www.onvif.org/ver20/analytics/wsdl^^ModifyAnalyticsModules", OnvifModifyAnalyticsModules.class);
        classNames.put("http://www.onvif.org/ver20/analytics/wsdl^^GetRulesResponse", OnvifGetRulesResponse.class);
        classNames.put("http://www.onvif.org/ver20/analytics/wsdl^^GetAnalyticsModulesResponse",OnvifGetAnalyticsModulesResponse.class);
    }

    public OnvifExtendedSoapSerializationEnvelope() {
        // Defaults to SOAP 1.1.
        this(SoapEnvelope.VER11);
    }

    public OnvifExtendedSoapSerializationEnvelope(int soapVer) {
        super(soapVer);

        // With implicit types on, writeProperty omits xsi:type when the runtime class equals the
        // declared property type, when the value is a Vector, or when the declared type is String.
        implicitTypes = true;
        setAddAdornments(false);

        // Both constructors reach these registrations, so every instance carries the GUID and
        // float marshals.
        new OnvifMarshalGuid().register(this);
        new MarshalFloat().register(this);
    }

    /**
     * Returns an XSD simple type name for String, boxed numbers, BigDecimal and Boolean. For any
     * other class it returns the key getKeyByValue finds in classNames, or the Class object itself
     * when none is found, so callers receive either a String or a Class; null input gives null.
     */
    public static Object getXSDType(Object obj) {
        if (obj == null)
            return null;
        Class cl = obj.getClass();
        if (cl.equals(String.class)) {
            return "string";
        } else if (cl.equals(Integer.TYPE) || cl.equals(Integer.class)) {
            return "int";
        } else if (cl.equals(Float.TYPE) || cl.equals(Float.class)) {
            return "float";
        } else if (cl.equals(Double.TYPE) || cl.equals(Double.class)) {
            return "double";
        } else if (cl.equals(BigDecimal.class)) {
            return "decimal";
        } else if (cl.equals(Short.TYPE) || cl.equals(Short.class)) {
            return "short";
        } else if (cl.equals(Long.TYPE) || cl.equals(Long.class)) {
            return "long";
        } else if (cl.equals(Boolean.TYPE) || cl.equals(Boolean.class)) {
            return "boolean";
        }
        String toQName = OnvifHelper.getKeyByValue(classNames, cl);
        if (toQName == null) {
            return cl;
        } else {
            return toQName;
        }
    }

    /**
     * Locates the first child of header that matches the namespace and name and converts it with
     * GetSoapObject; indexOf gives -1 when there is no such child, and the method then returns
     * null.
     */
    public SoapObject GetExceptionDetail(Element header, String namespace, String name) {
        // Extract data from exception details
        int count = header.indexOf(namespace, name, 0);
        if (count > -1) {
            Element fault = header.getElement(count);
            return GetSoapObject(fault);
        }

        return null;
    }

    /**
     * When the element's first child is text, returns a SoapPrimitive carrying that text;
     * otherwise returns the element parsed into a SoapObject.
     */
    public Object GetHeader(Element header) {
        if (header.getText(0) != null) {
            return new SoapPrimitive(header.getNamespace(), header.getName(), header.getText(0));
        }

        return GetSoapObject(header);
    }

    /**
     * Round-trips the kdom element through XML text so that the envelope's own readSerializable
     * can fill a SoapObject named after the element; any serializer or parser failure is printed
     * and yields null.
     */
    public SoapObject GetSoapObject(Element fault) {
        try {
            XmlSerializer nsSerializer = XmlPullParserFactory.newInstance().newSerializer();
            StringWriter w = new StringWriter();
            nsSerializer.setOutput(w);
            fault.write(nsSerializer);
            nsSerializer.flush();

            XmlPullParser parser = new KXmlParser();
            // Namespace processing must be on so that readSerializable sees resolved namespace
            // URIs rather than raw prefixes.
            parser.setFeature(KXmlParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new StringReader(w.toString()));
            // Positions the parser on the root start tag before the element's content is read into
            // resultSoap.
            parser.nextTag();

            SoapObject resultSoap = new SoapObject(fault.getNamespace(), fault.getName());
            readSerializable(parser, resultSoap);

            return resultSoap;
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return null;
    }

    /**
     * Builds an instance of the class mapped to the raw SOAP value.
     *
     * @param soapObjectAsRawObject the raw SOAP value
     * @param markupObject          the class to build when no mapping is registered for the value
     * @return the built object, a resolved reference, or null on failure
     */
    public Object get(Object soapObjectAsRawObject, Class markupObject) {
        if (soapObjectAsRawObject == null) {
            return null;
        }

        try {
            // Vector input skips both reference resolution and the class table: the requested
            // class is built directly from the whole vector.
            if (soapObjectAsRawObject instanceof Vector) {
                Class t = markupObject;
                Constructor c = t.getConstructor(Object.class, OnvifExtendedSoapSerializationEnvelope.class);
                return c.newInstance(soapObjectAsRawObject, this);
            }

            // A non-null result from getReference is returned instead of building a new object.
            Object result = getReference(soapObjectAsRawObject);
            if (result != null)
                return result;

            if (soapObjectAsRawObject instanceof SoapObject) {
                // Asking for SoapObject itself returns the raw node unchanged.
                if (markupObject == SoapObject.class)
                    return soapObjectAsRawObject;
                String key = String.format("%s^^%s", ((SoapObject) soapObjectAsRawObject).getNamespace(), ((SoapObject) soapObjectAsRawObject).getName());
                if (classNames.containsKey(key) && markupObject.isAssignableFrom(classNames.get(key))) {
                    markupObject = classNames.get(key);
                }
            }

            // When the target lacks the (Object, envelope) constructor or the constructor throws,
            // the exception is printed and the method returns null.
            Constructor c = markupObject.getConstructor(Object.class, OnvifExtendedSoapSerializationEnvelope.class);
            return c.newInstance(soapObjectAsRawObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds the registered model class for a SoapObject whose "namespace^^name" key is in
     * classNames, without regard to any expected type. Anything else comes back as the same raw
     * object, including non-SoapObject input, an unregistered node and a construction that fails.
     */
    public Object getSpecificType(Object soapObjectAsRawObject) {
        if (soapObjectAsRawObject == null) {
            return null;
        }

        if (soapObjectAsRawObject instanceof SoapObject) {
            SoapObject soapObject = (SoapObject) soapObjectAsRawObject;
            String key = soapObject.getNamespace() + "^^" + soapObject.getName();
            if (classNames.containsKey(key)) {
                Class markupObject = classNames.get(key);
                try {
                    Constructor c = markupObject.getConstructor(Object.class, OnvifExtendedSoapSerializationEnvelope.class);
                    return c.newInstance(soapObject, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return soapObjectAsRawObject;
    }

    /**
     * Writes a property to the generated xml request, adding an xsi type attribute where needed.
     *
     * @param writer The XML writer to write to
     * @param obj    The property to write
     * @param type   The property info of the property to write
     */
    @Override
    protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type)
            throws IOException {
        // Null and the NullNilElement marker are written as a single attribute with value true,
        // xsi:nil from SOAP 1.2 on and xsi:null before that, with no content.
        if (obj == null || obj == SoapPrimitive.NullNilElement) {
            writer.attribute(xsi, version >= VER12 ? "nil" : "null", "true");
            return;
        }

        // Nothing more is written when writeReferenceObject reports that it handled the object.
        if (writeReferenceObject(writer, obj))
            return;

        Object[] tmp = getInfo(null, obj);
        // When getInfo's third slot is set, or the property is multiRef, the object goes to the
        // base class writer instead of the typed path below.
        boolean qualified = tmp[2] != null;

        if (!type.multiRef && !qualified) {
            // && binds tighter than ||, so the attribute is written whenever implicit types are
            // off; otherwise it is written only when the runtime class differs from the declared
            // type, the value is not a Vector and the declared type is not String.
            if (!implicitTypes || obj.getClass() != type.type && !(obj instanceof Vector) && type.type != String.class) {
                String qString = OnvifHelper.getKeyByValue(classNames, obj.getClass());

                if (qString != null) {
                    String[] splits = qString.split("\\^\\^");
                    String prefix = writer.getPrefix(splits[0], true);
                    writer.attribute(xsi, TYPE_LABEL, prefix + ":" + splits[1]);
                } else if (type.type instanceof String) {
                    String prefix = writer.getPrefix(xsd, true);
                    String typeName = ((String) type.type);
                    String[] splits = typeName.split("\\^\\^");
                    if (splits.length == 2) {
                        prefix = writer.getPrefix(splits[0], true);
                        typeName = splits[1];
                    }
                    writer.attribute(xsi, TYPE_LABEL, prefix + ":" + typeName);
                } else {
                    String prefix = writer.getPrefix(type.namespace, true);
                    writer.attribute(xsi, TYPE_LABEL, prefix + ":" + obj.getClass().getSimpleName());
                }
            }


            // Content follows any xsi:type attribute, because the serializer accepts attributes
            // only before child content; the fourth getInfo slot is passed along with the content.
            writeElement(writer, obj, type, tmp[3]);
        } else {
            super.writeProperty(writer, obj, type);
        }
    }
}
