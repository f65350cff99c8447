/*
 * Nine energy, power, water and gas names, each also present in ComobjType with identical
 * spelling.
 */
package com.welvimex.schemas.knxapp_v10;

public enum EnergyComobjs {
    ConsumedEnergy,
    ProducedEnergy,
    ConsumedPower,
    ProducedPower,
    AlgebricPower,
    AbsolutePower,
    SignumPower,
    ConsumedWater,
    ConsumedGas
}
