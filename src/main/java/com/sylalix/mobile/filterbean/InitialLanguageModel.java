/*
 * Id and name pair for a language choice. toString returns the name, so views that show items
 * through toString, such as ArrayAdapter, display the name.
 */
package com.sylalix.mobile.filterbean;

public class InitialLanguageModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public InitialLanguageModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
