/*
 * Extends the ksoap2 serialization envelope to write binary values as MTOM attachments and to
 * resolve attachment references after parsing. Outgoing binaries become OutputSoapAttachment
 * objects stored by content id in the attachments table. In the element, the attachment is
 * referenced either as cid: text or as an XOP Include element. mtomMode decides what is handled:
 * with none, only BinaryObject streams bypass normal serialization. With manual, BinaryObject
 * wrappers and ready-made attachments are handled. With automatic, plain byte arrays and streams
 * also become attachments, and mtomMinimumSize keeps small arrays inline.
 */
package com.obrinia.exksoap2.mtom;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class MTOMSoapSerializationEnvelope extends SoapSerializationEnvelope {
	public static final int MTOM_None = 0;
	public static final int MTOM_Manual = 1;
	public static final int MTOM_Automatic = 2;

	private static final String XOPNS = "http://www.w3.org/2004/08/xop/include";

	/**
	 * Keyed by content id; writeAttachment keeps only the first object stored under each id.
	 */
	public Hashtable attachments = new Hashtable();

	public int mtomMode = MTOM_None;
	/**
	 * Byte arrays shorter than this stay inline; at zero, every array qualifies when MTOM is on.
	 */
	public int mtomMinimumSize = 0;

	public MTOMSoapSerializationEnvelope(int version) {
		super(version);
		// Registers base64 marshalling so byte arrays not sent as attachments can still be written
		// inline.
		new MarshalBase64().register(this);
	}

	public MTOMSoapSerializationEnvelope(int version, AttachmentDestinationManager destinationManager) {
		super(version);
		new MarshalBase64().register(this);
		setAttachmentDestinationManager(destinationManager);
	}

	/**
	 * resolve any remaining hrefs with attachment id's
	 */
	private void finishMTOMAttachments() {

		for (Enumeration e = attachments.keys(); e.hasMoreElements();) {
			String id = (String) e.nextElement();
			resolveReference(id, attachments.get(id));
		}
	}

	private void writeAttachment(XmlSerializer xw, OutputSoapAttachment obj) throws IOException {

		if (!attachments.containsKey(obj.contentId)) {
			attachments.put(obj.contentId, obj);
		}

		// mtomOptimized writes the reference as bare text, e.g. "cid:part1"; otherwise the same
		// reference goes into the href of an xop:Include element.
		if (obj.mtomOptimized) {
			xw.text("cid:" + obj.contentId);
		} else {
			xw.startTag(XOPNS, "Include");
			xw.attribute("", "href", "cid:" + obj.contentId);
			xw.endTag(XOPNS, "Include");
		}
	}

	@Override
	protected String getIdFromHref(String href) {
		String trimmedHref = href.trim();
		// Example: " cid:abc " trims to "cid:abc", the first three letters match ignoring case,
		// and substring(4) skips "cid:" to give "abc".
		if (trimmedHref.substring(0, 3).equalsIgnoreCase("cid")) {
			return trimmedHref.substring(4);
		}
		return super.getIdFromHref(trimmedHref);
	}

	@Override
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		super.parse(parser);
		// References are resolved only after the base parse has read the whole body.
		finishMTOMAttachments();
	}

	/**
	 * Defaults to an in-memory manager; the two-argument constructor or the setter replaces it.
	 */
	AttachmentDestinationManager destinationManager = new MemoryDestinationManager();

	public void setAttachmentDestinationManager(AttachmentDestinationManager destinationManager) {
		this.destinationManager = destinationManager;
	}

	boolean writeBinary(XmlSerializer xw, InputStream stream, PropertyInfo type, Object name,
			boolean textReference, String contentId) throws IOException {
		// Streams are always treated as handled, even when MTOM is off
		if (mtomMode == MTOM_None)
			return true;

		OutputSoapAttachment attachment = new OutputSoapAttachment(stream);
		attachment.mtomOptimized = textReference;
		// A given contentId is used as the attachment id.
		if (contentId != null)
			attachment.contentId = contentId;
		writeAttachment(xw, attachment);

		return true;

	}

	boolean writeBinary(XmlSerializer xw, byte[] data, PropertyInfo type, Object name,
			boolean textReference, String contentId) throws IOException {
		// Returning false makes the caller write the bytes inline; e.g. with a minimum size of
		// 1024, a 500-byte array stays in the body.
		if (data.length < mtomMinimumSize || mtomMode == MTOM_None)
			return false;

		OutputSoapAttachment attachment = new OutputSoapAttachment(new ByteArrayInputStream(data));
		attachment.mtomOptimized = textReference;
		if (contentId != null)
			attachment.contentId = contentId;
		writeAttachment(xw, attachment);

		return true;

	}

	@Override
	protected void writeElement(XmlSerializer writer, Object obj, PropertyInfo type, Object name) throws IOException {
		// This branch runs in every mode; content that is a SoapAttachment or null writes nothing.
		if (obj instanceof BinaryObject) {
			BinaryObject binary = (BinaryObject) obj;
			Object content = binary.getContent();
			if (content instanceof InputStream) {
				if (writeBinary(writer, ((InputStream) content), type, name, binary.textReference, binary.contentId))
					return;
			} else if (content instanceof byte[]) {
				if (!writeBinary(writer, (byte[]) content, type, name, binary.textReference, binary.contentId))
					super.writeElement(writer, content, type, getInfo(null, content)[3]);
				return;
			} else if (content instanceof OutputSoapAttachment) {
				writeAttachment(writer, (OutputSoapAttachment) content);
				return;
			}
			return;
		}

		if (mtomMode != MTOM_None) {
			if (obj instanceof OutputSoapAttachment) {
				writeAttachment(writer, (OutputSoapAttachment) obj);
				return;
			} else if (obj instanceof byte[]) {
				// In automatic mode, an array below mtomMinimumSize makes writeBinary return false
				// and falls through to the base serializer; in manual mode, arrays go straight
				// there.
				if (mtomMode == MTOM_Automatic && writeBinary(writer, (byte[]) obj, type, name, false, null))
					return;
			} else if (obj instanceof InputStream) {
				if (mtomMode == MTOM_Automatic) {
					// Streams in automatic mode always become attachments, whatever their length.
					writeBinary(writer, (InputStream) obj, type, name, false, null);
					return;
				}
			}
		}
		super.writeElement(writer, obj, type, name);
	}

	@Override
	protected void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException {
		if (obj instanceof BinaryObject) {
			// With MTOM off, the wrapper is replaced by its raw content, and the property type is
			// set to that content's class, so the base serializer gets a matching value and type.
			if (mtomMode == MTOM_None) {
				BinaryObject binary = (BinaryObject) obj;
				Object content = binary.getContent();
				obj = content;
				type.type = content.getClass();
			}
		}
		super.writeProperty(writer, obj, type);
	}
}
