/*
 * Reads and writes user state through the AppConfig instance bound to AppContext, so callers need
 * no Context. Login and re_pass flags use getValue and saveValue, and user_name is read with
 * getValue. The remaining fields use the secure getters and putters. Flags and sex are stored as
 * short code strings.
 */
package com.lanbevo.patient.utils;

import com.lanbevo.patient.AppConfig;
import com.lanbevo.patient.AppContext;

public class UserUtils {
    /**
     * Flags are stored as "1" and "0"; a read treats anything but "1", including a missing value,
     * as false.
     */
    public static String LOGIN_TRUE = "1";
    public static String LOGIN_FALSE = "0";
    public static String RE_PASS_TRUE = "1";
    public static String RE_PASS_FALSE = "0";
    public static String SEX_MALE = "1";
    public static String SEX_FEMALE = "2";

    public static Boolean isLoggedIn() {
        AppConfig config = AppConfig.getInstance(AppContext.getInstance());
        // Reads false before any login has ever been saved.
        if (LOGIN_TRUE.equals(config.getValue("login_status"))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The Boolean parameter is unboxed, so passing null throws a NullPointerException; the same
     * holds for setMale and setRePass.
     */
    public static void setLoggedIn(Boolean isLoggedIn) {
        AppConfig config = AppConfig.getInstance(AppContext.getInstance());
        if (isLoggedIn) {
            config.saveValue("login_status", LOGIN_TRUE);
        } else {
            config.saveValue("login_status", LOGIN_FALSE);
        }
    }

    public static void setUserId(String userid) {
        AppConfig config = AppConfig.getInstance(AppContext.getInstance());
        config.putSecureValue("user_id", userid);
    }

    public static String getOpenId() {
        AppConfig config = AppConfig.getInstance(AppContext.getInstance());
        return config.getSecureValue("open_id");
    }

    public static void setOpenId(String openId) {
        AppConfig config = AppConfig.getInstance(AppContext.getInstance());
        config.putSecureValue("open_id", openId);
    }

    public static String getName() {
        AppConfig config = AppConfig.getInstance(AppContext.getInstance());
        return config.getSecureValue("name");
    }

    public static void setName(String name) {
        AppConfig config = AppConfig.getInstance(AppContext.getInstance());
        config.putSecureValue("name", name);
    }

    public static String getUserName() {
        AppConfig config = AppConfig.getInstance(AppContext.getInstance());
        return config.getValue("user_name");
    }

    /**
     * Only "1" reads as male. "2", a missing value or any other string gives false.
     */
    public static Boolean isMale() {
        AppConfig config = AppConfig.getInstance(AppContext.getInstance());
        if (SEX_MALE.equals(config.getSecureValue("sex"))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the string unchanged, so callers must pass "1" or "2" for isMale to read it
     * correctly.
     */
    public static void setSex(String sex) {
        AppConfig config = AppConfig.getInstance(AppContext.getInstance());
        config.putSecureValue("sex", sex);
    }

    public static void setMale(Boolean male) {
        AppConfig config = AppConfig.getInstance(AppContext.getInstance());
        if (male) {
            config.putSecureValue("sex", SEX_MALE);
        } else {
            config.putSecureValue("sex", SEX_FEMALE);
        }
    }

    public static void setRePass(Boolean isRePass) {
        AppConfig config = AppConfig.getInstance(AppContext.getInstance());
        if (isRePass) {
            config.saveValue("re_pass", RE_PASS_TRUE);
        } else {
            config.saveValue("re_pass", RE_PASS_FALSE);
        }
    }

    public static Boolean isRePass() {
        AppConfig config = AppConfig.getInstance(AppContext.getInstance());
        if (RE_PASS_TRUE.equals(config.getValue("re_pass"))) {
            return true;
        } else {
            return false;
        }
    }

    public static String getSessionId() {
        AppConfig config = AppConfig.getInstance(AppContext.getInstance());
        return config.getSecureValue("session_id");
    }

    public static void setSessionId(String id) {
        AppConfig config = AppConfig.getInstance(AppContext.getInstance());
        config.putSecureValue("session_id", id);
    }

    public static void setAddress(String address) {
        AppConfig config = AppConfig.getInstance(AppContext.getInstance());
        config.putSecureValue("address", address);

    }

    public static void setPushAccount(String userId) {
        AppConfig instance = AppConfig.getInstance(AppContext.getInstance());
        instance.putSecureValue("push_account", userId);
    }

    public static String getIdCard() {
        AppConfig instance = AppConfig.getInstance(AppContext.getInstance());
        return instance.getSecureValue("id_card");
    }

    public static void setIdCard(String idCard) {
        AppConfig instance = AppConfig.getInstance(AppContext.getInstance());
        instance.putSecureValue("id_card", idCard);
    }

    public static String getTreatmentCard() {
        AppConfig instance = AppConfig.getInstance(AppContext.getInstance());
        // The stored key is "treate_card". Changing it would leave previously saved values
        // unreadable under the new key.
        return instance.getSecureValue("treate_card");
    }

    public static void setTreatmentCard(String treatmentCard) {
        AppConfig instance = AppConfig.getInstance(AppContext.getInstance());
        instance.putSecureValue("treate_card", treatmentCard);
    }

    public static void setPassword(String value) {
        AppConfig instance = AppConfig.getInstance(AppContext.getInstance());
        instance.putSecureValue("pass_word", value);
    }

    public static String getPassword() {
        AppConfig instance = AppConfig.getInstance(AppContext.getInstance());
        return instance.getSecureValue("pass_word");
    }
}
