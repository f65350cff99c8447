/*
 * Data subtypes for Comobj's type attribute; float_ ends in an underscore because float is a Java
 * keyword.
 */
package com.welvimex.schemas.knxapp_v10;

public enum ComobjDatasubtypes {
    bool,
    unsigned,
    signed,
    float_,
    normalized100;

}
