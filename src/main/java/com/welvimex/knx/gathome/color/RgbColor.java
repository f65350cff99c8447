/*
 * Holds a mutable red, green and blue triple with conversions to and from Android color ints and a
 * comma-separated string. saveState keeps a channel copy in savedColor and restoreState copies it
 * back, so only the latest save can be restored. equals compares just the three channels.
 */
package com.welvimex.knx.gathome.color;

import android.graphics.Color;

public class RgbColor {

    protected RgbColor     savedColor = black;
    protected int red;
    protected int green;
    protected int blue;

    public RgbColor() {
    }

    public RgbColor( int red, int green, int blue ) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Expects "r,g,b" with no spaces, e.g. "255,128,0" gives (255,128,0); null or a part count
     * other than three leaves every channel 0, and a part Integer.parseInt rejects, such as "
     * 128", throws NumberFormatException.
     */
    public RgbColor( String stringRepresentation ) {                        // as RGB triplet
        if (stringRepresentation == null) {
            red = 0;
            green = 0;
            blue = 0;
        }
        else {
            String[] triplet = stringRepresentation.split(",");
            if (triplet.length == 3)
            {
                red = Integer.parseInt(triplet[0]);
                green = Integer.parseInt(triplet[1]);
                blue = Integer.parseInt(triplet[2]);
            }
        }
    }

    public static RgbColor fromColorInt( int c )
    {
        return new RgbColor(Color.red(c), Color.green(c), Color.blue(c));
    }

    public int getRed() {
        return red;
    }
    public void copyFrom(RgbColor other)
    {
        red = other.red;
        green = other.green;
        blue = other.blue;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    @Override
    public Object clone() {
        // savedColor is rebuilt from its channels rather than shared, so saving on the clone later
        // does not touch this object's saved state.
        RgbColor cln = new RgbColor(red, green, blue);
        cln.savedColor = new RgbColor(savedColor.red, savedColor.green, savedColor.blue);
        return cln;
    }

    public boolean hasColor()
    {
        // Black (0,0,0) counts as no color, which is what setDefaultIfEmpty replaces with white.
        return red != 0 || green != 0 || blue != 0;
    }

    public void clear()
    {
        red = green = blue = 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof RgbColor)) return false;
        RgbColor rhs = (RgbColor)obj;
        return red == rhs.red && green == rhs.green && blue == rhs.blue;
    }

    public static final RgbColor white = new RgbColor(255,255,255);
    public static final RgbColor black = new RgbColor(0,0,0);

    public void setDefaultIfEmpty () {
        if (!hasColor()) copyFrom(RgbColor.white);
    }
    public void saveState() {
        savedColor = (RgbColor)this.clone();
    }
    public void restoreState() {
        this.copyFrom(savedColor);
    }

    public int toColorInt() {
        return Color.rgb(red, green, blue);
    }
    /**
     * Produces the form the string constructor parses, e.g. red gives "255,0,0".
     */
    public String toCsvString() {
        return String.format("%d,%d,%d", red, green, blue);
    }

    @Override
    public String toString() {
        return String.format("[RGB=(%d,%d,%d)]", red, green, blue);
    }
}
