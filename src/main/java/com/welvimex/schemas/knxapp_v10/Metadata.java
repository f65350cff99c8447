/*
 * Closed set of keys for Metatag's XML name attribute, matched by each constant's exact spelling.
 */
package com.welvimex.schemas.knxapp_v10;

public enum Metadata {

	incdec_step,
	press_release_action,
	phase_name,
	phase_num,
    /**
     * The underscore is needed because default is a reserved Java word.
     */
    default_,
    hvac_enable_auto,
    hvac_preset,
    hvac_mode,
    setpoint_type,
    
    //Burglar alarm  
    
    alarm_area,
    alarm_sector,
	write_0_enabled,
	write_1_enabled;

	private Metadata() {
	}
}
