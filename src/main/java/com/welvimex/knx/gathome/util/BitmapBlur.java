/*
 * Lightens or tints a bitmap's pixels and blurs chosen rectangles of it, working on a byte copy of
 * the pixels taken with copyPixelsToBuffer and written back with copyPixelsFromBuffer. Each pixel
 * is handled as four bytes, of which the blends change the first three and keep the fourth. Every
 * method returns the same bitmap it was given, changed in place.
 */
package com.welvimex.knx.gathome.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.welvimex.knx.gathome.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Date;

public class BitmapBlur {
    /**
     * Blends the color bytes toward white when alpha is not 1, then on API 17 and later blurs each
     * region in turn. Every region is cut from the bitmap as it stood before any blurring, because
     * blurred rows go only into the buffer until the final copy; where regions overlap, the later
     * region's result overwrites the earlier one.
     */
    public static Bitmap blurRegions(Context context, Bitmap _nBmp, float radius, float alpha, Rect... regions) {
        ByteBuffer bBBmp = ByteBuffer.allocate(_nBmp.getByteCount());
        _nBmp.copyPixelsToBuffer(bBBmp);
        if (alpha != 1.0f) {
            byte[] alphaData = bBBmp.array();
            // Each color byte c becomes 255*(1-alpha) + c*alpha, truncated and capped at 255; for
            // alpha 0.5 a byte of 100 becomes 127.5 + 50 = 177. Stepping by 4 visits one pixel per
            // pass and leaves byte i+3 untouched.
            for (int i = bBBmp.arrayOffset(); i < alphaData.length; i += 4) {
                alphaData[i] = AppUtils.intToByte(Math.min(255, (int)((255.0f * (1.0f - alpha)) + (AppUtils.byteToUnsignedInt(alphaData[i]) * alpha))));
                int offset1 = i + 1;
                alphaData[offset1] = AppUtils.intToByte(Math.min(255, (int)((255.0f * (1.0f - alpha)) + (AppUtils.byteToUnsignedInt(alphaData[offset1]) * alpha))));
                int offset2 = i + 2;
                alphaData[offset2] = AppUtils.intToByte(Math.min(255, (int)((255.0f * (1.0f - alpha)) + (AppUtils.byteToUnsignedInt(alphaData[offset2]) * alpha))));
            }
            // The regions below are cut from the bitmap, so it takes the lightened pixels first.
            ((Buffer) bBBmp).position(0);
            _nBmp.copyPixelsFromBuffer(bBBmp);
        }
        // ScriptIntrinsicBlur needs API 17, so on older devices the regions are ignored and only
        // the lightening above reaches the bitmap.
        if (Build.VERSION.SDK_INT >= 17) {
            for (Rect r : regions) {
                // The crop grows to the smallest multiple of 32 greater than the region's size,
                // clipped at the bitmap's right and bottom edge; a 70-pixel-wide region at x=20 on
                // a 100-pixel bitmap gives min(80, 96) = 80. The extra pixels feed the blur, but
                // only the region's own width and height are written back below.
                int newWidth = Math.min(_nBmp.getWidth() - r.left, 32 * (r.width() / 32 + 1));
                int newHeight = Math.min(_nBmp.getHeight() - r.top, 32 * (r.height() / 32 + 1));
                Bitmap bitmap = Bitmap.createBitmap(_nBmp, r.left, r.top, newWidth, newHeight);
                // A RenderScript context and blur script are made for each region and destroyed at
                // the end of the same iteration.
                RenderScript rs = RenderScript.create(context);
                ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

                Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
                Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());
                theIntrinsic.setRadius(radius);
                theIntrinsic.setInput(tmpIn);
                theIntrinsic.forEach(tmpOut);

                // In debug mode the crop and its blurred result are saved as PNGs in the app's
                // external files folder, paired by one timestamp; write failures are ignored and
                // do not stop the blur.
                if (App.debugModeActive) {
                    Bitmap outputBitmap = Bitmap.createBitmap(bitmap);
                    tmpOut.copyTo(outputBitmap);

                    long tm = new Date().getTime();
                    try {
                        File f = new File(App.getInstance().getExternalFilesDir(null), "blur-" + tm + "_original.png");
                        FileOutputStream fos = new FileOutputStream(f);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.close();
                    } catch (IOException e) { }

                    try {
                        File f = new File(App.getInstance().getExternalFilesDir(null), "blur-" + tm + "_processed.png");
                        FileOutputStream fos = new FileOutputStream(f);
                        outputBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.close();
                    } catch (IOException e) { }
                }

                byte[] pixels = new byte[tmpOut.getBytesSize()];
                tmpOut.copyTo(pixels);
                // A full-width region gives a crop exactly as wide as the bitmap, so both share
                // the same row stride and all rows go in one put starting at row r.top.
                if (r.left == 0 && r.width() == _nBmp.getWidth()) {
                    ((Buffer) bBBmp).position(r.top * _nBmp.getWidth() * 4);
                    bBBmp.put(pixels, 0, 4 * r.height() * bitmap.getWidth());
                } else {
                    try {
                        // Otherwise rows are copied one at a time: row l is read from the crop at
                        // 4*l*crop width, since the crop's stride is the padded width, and written
                        // at pixel (r.left, r.top + l), taking only r.width() pixels.
                        for (int l = 0; l < r.height(); l += 1) {
                            ((Buffer) bBBmp).position(((r.top + l) * _nBmp.getWidth() + r.left) * 4);
                            bBBmp.put(pixels, 4 * l * bitmap.getWidth(), 4 * r.width());
                        }
                    } catch (IllegalArgumentException e) {
                        // row start lies past the buffer: leave the remaining rows as they are
                    }
                }
                tmpIn.destroy();
                tmpOut.destroy();
                theIntrinsic.destroy();
                rs.destroy();
            }
        }

