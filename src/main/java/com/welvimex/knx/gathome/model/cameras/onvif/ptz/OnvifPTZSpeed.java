/*
 * Holds one PTZ speed as an optional pan/tilt vector and an optional zoom vector, read from a
 * ksoap2 SoapObject and written back through KvmSerializable. The constructor picks the children
 * named PanTilt and Zoom and hands each to the envelope with its target class. The serialising
 * methods expose them as two fixed slots: 0 for PanTilt and 1 for Zoom.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZSpeed extends AttributeContainer implements Serializable, KvmSerializable {
	//平移/倾斜速度
	public OnvifVector2D PanTilt;
	//缩放速度
	public OnvifVector1D Zoom;
	
	public OnvifPTZSpeed()
	{
		
	}
	
	public OnvifPTZSpeed (Object soap,OnvifExtendedSoapSerializationEnvelope __envelope)
	{
		// A null source, or one that is not a SoapObject, leaves both fields null. A repeated
		// child overwrites the earlier value, and other names are ignored.
		if (soap == null)	//空
			return;
		AttributeContainer object = (AttributeContainer) soap;
		if ( object instanceof SoapObject )		//SOAP对象
        {
			SoapObject j = ( SoapObject ) object;
            int cnt = j.getPropertyCount();
            for ( int i = 0; i < cnt; i++ )		//所有属性
            {
          	  	PropertyInfo p = j.getPropertyInfo( i );
          	  	Object _o = p.getValue();
          	  	
    			if (p.name.equals("PanTilt"))
    			{
    				PanTilt=(OnvifVector2D)__envelope.get( _o, OnvifVector2D.class );
    			}
    			else if(p.name.equals("Zoom"))
    			{
    				Zoom=(OnvifVector1D)__envelope.get( _o, OnvifVector1D.class );
    			}

            }
		}
	}
	
	@Override
	public Object getProperty(int index) {
		// An unset field yields SoapPrimitive.NullSkip, so that slot is left out on output. Any
		// index other than 0 or 1 returns null.
		if(index==0)
			return PanTilt != null ? PanTilt : SoapPrimitive.NullSkip;
	      if(index==1)
	            return Zoom != null ? Zoom : SoapPrimitive.NullSkip;
	      return null ;
	}

	@Override
	public int getPropertyCount() {
		      //返回普通属性总数 
	      return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		 if(index==0)
	      {
	        info.type = OnvifVector2D.class;
	        info.name = "PanTilt";
	        info.namespace = "http://www.onvif.org/ver10/schema";
	      }

	      if(index==1)
	      {
		        info.type = OnvifVector1D.class;
		        info.name = "Zoom";
		        info.namespace = "http://www.onvif.org/ver10/schema"; 		  
	      }
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
