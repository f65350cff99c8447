// Thin name for AndroidSVG's SVGParseException (com.caverock.androidsvg 1.4, served): the checked
// exception the app catches, carrying the real one as its cause.
package com.a.a;

import org.xml.sax.SAXException;

public class j extends SAXException {

    public j(Exception cause) {
        super(cause.getMessage(), cause);
    }
}
