/*
 * Converts between ksoap2 SOAP trees and the ONVIF imaging model classes. A static table maps each
 * "namespace^^localName" XML type to a model class. get and getSpecificType look up a SoapObject's
 * namespace and name in that table and build the class through its (Object, envelope) constructor.
 * In the other direction, getXSDType and writeProperty look the table up by class to choose the
 * xsi:type for outgoing properties. GetSoapObject writes a kdom Element out and parses it back
 * into a SoapObject, and the header and fault helpers build on it.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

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
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class OnvifExtendedSoapSerializationEnvelope extends
    ExSoapSerializationEnvelope {
  /**
   * Index of the namespace part in the array produced by splitting a table key on "^^"; index 1
   * holds the local type name.
   */
  protected static final int QNAME_NAMESPACE = 0;

  private static final String TYPE_LABEL = "type";
  /**
   * Keys join an XML namespace and a type's local name with "^^", and values are the model classes
   * built for those types. The static block fills it once and every envelope shares it; get and
   * getSpecificType look it up by key, while getXSDType and writeProperty look it up by class.
   */
  static HashMap<String, Class> classNames;

  static {
    classNames = new HashMap();
    classNames.put("http://www.onvif.org/ver10/schema^^FloatRange", OnvifFloatRange.class);
    classNames.put("http://www.onvif.org/ver10/schema^^DurationRange", OnvifDurationRange.class);
    classNames.put("http://www.onvif.org/ver10/schema^^FocusMove", OnvifFocusMove.class);
    classNames.put("http://www.onvif.org/ver10/schema^^AbsoluteFocus", OnvifAbsoluteFocus.class);
    classNames.put("http://www.onvif.org/ver10/schema^^RelativeFocus", OnvifRelativeFocus.class);
    classNames.put("http://www.onvif.org/ver10/schema^^ContinuousFocus", OnvifContinuousFocus.class);
    classNames.put("http://www.onvif.org/ver10/schema^^AbsoluteFocusOptions", OnvifAbsoluteFocusOptions.class);
    classNames.put("http://www.onvif.org/ver10/schema^^ContinuousFocusOptions", OnvifContinuousFocusOptions.class);

    classNames.put("http://www.onvif.org/ver10/schema^^ImagingStatus20", OnvifImagingStatus20.class);
    classNames.put("http://www.onvif.org/ver10/schema^^ImagingStatus20Extension", OnvifImagingStatus20Extension.class);
    classNames.put("http://www.onvif.org/ver10/schema^^FocusStatus20", OnvifFocusStatus20.class);
    classNames.put("http://www.onvif.org/ver10/schema^^FocusStatus20Extension", OnvifFocusStatus20Extension.class);

    classNames.put("http://www.onvif.org/ver10/schema^^ImagingSettings20", OnvifImagingSettings20.class);
    classNames.put("http://www.onvif.org/ver10/schema^^ImagingSettingsExtension20", OnvifImagingSettingsExtension20.class);
    classNames.put("http://www.onvif.org/ver10/schema^^ImagingSettingsExtension202", OnvifImagingSettingsExtension202.class);
    classNames.put("http://www.onvif.org/ver10/schema^^ImagingSettingsExtension203", OnvifImagingSettingsExtension203.class);
    classNames.put("http://www.onvif.org/ver10/schema^^ImagingSettingsExtension204", OnvifImagingSettingsExtension204.class);
    classNames.put("http://www.onvif.org/ver10/schema^^ImageStabilization", OnvifImageStabilization.class);
    classNames.put("http://www.onvif.org/ver10/schema^^ImageStabilizationExtension", OnvifImageStabilizationExtension.class);
    classNames.put("http://www.onvif.org/ver10/schema^^IrCutFilterAutoAdjustment", OnvifIrCutFilterAutoAdjustment.class);
    classNames.put("http://www.onvif.org/ver10/schema^^IrCutFilterAutoAdjustmentExtension", OnvifIrCutFilterAutoAdjustmentExtension.class);
    classNames.put("http://www.onvif.org/ver10/schema^^WideDynamicRange20", OnvifWideDynamicRange20.class);
    classNames.put("http://www.onvif.org/ver10/schema^^BacklightCompensation20", OnvifBacklightCompensation20.class);
    classNames.put("http://www.onvif.org/ver10/schema^^Exposure20", OnvifExposure20.class);
    classNames.put("http://www.onvif.org/ver10/schema^^ToneCompensation", OnvifToneCompensation.class);
    classNames.put("http://www.onvif.org/ver10/schema^^ToneCompensationExtension", OnvifToneCompensationExtension.class);
    classNames.put("http://www.onvif.org/ver10/schema^^Defogging", OnvifDefogging.class);
    classNames.put("http://www.onvif.org/ver10/schema^^DefoggingExtension", OnvifDefoggingExtension.class);
    classNames.put("http://www.onvif.org/ver10/schema^^NoiseReduction", OnvifNoiseReduction.class);

    classNames.put("http://www.onvif.org/ver10/schema^^ImagingOptions20", OnvifImagingOptions20.class);
    classNames.put("http://www.onvif.org/ver10/schema^^ImagingOptions20Extension", OnvifImagingOptions20Extension.class);
    classNames.put("http://www.onvif.org/ver10/schema^^ImagingOptions20Extension2", OnvifImagingOptions20Extension2.class);
    classNames.put("http://www.onvif.org/ver10/schema^^ImagingOptions20Extension3", OnvifImagingOptions20Extension3.class);
    classNames.put("http://www.onvif.org/ver10/schema^^ImagingOptions20Extension4", OnvifImagingOptions20Extension4.class);
    classNames.put("http://www.onvif.org/ver10/schema^^ImageStabilizationOptions", OnvifImageStabilizationOptions.class);
    classNames.put("http://www.onvif.org/ver10/schema^^ImageStabilizationOptionsExtension", OnvifImageStabilizationOptionsExtension.class);
    classNames.put("http://www.onvif.org/ver10/schema^^IrCutFilterAutoAdjustmentOptions", OnvifIrCutFilterAutoAdjustmentOptions.class);
    classNames.put("http://www.onvif.org/ver10/schema^^IrCutFilterAutoAdjustmentOptionsExtension", OnvifIrCutFilterAutoAdjustmentOptionsExtension.class);
    classNames.put("http://www.onvif.org/ver10/schema^^WideDynamicRangeOptions20", OnvifWideDynamicRangeOptions20.class);
    classNames.put("http://www.onvif.org/ver10/schema^^BacklightCompensationOptions20", OnvifBacklightCompensationOptions20.class);
    classNames.put("http://www.onvif.org/ver10/schema^^ExposureOptions20", OnvifExposureOptions20.class);
    classNames.put("http://www.onvif.org/ver10/schema^^MoveOptions20", OnvifMoveOptions20.class);
    classNames.put("http://www.onvif.org/ver10/schema^^RelativeFocusOptions20", OnvifRelativeFocusOptions20.class);

    classNames.put("http://www.onvif.org/ver10/schema^^WhiteBalance20", OnvifWhiteBalance20.class);
    classNames.put("http://www.onvif.org/ver10/schema^^WhiteBalance20Extension", OnvifWhiteBalance20Extension.class);
    classNames.put("http://www.onvif.org/ver10/schema^^FocusConfiguration20", OnvifFocusConfiguration20.class);
    classNames.put("http://www.onvif.org/ver10/schema^^FocusConfiguration20Extension", OnvifFocusConfiguration20Extension.class);
    classNames.put("http://www.onvif.org/ver10/schema^^WhiteBalanceOptions20", OnvifWhiteBalanceOptions20.class);
    classNames.put("http://www.onvif.org/ver10/schema^^WhiteBalanceOptions20Extension", OnvifWhiteBalanceOptions20Extension.class);
    classNames.put("http://www.onvif.org/ver10/schema^^FocusOptions20", OnvifFocusOptions20.class);
    classNames.put("http://www.onvif.org/ver10/schema^^FocusOptions20Extension", OnvifFocusOptions20Extension.class);



    classNames.put("http://www.onvif.org/ver10/schema^^ToneCompensationOptions", OnvifToneCompensationOptions.class);
    classNames.put("http://www.onvif.org/ver10/schema^^DefoggingOptions", OnvifDefoggingOptions.class);
    classNames.put("http://www.onvif.org/ver10/schema^^NoiseReductionOptions", OnvifNoiseReductionOptions.class);

    classNames.put("http://www.onvif.org/ver10/schema^^Rectangle", OnvifRectangle.class);
    // The only entry outside the ver10 schema namespace, keyed under the ver20 imaging WSDL
    // namespace.
    classNames.put("http://www.onvif.org/ver20/imaging/wsdl^^Capabilities", OnvifCapabilities.class);
  }

  /**
   * Create a soap envelope with soap version 1.1
   */
  public OnvifExtendedSoapSerializationEnvelope() {
    this(SoapEnvelope.VER11);
  }

  /**
   * Create a soap envelope
   *
   * @param version Soap working version.
   */
  public OnvifExtendedSoapSerializationEnvelope(int version) {
    super(version);
    // With implicit types on, writeProperty adds xsi:type only when a value's runtime class
    // differs from the declared property type.
    implicitTypes = true;
    this.setAddAdornments(false);
    // Each envelope registers its own GUID and float marshallers here, so they are in place before
    // any request is written or response read.
    OnvifMarshalGuid oGuid = new OnvifMarshalGuid();
    oGuid.register(this);

    //This handles the FLOAT datatype
    MarshalFloat marshal_float = new MarshalFloat();
    marshal_float.register(this);
  }

  /**
   * Returns the XSD primitive name as a String for strings, boxed numbers, BigDecimal and
   * booleans, so an Integer gives "int". Any other class yields the table key returned by
   * OnvifHelper.getKeyByValue; when that is null, the Class object itself is returned. Callers
   * must therefore accept either a String or a Class. A null argument returns null.
   */
  public static Object getXSDType(Object obj) {
    if (obj == null) {
      return null;
    }

    Class objClass = obj.getClass();

    if (objClass.equals(String.class)) {
      return "string";
    } else if (objClass.equals(Integer.TYPE) || objClass.equals(Integer.class)) {
      return "int";
    } else if (objClass.equals(Float.TYPE) || objClass.equals(Float.class)) {
      return "float";
    } else if (objClass.equals(Double.TYPE) || objClass.equals(Double.class)) {
      return "double";
    } else if (objClass.equals(BigDecimal.class)) {
      return "decimal";
    } else if (objClass.equals(Short.TYPE) || objClass.equals(Short.class)) {
      return "short";
    } else if (objClass.equals(Long.TYPE) || objClass.equals(Long.class)) {
      return "long";
    } else if (objClass.equals(Boolean.TYPE) || objClass.equals(Boolean.class)) {
      return "boolean";
    } else {
      String className = OnvifHelper.getKeyByValue(classNames, objClass);

      if (className == null)
        return objClass;
      else return className;
    }
  }

  /**
   * parse a soap exception
   */
  public SoapObject GetExceptionDetail(Element exceptionInfo, String ns, String name) {
    // indexOf searches child elements from position 0 for the given namespace and name and returns
    // -1 when none matches, in which case null is returned.
    int detailPos = exceptionInfo.indexOf(ns, name, 0);
    if (detailPos > -1) {
      return GetSoapObject(exceptionInfo.getElement(detailPos));
    }
    return null;
  }

  /**
   * get header information
   */
  public Object GetHeader(Element info) {
    // A header element whose first child is text becomes a SoapPrimitive carrying that text;
    // otherwise it is treated as structured and converted through GetSoapObject.
    if (info.getText(0) != null) {
      return new SoapPrimitive(info.getNamespace(), info.getName(), info.getText(0));
    }
    return GetSoapObject(info);
  }

  /**
   * Format a DOM element into a SoapObject
   */
  public SoapObject GetSoapObject(Element element) {
    // readSerializable consumes an XmlPullParser, so the element is written to a string and parsed
    // back. Any failure along the way is printed and yields null.
    try {
      XmlPullParserFactory factory =
          XmlPullParserFactory.newInstance();
      XmlSerializer xmlSerializer = factory.newSerializer();
      StringWriter xmlStringWriter = new StringWriter();
      xmlSerializer.setOutput(xmlStringWriter);
      element.write(xmlSerializer);
      xmlSerializer.flush();
      XmlPullParser xmlPullParser =
          new KXmlParser();
      // Namespace processing gives the nested values real namespace URIs instead of prefixed
      // names, which the "namespace^^name" lookup in get depends on.
      xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
      StringReader xmlStringReader = new StringReader(xmlStringWriter.toString());
      xmlPullParser.setInput(xmlStringReader);
      // nextTag moves the parser onto the element's start tag, the position readSerializable reads
      // from.
      xmlPullParser.nextTag();
      // The result keeps the element's own namespace and name, so it can later be matched against
      // the class table.
      SoapObject obj = new SoapObject(element.getNamespace(), element.getName());
      readSerializable(xmlPullParser, obj);
      return obj;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Builds an instance of instanceClass, or of a more specific mapped class, from a parsed value.
   * A Vector goes straight to instanceClass's (Object, envelope) constructor. A non-null result
   * from getReference is returned as is, and a SoapObject requested as SoapObject comes back
   * unchanged. Any reflection or constructor failure is printed and null returned.
   */
  public Object get(Object soapObject, Class instanceClass) {
    if (soapObject == null)
      return null;
    try {
      if (soapObject instanceof java.util.Vector)
        return instanceClass.getConstructor(Object.class, OnvifExtendedSoapSerializationEnvelope.class).newInstance(soapObject, this);
      Object ref = getReference(soapObject);
      if (ref != null)
        return ref;
      if (soapObject instanceof SoapObject) {
        SoapObject so = (SoapObject) soapObject;

        if (instanceClass == SoapObject.class)
          return soapObject;

        String classImpl = String.format("%s^^%s", so.getNamespace(), so.getName());
        // The mapped class replaces the requested one only when it is the same class or a
        // subclass, so a caller asking for a base type gets the concrete type named in the XML. A
        // FloatRange in the ver10 schema namespace requested as Object is therefore built as
        // OnvifFloatRange, while a type missing from the table is built as the requested class.
        if (classNames.containsKey(classImpl) && instanceClass.isAssignableFrom(classNames.get(classImpl))) {
          instanceClass = classNames.get(classImpl);
        }
      }
      // The target class needs a public constructor taking (Object,
      // OnvifExtendedSoapSerializationEnvelope); without one, getConstructor throws and the catch
      // returns null.
      return instanceClass.getConstructor(Object.class, OnvifExtendedSoapSerializationEnvelope.class).newInstance(soapObject, this);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Unlike get, no class is requested. A SoapObject whose namespace and name are in the table is
   * built as that class, and anything else is returned unchanged, including a SoapObject whose
   * construction fails.
   */
  public Object getSpecificType(Object soapObject) {
    if (soapObject == null)
      return null;

    if (soapObject instanceof SoapObject) {
      SoapObject obj = (SoapObject) soapObject;
      String complexType = obj.getNamespace() + "^^" + obj.getName();

      if (classNames.containsKey(complexType)) {
        Class instanceClass;
        instanceClass = classNames.get(complexType);

        try {
          return instanceClass.getConstructor(Object.class, OnvifExtendedSoapSerializationEnvelope.class).newInstance(soapObject, this);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    return soapObject;
  }

  /* (non-Javadoc)
   * @see org.ksoap2.serialization.SoapSerializationEnvelope#writeProperty(org.xmlpull.v1.XmlSerializer, java.lang.Object, org.ksoap2.serialization.PropertyInfo)
   */
  protected void writeProperty(XmlSerializer writer, Object obj,
                               PropertyInfo type) throws IOException {
    // A null value becomes an xsi nil marker with value "true"; the attribute is named "nil" for
    // SOAP 1.2 and later and "null" for older versions.
    if (obj == null || obj == SoapPrimitive.NullNilElement) {
      writer.attribute(xsi, version >= SoapEnvelope.VER12 ? "nil" :
          "null", "true");
    } else if (writeReferenceObject(writer, obj)) {
    } else {



      // When the property is multi-ref or the third entry of getInfo's result is set, writing is
      // left entirely to the base class.
      Object[] qName = getInfo(null, obj);
      if (type.multiRef || qName[2] != null)
        super.writeProperty(writer, obj, type);
      else {
        // An xsi:type attribute is written when implicit types are off. With them on, it is
        // written only when the runtime class differs from the declared type, the value is not a
        // Vector and the declared type is not the string class.
        if (!implicitTypes || obj.getClass() != type.type && !(obj instanceof Vector) && type.type != PropertyInfo.STRING_CLASS) {
          String classImpl = OnvifHelper.getKeyByValue(classNames, obj.getClass());
          // A mapped class takes its type from its table key. For OnvifRectangle the key splits
          // into the ver10 schema namespace and "Rectangle", so the attribute is that namespace's
          // prefix, a colon and Rectangle. getPrefix with true declares a prefix if none is bound
          // yet.
          if (classImpl != null) {
            String[] complextype = classImpl.split("\\^\\^");
            String prefix = writer.getPrefix(complextype[QNAME_NAMESPACE], true);
            writer.attribute(xsi, TYPE_LABEL, prefix + ":" + complextype[1]);
          } else if (type.type instanceof String) {
            String prefix = writer.getPrefix(xsd, true);
            String keyType = (String) type.type;
            String[] complextype = keyType.split("\\^\\^");

            // Only exactly two parts count as namespace plus name; a string without "^^" splits
            // into one part and keeps the xsd prefix.
            if(complextype.length == 2)
            {
              prefix = writer.getPrefix(complextype[QNAME_NAMESPACE], true);
              keyType = complextype[1];
            }

            writer.attribute(xsi, TYPE_LABEL, prefix + ":" + keyType);
          } else {
            // Fallback: the declared property namespace combined with the Java class's simple
            // name.
            String prefix = writer.getPrefix(type.namespace, true);
            writer.attribute(xsi, TYPE_LABEL, prefix + ":" + obj.getClass().getSimpleName().toString());
          }
        }

        // qName[3] is passed on as the marshaller used to write the value.
        writeElement(writer, obj, type, qName[3]);
      }
    }
  }
}
