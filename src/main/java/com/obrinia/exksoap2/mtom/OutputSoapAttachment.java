/*
 * Holds one outgoing attachment: its content stream, its MIME type and a random UUID content id
 * that callers may overwrite.
 */
package com.obrinia.exksoap2.mtom;

import java.io.InputStream;
import java.util.UUID;

public class OutputSoapAttachment {
	public String contentId = UUID.randomUUID().toString();
	public boolean mtomOptimized;
	public InputStream content;
	public String contentType = "application/octet-stream";
	
	public OutputSoapAttachment(InputStream content) {
		super();
		this.content = content;
	}
	
	/**
	 * Falls back to application/octet-stream when contentType has been set to null.
	 */
	public String getContentType()
	{
		if(contentType == null)
			return "application/octet-stream";
		else
			return contentType;			
	}
	
	
}
