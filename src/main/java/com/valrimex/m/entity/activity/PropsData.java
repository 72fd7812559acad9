/*
 * Immutable pair of an int state code and a name, both fixed by the constructor since the class
 * has no setters.
 */
package com.valrimex.m.entity.activity;

public class PropsData {
    private int enumState;
    private String name;

    public PropsData (int enumState, String name){
        this.enumState = enumState;
        this.name = name;
    }

    public int getEnumState() {
        return enumState;
    }

    public String getName() {
        return name;
    }
}
