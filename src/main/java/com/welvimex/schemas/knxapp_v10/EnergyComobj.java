/*
 * Subclass of Comobj with no members of its own, relying entirely on the inherited attributes.
 */
package com.welvimex.schemas.knxapp_v10;

public class EnergyComobj extends Comobj {
}
