/*
 * Maps an ONVIF PTZ node between a ksoap2 SOAP tree and plain Java fields. The parsing constructor
 * walks the child elements of a SoapObject by name. It converts primitive text directly and hands
 * nested complex elements to the envelope's get method for typed construction, then reads the
 * FixedHomePosition attribute. The KvmSerializable methods expose the fields again as an indexed
 * list placed after the base entity's properties: five fixed slots, then one slot per auxiliary
 * command. getProperty and getPropertyInfo must keep that index layout in step.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.AttributeInfo;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifPTZNode extends OnvifDeviceEntity implements Serializable , KvmSerializable {

	// Read from the "FixedHomePosition" XML attribute of the node
	public Boolean FixedHomePosition = false;
	
	public String  Name;
	public OnvifPTZSpaces SupportedPTZSpaces;
	/**
	 * Stays 0, and HomeSupported stays false, unless the response carries those elements.
	 */
	public Integer MaximumNumberOfPresets = 0;
	public Boolean HomeSupported = false;
	/**
	 * Created empty so getPropertyCount can call size() on instances from either constructor; it
	 * gains one entry per AuxiliaryCommands element, in document order.
	 */
	public ArrayList<String>    AuxiliaryCommands = new ArrayList<String> ();
	public OnvifPTZNodeExtension Extension;
	
	public OnvifPTZNode()
	{
	}
	
	public OnvifPTZNode(Object result,OnvifExtendedSoapSerializationEnvelope env)
	{
		// The base entity constructor receives the same result and envelope before any field here
		// is filled.
		super(result,env);
		if(result == null)
			return;

		AttributeContainer inObj;
		// The cast comes before the SoapObject check, so a result that is not an
		// AttributeContainer throws ClassCastException; a container that is not a SoapObject skips
		// the element loop but still has its attribute read below.
		inObj = (AttributeContainer)result;
		if (inObj instanceof SoapObject)
		{
			SoapObject credentials_info_response= (SoapObject)inObj;
			int len = credentials_info_response.getPropertyCount();
			for(int i=0; i < len; i++)
	        {
				PropertyInfo property_info = credentials_info_response.getPropertyInfo(i);
				Object obj = property_info.getValue(); 
				// Names are matched exactly and case-sensitively, and unknown names are ignored; a
				// repeated element overwrites the earlier value, except AuxiliaryCommands, which
				// appends.
				if(property_info.getName().equals("Name"))
				{
					if(obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
								this.Name =j.toString();
			        }
					else if(obj!= null && obj instanceof String)
					{
						this.Name =(String)obj;
					}
				}
				else if(property_info.getName().equals("SupportedPTZSpaces"))
				{
					// env.get builds the nested typed object from the raw child; the cast requires
					// it to return an OnvifPTZSpaces or null.
					this.SupportedPTZSpaces =(OnvifPTZSpaces)env.get(obj,OnvifPTZSpaces.class);
				}
				else if(property_info.getName().equals("MaximumNumberOfPresets"))
				{
					if(obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
								this.MaximumNumberOfPresets =Integer.parseInt(j.toString());
			        }
					else if(obj!= null && obj instanceof Integer)
					{
						this.MaximumNumberOfPresets =(Integer)obj;
					}
				}	
				else if(property_info.getName().equals("HomeSupported"))
				{
					if(obj != null && obj.getClass().equals(SoapPrimitive.class))
					{
						SoapPrimitive j =(SoapPrimitive) obj;
						if(j.toString() != null)
								this.HomeSupported =new Boolean(j.toString());
			        }
					else if(obj!= null && obj instanceof Boolean)
					{
						this.HomeSupported =(Boolean)obj;
					}
				}
				else if(property_info.getName().equals("AuxiliaryCommands"))
				{
					// Recreates the list if it is null so the add below cannot fail.
					if(this.AuxiliaryCommands == null)
						this.AuxiliaryCommands = new ArrayList<String>(); 
					
					String j =obj.toString();
					this.AuxiliaryCommands.add(j);
				}
				else if(property_info.getName().equals("Extension"))
				{
					this.Extension =(OnvifPTZNodeExtension)env.get(obj,OnvifPTZNodeExtension.class);
				}
	        }
			
		}
		
		//以下是xml 里面的属性 在下面
		if(inObj.hasAttribute("FixedHomePosition"))
		{
			Object obj = inObj.getAttribute("FixedHomePosition");
			if(obj != null)
			{
				// The same Boolean parsing applies: only "true", in any letter case, sets the
				// flag.
				FixedHomePosition = new Boolean(obj.toString());
			}
		}
	}
	
	/**
	 * For example, a base count of 2 with 3 auxiliary commands gives 2 + 5 + 3 = 10.
	 */
	public int getPropertyCount() {
		//add Onvif device entity property count
		return super.getPropertyCount() + 5 + AuxiliaryCommands.size();
	}
	
	public Object getProperty(int arg0) {
		int baseCount = super.getPropertyCount();
		// A null Name or Extension is returned as the SoapPrimitive.NullSkip marker instead of
		// null.
		if (arg0 == (0 + baseCount))		return (this.Name == null)?SoapPrimitive.NullSkip:this.Name;
		if (arg0 == (1 + baseCount))		return this.SupportedPTZSpaces;
		if (arg0 == (2 + baseCount))		return this.MaximumNumberOfPresets;
		if (arg0 == (3 + baseCount))		return this.HomeSupported;
		if (arg0 == (4 + baseCount))		return (this.Extension == null)?SoapPrimitive.NullSkip:this.Extension;
		// With a base count of 2, index 8 falls in this range and returns AuxiliaryCommands.get(8
		// - 7), that is, entry 1.
		if(arg0 >= (5 + baseCount) && arg0< (5 + baseCount + this.AuxiliaryCommands.size()))
		{
			return this.AuxiliaryCommands.get(arg0 -  (5 + baseCount ) );
		}
		// Any index not matched above, including those below baseCount, is handled by the base
		// entity.
		return super.getProperty(arg0);
	}

	/**
	 * Describes each index with the same layout as getProperty, writing type, name and namespace
	 * into arg2; arg1 is not read here.
	 */
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		
		int baseCount = super.getPropertyCount();
		if (arg0 == (0 + baseCount))
		{
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "Name";
			arg2.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (arg0 == (1 + baseCount))
		{
			arg2.type = OnvifPTZSpaces.class;
			arg2.name = "SupportedPTZSpaces";
			arg2.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (arg0 == (2 + baseCount))
		{
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "MaximumNumberOfPresets";
			arg2.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (arg0 == (3 + baseCount))
		{
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "HomeSupported";
			arg2.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (arg0 == (4 + baseCount))
		{
			arg2.type = OnvifPTZNodeExtension.class;
			arg2.name = "Extension";
			arg2.namespace = "http://www.onvif.org/ver10/schema";
		}
		if (arg0 >= (5 + baseCount) && arg0 <= (5 + baseCount + this.AuxiliaryCommands.size()) )
		{
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "AuxiliaryCommands";
			arg2.namespace = "http://www.onvif.org/ver10/schema";
		}
		
		// The base call runs for every index, after any field that was set above.
		super.getPropertyInfo(arg0, arg1, arg2);
	}

	/**
	 * Does nothing, so values change only through the parsing constructor or direct field access.
	 */
	public void setProperty(int arg0, Object arg1) {
	}
	
	public void getAttribute(int arg0, AttributeInfo arg1) {
	}
	
	/**
	 * The FixedHomePosition attribute sits at index baseCount, and lower indices are passed to the
	 * base entity.
	 */
	public void getAttributeInfo(int arg0, AttributeInfo arg1) {
		int baseCount = super.getAttributeCount();
		if(arg0 == baseCount + 0)
		{
			arg1.name = "FixedHomePosition";
			arg1.namespace = "";
			// The value is attached only when the flag is non-null; the name and an empty
			// namespace are always set for this index.
			if(FixedHomePosition != null)
				arg1.setValue(FixedHomePosition);
		}
		
		if(arg0 < baseCount )
		{
			super.getAttributeInfo(arg0, arg1);
		}
		
	}

	public int getAttributeCount() {
		return 1;
	}

	public void setAttribute(AttributeInfo arg0) {
	}
}
