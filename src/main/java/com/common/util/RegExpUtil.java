package com.common.util;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class RegExpUtil {

    /**
     * Mainland mobile numbers: 11 digits, 1 followed by 3-9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Resident ID numbers: 15 digits (first generation), or 17 digits and a check character.
     */
    private static final Pattern ID_NUMBER = Pattern.compile("^(\\d{15}|\\d{17}[0-9Xx])$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    private RegExpUtil() {
    }

    /**
     * 验证手机号
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 验证身份证号
     * <p>
     * An 18-character number must also carry the right check character (ISO 7064 mod 11-2), so a
     * single mistyped digit is refused.
     */
    public static boolean isIDumber(String idNumber) {
        if (idNumber == null || !ID_NUMBER.matcher(idNumber).matches()) {
            return false;
        }
        if (idNumber.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(idNumber.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }
}
