/*
 * Callback contract with one no-argument hook, addTab, that returns nothing.
 */
package com.sylalix.mobile.detailed;

public interface GenreTabListener {
   void addTab();
}
