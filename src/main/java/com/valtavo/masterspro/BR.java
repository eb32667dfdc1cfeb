/*
 * Data-binding property ids, where _all (0) stands for every bindable property at once.
 */
package com.valtavo.masterspro;

public class BR {
  public static final int _all = 0;
}
