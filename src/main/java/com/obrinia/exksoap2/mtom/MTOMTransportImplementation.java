/*
 * Moves SOAP messages over HTTP as MTOM multipart/related bodies in both directions. On send,
 * sendRequest either writes the plain envelope with a fixed length or, when the envelope's
 * mtomMode is non-zero, sets multipart headers and has writeMultipartBody stream the envelope as
 * the root part followed by the queued attachments. On receive, unwrapMultipart looks for a
 * multipart/related Content-Type among the response headers and hands the body to parseMultipart.
 * parseMultipart stores each MIME part through the envelope's destination manager and returns a
 * stream over the root part, so the caller can parse the SOAP XML from it.
 */
package com.obrinia.exksoap2.mtom;

import com.obrinia.exksoap2.util.Helper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.UUID;

import org.apache.james.mime4j.MimeException;
import org.apache.james.mime4j.stream.EntityState;
import org.apache.james.mime4j.stream.Field;
import org.apache.james.mime4j.stream.MimeTokenStream;
import org.apache.james.mime4j.stream.RawBody;
import org.apache.james.mime4j.stream.RawField;
import org.apache.james.mime4j.stream.RawFieldParser;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.transport.ServiceConnection;

public class MTOMTransportImplementation 
{

	/**
	 * Walks the MIME token stream part by part. At each part start it creates a new SoapAttachment
	 * and reads its Content-Id from the part's fields. At the body it records the MIME type,
	 * registers the part in se.attachments and copies the bytes into the destination manager's
	 * output stream. Returns a stream over the root part's stored bytes, or the untouched input
	 * stream when no part was picked as root.
	 */
	static InputStream parseMultipart(String contentType, InputStream is,String headers,MTOMSoapSerializationEnvelope se) throws IOException
	{
        // Dropping the media type leaves only the parameters, e.g. ' start="<a>"; boundary="b"'
        // yields start -> <a> and boundary -> b.
        String newcontenttype = contentType.replace("multipart/related;","");
        Hashtable mt = parseContentTypeParams(newcontenttype);
		
        String start = null;
        if(mt.containsKey("start"))
        {
        	start = (String) mt.get("start");
        }      
        
        Hashtable attachments = new Hashtable();
        
        SoapAttachment rootAttachment = null;
		try
		{
			
			
			MimeTokenStream parser = new MimeTokenStream();
	        
	        // Headless parsing expects no message headers in the stream, since the HTTP layer has
	        // already consumed them, and takes the boundary from contentType instead.
	        parser.parseHeadless(is,contentType);
	                
	        EntityState e;
	        e = parser.getState();
	        
	        SoapAttachment sa = null;
	        int count = 0;
			while(e != EntityState.T_END_OF_STREAM)
			{		
				switch(e)
				{  	
					case T_START_BODYPART:
					{
						sa = new SoapAttachment(se.destinationManager);
					}
					break;
					case T_FIELD:
					{
						Field field = parser.getField();
						
						if(sa != null && field.getName().equalsIgnoreCase("Content-Id")){
							RawBody contentid = new RawFieldParser().parseRawBody((RawField) field);
							
							String cid = contentid.getValue();
							
						    // A part is the root when its raw Content-Id, still in angle brackets,
						    // equals the start parameter; when it has no Content-Id and no root is
						    // chosen yet; or when start is absent and no body has been read yet.
						    if( ( (cid == null && rootAttachment == null) || (cid != null && cid.equals(start)) )
						    		|| (start == null && count == 0) )
						    {
						    	// This is the root
						    	rootAttachment = sa;
						    }else{
						    	if(sa.contentId != null)
						    	{
						    		attachments.put(sa.contentId,sa);
						    	}
						    }
						    if(cid != null)
						    {
						    	// Angle brackets are stripped so the id is the bare key used for
						    	// storage and lookup.
						    	sa.contentId = cid.replace("<", "").replace(">", "");
						    }
						}
						
					}
					break;
					case T_BODY:
					{
						
						
						String bodyContentType = parser.getBodyDescriptor().getMimeType();
						sa.contentType = bodyContentType;
						
						se.attachments.put(sa.contentId, sa);
						
						OutputStream os = se.destinationManager.openOutputStream(sa.contentId,sa.contentType);
						Helper.copyStream(parser.getInputStream(), os);
						
						// Without a start parameter, the first part's body always makes that part
						// the root, even if no Content-Id field chose it above.
						if(start == null && count == 0)
						{
							rootAttachment = sa;
						}
						
				    	count++;													
						// Clearing sa keeps any field seen outside a body part from being applied
						// to the previous part.
						sa = null;
						
					}
					break;
				}
				e = parser.next();
				
			}
	        
	        
		}catch(MimeException ex){
			ex.printStackTrace();
			// Parser failures surface as IOException, so callers handle them like any other
			// transport error.
			throw new IOException(ex.getMessage());
		}
		
		if(rootAttachment != null){
			return se.destinationManager.openInputStream(rootAttachment.contentId);
		}else{
			return is;
		}
		
	}

	/**
	 * The last Content-Type header containing multipart/related wins, and headers with a null key
	 * are skipped for the match. When one is found, envelope must be an
	 * MTOMSoapSerializationEnvelope or the cast throws ClassCastException; otherwise the stream is
	 * returned unchanged.
	 */
	public static InputStream unwrapMultipart(SoapEnvelope envelope, InputStream is,List responseHeaders) throws IOException
	{
		StringBuilder headerBuilder = new StringBuilder();
		
		String originalContentType = null;
		for(int i = 0; i < responseHeaders.size(); i++){
			HeaderProperty h = (HeaderProperty) responseHeaders.get(i);
			
			if(h.getKey() != null && h.getKey().equalsIgnoreCase("Content-Type") && h.getValue().contains("multipart/related"))
			{
				originalContentType = h.getValue();
				
				
			}
			headerBuilder.append(h.getKey() + ":" + h.getValue() + "\r\n");
		}
		
		if(originalContentType != null){
			return parseMultipart(originalContentType,is,headerBuilder.toString(),(MTOMSoapSerializationEnvelope) envelope);
		}else{
			return is;
		}
	}
	
