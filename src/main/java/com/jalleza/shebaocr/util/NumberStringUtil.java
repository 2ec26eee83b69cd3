package com.jalleza.shebaocr.util;

/**
 * Number helpers for the amounts the calculators keep as text.
 */
public class NumberStringUtil {

    /**
     * 0 for empty or unparsable text.
     */
    public static double toDouble(String number) {
        try {
            return Double.parseDouble(number);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Compares by value, so "5000" is less than "12000".
     */
    public static boolean isLess(String a, String b) {
        return toDouble(a) < toDouble(b);
    }

    public static boolean isGreater(String a, String b) {
        return toDouble(a) > toDouble(b);
    }

    /**
     * Index of the first character that is not '0', e.g. 2 for "007"; -1 when all are '0'.
     */
    public static int firstNonZeroIndex(String number) {
        for (int i = 0; i < number.length(); i++) {
            if (number.charAt(i) != '0') {
                return i;
            }
        }
        return -1;
    }
}
