/*
 * Keeps each received attachment in memory, one ByteArrayOutputStream per content id, so parts
 * written during parsing can be read back later.
 */
package com.obrinia.exksoap2.mtom;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

public class MemoryDestinationManager implements AttachmentDestinationManager
{
	public Hashtable attachments = new Hashtable();
	
	
	@Override
	public InputStream openInputStream(String contentId) {
		// Returns a copy of the bytes written so far. An unknown content id yields null here and a
		// NullPointerException on the next line.
		ByteArrayOutputStream baos = (ByteArrayOutputStream) attachments.get(contentId);		
		return new ByteArrayInputStream(baos.toByteArray());
	}

	@Override
	public OutputStream openOutputStream(String contentId,String contentType) {
		// Opening the same id again replaces the earlier buffer.
		ByteArrayOutputStream baos =  new ByteArrayOutputStream();
		attachments.put(contentId, baos);
		return baos;
	}

}
