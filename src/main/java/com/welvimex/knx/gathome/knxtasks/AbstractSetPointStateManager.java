/*
 * Base for temperature set-point managers. Values read from the bus, by frame or by direct read,
 * are converted into Celsius using the receive comobj's unit. A missing receive or send comobj
 * counts as Celsius. In demo mode reads produce random values instead of bus reads. Subclasses
 * supply isToInclude to pick comobjs by their metadata.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.Comobj;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation;

import tuwien.auto.calimero.dptxlator.DPTXlator2ByteFloat;
import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public abstract class AbstractSetPointStateManager extends AbstractStateManager<Float>
{
    /**
     * The constructor copies this into the inherited mFeedbackTimeout, so every set-point manager
     * starts with a zero feedback timeout.
     */
    public static final int FEEDBACK_TIMEOUT_MS = 0;

    AbstractSetPointStateManager ( KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element element,
                                   IHasState<Float> stateWidget,
                                   IHasFeedback<Float> feedbackWidget,
                                   boolean hasTimeExpired ) {
        super(element, ComobjType.SetPoint,stateWidget,feedbackWidget,hasTimeExpired);
        mFeedbackTimeout = FEEDBACK_TIMEOUT_MS;
    }

    public String getReceiveTemperatureUnit() {
        // Without a receive comobj the unit defaults to Celsius, which makes toCelsius a no-op.
        return mReceive==null ? "C" : mReceive.getUnit();
    }
    public String getSendTemperatureUnit() {
        return mSend==null ? "C" : mSend.getUnit();
    }

    @Override
    protected Float internalParseFramePayload(byte[] data) {
        try {
            // The payload is decoded as a 2-byte KNX temperature, its first token is parsed as a
            // float and then converted to Celsius; any failure along the way surfaces as
            // IllegalArgumentException.
            return toCelsius(getReceiveTemperatureUnit(), Float.parseFloat(AppUtils.firstToken(parseToString(data,DPTXlator2ByteFloat.DPT_TEMPERATURE.getID()))));
        }
        catch(Throwable x)
        {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Unknown units are returned unchanged, like Celsius. Example: 212 F gives (212 - 32) * 5 / 9
     * = 100, and 300 K gives 26.85.
     */
    public static float toCelsius(String unit, float ma) {
        switch (unit) {
            case "K":
                return ma - 273.15F;
            case "F":
                return (ma - 32.0F) * 5.0F / 9.0F;
            case "C":
            default:
                return ma;
        }
    }

    /**
     * Inverse of toCelsius: 100 C gives 212 F or 373.15 K.
     */
    public static float fromCelsius(String unit, float c) {
        switch (unit) {
            case "K":
                return c + 273.15F;
            case "F":
                return c * 9.0F / 5.0F + 32.0F;
            case "C":
            default:
                return c;
        }
    }

    @Override
    protected Float internalReceiveState() throws KNXFormatException, KNXTimeoutException {
        // Demo values lie in [15, 25) because Math.random() returns values in [0, 1); otherwise
        // the receive address is read and converted the same way as a frame.
        return App.conf.isDemo() ? (float)(15 + Math.random()*10) : toCelsius(getReceiveTemperatureUnit(),App.comm.readFloat(getReceiveGroupAddress()));
    }

    @Override
    protected void internalSendState() throws KNXFormatException {
        // The widget value is in the unit it shows, the receive comobj's (Celsius without one); it is
        // converted into the send comobj's unit before writing, so a shown 298 K is sent as 298 K.
        App.comm.writeFloat(getSendGroupAddress(), fromCelsius(getSendTemperatureUnit(), toCelsius(getReceiveTemperatureUnit(), (float) getStateWidget().getCurrentState())));
    }

    @Override
    protected boolean supportsDemoRead() {
        return true;
    }
    @Override
    public boolean isFeedbackOnly () {
        return true;
    }

    abstract protected boolean isToInclude(Comobj comobj);

}
