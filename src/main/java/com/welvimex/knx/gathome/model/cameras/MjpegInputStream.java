/*
 * Reads an MJPEG stream frame by frame and decodes each frame to a Bitmap. readMjpegFrame marks
 * the stream and scans for the JPEG start marker to size the part header. It then takes
 * Content-length from that header, and scans for the end marker instead when the length is missing
 * or too large. Finally it resets and reads the frame bytes from the start marker on. Every reset
 * relies on the mark still covering the whole header plus frame.
 */
package com.welvimex.knx.gathome.model.cameras;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

public class MjpegInputStream extends DataInputStream {
	
	private final byte[]	SOI_MARKER			= {(byte) 0xFF, (byte) 0xD8};
	private final byte[]	EOF_MARKER			= {(byte) 0xFF, (byte) 0xD9};
	private final String CONTENT_LENGTH = "Content-length:";
	private final String CONTENT_END = "\r\n";
	byte[] CONTENT_LENGTH_BYTES;
	byte[] CONTENT_END_BYTES;

	/**
	 * Upper bound on header plus frame bytes; it is also the buffer size, the mark limit and the
	 * scan limit.
	 */
	private final static int	FRAME_MAX_LENGTH	= 200000 + 100;

	private final static int	HEADER_MAX_LENGTH	= 100;

	private int					mContentLength		= -1;

	BitmapFactory.Options		bitmapOptions		= new BitmapFactory.Options();
	
	static private final byte [] gFrameData = new byte [FRAME_MAX_LENGTH];
	static private final byte [] gHeader = new byte [HEADER_MAX_LENGTH];

	public MjpegInputStream(InputStream in) {
		// The buffer is as large as the mark limit, so reset still works after a full frame has
		// been scanned.
		super(new BufferedInputStream(in, FRAME_MAX_LENGTH));

        bitmapOptions.inSampleSize = 1;
		bitmapOptions.inPreferredConfig	=  Bitmap.Config.RGB_565;
		bitmapOptions.inPreferQualityOverSpeed = false;
		bitmapOptions.inPurgeable = true;
        try {
            CONTENT_LENGTH_BYTES =  CONTENT_LENGTH.getBytes("UTF-8");
            CONTENT_END_BYTES =  CONTENT_END.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

	private static final String TAG = "MjpegInputStream";

	/**
	 * Returns the index just past the first match of pattern in source between start and size, or
	 * -1 if there is none. size is capped to the array length.
	 */
	private int findPattern(byte[] source, int size, byte[] pattern, int start) {

		int result = -1;

		if (start < 0) {
			return result;
		}

		// Searches for the entire "pattern" int "source"
		int patternIndex = 0;
        if ( size>source.length) size=source.length;

		for (int pos = start; pos < size; pos++) {
			if (source[pos] == pattern[patternIndex]) {
				patternIndex++;
				if (patternIndex == pattern.length) {
					result = pos + 1;
					break;
				}
			} else {
				patternIndex = 0;
			}
		}

		return result;
	}
	
	
	/**
	 * Consumes bytes from the current position and returns how many were read up to and including
	 * the sequence. Returns -1 after FRAME_MAX_LENGTH bytes without a match.
	 */
	private int getEndOfSeqeunce(DataInputStream in, byte[] sequence) throws IOException {
		int seqIndex = 0;
		byte c;


        for (int i =0; i < FRAME_MAX_LENGTH; i++) {

			c = (byte)in.readUnsignedByte();

            if (c == sequence[seqIndex]) {
				seqIndex++;
				if (seqIndex == sequence.length)
					return i + 1;
			} else {
				seqIndex = 0;
			}
		}
		return -1;
	}

	private int getStartOfSequence(DataInputStream in, byte[] sequence) throws IOException {
		int end = getEndOfSeqeunce(in, sequence);
		// For example, a 60-byte header followed by the two-byte marker gives end 62 and start 60,
		// which is the header length.
		return (end < 0) ? (-1) : (end - sequence.length);
	}

    /**
     * Header lines are parsed as properties, which end a key at its colon, so the key is
     * "Content-length" without it; a missing key makes parseInt throw NumberFormatException.
     */
    private int parseContentLength(byte[] headerBytes) throws IOException {
        ByteArrayInputStream headerIn = new ByteArrayInputStream(headerBytes);
        Properties props = new Properties();
        props.load(headerIn);
        return Integer.parseInt(props.getProperty(CONTENT_LENGTH.replace(":", "")));
    }

    public Bitmap readMjpegFrame() throws IOException {

        Bitmap bm;

        mark(FRAME_MAX_LENGTH);

        int headerLen = getStartOfSequence(this, SOI_MARKER);

        reset();
        if (headerLen < 0) {
            throw new IOException("Start of frame not found");
        }
        byte[] header = new byte[headerLen];

        readFully(header);
        try {
            mContentLength = parseContentLength(header);
        } catch (NumberFormatException nfe) {
            mContentLength = -1;
        }
        // When scanning, the count starts right after the header, so the length spans from the
        // start marker through the end marker.
        if (mContentLength < 0 || mContentLength > FRAME_MAX_LENGTH) {
            mContentLength = getEndOfSeqeunce(this, EOF_MARKER);
        }
        if (mContentLength < 0) {
            throw new IOException("End of frame not found");
        }

        // This returns to the mark before the header; skipping the header then leaves the stream
        // at the start marker.
        reset();
        byte[] frameData = new byte[mContentLength];
        
        skipBytes(headerLen);
        readFully(frameData);
        bm = BitmapFactory.decodeStream(new ByteArrayInputStream(frameData));

        return bm;

    }


}
