/*
 * Turns SVG images, from app resources or from files, into bitmaps of a requested pixel size, then
 * sets them on views or wraps them in StateListDrawables. Every image is rasterised by
 * renderPicture. Resource images mostly pass through getCachedBitmap, which keeps rendered bitmaps
 * in a process-wide LRU cache measured in kilobytes. Sizes come from dimension resources, read
 * with getDimension and truncated to whole pixels. On failure, the drawable builders and
 * loadFileBitmap return null and the view setters return false, while loadResourceBitmap and
 * getCachedBitmap throw SVGParseException.
 */
package com.welvimex.knx.gathome.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.LruCache;
import android.util.StateSet;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.R;

import java.io.FileInputStream;
import java.io.IOException;

public class BitmapLoader {

    /**
     * The heap limit in KB; with a 256 MB limit this is 262144.
     */
    static final int maxMemoryKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
    /**
     * The capacity is one eighth of the heap in KB, 32768 KB for a 256 MB heap. sizeOf measures
     * entries in the same unit.
     */
    static LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(maxMemoryKb / 8) {

        protected int byteSizeKb(String key, Bitmap value) {
            // Uses integer division: a 96x96 ARGB_8888 bitmap is 36864 bytes and counts as 36 KB,
            // while bitmaps under 1024 bytes count as 0.
            return value.getByteCount() / 1024;
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            return byteSizeKb(key, value);
        }
    };

    /**
     * Renders a resource image at the given pixel size with no caching; parse failures propagate
     * as SVGParseException.
     */
    public static Bitmap loadResourceBitmap(Context context, int resId, int resWidth, int resHeight) throws SVGParseException {
        return renderPicture(SVG.getFromResource(context, resId), resWidth, resHeight);
    }

