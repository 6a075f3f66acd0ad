/*
 * Keeps the marks as one int on a single instance made by the first getInstance call, starting at
 * 0. setData replaces the whole value, so a caller that adds a mark must read it first.
 */
package com.mellelio.ken.lifetestic38;

/**
 * Holds the marks that the quiz fragments write on each correct answer and the review screen
 * shows. There is one instance for the life of the process.
 */
public class Globals {

    private static Globals instance;

    private int data;

    private Globals() {
    }

    public static synchronized Globals getInstance() {
        if (instance == null) {
            instance = new Globals();
        }
        return instance;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
