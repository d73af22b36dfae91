/*
 * Returns the decimal string of an int, e.g. -7 gives "-7".
 */
package com.common.common.utils;

public class TypeUtil {
    public static String toStr(int value) {
        return String.valueOf(value);
    }
}
