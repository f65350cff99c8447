// Thin name for AndroidSVG's SVG (com.caverock.androidsvg 1.4, served): the obfuscated name the app
// uses, handing every call to the real SVG.
package com.a.a;

import android.content.Context;
import android.graphics.Picture;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;

public class g {

    private final SVG svg;

    private g(SVG svg) {
        this.svg = svg;
    }

    /** getFromResource(context, resourceId) */
    public static g a(Context context, int resourceId) throws j {
        try {
            return new g(SVG.getFromResource(context, resourceId));
        } catch (SVGParseException e) {
            throw new j(e);
        }
    }

    /** getFromInputStream(stream) */
    public static g a(InputStream stream) throws j {
        try {
            return new g(SVG.getFromInputStream(stream));
        } catch (SVGParseException e) {
            throw new j(e);
        }
    }

    /** renderToPicture() */
    public Picture a() {
        return svg.renderToPicture();
    }
}
