/*
 * Maps ONVIF recording XML types to local model classes, in both directions, on top of a
 * ksoap2-based envelope. The static classNames table, keyed by "namespace^^localName", lets get
 * and getSpecificType pick which class to build from a parsed SoapObject. They build it through
 * its (Object, envelope) constructor, and the model constructors call get again for nested
 * children. On output, writeProperty looks up a registered class in the same table to write an
 * xsi:type attribute. GetSoapObject turns a kdom Element into a SoapObject so that fault details
 * and headers can go through the same conversion.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import com.obrinia.exksoap2.serialization.ExSoapSerializationEnvelope;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class OnvifExtendedSoapSerializationEnvelope extends ExSoapSerializationEnvelope {
  private static final String TYPE_LABEL = "type";

  protected static final int QNAME_NAMESPACE = 0;

  /**
   * Each key is namespace + "^^" + element name, and each value must have a public (Object,
   * OnvifExtendedSoapSerializationEnvelope) constructor, because get and getSpecificType call it
   * by reflection. getXSDType and writeProperty also search this table by class to recover the
   * key. Every class appears once here.
   */
  static HashMap<String, Class> classNames = new HashMap<String, Class>() {
    {
      // schema
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "SourceReference"), OnvifSourceReference.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "SearchScope"), OnvifSearchScope.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "SearchScopeExtension"), OnvifSearchScopeExtension.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "RecordingSourceInformation"), OnvifRecordingSourceInformation.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "RecordingConfiguration"), OnvifRecordingConfiguration.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "TrackConfiguration"), OnvifTrackConfiguration.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "GetRecordingsResponseItem"), OnvifGetRecordingsResponseItem.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "GetTracksResponseItem"), OnvifGetTracksResponseItem.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "RecordingJobConfiguration"), OnvifRecordingJobConfiguration.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "RecordingJobConfigurationExtension"), OnvifRecordingJobConfigurationExtension.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "RecordingJobSource"), OnvifRecordingJobSource.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "RecordingJobSourceExtension"), OnvifRecordingJobSourceExtension.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "RecordingJobTrack"), OnvifRecordingJobTrack.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "RecordingJobStateInformation"), OnvifRecordingJobStateInformation.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "RecordingJobStateInformationExtension"), OnvifRecordingJobStateInformationExtension.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "RecordingJobStateSource"), OnvifRecordingJobStateSource.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "RecordingJobStateTrack"), OnvifRecordingJobStateTrack.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "GetRecordingJobsResponseItem"), OnvifGetRecordingJobsResponseItem.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "FileProgress"), OnvifFileProgress.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "ArrayOfFileProgress"), OnvifArrayOfFileProgress.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "ArrayOfFileProgressExtension"), OnvifArrayOfFileProgressExtension.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "StorageReferencePath"), OnvifStorageReferencePath.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "StorageReferencePathExtension"), OnvifStorageReferencePathExtension.class);
      // recording
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/recording/wsdl", "Capabilities"), OnvifCapabilities.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/recording/wsdl", "RecordingOptions"), OnvifRecordingOptions.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/recording/wsdl", "JobOptions"), OnvifJobOptions.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/recording/wsdl", "TrackOptions"), OnvifTrackOptions.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/recording/wsdl", "CreateRecordingJobResponse"), OnvifCreateRecordingJobResponse.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/recording/wsdl", "ExportRecordedDataResponse_Extension"), OnvifExportRecordedDataResponse_Extension.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/recording/wsdl", "ExportRecordedDataResponse"), OnvifExportRecordedDataResponse.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/recording/wsdl", "StopExportRecordedDataResponse"), OnvifStopExportRecordedDataResponse.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/recording/wsdl", "GetExportRecordedDataStateResponse"), OnvifGetExportRecordedDataStateResponse.class);
      // These two keys use the schema namespace even though they sit in the recording group, so
      // they only match elements in that namespace.
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "GetTracksResponseList"), OnvifGetTracksResponseList.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/schema", "RecordingJobStateTracks"), OnvifRecordingJobStateTracks.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/recording/wsdl", "GetRecordingsResponse"), OnvifGetRecordingsResponse.class);
      put(String.format("%s^^%s", "http://www.onvif.org/ver10/recording/wsdl", "GetRecordingJobsResponse"), OnvifGetRecordingJobsResponse.class);
    }
  };

  /**
   * 110 is the value of ksoap2's SOAP 1.1 version constant.
   */
  public OnvifExtendedSoapSerializationEnvelope() {
    this(110);
  }

  public OnvifExtendedSoapSerializationEnvelope(int version) {
    super(version);
    // With implicitTypes on, writeProperty leaves out xsi:type whenever the declared property type
    // already matches the value.
    implicitTypes = true;
    this.setAddAdornments(false);
    // marshall guid
    new OnvifMarshalGuid().register(this);
    // marshall float
    new MarshalFloat().register(this);
  }

  public static Object getXSDType(Object obj) {
    if (obj == null)
      return null;

    Class cls = obj.getClass();

    if (cls.equals(String.class))
      return "string";

    if (cls.equals(Integer.TYPE) || cls.equals(Integer.class))
      return "int";

    if (cls.equals(Float.TYPE) || cls.equals(Float.class))
      return "float";

    if (cls.equals(Double.TYPE) || cls.equals(Double.class))
      return "double";

    if (cls.equals(BigDecimal.class))
      return "decimal";

    if (cls.equals(Short.TYPE) || cls.equals(Short.class))
      return "short";

    if (cls.equals(Long.TYPE) || cls.equals(Long.class))
      return "long";

    if (cls.equals(Boolean.TYPE) || cls.equals(Boolean.class))
      return "boolean";

    // Only reached when the value is not one of the simple types above; a class that is not
    // registered falls through to return the Class object.
    String typeName = OnvifHelper.getKeyByValue(classNames, cls);
    if (typeName == null)
      return cls;

    return typeName;
  }

  /**
   * Looks for the first child of the fault with the given namespace and name, starting at child 0.
   * A result of -1 means there is no such child, and the method returns null.
   */
  public SoapObject GetExceptionDetail(Element soapFaultElement, String wsUtilityNamespace, String exceptionDetailElementName) {
    int exceptionDetailElement = soapFaultElement.indexOf(wsUtilityNamespace, exceptionDetailElementName, 0);
    if (exceptionDetailElement > -1) {
      return GetSoapObject(soapFaultElement.getElement(exceptionDetailElement));
    }
    return null;
  }

  public Object GetHeader(Element headerElement) {
    // getText(0) is non-null only when the first child is text, so a text-only header becomes a
    // primitive, while element content is parsed into a SoapObject.
    if(headerElement.getText(0) != null)
      return new SoapPrimitive(headerElement.getNamespace(), headerElement.getName(), headerElement.getText(0));

    return GetSoapObject(headerElement);
  }

  /**
   * Writes the element out to an XML string and parses it again with namespace processing, so that
   * the base class's readSerializable can fill a SoapObject named after the root. Any failure is
   * printed and gives null.
   */
  public SoapObject GetSoapObject(Element rootElement) {
    try {
      XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
      StringWriter writer = new StringWriter();

      // Get soap xml and return string writer
      serializer.setOutput(writer);
      rootElement.write(serializer);
      serializer.flush();

      // Set-up parser for reading out the soap object
      XmlPullParser parser = new KXmlParser();
      parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
      parser.setInput(new StringReader(writer.toString()));
      // Moves the parser onto the root start tag, which readSerializable expects as its starting
      // position.
      parser.nextTag();

      SoapObject soapObject = new SoapObject(rootElement.getNamespace(), rootElement.getName());
      readSerializable(parser, soapObject);
      return soapObject;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Builds an instance of ctor, or of a registered subclass of it, from a parsed value. Vectors go
   * straight to ctor. Otherwise a referenced object from getReference wins, a request for
   * SoapObject returns the input unchanged, and a registered class replaces ctor only if it is
   * assignable to ctor. Any reflection or constructor failure gives null.
   */
  public Object get(Object soapObject, Class ctor) {
    if (soapObject == null)
      return null;

    try {
      if (soapObject instanceof Vector)
        return ctor.getConstructor(Object.class, OnvifExtendedSoapSerializationEnvelope.class).newInstance(soapObject, this);

      // get reference by id if reference object exists
      Object reference = getReference(soapObject);
      if (reference != null)
        return reference;

      if (soapObject instanceof SoapObject) {
        if (ctor == SoapObject.class)
          return soapObject;

        String nameSpaceName = String.format("%s^^%s", ((SoapObject) soapObject).getNamespace(), ((SoapObject) soapObject).getName());

        // is it a special case object (which isn't contained in current class)
        if (classNames.containsKey(nameSpaceName) && ctor.isAssignableFrom(classNames.get(nameSpaceName)))
          ctor = classNames.get(nameSpaceName);
      }

      return ctor.getConstructor(Object.class, OnvifExtendedSoapSerializationEnvelope.class).newInstance(soapObject, this);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Unlike get, this ignores any requested type and needs no reference lookup: a registered
   * SoapObject is built as its mapped class. Anything else, or a failed construction, comes back
   * unchanged.
   */
  public Object getSpecificType(Object soapObject) {
    if (soapObject == null)
      return null;

    if (soapObject instanceof SoapObject) {
      SoapObject localSoap = (SoapObject) soapObject;

      String nameSpaceName = localSoap.getNamespace() + "^^" + localSoap.getName();
      if (classNames.containsKey(nameSpaceName)) {
        Class ctor = classNames.get(nameSpaceName);

        try {
          return ctor.getConstructor(Object.class, OnvifExtendedSoapSerializationEnvelope.class).newInstance(soapObject, this);
        } catch (Exception e) {
          e.printStackTrace();
          return soapObject;
        }
      }
    }

    return soapObject;
  }

  /**
   * Overrides the property writer of ExSoapSerializationEnvelope so that an
   * xsi type attribute is written for each node whose type is not implicit.
   */
  @Override
  protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException {
    // Null and the NullNilElement marker are written only as an attribute: xsi:nil="true" from
    // SOAP 1.2 on, otherwise xsi:null="true".
    if (obj == null || obj == SoapPrimitive.NullNilElement) {
      writer.attribute(xsi, version >= VER12 ? "nil" : "null", "true");
      return;
    }

    // When writeReferenceObject reports that it wrote the object, nothing more is written.
    if (writeReferenceObject(writer, obj))
      return;

    // Look up the registered namespace, name and marshal of the object
    Object[] namespaceName = getInfo(null, obj);
    // Multi-ref properties, and objects whose getInfo entry at index 2 is set, are left to the
    // base class writer.
    if (type.multiRef || namespaceName[2] != null)
      super.writeProperty(writer, obj, type);
    else {
      // Check if property type is the same with object type
      if (!(implicitTypes && (obj.getClass() == type.type || obj instanceof Vector || type.type == String.class))) {
        // Is it a special case
        String objTypeName = OnvifHelper.getKeyByValue(classNames, obj.getClass());
        // A registered class is written as prefix:localName; getPrefix with true declares a prefix
        // for the namespace if none exists yet, giving for example xsi:type="n0:FileProgress".
        if (objTypeName != null) {
          String[] customNamespaceName = objTypeName.split("\\^\\^");

          String objNS = writer.getPrefix(customNamespaceName[0], true);
          writer.attribute(xsi, TYPE_LABEL, objNS + ":" + customNamespaceName[1]);
        }
        // Is it a generic type
        else if (type.type instanceof String) {
          String prefix = writer.getPrefix(xsd, true);
          String typeName = (String) type.type;
          String[] customType = typeName.split("\\^\\^");
          if (customType.length == 2) {
            prefix = writer.getPrefix(customType[0], true);
            typeName = customType[1];
          }
          writer.attribute(xsi, TYPE_LABEL, prefix + ":" + typeName);
        }
        // Simple type
        else {
          // Falls back to the property's namespace and the Java simple class name of the value.
          String objNS = writer.getPrefix(type.namespace, true);
          writer.attribute(xsi, TYPE_LABEL, objNS + ":" + obj.getClass().getSimpleName());
        }
      }

      // Index 3 of the getInfo result is passed to writeElement, which writes the content.
      writeElement(writer, obj, type, namespaceName[3]);
    }
  }
}
