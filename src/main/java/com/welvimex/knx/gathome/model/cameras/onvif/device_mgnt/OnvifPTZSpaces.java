/*
 * Holds the PTZ coordinate and speed spaces a device reports, as eight lists of one- or
 * two-dimensional space descriptions plus an optional extension, and moves them between a ksoap2
 * SOAP tree and those lists. Parsing appends one converted entry per matching child element, so
 * repeated elements with the same name become several entries in arrival order. For output the
 * object flattens itself into one index range: index 0 is Extension, followed by every list's
 * entries in a fixed order, and getPropertyCount, getProperty and getPropertyInfo each rebuild
 * that range from the current list sizes. All three therefore need the lists to be non-null, and a
 * list that changes between calls shifts every later index.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.device_mgnt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZSpaces extends AttributeContainer implements
		Serializable, KvmSerializable {
	//限制：绝对位置范围（平移/倾斜、缩放）
	public ArrayList<OnvifSpace2DDescription>AbsolutePanTiltPositionSpace=new ArrayList<OnvifSpace2DDescription>();
	public ArrayList<OnvifSpace1DDescription>AbsoluteZoomPositionSpace=new ArrayList<OnvifSpace1DDescription>();
	//限制：相对位置范围（相对于目前的位置）
	public ArrayList<OnvifSpace2DDescription>RelativePanTiltTranslationSpace=new ArrayList<OnvifSpace2DDescription>();
	public ArrayList<OnvifSpace1DDescription>RelativeZoomTranslationSpace=new ArrayList<OnvifSpace1DDescription>();
	//限制：连续速度范围
	public ArrayList<OnvifSpace2DDescription>ContinuousPanTiltVelocitySpace=new ArrayList<OnvifSpace2DDescription>();
	public ArrayList<OnvifSpace1DDescription>ContinuousZoomVelocitySpace=new ArrayList<OnvifSpace1DDescription>();
	//限制：平移和放大的速度空间
	public ArrayList<OnvifSpace1DDescription>PanTiltSpeedSpace=new ArrayList<OnvifSpace1DDescription>();
	public ArrayList<OnvifSpace1DDescription>ZoomSpeedSpace=new ArrayList<OnvifSpace1DDescription>();
	/**
	 * A single optional element that may stay null; getProperty then returns
	 * SoapPrimitive.NullSkip for index 0.
	 */
	public OnvifPTZSpacesExtension Extension;		//扩展
	
	public OnvifPTZSpaces()
	{
	}
	
	/**
	 * Reads a parsed SOAP node. A null node, or one that is not a SoapObject, leaves every list
	 * empty and Extension null.
	 */
	public OnvifPTZSpaces (Object soap,OnvifExtendedSoapSerializationEnvelope __envelope)
	{
		if (soap == null)	//空
			return;
		AttributeContainer object = (AttributeContainer) soap;
		if ( object instanceof SoapObject )		//SOAP对象
        {
			SoapObject j = (SoapObject) object;
            int cnt = j.getPropertyCount();
            for ( int i = 0; i < cnt; i++ )		//所有属性
            {
          	  	// Each child is matched only by its exact element name, with no namespace check;
          	  	// children with other names are dropped.
          	  	PropertyInfo p = j.getPropertyInfo(i);
          	  	Object _o = p.getValue();
				if (p.name.equals("AbsolutePanTiltPositionSpace"))
				{
					if (AbsolutePanTiltPositionSpace == null)
						AbsolutePanTiltPositionSpace = new ArrayList<OnvifSpace2DDescription>();
					// The envelope converts the raw child value into the list's element type, and
					// the result is appended as returned, keeping the element order of the
					// message.
					OnvifSpace2DDescription temp=(OnvifSpace2DDescription)__envelope.get(_o, OnvifSpace2DDescription.class);
					AbsolutePanTiltPositionSpace.add(temp);				
				}
				else if (p.name.equals("AbsoluteZoomPositionSpace"))
				{
					if (AbsoluteZoomPositionSpace == null)
						AbsoluteZoomPositionSpace = new ArrayList<OnvifSpace1DDescription>();
					OnvifSpace1DDescription temp=(OnvifSpace1DDescription)__envelope.get(_o, OnvifSpace1DDescription.class);
					AbsoluteZoomPositionSpace.add(temp);					
				}
				else if (p.name.equals("RelativePanTiltTranslationSpace"))
				{
					if (RelativePanTiltTranslationSpace == null)
						RelativePanTiltTranslationSpace = new ArrayList<OnvifSpace2DDescription>();
					OnvifSpace2DDescription temp=(OnvifSpace2DDescription)__envelope.get(_o, OnvifSpace2DDescription.class);
					RelativePanTiltTranslationSpace.add(temp);					
				}
				else if (p.name.equals("RelativeZoomTranslationSpace"))
				{
					if (RelativeZoomTranslationSpace == null)
						RelativeZoomTranslationSpace = new ArrayList<OnvifSpace1DDescription>();
					OnvifSpace1DDescription temp=(OnvifSpace1DDescription)__envelope.get(_o, OnvifSpace1DDescription.class);
					RelativeZoomTranslationSpace.add(temp);					
				}
				else if (p.name.equals("ContinuousPanTiltVelocitySpace"))
				{
					if (ContinuousPanTiltVelocitySpace == null)
						ContinuousPanTiltVelocitySpace = new ArrayList<OnvifSpace2DDescription>();
					OnvifSpace2DDescription temp=(OnvifSpace2DDescription)__envelope.get(_o, OnvifSpace2DDescription.class);
					ContinuousPanTiltVelocitySpace.add(temp);					
				}
				else if (p.name.equals("ContinuousZoomVelocitySpace"))
				{
					if (ContinuousZoomVelocitySpace == null)
						ContinuousZoomVelocitySpace = new ArrayList<OnvifSpace1DDescription>();
					OnvifSpace1DDescription temp=(OnvifSpace1DDescription)__envelope.get(_o, OnvifSpace1DDescription.class);
					ContinuousZoomVelocitySpace.add(temp);						
				}
				else if (p.name.equals("PanTiltSpeedSpace"))
				{
					if (PanTiltSpeedSpace == null)
						PanTiltSpeedSpace = new ArrayList<OnvifSpace1DDescription>();
					OnvifSpace1DDescription temp=(OnvifSpace1DDescription)__envelope.get(_o, OnvifSpace1DDescription.class);
					PanTiltSpeedSpace.add(temp);					
				}
				else if (p.name.equals("ZoomSpeedSpace"))
				{
					if (ZoomSpeedSpace == null)
						ZoomSpeedSpace = new ArrayList<OnvifSpace1DDescription>();
					OnvifSpace1DDescription temp=(OnvifSpace1DDescription)__envelope.get(_o, OnvifSpace1DDescription.class);
					ZoomSpeedSpace.add(temp);					
				}
				else if (p.name.equals("Extension"))			//扩展
					Extension = (OnvifPTZSpacesExtension)__envelope.get(_o, OnvifPTZSpacesExtension.class);
            }
		}
	}
	
	@Override
	public Object getProperty(int index) {
			// Number of slots before the lists begin, the single one taken by Extension.
			int size=1;
	    	// Ranges are half-open and laid end to end in field order: each branch's lower bound
	    	// is one plus the sizes of all earlier lists, and the subtraction inside its get call
	    	// removes that same sum to give a position within the list.
	    	if (index == 0)		//扩展	    		
	    		return Extension != null ? Extension : SoapPrimitive.NullSkip;
	    	else if (index >= size && index < size + AbsolutePanTiltPositionSpace.size())
			{
				return AbsolutePanTiltPositionSpace.get(index-size);
			}
	    	else if (index >= size + AbsolutePanTiltPositionSpace.size() && index < size +  AbsolutePanTiltPositionSpace.size()
	    			+ AbsoluteZoomPositionSpace.size())
	    	{
	    		// Example: with two absolute pan/tilt entries, one absolute zoom entry and every
	    		// other list empty, index 0 is Extension, indices 1 and 2 return
	    		// AbsolutePanTiltPositionSpace[0] and [1], and index 3 returns
	    		// AbsoluteZoomPositionSpace[3 - 1 - 2], which is [0].
	    		return AbsoluteZoomPositionSpace.get(index - size -  AbsolutePanTiltPositionSpace.size());
	    	}
	    	else if (index >= size + AbsolutePanTiltPositionSpace.size() + AbsoluteZoomPositionSpace.size() && index < size +  AbsolutePanTiltPositionSpace.size()
	    			+ AbsoluteZoomPositionSpace.size() + RelativePanTiltTranslationSpace.size())
	    	{
	    		return RelativePanTiltTranslationSpace.get(index - size - AbsolutePanTiltPositionSpace.size()- AbsoluteZoomPositionSpace.size());
	    	}
	    	else if (index >= size + AbsolutePanTiltPositionSpace.size() + AbsoluteZoomPositionSpace.size() + RelativePanTiltTranslationSpace.size() && index < size +  AbsolutePanTiltPositionSpace.size()
	    			+ AbsoluteZoomPositionSpace.size() + RelativePanTiltTranslationSpace.size() + RelativeZoomTranslationSpace.size())
	    	{
	    		return RelativeZoomTranslationSpace.get(index - size - AbsolutePanTiltPositionSpace.size()- AbsoluteZoomPositionSpace.size() - RelativePanTiltTranslationSpace.size());
	    	}
	    	else if (index >= size + AbsolutePanTiltPositionSpace.size() + AbsoluteZoomPositionSpace.size() + RelativePanTiltTranslationSpace.size() + RelativeZoomTranslationSpace.size()
	    			&& index < size +  AbsolutePanTiltPositionSpace.size()
	    			+ AbsoluteZoomPositionSpace.size() + RelativePanTiltTranslationSpace.size() + RelativeZoomTranslationSpace.size() + ContinuousPanTiltVelocitySpace.size())
	    	{
	    		return ContinuousPanTiltVelocitySpace.get(index - size - AbsolutePanTiltPositionSpace.size()- AbsoluteZoomPositionSpace.size() - RelativePanTiltTranslationSpace.size() - RelativeZoomTranslationSpace.size());
	    	}
	    	else if (index >= size + AbsolutePanTiltPositionSpace.size() + AbsoluteZoomPositionSpace.size() + RelativePanTiltTranslationSpace.size() + RelativeZoomTranslationSpace.size() 
	    			+ ContinuousPanTiltVelocitySpace.size() && index < size +  AbsolutePanTiltPositionSpace.size()
	    			+ AbsoluteZoomPositionSpace.size() + RelativePanTiltTranslationSpace.size() + RelativeZoomTranslationSpace.size() + ContinuousPanTiltVelocitySpace.size() + ContinuousZoomVelocitySpace.size())
	    	{
	    		return ContinuousZoomVelocitySpace.get(index - size - AbsolutePanTiltPositionSpace.size()- AbsoluteZoomPositionSpace.size() - RelativePanTiltTranslationSpace.size() -RelativeZoomTranslationSpace.size() - ContinuousPanTiltVelocitySpace.size());
	    	}
	    	else if (index >= size + AbsolutePanTiltPositionSpace.size() + AbsoluteZoomPositionSpace.size() + RelativePanTiltTranslationSpace.size() + RelativeZoomTranslationSpace.size() 
	    			+ ContinuousPanTiltVelocitySpace.size()+ ContinuousZoomVelocitySpace.size() && index < size +  AbsolutePanTiltPositionSpace.size()
	    			+ AbsoluteZoomPositionSpace.size() + RelativePanTiltTranslationSpace.size() + RelativeZoomTranslationSpace.size() + ContinuousPanTiltVelocitySpace.size() + ContinuousZoomVelocitySpace.size()+PanTiltSpeedSpace.size())
	    	{
	    		return PanTiltSpeedSpace.get(index - size - AbsolutePanTiltPositionSpace.size()- AbsoluteZoomPositionSpace.size() - RelativePanTiltTranslationSpace.size() -RelativeZoomTranslationSpace.size() - ContinuousPanTiltVelocitySpace.size() - ContinuousZoomVelocitySpace.size());
	    	}
	    	else if (index >= size + AbsolutePanTiltPositionSpace.size() + AbsoluteZoomPositionSpace.size() + RelativePanTiltTranslationSpace.size() + RelativeZoomTranslationSpace.size() 
	    			+ ContinuousPanTiltVelocitySpace.size()+ ContinuousZoomVelocitySpace.size()+PanTiltSpeedSpace.size() && index < size +  AbsolutePanTiltPositionSpace.size()
	    			+ AbsoluteZoomPositionSpace.size() + RelativePanTiltTranslationSpace.size() + RelativeZoomTranslationSpace.size() + ContinuousPanTiltVelocitySpace.size() + ContinuousZoomVelocitySpace.size()+PanTiltSpeedSpace.size()+ZoomSpeedSpace.size())
	    	{
	    		return ZoomSpeedSpace.get(index - size - AbsolutePanTiltPositionSpace.size()- AbsoluteZoomPositionSpace.size() - RelativePanTiltTranslationSpace.size() -RelativeZoomTranslationSpace.size() - ContinuousPanTiltVelocitySpace.size() - ContinuousZoomVelocitySpace.size()-PanTiltSpeedSpace.size());
	    	}
	    	// Reached for negative indices and for any index at or past getPropertyCount, such as
	    	// 4 in the example above.
	    	return null;
	}

	@Override
	public int getPropertyCount() {
	      // The slot for Extension is counted even when it is null, plus every entry of all eight
	      // lists; the example sizes give 1 + 2 + 1 = 4.
	      return  1+ AbsolutePanTiltPositionSpace.size() + AbsoluteZoomPositionSpace.size()
	    		 +RelativePanTiltTranslationSpace.size() +RelativeZoomTranslationSpace.size()+
	    		 ContinuousPanTiltVelocitySpace.size()+ContinuousZoomVelocitySpace.size()+PanTiltSpeedSpace.size()+ZoomSpeedSpace.size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
	      // Describes the element at an index with the ONVIF schema namespace. The blocks are
	      // separate ifs with inclusive upper bounds, so neighbouring ranges share an index, and
	      // the last block that matches leaves its values in info. An index that matches no block,
	      // such as a negative one, leaves info as it was.
	      if(index == 0)
	      {
	    	  info.type = OnvifPTZSpacesExtension.class;
	    	  info.name = "Extension";
	    	  info.namespace = "http://www.onvif.org/ver10/schema";
	      }
	      if(index >= 1 && index <= AbsolutePanTiltPositionSpace.size() + 1)
	      { 
	    	  info.type = OnvifSpace2DDescription.class;
	          info.name = "AbsolutePanTiltPositionSpace"; 
	          info.namespace = "http://www.onvif.org/ver10/schema"; 
	      }
	      // Trace with sizes 2 and 1: index 3 first matches the AbsolutePanTiltPositionSpace block
	      // above, then this block overwrites info with AbsoluteZoomPositionSpace, which agrees
	      // with what getProperty returns for index 3.
	      if (index >= AbsolutePanTiltPositionSpace.size() + 1 && index <= AbsolutePanTiltPositionSpace.size() + 1 + AbsoluteZoomPositionSpace.size())
	      {
		        info.type = OnvifSpace1DDescription.class;
		        info.name = "AbsoluteZoomPositionSpace";
		        info.namespace = "http://www.onvif.org/ver10/schema";
	      }
	      if (index >= AbsolutePanTiltPositionSpace.size() + 1 + AbsoluteZoomPositionSpace.size() &&
	    		  index <= AbsolutePanTiltPositionSpace.size() + 1 + AbsoluteZoomPositionSpace.size() + RelativePanTiltTranslationSpace.size())
	      {
		        info.type = OnvifSpace2DDescription.class;
		        info.name = "RelativePanTiltTranslationSpace";
		        info.namespace = "http://www.onvif.org/ver10/schema";
	      }
	      if (index >= AbsolutePanTiltPositionSpace.size() + 1 + AbsoluteZoomPositionSpace.size() +RelativePanTiltTranslationSpace.size() &&
	    		  index <= AbsolutePanTiltPositionSpace.size() + 1 + AbsoluteZoomPositionSpace.size() + RelativePanTiltTranslationSpace.size() + RelativeZoomTranslationSpace.size())
	      {
		        info.type = OnvifSpace1DDescription.class;
		        info.name = "RelativeZoomTranslationSpace";
		        info.namespace = "http://www.onvif.org/ver10/schema";
	      }
	      if (index >= AbsolutePanTiltPositionSpace.size() + 1 + AbsoluteZoomPositionSpace.size() +RelativePanTiltTranslationSpace.size() +RelativeZoomTranslationSpace.size()
	    		  && index <= AbsolutePanTiltPositionSpace.size() + 1 + AbsoluteZoomPositionSpace.size() + RelativePanTiltTranslationSpace.size() 
	    		  + RelativeZoomTranslationSpace.size()+ContinuousPanTiltVelocitySpace.size())
	      {
		        info.type = OnvifSpace2DDescription.class;
		        info.name = "ContinuousPanTiltVelocitySpace";
		        info.namespace = "http://www.onvif.org/ver10/schema";
	      }
	      if (index >= AbsolutePanTiltPositionSpace.size() + 1 + AbsoluteZoomPositionSpace.size() +RelativePanTiltTranslationSpace.size() +RelativeZoomTranslationSpace.size()
	    		  +ContinuousPanTiltVelocitySpace.size() && index <= AbsolutePanTiltPositionSpace.size() + 1 + AbsoluteZoomPositionSpace.size() + RelativePanTiltTranslationSpace.size() 
	    		  + RelativeZoomTranslationSpace.size()+ContinuousPanTiltVelocitySpace.size()+ContinuousZoomVelocitySpace.size())
	      {
		        info.type = OnvifSpace1DDescription.class;
		        info.name = "ContinuousZoomVelocitySpace";
		        info.namespace = "http://www.onvif.org/ver10/schema";
	      }
	      if (index >= AbsolutePanTiltPositionSpace.size() + 1 + AbsoluteZoomPositionSpace.size() +RelativePanTiltTranslationSpace.size() +RelativeZoomTranslationSpace.size()
	    		  +ContinuousPanTiltVelocitySpace.size()+ContinuousZoomVelocitySpace.size() && index <= AbsolutePanTiltPositionSpace.size() + 1 + AbsoluteZoomPositionSpace.size() + RelativePanTiltTranslationSpace.size() 
	    		  + RelativeZoomTranslationSpace.size()+ContinuousPanTiltVelocitySpace.size()+ContinuousZoomVelocitySpace.size()+PanTiltSpeedSpace.size())
	      {
		        // Declared as one-dimensional to match the element type of PanTiltSpeedSpace.
		        info.type = OnvifSpace1DDescription.class;
		        info.name = "PanTiltSpeedSpace";
		        info.namespace = "http://www.onvif.org/ver10/schema";
	      }
	      if (index >= AbsolutePanTiltPositionSpace.size() + 1 + AbsoluteZoomPositionSpace.size() +RelativePanTiltTranslationSpace.size() +RelativeZoomTranslationSpace.size()
	    		  +ContinuousPanTiltVelocitySpace.size()+ContinuousZoomVelocitySpace.size()+PanTiltSpeedSpace.size() && index <= AbsolutePanTiltPositionSpace.size() + 1 + AbsoluteZoomPositionSpace.size() + RelativePanTiltTranslationSpace.size() 
	    		  + RelativeZoomTranslationSpace.size()+ContinuousPanTiltVelocitySpace.size()+ContinuousZoomVelocitySpace.size()+PanTiltSpeedSpace.size()+ZoomSpeedSpace.size())
	      {
		        info.type = OnvifSpace1DDescription.class;
		        info.name = "ZoomSpeedSpace";
		        info.namespace = "http://www.onvif.org/ver10/schema";
	      }
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
