package com.jalleza.shebaocr.util;

import java.math.BigDecimal;

/**
 * Loan sums; the repayment formulas themselves are in CalLenderActivity.
 */
public class LoanUtils {

    /**
     * Adds through BigDecimal, so 0.1 + 0.2 gives 0.3 rather than 0.30000000000000004.
     */
    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }
}
