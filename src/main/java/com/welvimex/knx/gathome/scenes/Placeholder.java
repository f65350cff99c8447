/*
 * Declares an empty class with no fields or methods.
 */
package com.welvimex.knx.gathome.scenes;

public class Placeholder {
}
