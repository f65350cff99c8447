package com.welvimex.knx.gathome.main;

import com.welvimex.knx.gathome.knxtasks.AbstractSetPointStateManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The setpoint managers hold °C and convert at the bus for comobjs with unit="F" or "K"
 * (AbstractSetPointStateManager.toCelsius on reads and frames, fromCelsius on writes).
 */
public class SetpointUnitRulesTest {
    @Test
    public void fahrenheitObjects() {
        // (68 − 32) × 5/9 = 20.
        assertEquals(20f, AbstractSetPointStateManager.toCelsius("F", 68f), 0.001f);
        assertEquals(68f, AbstractSetPointStateManager.fromCelsius("F", 20f), 0.001f);
    }

    @Test
    public void kelvinObjects() {
        // 293.15 − 273.15 = 20; the looser delta allows for float rounding near 293.
        assertEquals(20f, AbstractSetPointStateManager.toCelsius("K", 293.15f), 0.01f);
        assertEquals(293.15f, AbstractSetPointStateManager.fromCelsius("K", 20f), 0.01f);
    }
}