    public static Bitmap renderPicture(SVG svg, int resWidth, int resHeight) {
        // Renders at the SVG's own size first; the Rect below then stretches that picture to
        // resWidth by resHeight.
        Picture picture = svg.renderToPicture();
        // ridisegna l'immagine vettoriale alla dimensione richiesta
        Picture scaled = new Picture();
        scaled.beginRecording(resWidth, resHeight).drawPicture(picture, new Rect(0, 0, resWidth, resHeight));
        scaled.endRecording();
        // ARGB_8888 uses 4 bytes per pixel, which is what the cache's sizeOf counts.
        Bitmap bitmap = Bitmap.createBitmap(resWidth, resHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        scaled.draw(c);
        return bitmap;
    }

    public static Bitmap loadFileBitmap(String filePath, int resWidth, int resHeight) {
        SVG svg;
        FileInputStream fis = null;
        // An IOException or SVGParseException gives null. The finally closes the stream in every
        // case and ignores errors from close.
        try {
            fis = new FileInputStream(filePath);
            svg = SVG.getFromInputStream(fis);
            return renderPicture(svg, resWidth, resHeight);
        } catch (IOException e) {
            return null;
        } catch (SVGParseException e) {
            return null;
        } finally {
            try {
                if (fis != null) fis.close();
            } catch (IOException e) {
            }
        }
    }

    public static Drawable createStateDrawable(int resDimension, int resNormal, int resPressed) {
        try {
            StateListDrawable d = new StateListDrawable();
            // Both icons are square, with each side taken from the single resDimension.
            Bitmap bp = getCachedBitmap(App.getInstance(), resPressed, (int) App.getInstance().getResources().getDimension(resDimension),
                    (int) App.getInstance().getResources().getDimension(resDimension));
            Bitmap bn = getCachedBitmap(App.getInstance(), resNormal,  (int) App.getInstance().getResources().getDimension(resDimension),
                    (int) App.getInstance().getResources().getDimension(resDimension));
            BitmapDrawable iconPressed = new BitmapDrawable(App.getInstance().getResources(), bp);
            BitmapDrawable iconNormal = new BitmapDrawable(App.getInstance().getResources(), bn);
            // Pressed and checked both show the pressed icon. WILD_CARD is added last, so it
            // applies only when neither of those states matches.
            d.addState(new int[]{android.R.attr.state_pressed}, iconPressed);
            d.addState(new int[]{android.R.attr.state_checked}, iconPressed);
            d.addState(StateSet.WILD_CARD, iconNormal);
            return d;
        }
        catch(SVGParseException e){
            // If either image fails to parse, the result is null rather than a partial drawable.
            return null;
        }
    }

    public static Drawable createCheckableDrawable(int resWidth, int resHeight, int resNormal, int resChecked) {
        try {
            StateListDrawable d = new StateListDrawable();
            // Unlike createStateDrawable, width and height come from separate dimension resources.
            Bitmap bp = getCachedBitmap(App.getInstance(), resChecked, (int) App.getInstance().getResources().getDimension(resWidth),
                    (int) App.getInstance().getResources().getDimension(resHeight));
            Bitmap bn = getCachedBitmap(App.getInstance(), resNormal, (int) App.getInstance().getResources().getDimension(resWidth),
                    (int) App.getInstance().getResources().getDimension(resHeight));

            BitmapDrawable iconChecked = new BitmapDrawable(App.getInstance().getResources(), bp);
            BitmapDrawable iconNormal = new BitmapDrawable(App.getInstance().getResources(), bn);
            // Pressed and checked both show the checked icon; every other state falls back to the
            // normal one.
            d.addState(new int[]{android.R.attr.state_pressed}, iconChecked);
            d.addState(new int[]{android.R.attr.state_checked}, iconChecked);
            d.addState(StateSet.WILD_CARD, iconNormal);
            return d;
        }
        catch(SVGParseException e){
            return null;
        }
    }

    public static Drawable createFourStateDrawable(int resDimension, int resNormal, int resPressed, int resChecked, int resCheckedPressed) {
        try {
            StateListDrawable d = new StateListDrawable();
            // bp holds the checked image and bnp the pressed one; the addState calls below pair
            // them with those states.
            Bitmap bp = getCachedBitmap(App.getInstance(), resChecked, (int) App.getInstance().getResources().getDimension(resDimension),
                    (int) App.getInstance().getResources().getDimension(resDimension));
            Bitmap bpp = getCachedBitmap(App.getInstance(), resCheckedPressed, (int) App.getInstance().getResources().getDimension(resDimension),
                    (int) App.getInstance().getResources().getDimension(resDimension));
            Bitmap bn = getCachedBitmap(App.getInstance(), resNormal, (int) App.getInstance().getResources().getDimension(resDimension),
                    (int) App.getInstance().getResources().getDimension(resDimension));
            Bitmap bnp = getCachedBitmap(App.getInstance(), resPressed, (int) App.getInstance().getResources().getDimension(resDimension),
                    (int) App.getInstance().getResources().getDimension(resDimension));

            BitmapDrawable iconChecked = new BitmapDrawable(App.getInstance().getResources(), bp);
            BitmapDrawable iconCheckedPressed = new BitmapDrawable(App.getInstance().getResources(), bpp);
            BitmapDrawable iconNormal = new BitmapDrawable(App.getInstance().getResources(), bn);
            BitmapDrawable iconPressed = new BitmapDrawable(App.getInstance().getResources(), bnp);
            // lo stato combinato va prima: vince il primo stato che corrisponde
            d.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_pressed}, iconCheckedPressed);
            d.addState(new int[]{android.R.attr.state_pressed}, iconPressed);
            d.addState(new int[]{android.R.attr.state_checked}, iconChecked);
            // A view that is neither pressed nor checked gets the normal icon.
            d.addState(StateSet.WILD_CARD, iconNormal);
            return d;
        }
        catch(SVGParseException e){
            return null;
        }
    }

    public static boolean setButtonBitmap(ImageButton b, int resId, int resWidth, int resHeight) {
        // Returns true only when a bitmap was set. A null button or a parse failure gives false
        // and leaves the button unchanged.
        boolean error = true;
        if (b != null) {
            Bitmap bi = null;
            int width = (int) b.getContext().getResources().getDimension(resWidth);
            int height = (int) b.getContext().getResources().getDimension(resHeight);
            try {
                bi = getCachedBitmap(b.getContext(), resId, width, height);
            } catch (SVGParseException spe) {
                bi = null;
            }
            if (bi != null) {
                // Rescaling makes the shown image exactly width by height, even when the cached
                // bitmap was rendered at another size.
                b.setImageBitmap(Bitmap.createScaledBitmap(bi, width, height, true));
                error = false;
            }
        }
        return !error;
    }

    public static boolean setIconImage(ImageView iconImage, int resId){
        // Uses the app's default icon width and height dimensions.
        return setImageCached(iconImage, resId, R.dimen.default_icon_width, R.dimen.default_icon_height);
    }

    public static boolean setImageCached(ImageView iconImage, int resId, int resWidth, int resHeight){
        try
        {
            // The dimensions matter only when this resource is not cached yet; a cached bitmap is
            // set at its stored size.
            iconImage.setImageBitmap(getCachedBitmap(iconImage.getContext(), resId, (int) iconImage.getContext().getResources().getDimension(resWidth),
                    (int) iconImage.getContext().getResources().getDimension(resHeight)));
            return true;
        }
        catch(SVGParseException e)
        {
            // On a parse failure the view's current image is left as it was.
            return false;
        }
    }

    public static Bitmap getCachedBitmap(Context context, int resId, int width, int height) throws SVGParseException {
        // The key is # followed by the resource id, so resId 42 gives "#42".
        Bitmap cache = bitmapCache.get("#" + resId);
        if (cache == null) {
            // Renders only on a miss. A parse failure throws before anything is stored, so the
            // next call tries again.
            cache = renderPicture(SVG.getFromResource(context, resId), width, height);
            // attenzione: la chiave della cache non tiene conto della misura
            bitmapCache.put("#" + resId, cache);
        }
        return cache;
    }

    public static boolean setImageUncached(ImageView iconImage, int resId, int resWidth, int resHeight){
        try
        {
            // Renders a fresh bitmap on every call and stores nothing in the cache, so the
            // requested size is always what is shown.
            iconImage.setImageBitmap(loadResourceBitmap(iconImage.getContext(), resId, (int) iconImage.getContext().getResources().getDimension(resWidth),
                    (int) iconImage.getContext().getResources().getDimension(resHeight)));
            return true;
        }
        catch(SVGParseException e)
        {
            return false;
        }
    }
}
