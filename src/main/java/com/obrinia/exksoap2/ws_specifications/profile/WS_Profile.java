/*
 * A per-call profile in which a null addressing part means no addressing headers are added.
 */
package com.obrinia.exksoap2.ws_specifications.profile;

import com.obrinia.exksoap2.ws_specifications.addressing.WS_Addressing;

public class WS_Profile {

	public WS_Addressing addressing;
}
