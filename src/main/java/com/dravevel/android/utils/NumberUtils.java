package com.dravevel.android.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Arithmetic on numbers given as text.
 */
public class NumberUtils {

    /**
     * a / b in the DecimalFormat pattern, e.g. divide("12345", "10000", "#.##") gives "1.23";
     * "0" when b is zero or a number can't be read.
     */
    public static String divide(String a, String b, String pattern) {
        try {
            BigDecimal divisor = new BigDecimal(b.trim());
            if (divisor.signum() == 0) {
                return "0";
            }
            BigDecimal result = new BigDecimal(a.trim()).divide(divisor, 10, RoundingMode.HALF_UP);
            DecimalFormat format = new DecimalFormat(pattern);
            format.setRoundingMode(RoundingMode.HALF_UP);
            return format.format(result);
        } catch (NumberFormatException | NullPointerException e) {
            return "0";
        }
    }
}
