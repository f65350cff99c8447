/*
 * Holds the WS-Addressing settings read by the header builder; referenceParameters starts as an
 * empty list.
 */
package com.obrinia.exksoap2.ws_specifications.addressing;

import java.util.ArrayList;

import org.kxml2.kdom.Element;

public class WS_Addressing {
    public boolean enabled;
    public String action;
    public String replyTo;
    public String to;
    public ArrayList<Element>  referenceParameters = new ArrayList<Element>();
}
