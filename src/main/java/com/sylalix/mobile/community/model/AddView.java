/*
 * Empty class with no fields, constructors or behavior declared.
 */
package com.sylalix.mobile.community.model;

public class AddView {

}