	/**
	 * Splits on both ';' and '=' and pairs consecutive tokens as name and value. Names are
	 * trimmed, values only lose their double quotes, and a trailing unpaired token is dropped.
	 */
	private static Hashtable parseContentTypeParams(String contentType)
	{
		String[] tokens = contentType.split(";|=");
		
		Hashtable ht = new Hashtable();
		for (int i = 0; i < tokens.length-1; i++) {
			String string = tokens[i];
			i++;
			ht.put(string.trim(), tokens[i].replace("\"", ""));			
		}
		return ht;
	}
	
	/**
	 * Writes the root part with rootContentId and an application/xop+xml type, then the raw
	 * envelope bytes, then one binary part per attachment with its id in angle brackets, and
	 * finally the closing delimiter. With mtomMode 0 nothing is written. The attachment table is
	 * emptied in both cases, so the next request starts with none.
	 */
	static void writeMultipartBody(OutputStream os,MTOMSoapSerializationEnvelope soapSerializationEnvelope,byte[] soapRequest,String boundary,String rootContentId) throws IOException {
		
		if(soapSerializationEnvelope.mtomMode != 0)
		{
			
			String globalBoundary = boundary;
			
			String mimeHeader =
					"--" + globalBoundary + "\r\n"
					+ "Content-Id: "+ rootContentId +"\r\n"
					+ "Content-Type: application/xop+xml; charset=utf-8; type=\"text/xml\""+"\r\n"
					+ "Content-Transfer-Encoding: binary"+"\r\n\r\n";
					
			os.write(("" + mimeHeader).getBytes("US_ASCII"));
			
			os.write(soapRequest, 0,soapRequest.length);
			
			os.write("\r\n".getBytes("US_ASCII"));
			
			// Keys and values are walked as two parallel enumerations, pairing each content id
			// with the element fetched in the same step.
			Enumeration keys = soapSerializationEnvelope.attachments.keys();
			Enumeration values = soapSerializationEnvelope.attachments.elements();
			
			while(keys.hasMoreElements())
			{
				String contentId = (String) keys.nextElement();
				OutputSoapAttachment sa = (OutputSoapAttachment) values.nextElement();
				
				String bodyPart = 
						"\r\n--" + globalBoundary + "\r\n"
						+ "Content-Id: <"+ contentId +">\r\n"
						+ "Content-Type: " + sa.getContentType()+"\r\n"
						+ "Content-Transfer-Encoding: binary"+"\r\n\r\n";
				
				os.write(("" + bodyPart).getBytes("US_ASCII"));
				
				byte[] buffer = new byte[2048];
				
				int readAmount = 0;				
				// Copies the attachment stream in 2048-byte chunks until read returns 0 or -1.
				do
				{
					readAmount = sa.content.read(buffer);
					
					if(readAmount > 0)
						os.write(buffer, 0, readAmount);
					
				}while(readAmount > 0);				
			}
			
			os.write(("\r\n--" + globalBoundary + "--\r\n").getBytes("US_ASCII"));
		}
		soapSerializationEnvelope.attachments.clear();
	}
	
	public static void sendRequest(byte[] soapRequest,ServiceConnection con,SoapEnvelope envelope) throws IOException
	{
		if(envelope instanceof MTOMSoapSerializationEnvelope)
		{
			MTOMSoapSerializationEnvelope soapSerializationEnvelope = (MTOMSoapSerializationEnvelope)envelope;
			// Attachments are only sent in multipart form, so queuing any with mtomMode 0 raises
			// IllegalArgumentException before anything is written.
			if(soapSerializationEnvelope.mtomMode == 0 && soapSerializationEnvelope.attachments.size() > 0)
				throw new IllegalArgumentException("To use attachments, you must turn on MTOM transfer by setting mtomMode to "+ "Manual or Automatic mode");
			if(soapSerializationEnvelope.mtomMode != 0)
			{
				// Chunked mode is used because the multipart length is not computed before
				// writing.
				con.setChunkedStreamingMode();
				
				con.setRequestProperty("Accept", (envelope.version == SoapEnvelope.VER12 ? "application/soap+xml;charset=utf-8" : "text/xml;charset=utf-8, multipart/related,application/xop+xml"));						 
				con.setRequestProperty("MIME-Version","1.0");			
				// A fresh random boundary and root id are made for each request. The root id goes
				// both into the start parameter and into the root part's Content-Id, so the
				// receiver can locate the envelope.
				String boundary = "uuid:"+UUID.randomUUID().toString();			
				String rootContentId = "<rootpart*"+UUID.randomUUID().toString()+"@obrinia.com>";
				
				con.setRequestProperty("Content-Type","multipart/related; start=\"" + rootContentId + "\"; type=\"application/xop+xml\"; start-info=\"text/xml\"; boundary=\"" + boundary + "\"");
				OutputStream os = con.openOutputStream();
				writeMultipartBody(os, soapSerializationEnvelope, soapRequest, boundary, rootContentId);
				os.flush();
				os.close();
				return;
			}
		}
		
		// On the plain path the envelope is sent alone, with its exact byte count declared up
		// front.
		con.setRequestProperty("Content-Length", ""+soapRequest.length);
		con.setFixedLengthStreamingMode(soapRequest.length);
		OutputStream os = con.openOutputStream();
		os.write(soapRequest, 0, soapRequest.length);
		os.flush();
		os.close();
	}
}
