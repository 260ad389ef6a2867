/*
 * Reads lock-screen settings from SharedPreferences: whether fingerprint unlock is on, which
 * defaults to false, and the stored password used for comparison.
 */
package org.welvitra.diary.screen.lock;

import android.content.SharedPreferences;

import org.welvitra.diary.screen.base.mvp.BaseModel;

public class LockModel extends BaseModel {
    SharedPreferences preferences;

    public LockModel(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean useFingerprint() {
        return preferences.getBoolean("use_fingerprint", false);
    }

    /**
     * Returns false when no password is stored, because the default is null; a null input throws
     * NullPointerException.
     */
    public boolean checkPassword(String inputPassword) {
        String realPassword = preferences.getString("password", null);
        return inputPassword.equals(realPassword);
    }

    @Override
    public void clear() {

    }
}
