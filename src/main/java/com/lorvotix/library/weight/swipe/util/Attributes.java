package com.lorvotix.library.weight.swipe.util;

public class Attributes {

    /**
     * Single: opening a row closes the others. Multiple: any number of rows may be open.
     */
    public enum Mode {
        Single, Multiple
    }
}
