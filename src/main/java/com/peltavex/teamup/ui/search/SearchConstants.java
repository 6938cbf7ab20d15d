/*
 * Holds a single shared constant, SEARCH_DELAY, for code in the search package to read.
 */
package com.peltavex.teamup.ui.search;

public class SearchConstants {
    public static final int SEARCH_DELAY = 300;
}
