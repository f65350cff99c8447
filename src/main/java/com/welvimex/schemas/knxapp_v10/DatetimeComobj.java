/*
 * Subclass of Comobj that adds nothing and inherits every attribute and accessor unchanged.
 */
package com.welvimex.schemas.knxapp_v10;

public class DatetimeComobj extends Comobj {
}
