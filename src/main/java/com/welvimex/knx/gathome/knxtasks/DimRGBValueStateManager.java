/*
 * Moves an RGB colour between the bus and a widget by using the text form of data point type
 * 232.600. fromDPTString parses text from frames and reads, and toDPTString formats states for
 * writing. The constructor lengthens the inherited feedback timeout.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.color.RgbColor;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import java.util.StringTokenizer;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public class DimRGBValueStateManager extends AbstractStateManager<RgbColor> {


    public static final String DATA_POINT_TYPE = "232.600";

    /**
     * Assigned to the inherited mFeedbackTimeout in the constructor.
     */
    public static final int FEEDBACK_TIMEOUT_MS = 10000;


    /**
     * Both comma and space are delimiters, so "10, 20, 30" and "10,20,30" each give three tokens
     * in red, green, blue order. A wrong count or a non-numeric token returns null.
     */
    private static RgbColor fromDPTString (String s) {
        final StringTokenizer st = new StringTokenizer (s, ", ");
        if (st.countTokens() != 3) { return null; }

        try {
            return new RgbColor (Integer.parseInt(st.nextToken()), Integer.parseInt(st.nextToken()),
                    Integer.parseInt(st.nextToken()) );
        }
        catch (NumberFormatException ex) {
            // NB Return null on error
            return null;
        }
    }


    /**
     * Writes comma-separated components without spaces, which fromDPTString accepts.
     */
    public static String toDPTString (RgbColor hsb) {
        return String.format ("%d,%d,%d", hsb.getRed(), hsb.getGreen(), hsb.getBlue());
    }


    @Override
    protected RgbColor internalParseFramePayload (byte[] payload) {
        // Any Throwable becomes a message-less IllegalArgumentException, while well-formed text
        // with a wrong shape still yields null.
        try { return fromDPTString (parseToString (payload, DATA_POINT_TYPE)); }
        catch (Throwable th) {
            throw new IllegalArgumentException();
        }
    }

    @Override
    protected RgbColor internalReceiveState() throws KNXTimeoutException {
        return fromDPTString (App.comm.readValueText (getReceiveGroupAddress(), DATA_POINT_TYPE));
    }

    @Override
    protected void internalSendState() throws KNXFormatException {
        // Requires a non-null current colour in the widget.
        App.comm.writeValueText (getSendGroupAddress(), DATA_POINT_TYPE,
                toDPTString ( mStateWidget.getCurrentState() ) );
    }


    DimRGBValueStateManager (Element el, IHasState<RgbColor> widget, IHasFeedback<RgbColor> feedback, boolean dontHide) {
        super (el, ComobjType.RGBValue, widget, feedback, dontHide);
        // Replaces whatever timeout the superclass set with 10000 ms.
        this.mFeedbackTimeout = FEEDBACK_TIMEOUT_MS;
    }

}
