/*
 * Maps an ONVIF network interface element from a ksoap2 SoapObject into typed fields and back out
 * through the KvmSerializable index scheme. The two-argument constructor walks the incoming child
 * properties once, parsing the Enabled flag itself and handing each nested element to the envelope
 * for conversion into its own model class. For output, getPropertyCount, getPropertyInfo and
 * getProperty share one numbering: the properties of the parent OnvifDeviceEntity come first and
 * this class's six follow, offset by the parent's count. Writes through setProperty are ignored,
 * so the fields change only through the constructors or direct assignment.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.ptz;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class OnvifNetworkInterface extends OnvifDeviceEntity implements Serializable, KvmSerializable  {	

	/**
	 * Both constructors start this at false, and it is replaced only when an Enabled child is
	 * present.
	 */
	public Boolean Enabled;

	public OnvifNetworkInterfaceInfo Info;

	public OnvifNetworkInterfaceLink Link;

	public OnvifIPv4NetworkInterface IPv4;

	public OnvifIPv6NetworkInterface IPv6;

	public OnvifNetworkInterfaceExtension Extension;
	
	public OnvifNetworkInterface () {
		Enabled = false;
	}
	
	/**
	 * The parent constructor receives the same object and envelope before any field here is set;
	 * with a null object this class keeps only the false default.
	 */
	public OnvifNetworkInterface(Object obj, OnvifExtendedSoapSerializationEnvelope envelope) {
		super(obj, envelope);
		Enabled = false;
		if (obj == null) return;
        // The cast throws ClassCastException when obj is not an AttributeContainer; an
        // AttributeContainer that is not a SoapObject is accepted but leaves every field at its
        // default.
        AttributeContainer soapObject = (AttributeContainer)obj;
        
        if (soapObject instanceof SoapObject) {       	
        	SoapObject mSoapObject = (SoapObject)soapObject;        	       	
        	int mPropertyCount = mSoapObject.getPropertyCount();
        	// Children are matched by name rather than position, so their order in the message
        	// does not matter, unknown names are skipped, and a name seen twice keeps the later
        	// value.
        	for (int i0 = 0; i0 < mPropertyCount; i0++)
            {
                PropertyInfo mPropertyInfo = mSoapObject.getPropertyInfo(i0);
                Object obj2 = mPropertyInfo.getValue();
                
                if (mPropertyInfo.name.equals("Enabled"))
                {
                    // The exact-class test sends a plain SoapPrimitive through text parsing;
                    // Boolean(String) yields true only for the text true in any letter case, so
                    // "TRUE" gives true and any other text gives false.
                    if (obj2 != null && obj2.getClass().equals(SoapPrimitive.class))
                    {
                        SoapPrimitive j =(SoapPrimitive) obj2;
                        if(j.toString() != null)
                            Enabled = new Boolean(j.toString());
                    }
                    else if (obj2 != null && obj2 instanceof Boolean){
                        Enabled = (Boolean)obj2;
                    }
                }
                else if (mPropertyInfo.name.equals("Info"))
                {
                    // The envelope converts the raw child value into the requested class, and the
                    // field holds whatever it returns.
                    Info= (OnvifNetworkInterfaceInfo) envelope.get(obj2, OnvifNetworkInterfaceInfo.class);
                }
                else if (mPropertyInfo.name.equals("Link"))
                {
                    Link= (OnvifNetworkInterfaceLink) envelope.get(obj2, OnvifNetworkInterfaceLink.class);
                }
                else if (mPropertyInfo.name.equals("IPv4"))
                {
                    IPv4= (OnvifIPv4NetworkInterface) envelope.get(obj2, OnvifIPv4NetworkInterface.class);
                }
                else if (mPropertyInfo.name.equals("IPv6"))
                {
                    IPv6= (OnvifIPv6NetworkInterface) envelope.get(obj2, OnvifIPv6NetworkInterface.class);
                }
                else if (mPropertyInfo.name.equals("Extension"))
                {
                    Extension= (OnvifNetworkInterfaceExtension) envelope.get(obj2, OnvifNetworkInterfaceExtension.class);
                }
            }
        }
	}

	@Override
    public Object getProperty(int index)
    {
        // result stays null for indices outside this class's own range, which is what sends the
        // call on to the parent below.
        Object result = null;
        int parentBaseIndex  = 0;
        // Own properties sit directly after the parent's; if the parent reports 2 properties,
        // Enabled is index 2, Info 3 and Extension 7.
        int baseIndex =  parentBaseIndex + super.getPropertyCount();


        if (index == baseIndex + 0){
        	
            // Enabled is returned at once, without the NullSkip substitution used for the nested
            // elements.
            return Enabled;
        }
        if (index == baseIndex + 1){
        	
            // An absent nested element is reported as the SoapPrimitive.NullSkip marker, so result
            // is never null inside this range and the parent is not consulted.
            result = (Info != null) ? Info : SoapPrimitive.NullSkip;
        }
        if (index == baseIndex + 2){
        	
            result = (Link != null) ? Link : SoapPrimitive.NullSkip;
        }
        if (index == baseIndex + 3){
        	
            result = (IPv4 != null) ? IPv4 : SoapPrimitive.NullSkip;
        }
        if (index == baseIndex + 4){
        	
            result = (IPv6 != null) ? IPv6 : SoapPrimitive.NullSkip;
        }
        if (index == baseIndex + 5){
        	
            result = (Extension != null) ? Extension : SoapPrimitive.NullSkip;
        }
        // Only indices below baseIndex or above baseIndex + 5 reach the parent.
        if(result !=null)
            return result;
        else
            return super.getProperty(index);
    }
	
	@Override
    public int getPropertyCount()
    {
		int mPropertyCount = 0;
        	mPropertyCount += 6;        
		// Six own properties on top of the parent's, matching the six index slots used by
		// getProperty and getPropertyInfo.
		return mPropertyCount + super.getPropertyCount();	
		
    }
	
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
    {
        int parentBaseIndex = 0;
        // Uses the same offset as getProperty so that name, type and value line up for each index;
        // every element is declared in the ONVIF schema namespace.
        int baseIndex = parentBaseIndex + super.getPropertyCount();

		
		if (index == baseIndex + 0){        	
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "Enabled";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }        
        if (index == baseIndex + 1){        	
            info.type = OnvifNetworkInterfaceInfo.class;
            info.name = "Info";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == baseIndex + 2){        	
            info.type = OnvifNetworkInterfaceLink.class;
            info.name = "Link";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == baseIndex + 3){        	
            info.type = OnvifIPv4NetworkInterface.class;
            info.name = "IPv4";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        if (index == baseIndex + 4){        	
            info.type = OnvifIPv6NetworkInterface.class;
            info.name = "IPv6";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }        
        if (index == baseIndex + 5){        	
            info.type = OnvifNetworkInterfaceExtension.class;
            info.name = "Extension";
            info.namespace= "http://www.onvif.org/ver10/schema";
        }
        	
		// The parent receives the call for every index, which is how indices below baseIndex get
		// described.
		super.getPropertyInfo(index,properties,info);		
    }

	/**
	 * Incoming assignments are discarded.
	 */
	@Override
    public void setProperty(int arg0, Object arg1)
    {
        //NOP
    }	
}
