/*
 * Represents an invalid producer-properties-expression fault with no content beyond the base fault
 * type. Both constructors, getProperty, getPropertyCount and getPropertyInfo delegate to
 * OnvifBaseFaultType, so this type parses, counts, indexes and describes properties exactly as the
 * base does, while setProperty discards any value it is given.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.event;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class OnvifInvalidProducerPropertiesExpressionFaultType extends OnvifBaseFaultType implements Serializable, KvmSerializable {

    //--------------------------------------------------------------------------------------------
    // COSTRUTTORE DELLA CLASSE
    //--------------------------------------------------------------------------------------------
    public OnvifInvalidProducerPropertiesExpressionFaultType() {
        super();
    }

    //--------------------------------------------------------------------------------------------
    // COSTRUTTORE DELLA CLASSE
    //--------------------------------------------------------------------------------------------
    public OnvifInvalidProducerPropertiesExpressionFaultType(Object response, OnvifExtendedSoapSerializationEnvelope envelope) {
        // The base constructor does all the reading of the response; this constructor adds no
        // parsing of its own.
        super(response, envelope);

        if (response == null) {
            return;
        }

        // This cast throws ClassCastException for a non-null response that is not an
        // AttributeContainer, once the base constructor has run.
        AttributeContainer inst = (AttributeContainer)response;
    }

    //--------------------------------------------------------------------------------------------
    // Restituisce una proprietà dell'oggetto
    //--------------------------------------------------------------------------------------------
    @Override
    public Object getProperty(int i) {
        int cnt = super.getPropertyCount() + 0;

        // Each index resolves in the base class, since no properties are added at this level.
        return super.getProperty(i);
    }

    //--------------------------------------------------------------------------------------------
    // Restituisce il numero di proprietà dell'oggetto
    //--------------------------------------------------------------------------------------------
    @Override
    public int getPropertyCount() {
        // Reports exactly the base count, so this type's property ranges coincide with the base
        // ranges.
        return super.getPropertyCount() + 0;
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
        int cnt = super.getPropertyCount() + 0;

        // Names, types and namespaces for every index come entirely from the base class.
        super.getPropertyInfo(i, hashtable, info);
    }
}
