/*
 * Reads the capability attributes a recording service reports, parsing each known XML attribute
 * into a typed field and keeping any child elements as raw PropertyInfo entries. The constructor
 * first copies child elements into any. It then checks each of ten attribute names and converts
 * the text with Boolean, Float or Integer parsing. Absent attributes leave the numeric and boolean
 * defaults of false, 0.0 or 0, while the two String fields stay null. For writing back,
 * getAttributeInfo maps indexes 0 to 9 to those ten attributes in a fixed order, and the property
 * methods replay any.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifCapabilities extends AttributeContainer implements Serializable,KvmSerializable {
    public ArrayList<PropertyInfo> any=new ArrayList<PropertyInfo>();
	/**
	 * These defaults stay when the attribute is missing, so false can mean either reported false
	 * or not reported at all.
	 */
	public Boolean DynamicRecordings=false;
	public Boolean DynamicTracks=false;
	public String Encoding;
	public Float MaxRate=0.0f;
	public Float MaxTotalRate=0.0f;
	public Float MaxRecordings=0.0f;
	public Integer MaxRecordingJobs=0;
	public Boolean Options=false;
	public Boolean MetadataRecording=false;
	public String SupportedExportFileFormats;
	public OnvifCapabilities() {
	}

	public OnvifCapabilities(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope)
	{
		if (paramSoapObject == null)
			return;
		// The attribute parsing below runs for any AttributeContainer input, including one that is
		// not a SoapObject. Only the collection of child elements needs a SoapObject.
		AttributeContainer localSoapObject = (AttributeContainer)paramSoapObject;

		if ((paramSoapObject instanceof SoapObject))
		{
			SoapObject ht = (SoapObject)localSoapObject;

			int cnt = ht.getPropertyCount();
			for(int i = 0;i< cnt;i++){
				PropertyInfo pi = ht.getPropertyInfo(i);
				pi.getValue();

				this.any.add(pi);


			}
		}
		if (localSoapObject.hasAttribute("DynamicRecordings")){
			Object obj = localSoapObject.getAttribute("DynamicRecordings");
			if (obj!=null) {
				// new Boolean(String) yields true only for "true" in any letter case. Any other
				// text, such as "1" or "yes", gives false.
				this.DynamicRecordings = new Boolean(obj.toString());
			}
		}
		if (localSoapObject.hasAttribute("DynamicTracks")){
			Object obj = localSoapObject.getAttribute("DynamicTracks");
			if (obj!=null) {
				this.DynamicTracks = new Boolean(obj.toString());
			}
		}
		if (localSoapObject.hasAttribute("Encoding")){
			Object obj = localSoapObject.getAttribute("Encoding");
			if (obj!=null) {
				this.Encoding = obj.toString();
			}
		}
		if (localSoapObject.hasAttribute("MaxRate")){
			Object obj = localSoapObject.getAttribute("MaxRate");
			if (obj!=null) {
				// Text such as "2.5" parses to 2.5. Text that is not a number throws
				// NumberFormatException, which aborts the constructor.
				this.MaxRate = new Float(obj.toString());
			}
		}
		if (localSoapObject.hasAttribute("MaxTotalRate")){
			Object obj = localSoapObject.getAttribute("MaxTotalRate");
			if (obj!=null) {
				this.MaxTotalRate = new Float(obj.toString());
			}
		}
		if (localSoapObject.hasAttribute("MaxRecordings")){
			Object obj = localSoapObject.getAttribute("MaxRecordings");
			if (obj!=null) {
				this.MaxRecordings = new Float(obj.toString());
			}
		}
		if (localSoapObject.hasAttribute("MaxRecordingJobs")){
			Object obj = localSoapObject.getAttribute("MaxRecordingJobs");
			if (obj!=null) {
				// Integer.parseInt accepts only whole numbers, so text such as "3.0" throws
				// NumberFormatException here.
				this.MaxRecordingJobs = Integer.parseInt(obj.toString());
			}
		}
		if (localSoapObject.hasAttribute("Options")){
			Object obj = localSoapObject.getAttribute("Options");
			if (obj!=null) {
				this.Options = new Boolean(obj.toString());
			}
		}
		if (localSoapObject.hasAttribute("MetadataRecording")){
			Object obj = localSoapObject.getAttribute("MetadataRecording");
			if (obj!=null) {
				this.MetadataRecording = new Boolean(obj.toString());
			}
		}
		if (localSoapObject.hasAttribute("SupportedExportFileFormats")){
			Object obj = localSoapObject.getAttribute("SupportedExportFileFormats");
			if (obj!=null) {
				this.SupportedExportFileFormats = obj.toString();
			}
		}

	}


	@Override
	public void getAttribute(int index, AttributeInfo info) {

	}

	@Override
	public int getAttributeCount() {
		// Matches the ten indexes, 0 to 9, handled in getAttributeInfo.
		return 10;
	}

	@Override
	public void getAttributeInfo(int index, AttributeInfo info) {
		// Each index sets the attribute name with an empty namespace, so the attribute is written
		// unqualified. A value is set only when the field is non-null, so an unset Encoding or
		// SupportedExportFileFormats gets no value on info.
		if (index==0){
			info.name="DynamicRecordings";
			info.namespace="";
			if (DynamicRecordings!=null)
				info.setValue(this.DynamicRecordings);
		}
		if (index==1){
			info.name="DynamicTracks";
			info.namespace="";
			if (DynamicTracks!=null)
				info.setValue(this.DynamicTracks);
		}
		if (index==2){
			info.name="Encoding";
			info.namespace="";
			if (Encoding!=null)
				info.setValue(this.Encoding);
		}
		if (index==3){
			info.name="MaxRate";
			info.namespace="";
			if (MaxRate!=null)
				info.setValue(this.MaxRate);
		}
		if (index==4){
			info.name="MaxTotalRate";
			info.namespace="";
			if (MaxTotalRate!=null)
				info.setValue(this.MaxTotalRate);
		}
		if (index==5){
			info.name="MaxRecordings";
			info.namespace="";
			if (MaxRecordings!=null)
				info.setValue(this.MaxRecordings);
		}
		if (index==6){
			info.name="MaxRecordingJobs";
			info.namespace="";
			if (MaxRecordingJobs!=null)
				info.setValue(this.MaxRecordingJobs);
		}
		if (index==7){
			info.name="Options";
			info.namespace="";
			if (Options!=null)
				info.setValue(this.Options);
		}
		if (index==8){
			info.name="MetadataRecording";
			info.namespace="";
			if (MetadataRecording!=null)
				info.setValue(this.MetadataRecording);
		}
		if (index==9){
			info.name="SupportedExportFileFormats";
			info.namespace="";
			if (SupportedExportFileFormats!=null)
				info.setValue(this.SupportedExportFileFormats);
		}

	}

	@Override
	public Object getProperty(int index) {
		// Child elements are exposed in stored order, and out-of-range indexes return null.
		if (index>=0 && index <0+this.any.size())
			return this.any.get(0+index).getValue();
		return null;
	}

	@Override
	public int getPropertyCount() {

		return 0+this.any.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Only type, name and namespace are copied; the element's value comes through getProperty.
		if (index >=0 && index< 0+this.any.size()){
			PropertyInfo pi = this.any.get(0+index);
			info.type = pi.type;
			info.name = pi.name;
			info.namespace = pi.namespace;

		}

	}

	@Override
	public void setAttribute(AttributeInfo info) {

	}

	@Override
	public void setProperty(int index, Object value) {

	}




}
