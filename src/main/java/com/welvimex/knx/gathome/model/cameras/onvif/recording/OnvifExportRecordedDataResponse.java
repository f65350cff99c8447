/*
 * Turns the reply to an export of recorded data into Java fields: an operation token, the list of
 * exported file names and an optional extension block. The parsing constructor reads child
 * elements by name, appends each FileNames occurrence in order and converts Extension through the
 * envelope. For serialization, OperationToken sits at index 0, Extension at 1 and file names from
 * 2 onward. getPropertyCount, getProperty and getPropertyInfo must all stay aligned on that
 * layout.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.recording;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

    public class OnvifExportRecordedDataResponse extends AttributeContainer implements Serializable, KvmSerializable {
        public OnvifExportRecordedDataResponse_Extension Extension;
        public String OperationToken;
        public ArrayList<String> FileNames=new ArrayList<String>();

        public OnvifExportRecordedDataResponse() {
        }

        public OnvifExportRecordedDataResponse(Object paramSoapObject, OnvifExtendedSoapSerializationEnvelope envelope)
        {
            if (paramSoapObject == null)
                return;
            AttributeContainer localSoapObject = (AttributeContainer)paramSoapObject;
            if ((paramSoapObject instanceof SoapObject))
            {
                SoapObject ht = (SoapObject)localSoapObject;

                int cnt = ht.getPropertyCount();
                for(int i = 0;i< cnt;i++){
                    PropertyInfo pi = ht.getPropertyInfo(i);
                    Object obj = pi.getValue();
                    // The token is taken from a SoapPrimitive's text or from a plain String. A
                    // value of any other type is ignored and leaves OperationToken null.
                    if (pi.name.equals("OperationToken")){
                        if (obj!= null && obj.getClass().equals( SoapPrimitive.class)){
                            SoapPrimitive j =(SoapPrimitive)obj;
                            if (j.toString()!=null)
                                this.OperationToken = j.toString() ;
                        }
                        else if (obj!= null && obj instanceof String){
                            this.OperationToken = (String)obj;
                        }

                    }
                    else if (pi.name.equals("FileNames")){

                        if (FileNames== null)
                            FileNames = new ArrayList<String>();
                        // Each occurrence adds one entry, so repeated FileNames elements keep
                        // document order and duplicate names are kept.
                        String nt =obj.toString();
                        this.FileNames.add(nt);

                    }else if (pi.name.equals("Extension")){
                        // The envelope converts the nested structure into an
                        // OnvifExportRecordedDataResponse_Extension; a later Extension element
                        // replaces an earlier one.
                        this.Extension = (OnvifExportRecordedDataResponse_Extension) envelope.get(obj,OnvifExportRecordedDataResponse_Extension.class);

                    }
                }
            }

        }

        @Override
        public Object getProperty(int index) {

            if (index == 0){
                return (Object) this.OperationToken;

            }
            else if (index == 1){
                // A missing extension becomes SoapPrimitive.NullSkip, so the writer leaves the
                // element out instead of emitting an empty Extension.
                Object obj = this.Extension;
                if (obj == null)
                    obj = SoapPrimitive.NullSkip;
                return obj;

            }
            else if (index>=2 && index<2+this.FileNames.size()){
                // File names start at index 2. With files a and b, index 2 gives a, index 3 gives
                // b, and index 4 returns null.
                return (Object) this.FileNames.get(index-2);

            }
            return null;
        }

        @Override
        public int getPropertyCount() {
            // Two fixed slots plus one per file name, so an empty list still reports 2.
            return 2+this.FileNames.size();
        }

        @Override
        public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
            if (index == 0)
            {
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "OperationToken";
                info.namespace= "http://www.onvif.org/ver10/recording/wsdl";

            }
            if (index == 1){
                info.type = OnvifExportRecordedDataResponse_Extension.class;
                info.name = "Extension";
                info.namespace= "http://www.onvif.org/ver10/recording/wsdl";

            }
            // Every index from 2 on describes a String element named FileNames in the recording
            // WSDL namespace.
            if (index>=2 && index<=this.FileNames.size()+2){
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "FileNames";
                info.namespace= "http://www.onvif.org/ver10/recording/wsdl";

            }


        }

        @Override
        public void setProperty(int index, Object value) {

        }
    }
