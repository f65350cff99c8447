package com.welvimex.knx.gathome.cameras;

import android.graphics.Bitmap;

import com.welvimex.knx.gathome.model.cameras.MjpegInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * The MJPEG stream: a part with a Content-length is read whole (even when its JPEG holds the
 * bytes FF D9 before its end), a part without one ends at the JPEG end marker, and the end of the
 * stream stops the reading with an IOException.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MjpegFrameRulesTest {
    @Test
    public void partsAreCutByTheirContentLengthOrTheEndMarker() throws Exception {
        byte[] jpeg = jpeg(4, 2);
        ByteArrayOutputStream first = new ByteArrayOutputStream();
        first.write(jpeg, 0, 2);
        first.write(new byte[] {(byte) 0xFF, (byte) 0xFE, 0, 4, (byte) 0xFF, (byte) 0xD9}); // a comment holding FF D9
        first.write(jpeg, 2, jpeg.length - 2);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(("--frame\r\nContent-Type: image/jpeg\r\nContent-length: " + first.size() + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        first.writeTo(stream);
        stream.write("\r\n--frame\r\nContent-Type: image/jpeg\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        stream.write(jpeg(2, 4));
        stream.write("\r\n".getBytes(StandardCharsets.US_ASCII));

        MjpegInputStream in = new MjpegInputStream(new ByteArrayInputStream(stream.toByteArray()));
        Bitmap frame = in.readMjpegFrame();
        assertEquals("4x2", frame == null ? null : frame.getWidth() + "x" + frame.getHeight());
        frame = in.readMjpegFrame();
        assertEquals("2x4", frame.getWidth() + "x" + frame.getHeight());
        try {
            in.readMjpegFrame();
            fail("read past the end");
        } catch (IOException expected) {
        }
    }

    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
