package com.obrinia.exksoap2.serialization;

/**
 * Marks an object that ExSoapSerializationEnvelope writes once with an Id and refers to by Ref
 * afterwards.
 */
public interface IReferenceObject {
}
