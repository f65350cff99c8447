/*
 * Carries the audio-output configuration options of a SOAP response: an optional level range, two
 * repeatable string lists and any other children. The source constructor reads each child element
 * once. It appends each OutputTokensAvailable or SendPrimacyOptions occurrence as its text,
 * converts OutputLevelRange through the envelope and keeps the rest in any. getProperty,
 * getPropertyCount and getPropertyInfo flatten this into one index sequence: slot 0 for the range,
 * then each token, then each primacy option, then each any entry. The boundaries shift with the
 * list sizes, so all three methods must stay in step.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Capabilities for the Audio Output Configuration
 */
public class OnvifAudioOutputConfigurationOptions extends AttributeContainer implements Serializable, KvmSerializable {
    /**
     * The audio Output Level Range
     */
    public OnvifIntRange OutputLevelRange;
    /**
     * List of available Tokens to be used to address audio output are returned
     */
    public ArrayList<String> OutputTokensAvailable;
    /**
     * Options of a primacy parameter of an audio output
     */
    public ArrayList<String> SendPrimacyOptions;
    /// <summary>
    /// Child elements without a dedicated field.
    /// </summary>
    public ArrayList<PropertyInfo> any;

    public OnvifAudioOutputConfigurationOptions() {
        // OutputLevelRange stays null until a response supplies it; the lists start empty rather
        // than null.
        OutputLevelRange = null;
        OutputTokensAvailable = new ArrayList<>();
        SendPrimacyOptions = new ArrayList<>();
        any = new ArrayList<>();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="OnvifAudioOutputConfigurationOptions"/> class.
    /// </summary>
    /// <param name="sourceObject">The source object.</param>
    public OnvifAudioOutputConfigurationOptions(Object sourceObject, OnvifExtendedSoapSerializationEnvelope soapEnvelope) {
        OutputLevelRange = null;
        OutputTokensAvailable = new ArrayList<>();
        SendPrimacyOptions = new ArrayList<>();
        any = new ArrayList<>();

        // A null source returns with the null range and empty lists set above.
        if (sourceObject == null)
            return;

        AttributeContainer aSoapObject = (AttributeContainer) sourceObject;

        if (aSoapObject instanceof SoapObject) {
            SoapObject aSoapObject2 = (SoapObject) aSoapObject;
            for (int i = 0; i < aSoapObject2.getPropertyCount(); i++) {
                PropertyInfo property = aSoapObject2.getPropertyInfo(i);
                Object value = property.getValue();
                if (property.name.equals("OutputTokensAvailable")) {
                    if (OutputTokensAvailable == null)
                        OutputTokensAvailable = new ArrayList<>();

                    // Each repeated element adds one entry in document order, so duplicates are
                    // kept.
                    OutputTokensAvailable.add(value.toString());
                } else if (property.name.equals("SendPrimacyOptions")) {
                    if (SendPrimacyOptions == null)
                        SendPrimacyOptions = new ArrayList<>();

                    SendPrimacyOptions.add(value.toString());
                } else if (property.name.equals("OutputLevelRange")) {
                    // A second OutputLevelRange element replaces the first.
                    OutputLevelRange = (OnvifIntRange) soapEnvelope.get(value, OnvifIntRange.class);
                } else {
                    any.add(property);
                }
            }
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            // Slot 0 is always counted even when the range is null, and null is then returned
            // here.
            return (OutputLevelRange != null) ? OutputLevelRange : null;
        }

        // For example, two tokens, one primacy option and one any entry give a count of 5. Indices
        // 1 and 2 read the tokens, 3 reads the primacy option, 4 reads any[0], and 5 or above
        // returns null.
        if ((propertyIndex >= 0 + 1) && (propertyIndex < 0 + 1 + OutputTokensAvailable.size())) {
            return OutputTokensAvailable.get(propertyIndex - (0 + 1));
        }

        if ((propertyIndex >= 0 + 1 + OutputTokensAvailable.size()) && (propertyIndex < 0 + 1 + OutputTokensAvailable.size() + SendPrimacyOptions.size())) {
            return SendPrimacyOptions.get(propertyIndex - (0 + 1 + OutputTokensAvailable.size()));
        }

        // The any block starts after both lists, at 1 + token count + primacy option count.
        if ((propertyIndex >= 0 + 1 + OutputTokensAvailable.size() + SendPrimacyOptions.size()) && (propertyIndex < 0 + 1 + OutputTokensAvailable.size() + SendPrimacyOptions.size() + any.size())) {
            return any.get(propertyIndex - (0 + 1 + OutputTokensAvailable.size() + SendPrimacyOptions.size())).getValue();
        }

        return null;

    }

    @Override
    public int getPropertyCount() {
        return 0 + 1 + OutputTokensAvailable.size() + SendPrimacyOptions.size() + any.size();
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable ht, PropertyInfo info) {
        if (propertyIndex == 0) {
            // Slot 0 is typed as OnvifIntRange whether or not the field holds a value.
            info.type = OnvifIntRange.class;
            info.name = "OutputLevelRange";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if ((propertyIndex >= 0 + 1) && (propertyIndex < 0 + 1 + OutputTokensAvailable.size())) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "OutputTokensAvailable";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if ((propertyIndex >= 0 + 1 + OutputTokensAvailable.size()) && (propertyIndex < 0 + 1 + OutputTokensAvailable.size() + SendPrimacyOptions.size())) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "SendPrimacyOptions";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if ((propertyIndex >= 0 + 1 + OutputTokensAvailable.size() + SendPrimacyOptions.size()) && (propertyIndex < 0 + 1 + OutputTokensAvailable.size() + SendPrimacyOptions.size() + any.size())) {
            PropertyInfo anyPropInfo = any.get(propertyIndex - (0 + 1 + OutputTokensAvailable.size() + SendPrimacyOptions.size()));
            info.type = anyPropInfo.type;
            info.name = anyPropInfo.name;
            info.namespace = anyPropInfo.namespace;
        }
    }

}
