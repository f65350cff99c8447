/*
 * Maps a percentage between a Float widget state and KNX, storing values as fractions where 0.5
 * means 50. The comobj subtype decides the datapoint type (5.001 for normalized100, 5.004
 * otherwise) and, for the signed subtype, an extra byte conversion. Reads and frame parsing use
 * the receive comobj, while sending uses the send comobj. The min and max getters report the value
 * range for whichever comobj is connected.
 */
package com.welvimex.knx.gathome.knxtasks;

import android.util.Log;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.schemas.knxapp_v10.ComobjDatasubtypes;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public class GenericPercentStateManager extends AbstractStateManager<Float> {
	
	/**
	 * Bounds reported for the signed subtype: -1.0 from getMinimumPercent and 1.0 from
	 * getMaximumPercent.
	 */
	public static final float TWOCOMPLEMENT_PERCENT_MIN = -1.0f;
	public static final float TWOCOMPLEMENT_PERCENT_MAX = 1.0f;
	GenericPercentStateManager(Element element, IHasState<Float> _stateWidget, IHasFeedback<Float> _feedbackWidget, boolean isState) {
		super(element, ComobjType.GenericPercent, _stateWidget,_feedbackWidget,isState);
	}
	
	/**
	 * Get the maximum valued for percentage range 
	 */
	public float getMaximumPercent() {
		// With neither comobj connected, an error is logged and 1.0 is returned instead of reading
		// a subtype.
		if (getSendComobj()==null&&getReceiveComobj()==null) {
			AppUtils.log(Log.ERROR, "Unconnected StateManager: "+getClass().getSimpleName());
			return 1.0f;
		}
			
		// The send comobj's subtype wins when both comobjs exist; the receive comobj is used only
		// when there is no send comobj.
		ComobjDatasubtypes subtype = ((getSendComobj()!=null) ? getSendComobj() : getReceiveComobj()).getType();
		if (subtype==ComobjDatasubtypes.normalized100) return TWOCOMPLEMENT_PERCENT_MAX;
		if (subtype==ComobjDatasubtypes.signed ) return 1.0f;
		// Any subtype other than normalized100 or signed gets an upper bound of 2.55.
		return 2.55f;
	}
	
	/**
	 * Get the minimum valued for percentage range 
	 */
	public float getMinimumPercent() {
		if (getSendComobj()==null&&getReceiveComobj()==null) {
			AppUtils.log(Log.ERROR, "Unconnected StateManager: "+getClass().getSimpleName());
			return 0.0f;
		}
			
		ComobjDatasubtypes subtype = ((getSendComobj()!=null) ? getSendComobj() : getReceiveComobj()).getType();
		// Only the signed subtype allows negative values; normalized100, all other subtypes and
		// the unconnected case start at 0.0.
		if (subtype==ComobjDatasubtypes.signed ) return TWOCOMPLEMENT_PERCENT_MIN;
		return 0.0f;
	}

	@Override
	protected Float internalParseFramePayload(byte[] apdu) {
		try {
			// Requires a receive comobj; a missing one raises NullPointerException, which the
			// catch below turns into IllegalArgumentException.
			String ret = parseToString(apdu, (getReceiveComobj().getType()==ComobjDatasubtypes.normalized100) ? "5.001" : "5.004");
			int val = Integer.parseInt(AppUtils.firstToken(ret));
			// For the signed subtype the parsed integer goes through AppUtils.intToByte before
			// scaling; other subtypes keep it unchanged.
			val = ((getReceiveComobj().getType()==ComobjDatasubtypes.signed) ? AppUtils.intToByte(val) : val);
			// The integer is divided by 100, so a parsed 50 becomes 0.5f.
			return val/100f;
		} catch (Throwable e) {
			throw new IllegalArgumentException();
		}
	}


	@Override
	protected Float internalReceiveState() throws KNXFormatException, KNXTimeoutException {
		// Picks the datapoint type the same way as frame parsing, so both incoming paths decode
		// identically.
		int webVal = App.comm.readUnsignedValue(getReceiveGroupAddress(), (getReceiveComobj().getType()==ComobjDatasubtypes.normalized100) ? "5.001" : "5.004");
		webVal = ((getReceiveComobj().getType()==ComobjDatasubtypes.signed) ? AppUtils.intToByte(webVal) : webVal);
		return webVal/100f;
	}


	@Override
	protected void internalSendState() throws KNXFormatException {
		// The cast truncates toward zero, so a state of 0.759 becomes 75 and is sent as 75.
		int scaled = (int) (mStateWidget.getCurrentState()*100);
		// For the signed subtype the value is narrowed to a byte, keeping only its low 8 bits, and
		// then passed through AppUtils.byteToUnsignedInt.
		scaled = ((getSendComobj().getType()==ComobjDatasubtypes.signed) ? AppUtils.byteToUnsignedInt((byte)scaled) : scaled);
		// Requires a send comobj; the datapoint type follows the send comobj's subtype, not the
		// receive comobj's.
		App.comm.writeUnsignedWithType(getSendGroupAddress(), scaled, (getSendComobj().getType()==ComobjDatasubtypes.normalized100) ? "5.001" : "5.004");
	}

}
