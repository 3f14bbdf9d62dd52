/*
 * User profile built from a JSON response. The constructor fills the fields through JsonInject,
 * and syncUserInfo later copies every field into UserUtils and marks the user as logged in.
 */
package com.lanbevo.patient.activity.user.model;

import com.lanbevo.patient.utils.UserUtils;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class UserModel {
    public String userId;
    public String name;
    public String idCard;
    public String sex;
    public String address;
    public String treatCard;
    public String openId;
    public String pushAccount;
    public String sessionId;

    public UserModel(JSONObject jsonObject) {
        JsonInject.inject(this, jsonObject);
    }

    /**
     * Each field is passed as it is, null included, and setLoggedIn(true) runs last, after all
     * profile values are set.
     */
    public final void syncUserInfo() {
        UserUtils.setName(name);
        UserUtils.setUserId(userId);
        UserUtils.setOpenId(openId);
        UserUtils.setSex(sex);
        UserUtils.setIdCard(idCard);
        UserUtils.setTreatmentCard(treatCard);
        UserUtils.setAddress(address);
        UserUtils.setPushAccount(pushAccount);
        UserUtils.setSessionId(sessionId);
        UserUtils.setLoggedIn(true);
    }
}
