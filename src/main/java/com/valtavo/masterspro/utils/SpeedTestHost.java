/*
 * An empty class that declares no fields, methods or constructors.
 */
package com.valtavo.masterspro.utils;

public class SpeedTestHost {
}
