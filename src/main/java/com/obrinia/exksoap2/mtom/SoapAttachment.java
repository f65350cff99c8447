/*
 * Records one received MIME part; parseMultipart replaces the random default id and the default
 * MIME type with the part's own values.
 */
package com.obrinia.exksoap2.mtom;

import java.util.UUID;

public class SoapAttachment
{
	public String contentId = UUID.randomUUID().toString();
	public String contentType = "application/octet-stream";
	
	AttachmentDestinationManager destinationManager;
	
	public SoapAttachment(AttachmentDestinationManager destinationManager) {
		super();
		this.destinationManager = destinationManager;
	}
}
