/*
 * Four counter kinds: monophase and threephase electrical, water and gas.
 */
package com.welvimex.schemas.knxapp_v10;

public enum CounterTypes {
    Monophase,
    Threephase,
    Water,
    Gas
}
