/*
 * Holds the signed-in user as a process-wide singleton backed by string preferences. The
 * constructor restores the UserModel from Gson JSON stored under KEY_USER_INFO, or starts from an
 * empty model. saveUser and clearUser change memory and storage together, then post
 * BooleanEvent(true) or BooleanEvent(false) on EventBus. The remaining methods read or write plain
 * SpUtils strings with "" as the default, and the secure pair adds a "secure_" key prefix.
 */
package com.qualevia.future.manager;

import android.text.TextUtils;

import com.qualevia.future.event.BooleanEvent;
import com.qualevia.future.model.UserModel;
import com.qualevia.future.utils.SpUtils;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

public class UserSession {

    /**
     * Created when the class loads, so the constructor reads preferences at that moment.
     */
    private static UserSession instance = new UserSession();

    private UserModel userModel;

    /**
     * Gson turns the stored text "null" into a null model; getUser covers that case.
     */
    private UserSession() {
        String json = SpUtils.getString("KEY_USER_INFO", "");
        if (json != null && json.length() > 0) {
            this.userModel = parseUser(json);
        } else {
            this.userModel = new UserModel();
        }
    }

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) instance = new UserSession();
            }
        }
        return instance;
    }

    public static boolean isLoggedIn() {
        // Logged-in status depends only on STU_NUM being non-empty.
        return !TextUtils.isEmpty(UserSession.getInstance().getUser().getSTU_NUM());
    }


    public String getClassIdString() {
        return userModel.getClassId() + "";
    }

    public String getGradeIdString() {
        return userModel.getGRADE_ID() + "";
    }


    public int getMsgType() {
        return userModel.getMsg_type();
    }


    /**
     * A non-empty KEY_STU preference overrides the model's id. For example, if KEY_STU is "42"
     * this returns "42" whatever the model holds.
     */
    public String getStudentId() {
        if (!getPreferenceValue("KEY_STU").equals("")) {
            return getPreferenceValue("KEY_STU");
        } else {
            return userModel.getId() + "";
        }
    }

    public UserModel getUser() {
        UserModel user = userModel;
        // Never returns null. A null model gives a fresh, unsaved UserModel each time, so changes
        // to that copy are lost.
        return user == null ? new UserModel() : user;
    }

    /**
     * The in-memory user is reset and the JSON under KEY_USER_INFO is emptied. Listeners are
     * sent BooleanEvent(false).
     */
    public void clearUser() {
        userModel = new UserModel();
        SpUtils.putString("KEY_USER_INFO", "");
        EventBus.getDefault().post(new BooleanEvent(false));
    }


    private static String toJson2(UserModel userModel) {
        return new Gson().toJson(userModel);
    }


    public void saveUser(UserModel userModel) {
        this.userModel = userModel;

        // Memory and storage are updated together. saveUser(null) stores "null", which a later
        // restore parses back to null, and getUser then shields callers from it.
        SpUtils.putString("KEY_USER_INFO", toJson2(userModel));

        EventBus.getDefault().post(new BooleanEvent(true));
    }

    /**
     * getPreference, readPreference and getPreferenceValue read the same store in the same way.
     * setPreference, savePreference and putPreference all write the same way.
     */
    public String getPreference(String key) {

        return SpUtils.getString(key, "");
    }

    public void setPreference(String key, String value) {

        SpUtils.putString(key, value);
    }


    public void savePreference(String key, String value) {

        SpUtils.putString(key, value);
    }

    public static UserModel parseUser(String json) {
        return new Gson().fromJson(json, UserModel.class);
    }

    public String readPreference(String key) {

        return SpUtils.getString(key, "");
    }

    public void putPreference(String key, String value) {

        SpUtils.putString(key, value);
    }

    public String getPreferenceValue(String key) {
        return SpUtils.getString(key, "");
    }

    /**
     * Credentials are kept apart from the plain preferences, under "secure_" + key.
     */
    public void putSecureString(String key, String value) {
        SpUtils.putString("secure_" + key, value);
    }

    /**
     * The lookup adds the same prefix, so getSecureString("token") reads the key "secure_token"
     * and returns "" if it was never set.
     */
    public String getSecureString(String key) {
        return SpUtils.getString("secure_" + key, "");
    }

}
