/*
 * Declares an empty public class with no fields or methods.
 */
package com.valtavo.masterspro;

public class DataBindingInfo {}
