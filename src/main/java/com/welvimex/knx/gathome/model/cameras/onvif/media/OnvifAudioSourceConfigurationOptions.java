/*
 * Holds the audio source configuration options read from an ONVIF media SOAP response and presents
 * them back to ksoap2 as an indexed property list. The envelope constructor walks each child of a
 * SoapObject. It appends every InputTokensAvailable element to the list as a string and passes the
 * Extension element to the envelope's get method for conversion. The getters then show Extension
 * at index 0, followed by one index for each token in the order the tokens were read.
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

public class OnvifAudioSourceConfigurationOptions extends AttributeContainer implements Serializable, KvmSerializable {
    public OnvifAudioSourceOptionsExtension Extension;
    public ArrayList<String> InputTokensAvailable = new ArrayList<String>();

    public OnvifAudioSourceConfigurationOptions() {

    }

    /**
     * A null envelope leaves Extension null and the token list empty. An AttributeContainer that
     * is not a SoapObject passes the cast but adds nothing. Any other type throws
     * ClassCastException at the cast.
     */
    public OnvifAudioSourceConfigurationOptions(final Object envelope,
            final OnvifExtendedSoapSerializationEnvelope __envelope) {
        if (envelope == null) {
            return;
        }
        final AttributeContainer inObj = (AttributeContainer) envelope;
        if (inObj instanceof SoapObject) {

            final SoapObject soapObject = (SoapObject) inObj;
            final int size = soapObject.getPropertyCount();
            for (int i = 0; i < size; i++) {
                final PropertyInfo info = soapObject.getPropertyInfo(i);
                final Object obj = info.getValue();
                // Tokens arrive as repeated sibling elements, so each one is appended in document
                // order. Children with other names are ignored.
                if (info.name.equals("InputTokensAvailable")) {
                    if (InputTokensAvailable == null) {
                        InputTokensAvailable = new ArrayList<String>();
                    }
                    final String j = obj.toString();
                    InputTokensAvailable.add(j);

                } else if (info.name.equals("Extension")) {
                    Extension = (OnvifAudioSourceOptionsExtension) __envelope.get(obj, OnvifAudioSourceOptionsExtension.class);

                }
            }
        }
    }

    @Override
    public Object getProperty(final int index) {
        if (index == 0) {
            // Slot 0 always belongs to Extension, so token indices do not shift whether or not an
            // Extension was read.
            return Extension == null ? SoapPrimitive.NullSkip : Extension;
        }

        // Tokens occupy indices 1 through size. For example, with two tokens, index 1 gives the
        // first, index 2 gives the second, and index 3 falls through to null.
        if (index >= 1 && index < InputTokensAvailable.size() + 1) {
            return InputTokensAvailable.get(index - 1);
        }
        return null;
    }

    @Override
    public int getPropertyCount() {

        // There is one fixed slot for Extension and one more per token, so an empty token list
        // still reports a count of 1.
        return 0 + 1 + InputTokensAvailable.size();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(final int index, final Hashtable arg1, final PropertyInfo info) {
        // Slots are described in the same order getProperty uses: index 0 as the Extension type,
        // and each token index as a string in the ONVIF schema namespace.
        if (index == 0) {
            info.type = OnvifAudioSourceOptionsExtension.class;
            info.name = "Extension";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
        if (index >= 1 && index <= InputTokensAvailable.size() + 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "InputTokensAvailable";
            info.namespace = "http://www.onvif.org/ver10/schema";
        }
    }

    @Override
    public void setProperty(final int arg0, final Object arg1) {
    }

}
