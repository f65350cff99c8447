/*
 * Builds the reply to a recording-job creation request from a ksoap2 SOAP object, capturing the
 * job token and the job configuration. The constructor scans child elements by name, taking the
 * token as text and converting the configuration through the envelope. The KvmSerializable methods
 * report exactly two properties: the token at index 0 and the configuration at index 1, both in
 * the ONVIF recording WSDL namespace.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifCreateRecordingJobResponse extends AttributeContainer implements Serializable,KvmSerializable {
    public String JobToken;
    public OnvifRecordingJobConfiguration JobConfiguration;

    public OnvifCreateRecordingJobResponse() {

    }
    public OnvifCreateRecordingJobResponse(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope) {

    if (paramSoapObject == null)
        return;
    AttributeContainer ac = (AttributeContainer)paramSoapObject;

    if ((paramSoapObject instanceof SoapObject))
    {
        SoapObject ht = (SoapObject)ac;

        int cnt = ht.getPropertyCount();
        for(int i = 0;i< cnt;i++){
            PropertyInfo pi = ht.getPropertyInfo(i);
            Object obj = pi.getValue();
            if (pi.name.equals("JobToken")){
                // A SoapPrimitive carries the element text, so its string form is used. Any other
                // non-null value falls back to toString, and a null value leaves JobToken null.
                if (obj != null && obj.getClass().equals(SoapPrimitive.class))
                {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if (j.toString()!=null)
                        this.JobToken = j.toString() ;

                }
                else if (obj!= null){
                    this.JobToken = obj.toString();
                }
            }
            else if (pi.name.equals("JobConfiguration")){
                // Conversion is delegated to the envelope, which turns the nested structure into
                // an OnvifRecordingJobConfiguration. A later JobConfiguration element replaces an
                // earlier one.
                this.JobConfiguration = (OnvifRecordingJobConfiguration) envelope.get(obj,OnvifRecordingJobConfiguration.class);

            }

        }
    }
}
@Override
public Object getProperty(int index) {
    if (index == 0){
        // Fields are returned as they are, including null; no NullSkip substitution is made here.
        return (Object) this.JobToken;

    }
    else if (index == 1){
        return (Object) this.JobConfiguration;

    }
    return null;
}


@Override
public int getPropertyCount() {
    // The count is fixed, so both slots are reported even when their fields are null.
    return 2;
}
@Override
public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

    if (index == 0)
    {
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "JobToken";
        info.namespace= "http://www.onvif.org/ver10/recording/wsdl";

    }
    if (index == 1){
        info.type = OnvifRecordingJobConfiguration.class;
        info.name = "JobConfiguration";
        info.namespace= "http://www.onvif.org/ver10/recording/wsdl";

    }


}
@Override
public void setProperty(int index, Object value) {

}

}
