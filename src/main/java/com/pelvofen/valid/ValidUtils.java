/*
 * Validates form input: phone number, password, matching fields and an optional 18-character ID
 * number with a weighted check character.
 */
package com.pelvofen.valid;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 输入校验
 * 
 */
public final class ValidUtils {

    /**
     * The number must start with 1, then a digit from 3 to 9, then 9 more digits: 11 digits in
     * all.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Any 6 to 16 characters with no whitespace.
     */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,16}$");
    /**
     * 17 digits followed by a digit or X in either case.
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] ID_CARD_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CARD_CHECK = "10X98765432";

    private ValidUtils() {
    }

    /**
     * 11位手机号
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 6到16位 不含空格
     */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isSame(String first, String second) {
        return TextUtils.equals(first, second);
    }

    /**
     * 18位身份证号 校验最后一位 空内容视为有效(选填)
     */
    public static boolean isValidIdCard(EditText editText) {
        // Input is trimmed first, so text of only spaces counts as empty and passes.
        String idCard = editText.getText().toString().trim();
        if (idCard.length() == 0) {
            return true;
        }
        if (!ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        // Each of the first 17 digits is multiplied by its weight, and the sum mod 11 picks the
        // expected last character from ID_CARD_CHECK. With all 17 zeros the sum is 0, so the last
        // character must be '1'. With a leading 1 and 16 zeros the sum is 7, so it must be '5'.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHT[i];
        }
        // Upper-casing lets a lower-case x match 'X'.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CARD_CHECK.charAt(sum % 11);
    }
}
