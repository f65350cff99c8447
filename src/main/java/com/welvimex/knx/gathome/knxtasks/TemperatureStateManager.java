/*
 * Reads room temperature from the bus and hands it on as a TemperatureHumidityWidget.Command in
 * Celsius, with humidity left null. Bus reads and incoming frames are both converted through
 * AbstractSetPointStateManager.toCelsius, using the unit from getTemperatureUnit. The manager is
 * feedback only and its send does nothing. In demo mode, reads return random values instead of
 * touching the bus.
 */
package com.welvimex.knx.gathome.knxtasks;

import com.welvimex.knx.gathome.App;
import com.welvimex.knx.gathome.interfaces.IHasFeedback;
import com.welvimex.knx.gathome.interfaces.IHasState;
import com.welvimex.knx.gathome.util.AppUtils;
import com.welvimex.knx.gathome.widgets.TemperatureHumidityWidget;
import com.welvimex.schemas.knxapp_v10.ComobjType;
import com.welvimex.schemas.knxapp_v10.KnxInstallation.Zones.Zone.Rooms.Room.Elements.Element;

import tuwien.auto.calimero.exception.KNXFormatException;
import tuwien.auto.calimero.exception.KNXTimeoutException;

public class TemperatureStateManager extends AbstractStateManager<TemperatureHumidityWidget.Command> {

	public final static String DATA_POINT_TYPE = "9.001";
	//----------------------------------------------------------------------------------------------------------
	TemperatureStateManager(Element element, IHasState<TemperatureHumidityWidget.Command> stateWidget,
							IHasFeedback<TemperatureHumidityWidget.Command> feedbackWidget,
							boolean isEnabled) {
		super(element, ComobjType.Temperature, stateWidget, feedbackWidget, isEnabled);
	}
	//----------------------------------------------------------------------------------------------------------
	public String getTemperatureUnit() {
		// The receive object's unit is used only when it is present and non-empty; otherwise "C"
		// is assumed.
		return mReceive != null && mReceive.getUnit() != null && mReceive.getUnit().length() != 0 ? mReceive.getUnit() : "C";
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected TemperatureHumidityWidget.Command internalParseFramePayload(byte[] payload) {
		try {
			// The first token of the 9.001 text is parsed as a float. Any failure in parsing or
			// conversion becomes an IllegalArgumentException with no message.
			float temp = Float.parseFloat(AppUtils.firstToken(parseToString(payload, DATA_POINT_TYPE)));
			return new TemperatureHumidityWidget.Command(AbstractSetPointStateManager.toCelsius(getTemperatureUnit(), temp), null);
		} catch (Throwable t) {
			throw new IllegalArgumentException();
		}
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected boolean supportsDemoRead() {
		return true;
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected TemperatureHumidityWidget.Command internalReceiveState() throws KNXFormatException, KNXTimeoutException {
		if (App.conf.isDemo()) {
			// Math.random is in [0, 1), so the demo temperature falls in [15, 20) and the humidity
			// in [30, 100). Neither value is passed through toCelsius.
			return new TemperatureHumidityWidget.Command((float) (15 + Math.random() * 5), (float) (30 + Math.random() * 70));
		}

		// Unlike the demo branch, the real read leaves humidity null and converts the value from
		// the configured unit.
		float temperature = AbstractSetPointStateManager.toCelsius(getTemperatureUnit(), App.comm.readFloat(getReceiveGroupAddress()));
		return new TemperatureHumidityWidget.Command(temperature, null);
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	protected void internalSendState() {
	}
	//----------------------------------------------------------------------------------------------------------
	@Override
	public boolean isFeedbackOnly() {
		return true;
	}
	//----------------------------------------------------------------------------------------------------------
}
