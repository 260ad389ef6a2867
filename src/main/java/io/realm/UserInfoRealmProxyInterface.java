/*
 * Declares Realm accessor pairs for the user's profile: uid, displayName, email, photoUri,
 * dateJoined, favoriteColors, appPassword and removeAdsChallengeCompletedTime, plus a settable
 * RealmList of Device records.
 */
package io.realm;

import org.welvitra.diary.models.Device;

public interface UserInfoRealmProxyInterface {
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public long realmGet$dateJoined();
    public void realmSet$dateJoined(long value);
    public String realmGet$photoUri();
    public void realmSet$photoUri(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    /**
     * Device declares no RealmResults back to the user, so this link can be followed only from the
     * user side.
     */
    public RealmList<Device> realmGet$devicesLocal();
    public void realmSet$devicesLocal(RealmList<Device> value);
    public String realmGet$favoriteColors();
    public void realmSet$favoriteColors(String value);
    public String realmGet$appPassword();
    public void realmSet$appPassword(String value);
    public long realmGet$removeAdsChallengeCompletedTime();
    public void realmSet$removeAdsChallengeCompletedTime(long value);
}
