/*
 * Reports null or zero-length strings as empty; whitespace-only strings count as non-empty.
 */
package com.ai.ipu.basic.string;

public class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
