/*
 * Keeps the app lock password in SharedPreferences and checks entries against it. Setting a
 * password also turns the lock on and sends the password under userInfo/appPassword through the
 * Firebase wrapper. Removing it clears the lock and fingerprint flags in local preferences only.
 */
package org.welvitra.diary.screen.settings.setPassword;

import android.content.SharedPreferences;

import com.google.firebase.database.DatabaseReference;

import java.util.HashMap;

import org.welvitra.diary.appcore.data.firebase.Firebase;
import org.welvitra.diary.screen.base.mvp.BaseModel;

public class SetPasswordModel extends BaseModel {
    DatabaseReference databaseReference;
    SharedPreferences preferences;
    Firebase firebase;

    public SetPasswordModel(DatabaseReference databaseReference, SharedPreferences preferences, Firebase firebase) {
        this.databaseReference = databaseReference;
        this.preferences = preferences;
        this.firebase = firebase;
    }

    @Override
    public void clear() {

    }

    public String getPassword() {
        return preferences.getString("password", null);
    }

    public boolean checkPassword(String password) {
        // Returns false when no password is stored, because getPassword() then gives null. A null
        // argument throws a NullPointerException.
        return password.equals(getPassword());
    }

    public void updatePassword(String newPassword) {
        preferences.edit().putString("password", newPassword).putBoolean("useLock", true).apply();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userInfo/appPassword", newPassword);
        // subscribe() starts the remote update without waiting for its result. The local save
        // above happens no matter how the update turns out.
        firebase.updateChildren(map).subscribe();
    }

    public void removePassword() {
        preferences.edit().putBoolean("useLock", false).putString("password", null).putBoolean("use_fingerprint", false).apply();
    }

}
