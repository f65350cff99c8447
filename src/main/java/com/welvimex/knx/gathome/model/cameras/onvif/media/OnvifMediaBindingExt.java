/*
 * Adds three ONVIF media service calls, GetProfile, GetStreamUri and GetVideoSources, on top of
 * OnvifMediaBinding. Each call hands execute an anonymous OnvifIWcfMethod, together with the
 * operation's SOAP action and a new WS_Profile. The method's CreateSoapEnvelope builds the
 * request: a fresh envelope, a WS-UsernameToken security header made from the caller's username,
 * password and timestamp_diff, and a body element in the media wsdl namespace. Its ProcessResult
 * hands the raw reply to getResult, together with the expected class and element name. Credentials
 * are captured as final parameters, so every request carries its own header and nothing is stored
 * on the binding.
 */
package com.welvimex.knx.gathome.model.cameras.onvif.media;

import com.obrinia.exksoap2.ws_specifications.profile.WS_Profile;
import com.welvimex.knx.gathome.model.cameras.onvif.OnvifUtils;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OnvifMediaBindingExt extends OnvifMediaBinding {


	public OnvifMediaBindingExt() {
		super();
	}

	public OnvifMediaBindingExt(OnvifIServiceEvents iServiceEvents) {
		super(iServiceEvents);
	}

	public OnvifMediaBindingExt(OnvifIServiceEvents iServiceEvents, String version) {
		super(iServiceEvents, version);
	}

	public OnvifMediaBindingExt(OnvifIServiceEvents iServiceEvents, String version, int access_timeout) {
		super(iServiceEvents, version, access_timeout);
	}

	/**
	 * Sends one ProfileToken string and returns the Profile element of the reply as an
	 * OnvifProfile.
	 */
	public OnvifProfile GetProfile(final String ProfileToken ,final String username, final String password, final long timestamp_diff) throws Exception {
		return (OnvifProfile) this.execute(new OnvifMediaBinding.OnvifIWcfMethod() {
			@Override
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				// The security header is rebuilt from the captured credentials for each envelope,
				// so every request is authenticated on its own.
				soapEnvelope.headerOut =  OnvifUtils.headerForWSUsernameTokenAuthentication(username,password, timestamp_diff);
				SoapObject rpc = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetProfile");
				soapEnvelope.setOutputSoapObject(rpc);

				{
					PropertyInfo pi = new PropertyInfo();
					pi.namespace = "http://www.onvif.org/ver10/media/wsdl";				
					pi.name = "ProfileToken";
					pi.type = PropertyInfo.STRING_CLASS;
					pi.setValue(ProfileToken);
					rpc.addProperty(pi);
				}

				return soapEnvelope;
			}
			@Override
			public Object ProcessResult(
					OnvifExtendedSoapSerializationEnvelope envelope, Object result)
			{
				// getResult takes the target class, the raw reply and the element name "Profile".
				return (OnvifProfile) (getResult(OnvifProfile.class, result, "Profile", envelope));
			}
			
		},"http://www.onvif.org/ver10/media/wsdl/GetProfile", new WS_Profile());	
	}
	/**
	 * Sends a StreamSetup object and a ProfileToken, and returns the MediaUri element of the reply
	 * as an OnvifMediaUri.
	 */
	public OnvifMediaUri GetStreamUri(final OnvifStreamSetup StreamSetup , final String ProfileToken ,final String username, final String password, final long timestamp_diff) throws Exception {
		return (OnvifMediaUri) this.execute(new OnvifMediaBinding.OnvifIWcfMethod() {
			@Override
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				soapEnvelope.headerOut =  OnvifUtils.headerForWSUsernameTokenAuthentication(username,password, timestamp_diff);
				// Maps the StreamSetup element in the media namespace to OnvifStreamSetup, so the
				// envelope can serialize the complex parameter below.
				soapEnvelope.addMapping("http://www.onvif.org/ver10/media/wsdl", "StreamSetup", new OnvifStreamSetup().getClass());
				SoapObject rpc = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetStreamUri");
				soapEnvelope.setOutputSoapObject(rpc);

				{
					// The parameters are added as StreamSetup and then ProfileToken, and that
					// order sets their order in the request body.
					PropertyInfo pi = new PropertyInfo();
					pi.namespace = "http://www.onvif.org/ver10/media/wsdl";				
					pi.name = "StreamSetup";
					pi.type = OnvifStreamSetup.class;
					
					pi.setValue(StreamSetup);
					rpc.addProperty(pi);
				}

				{
					PropertyInfo pi = new PropertyInfo();
					pi.namespace = "http://www.onvif.org/ver10/media/wsdl";				
					pi.name = "ProfileToken";
					pi.type = PropertyInfo.STRING_CLASS;
					pi.setValue(ProfileToken);
					rpc.addProperty(pi);
				}

				return soapEnvelope;
			}

			@Override
			public Object ProcessResult(
					OnvifExtendedSoapSerializationEnvelope envelope, Object result)
					
			{
				// The reply is read from its MediaUri element into OnvifMediaUri.
				return (OnvifMediaUri) (getResult(OnvifMediaUri.class, result, "MediaUri", envelope));
			}
		},"http://www.onvif.org/ver10/media/wsdl/GetStreamUri", new WS_Profile());	
	}

	/**
	 * Takes no operation parameters, so the request body is just an empty GetVideoSources element.
	 */
	public OnvifGetVideoSourcesResponse GetVideoSources(final String username, 
			final String password, 
			final long timestamp_diff) throws Exception {
		return (OnvifGetVideoSourcesResponse) this.execute(new OnvifMediaBinding.OnvifIWcfMethod() {
			@Override
			public OnvifExtendedSoapSerializationEnvelope CreateSoapEnvelope() {
				OnvifExtendedSoapSerializationEnvelope soapEnvelope = createEnvelope();
				soapEnvelope.headerOut =  OnvifUtils.headerForWSUsernameTokenAuthentication(username,password, timestamp_diff);
				SoapObject rpc = new SoapObject("http://www.onvif.org/ver10/media/wsdl", "GetVideoSources");
				soapEnvelope.setOutputSoapObject(rpc);
				return soapEnvelope;
			}
			@Override
			public Object ProcessResult(
					OnvifExtendedSoapSerializationEnvelope envelope, Object result)
					
			{
				// The whole GetVideoSourcesResponse element is read, unlike the other two calls,
				// which name an inner element.
				return (OnvifGetVideoSourcesResponse) (getResult(OnvifGetVideoSourcesResponse.class, result, "GetVideoSourcesResponse", envelope));
			}
		},"http://www.onvif.org/ver10/media/wsdl/GetVideoSources", new WS_Profile());
	}





}
