package com.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on doubles. Each operand goes through its shortest decimal text
 * (Double.toString), so 0.1 + 0.2 gives 0.3 rather than 0.30000000000000004.
 */
public class ArithUtil {

    private ArithUtil() {
    }

    /**
     * 加法
     */
    public static double add(double v1, double v2) {
        return decimal(v1).add(decimal(v2)).doubleValue();
    }

    /**
     * 减法
     */
    public static double sub(double v1, double v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    /**
     * 乘法
     */
    public static double mul(double v1, double v2) {
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    /**
     * 除法
     *
     * @param scale        digits kept after the point
     * @param roundingMode one of the BigDecimal.ROUND_* codes, e.g. 1 (DOWN) or 4 (HALF_UP)
     */
    public static double div(double v1, double v2, int scale, int roundingMode) {
        // A zero divisor throws ArithmeticException, as BigDecimal does.
        return decimal(v1).divide(decimal(v2), scale, RoundingMode.valueOf(roundingMode)).doubleValue();
    }

    /**
     * 保留scale位小数
     *
     * @param roundingMode one of the BigDecimal.ROUND_* codes, e.g. 1 (DOWN) or 4 (HALF_UP)
     */
    public static double intercept(double v, int scale, int roundingMode) {
        return decimal(v).setScale(scale, RoundingMode.valueOf(roundingMode)).doubleValue();
    }

    /**
     * 转为不带指数的字符串
     * <p>
     * Keeps at least one decimal place, so whole numbers read "6.0" as Double.toString gives them
     * (callers strip a trailing ".0"). Small and large values print plainly: 1.0E-4 reads
     * "0.0001" and 1.0E7 reads "10000000.0".
     */
    public static String toString(double v) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            return String.valueOf(v);
        }
        BigDecimal value = decimal(v).stripTrailingZeros();
        if (value.scale() < 1) {
            value = value.setScale(1);
        }
        return value.toPlainString();
    }

    private static BigDecimal decimal(double v) {
        return new BigDecimal(Double.toString(v));
    }
}
