// Stand-in for ksoap2-android (not served by any registry here), written from its callers in the ONVIF code.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes bodyOut (a SoapObject or a KvmSerializable) and parses the reply body into SoapObject /
 * SoapPrimitive trees. Values of types registered with a Marshal are written and read by it.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean implicitTypes;
    protected boolean addAdornments = true;
    /** "namespace name" -> Marshal. */
    protected Hashtable<String, Marshal> qNameToMarshal = new Hashtable<String, Marshal>();
    /** class name -> {namespace, name, null, marshal}. */
    protected Hashtable<String, Object[]> classToQName = new Hashtable<String, Object[]>();
    /** id -> value, for href references. */
    protected Hashtable<String, Object> idMap = new Hashtable<String, Object>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /**
     * Stored but never read by this stub; in ksoap2 it decides whether id and c:root attributes
     * are added to written values.
     */
    public void setAddAdornments(boolean addAdornments) {
        this.addAdornments = addAdornments;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /**
     * A mapping without a Marshal only names the type for writing here; reading never builds the
     * mapped class and always yields SoapObject or SoapPrimitive, unlike ksoap2, which
     * instantiates the registered class.
     */
    public void addMapping(String namespace, String name, Class clazz, Marshal marshal) {
        if (marshal != null)
            qNameToMarshal.put(namespace + " " + name, marshal);
        classToQName.put(clazz.getName(), new Object[]{namespace, name, null, marshal});
    }

    public void addMapping(String namespace, String name, Class clazz) {
        addMapping(namespace, name, clazz, null);
    }

    /**
     * {namespace, name, null, marshal} for the instance (or the type when there is no instance).
     * Slot 2 is always null: no value is handled as a multiRef here.
     */
    public Object[] getInfo(Object type, Object instance) {
        if (instance instanceof SoapObject)
            return new Object[]{((SoapObject) instance).getNamespace(), ((SoapObject) instance).getName(), null, null};
        if (instance instanceof SoapPrimitive)
            return new Object[]{((SoapPrimitive) instance).getNamespace(), ((SoapPrimitive) instance).getName(), null, null};
        Class cls = instance != null ? instance.getClass() : type instanceof Class ? (Class) type : null;
        if (cls != null) {
            Object[] mapped = classToQName.get(cls.getName());
            if (mapped != null)
                return new Object[]{mapped[0], mapped[1], null, mapped[3]};
            if (cls == String.class) return new Object[]{xsd, "string", null, null};
            if (cls == Integer.class) return new Object[]{xsd, "int", null, null};
            if (cls == Long.class) return new Object[]{xsd, "long", null, null};
            if (cls == Boolean.class) return new Object[]{xsd, "boolean", null, null};
        }
        return new Object[]{null, null, null, null};
    }

    // ---- parsing ----

    public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = null;
        parser.nextTag();
        if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("Fault")
                && env.equals(parser.getNamespace())) {
            SoapFault fault = new SoapFault();
            fault.parse(parser);
            bodyIn = fault;
            skipToTag(parser);
        } else if (parser.getEventType() == XmlPullParser.START_TAG) {
            // Only the first element in Body is read; ksoap2 goes on through the following
            // siblings, such as multiRef elements.
            SoapObject body = new SoapObject(parser.getNamespace(), parser.getName());
            readSerializable(parser, body);
            bodyIn = body;
            parser.nextTag();
        }
    }

    /** The parser is on obj's start tag; reads its attributes and children up to its end tag. */
    protected void readSerializable(XmlPullParser parser, SoapObject obj) throws IOException, XmlPullParserException {
        readAttributes(parser, obj);
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.END_DOCUMENT)
                throw new XmlPullParserException("unexpected end of document", parser, null);
            if (event == XmlPullParser.START_TAG)
                addChild(parser, obj);
        }
    }

    private void addChild(XmlPullParser parser, SoapObject obj) throws IOException, XmlPullParserException {
        PropertyInfo info = new PropertyInfo();
        info.namespace = parser.getNamespace();
        info.name = parser.getName();
        info.setValue(read(parser));
        obj.addProperty(info);
    }

    private void readAttributes(XmlPullParser parser, AttributeContainer container) {
        for (AttributeInfo attribute : readAttributes(parser))
            container.addAttribute(attribute);
    }

    private Vector<AttributeInfo> readAttributes(XmlPullParser parser) {
        Vector<AttributeInfo> attributes = new Vector<AttributeInfo>();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            AttributeInfo attribute = new AttributeInfo();
            attribute.name = parser.getAttributeName(i);
            String namespace = parser.getAttributeNamespace(i);
            attribute.namespace = namespace == null ? "" : namespace;
            attribute.setValue(parser.getAttributeValue(i));
            attributes.addElement(attribute);
        }
        return attributes;
    }

    /** The parser is on a start tag; returns its value and leaves the parser on the end tag. */
    protected Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        String namespace = parser.getNamespace();
        String name = parser.getName();
        String href = parser.getAttributeValue(null, "href");
        if (href != null) {
            skipElement(parser);
            // idMap is filled only through resolveReference, which nothing here calls while
            // parsing, so id attributes are never recorded and an unresolved href yields an empty
            // SoapPrimitive; ksoap2 resolves multiRef ids itself.
            Object referenced = idMap.get(getIdFromHref(href));
            return referenced != null ? referenced : new SoapPrimitive(namespace, name, null);
        }
        String type = parser.getAttributeValue(xsi, "type");
        if (type != null) {
            int colon = type.indexOf(':');
            String typeNamespace = parser.getNamespace(colon < 0 ? "" : type.substring(0, colon));
            String typeName = type.substring(colon + 1);
            Marshal marshal = qNameToMarshal.get(typeNamespace + " " + typeName);
            if (marshal != null)
                return marshal.readInstance(parser, typeNamespace, typeName, null);
        }
        // Attributes are only readable on the start tag, so they are kept aside meanwhile.
        Vector<AttributeInfo> attributes = readAttributes(parser);
        SoapObject complex = null;
        StringBuilder text = null;
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.END_DOCUMENT)
                throw new XmlPullParserException("unexpected end of document", parser, null);
            if (event == XmlPullParser.START_TAG) {
                if (complex == null) {
                    complex = new SoapObject(namespace, name);
                    for (AttributeInfo attribute : attributes) complex.addAttribute(attribute);
                }
                addChild(parser, complex);
            } else if (event == XmlPullParser.TEXT) {
                if (text == null) text = new StringBuilder();
                text.append(parser.getText());
            }
        }
        if (complex != null)
            return complex;
        SoapPrimitive primitive = new SoapPrimitive(namespace, name, text == null ? null : text.toString());
        for (AttributeInfo attribute : attributes) primitive.addAttribute(attribute);
        return primitive;
    }

    private void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) depth++;
            else if (event == XmlPullParser.END_TAG) depth--;
            else if (event == XmlPullParser.END_DOCUMENT) return;
        }
    }

    protected String getIdFromHref(String href) {
        return href.startsWith("#") ? href.substring(1) : href;
    }

    protected void resolveReference(String id, Object value) {
        idMap.put(id, value);
    }

    // ---- writing ----

    public void writeBody(XmlSerializer writer) throws IOException {
        if (bodyOut == null)
            return;
        Object[] qName = getInfo(null, bodyOut);
        String namespace = qName[0] == null ? "" : (String) qName[0];
        writer.startTag(namespace, (String) qName[1]);
        writeElement(writer, bodyOut, null, qName[3]);
        writer.endTag(namespace, (String) qName[1]);
    }

    /** The start tag is still open: writes xsi:nil or xsi:type, then the content. */
    protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException {
        if (obj == null || obj == SoapPrimitive.NullNilElement) {
            writer.attribute(xsi, version >= VER12 ? "nil" : "null", "true");
            return;
        }
        Object[] qName = getInfo(null, obj);
        if (!implicitTypes && qName[1] != null && !(obj instanceof SoapObject) && !(obj instanceof SoapPrimitive)) {
            String prefix = writer.getPrefix((String) qName[0], true);
            writer.attribute(xsi, "type", prefix + ":" + qName[1]);
        }
        writeElement(writer, obj, type, qName[3]);
    }

    protected void writeElement(XmlSerializer writer, Object element, PropertyInfo type, Object marshal) throws IOException {
        if (marshal != null) {
            ((Marshal) marshal).writeInstance(writer, element);
            return;
        }
        if (element instanceof AttributeContainer)
            writeAttributes(writer, (AttributeContainer) element);
        if (element instanceof KvmSerializable)
            writeObjectBody(writer, (KvmSerializable) element);
        else if (element instanceof SoapObject)
            writeObjectBody(writer, (SoapObject) element);
        else if (element instanceof ValueWriter)
            ((ValueWriter) element).write(writer);
        else if (element instanceof Vector) {
            // A Vector becomes one space-separated text value here, whereas ksoap2 writes each
            // item as its own child element.
            StringBuilder list = new StringBuilder();
            for (Object item : (Vector) element)
                list.append(list.length() == 0 ? "" : " ").append(item);
            writer.text(list.toString());
        } else if (element != null && element.toString() != null)
            writer.text(element.toString());
    }

    private void writeAttributes(XmlSerializer writer, AttributeContainer container) throws IOException {
        for (int i = 0; i < container.getAttributeCount(); i++) {
            AttributeInfo attribute = new AttributeInfo();
            container.getAttributeInfo(i, attribute);
            if (attribute.name == null || attribute.getValue() == null)
                continue;
            writer.attribute(attribute.namespace == null ? "" : attribute.namespace, attribute.name,
                    attribute.getValue().toString());
        }
    }

    private void writeObjectBody(XmlSerializer writer, KvmSerializable obj) throws IOException {
        int count = obj.getPropertyCount();
        for (int i = 0; i < count; i++) {
            Object value = obj.getProperty(i);
            PropertyInfo info = new PropertyInfo();
            // getPropertyInfo gets null for its Hashtable argument here, whereas ksoap2 passes the
            // envelope's properties table.
            obj.getPropertyInfo(i, null, info);
            writeChild(writer, value, info);
        }
    }

    private void writeObjectBody(XmlSerializer writer, SoapObject obj) throws IOException {
        for (int i = 0; i < obj.getPropertyCount(); i++) {
            PropertyInfo info = obj.getPropertyInfo(i);
            writeChild(writer, info.getValue(), info);
        }
    }

    private void writeChild(XmlSerializer writer, Object value, PropertyInfo info) throws IOException {
        if (value == SoapPrimitive.NullSkip)
            return;
        String namespace = info.namespace == null ? "" : info.namespace;
        writer.startTag(namespace, info.name);
        writeProperty(writer, value, info);
        writer.endTag(namespace, info.name);
    }
}
