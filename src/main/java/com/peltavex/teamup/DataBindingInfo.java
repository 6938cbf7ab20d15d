/*
 * Declares an empty public class with no fields or methods.
 */
package com.peltavex.teamup;

public class DataBindingInfo {
}
