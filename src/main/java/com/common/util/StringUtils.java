package com.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Text formatting for amounts shown on screen.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * 格式化金额
     * <p>
     * type 1 groups thousands and keeps two decimals, e.g. 1234.5 reads "1,234.50". Any other
     * type keeps two decimals without grouping ("1234.50"). Extra decimals are cut, not rounded
     * up, so a shown amount never exceeds the real one.
     */
    public static String decimaFormat(double value, int type) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        String pattern = type == 1 ? "#,##0.00" : "0.00";
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.CHINA));
        format.setRoundingMode(RoundingMode.DOWN);
        // Formatting the shortest decimal text of value keeps a binary value such as 1.15
        // (stored as 1.1499…) from being cut to 1.14.
        return format.format(new BigDecimal(Double.toString(value)));
    }
}
