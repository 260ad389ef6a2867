/*
 * Holds a user's profile, keyed by uid, for both a Realm database and a Firebase tree. Scalar
 * fields are reached through realmGet$/realmSet$ accessors that the getters and setters wrap, so a
 * Realm-managed instance reads its stored values. Devices are held twice. devices is a map kept
 * out of Realm and sent by toUpdateMap. devicesLocal is a Realm list kept out of Firebase and
 * filled by addRealmDevice. cloneWithPrimitiveFields copies only the scalar fields, into a plain
 * instance.
 */
package org.welvitra.diary.models;

import com.google.firebase.database.Exclude;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.UserInfoRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;

@RealmClass
public class UserInfo implements RealmModel, UserInfoRealmProxyInterface {
    /**
     * Primary key. It is set from the constructor argument as given, including null.
     */
    @PrimaryKey
    String uid;
    String displayName;
    String email;
    long dateJoined;
    String photoUri;
    String appPassword;
    long removeAdsChallengeCompletedTime;
    String favoriteColors;

    @Ignore
    HashMap<String, Device> devices;
    /**
     * Stored in Realm but excluded from Firebase serialization. It may be null until
     * addRealmDevice or setDevicesLocal sets it.
     */
    @Exclude
    RealmList<Device> devicesLocal;


    public UserInfo() {
        // Realm proxies need their object context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets five fields. appPassword and favoriteColors stay null, and
     * removeAdsChallengeCompletedTime stays 0.
     */
    public UserInfo(String uid, String displayName, String email, String photoUri, long dateJoined) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$uid(uid);
        realmSet$displayName(displayName);
        realmSet$email(email);
        realmSet$photoUri(photoUri);
        realmSet$dateJoined(dateJoined);

    }

    public void addRealmDevice(Device device) {
        // Creates the list on first use, so a new instance with no devices can take its first
        // device here.
        if (realmGet$devicesLocal() == null) realmSet$devicesLocal(new RealmList<>());
        // A device already in the list is refused with IllegalArgumentException, whose message
        // carries the device id. contains decides what counts as already added.
        if (realmGet$devicesLocal().contains(device)) throw new IllegalArgumentException("device already added " + device.realmGet$id());
        // For a managed UserInfo, Realm requires this add inside a write transaction.
        realmGet$devicesLocal().add(device);
    }

    public UserInfo cloneWithPrimitiveFields() {
        // The copy comes from the no-argument constructor, so Realm does not manage it. devices
        // and devicesLocal are not copied, and the copy's devicesLocal stays null.
        UserInfo newUserInfo = new UserInfo();
        newUserInfo.setUid(getUid());
        newUserInfo.setDisplayName(getDisplayName());
        newUserInfo.setEmail(getEmail());
        newUserInfo.setDateJoined(getDateJoined());
        newUserInfo.setPhotoUri(getPhotoUri());
        newUserInfo.setAppPassword(getAppPassword());
        newUserInfo.setRemoveAdsChallengeCompletedTime(getRemoveAdsChallengeCompletedTime());
        newUserInfo.setFavoriteColors(getFavoriteColors());
        return newUserInfo;
    }

    public HashMap<String, Object> toUpdateMap() {
        // Keys match the field names. devicesLocal is left out. devices is put in as it is and may
        // be null.
        HashMap<String, Object> result = new HashMap<>();
        result.put("uid", getUid());
        result.put("displayName", getDisplayName());
        result.put("email", getEmail());
        result.put("dateJoined", getDateJoined());
        result.put("photoUri", getPhotoUri());
        result.put("appPassword", getAppPassword());
        result.put("removeAdsChallengeCompletedTime", getRemoveAdsChallengeCompletedTime());
        result.put("devices", devices);
        result.put("favoriteColors", getFavoriteColors());
        return result;
    }

    public String getDisplayName() {
        return realmGet$displayName();
    }

    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public long getDateJoined() {
        return realmGet$dateJoined();
    }

    public void setDateJoined(long dateJoined) {
        realmSet$dateJoined(dateJoined);
    }

    public String getPhotoUri() {
        return realmGet$photoUri();
    }

    public void setPhotoUri(String photoUri) {
        realmSet$photoUri(photoUri);
    }

    public String getAppPassword() {
        return realmGet$appPassword();
    }

    public void setAppPassword(String appPassword) {
        realmSet$appPassword(appPassword);
    }

    public HashMap<String, Device> getDevices() {
        return devices;
    }

    public void setDevices(HashMap<String, Device> devices) {
        this.devices = devices;
    }

    @Exclude
    public RealmList<Device> getDevicesLocal() {
        return realmGet$devicesLocal();
    }

    public void setDevicesLocal(RealmList<Device> devicesLocal) {
        realmSet$devicesLocal(devicesLocal);
    }

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public long getRemoveAdsChallengeCompletedTime() {
        return realmGet$removeAdsChallengeCompletedTime();
    }

    public void setRemoveAdsChallengeCompletedTime(long removeAdsChallengeCompletedTime) {
        realmSet$removeAdsChallengeCompletedTime(removeAdsChallengeCompletedTime);
    }

    public String getFavoriteColors() {
        return realmGet$favoriteColors();
    }

    public void setFavoriteColors(String favoriteColors) {
        realmSet$favoriteColors(favoriteColors);
    }

    /**
     * Plain field accessors. Realm's proxy subclass overrides them for managed objects, which is
     * why the getters and setters go through them rather than the fields.
     */
    @Override
    public String realmGet$appPassword() {
        return appPassword;
    }

    @Override
    public long realmGet$dateJoined() {
        return dateJoined;
    }

    @Override
    public RealmList realmGet$devicesLocal() {
        return devicesLocal;
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$favoriteColors() {
        return favoriteColors;
    }

    @Override
    public String realmGet$photoUri() {
        return photoUri;
    }

    @Override
    public long realmGet$removeAdsChallengeCompletedTime() {
        return removeAdsChallengeCompletedTime;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$appPassword(String appPassword) {
        this.appPassword = appPassword;
    }

    @Override
    public void realmSet$dateJoined(long dateJoined) {
        this.dateJoined = dateJoined;
    }

    @Override
    public void realmSet$devicesLocal(RealmList devicesLocal) {
        this.devicesLocal = devicesLocal;
    }

    @Override
    public void realmSet$displayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$favoriteColors(String favoriteColors) {
        this.favoriteColors = favoriteColors;
    }

    @Override
    public void realmSet$photoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    @Override
    public void realmSet$removeAdsChallengeCompletedTime(long removeAdsChallengeCompletedTime) {
        this.removeAdsChallengeCompletedTime = removeAdsChallengeCompletedTime;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }
}