        ((Buffer) bBBmp).position(0);
        // Rewinding makes copyPixelsFromBuffer read from the first byte, since the puts above left
        // the position inside the buffer.
        _nBmp.copyPixelsFromBuffer(bBBmp);
        return _nBmp;
    }

    /**
     * Same blend as blendWithColor toward white: alpha 1 keeps the pixels, alpha 0 sets the first
     * three bytes of each pixel to 255.
     */
    public static Bitmap fadeToWhite(Bitmap _nBmp, float alpha) {
        return blendWithColor(_nBmp, alpha, 255,255,255);
    }

    /**
     * Blends each pixel toward (r, g, b) by weight (1 - alpha). Byte i takes r and byte i+2 takes
     * b, which matches the in-memory byte order of the pixel. The fourth byte is left unchanged.
     */
    public static Bitmap blendWithColor(Bitmap _nBmp, float alpha, int r, int g, int b) {
        ByteBuffer bBBmp = ByteBuffer.allocate(_nBmp.getByteCount());
        _nBmp.copyPixelsToBuffer(bBBmp);
        byte[] alphaData = bBBmp.array();
        // For r = 200 and alpha 0.25, a byte of 40 becomes 200*0.75 + 40*0.25 = 160; arrayOffset
        // is 0 for a buffer made by allocate, so the loop starts at the first pixel.
        for (int i = bBBmp.arrayOffset(); i < alphaData.length; i += 4) {
            alphaData[i] = AppUtils.intToByte(Math.min(255, (int)(r * (1.0f - alpha) + (AppUtils.byteToUnsignedInt(alphaData[i]) * alpha))));
            int offset1 = i + 1;
            alphaData[offset1] = AppUtils.intToByte(Math.min(255, (int)(g * (1.0f - alpha) + (AppUtils.byteToUnsignedInt(alphaData[offset1]) * alpha))));
            int offset2 = i + 2;
            alphaData[offset2] = AppUtils.intToByte(Math.min(255, (int)(b * (1.0f - alpha) + (AppUtils.byteToUnsignedInt(alphaData[offset2]) * alpha))));
        }

        ((Buffer) bBBmp).position(0);
        _nBmp.copyPixelsFromBuffer(bBBmp);
        return _nBmp;
    }
}
