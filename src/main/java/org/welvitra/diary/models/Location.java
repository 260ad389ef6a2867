/*
 * A Realm-stored place record with a title, a description, five address lines, coordinates,
 * creation and change times, a favourite flag and a needCheckSync flag, keyed by a string id. The
 * public getters and setters go through the realmGet$/realmSet$ pairs. On a plain instance those
 * pairs use the fields, and for a managed one Realm's proxy replaces them. The text fields and the
 * change time carry @Index to speed up queries, and an @Ignore entries map lives only in memory.
 */
package org.welvitra.diary.models;

import io.realm.LocationRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.HashMap;

@RealmClass
public class Location extends RealmObject implements LocationRealmProxyInterface {
    @Index
    public String description;
    @Index
    public String address1;
    @Index
    public String address2;
    @Index
    public String address3;
    @Index
    public String address4;
    @Index
    public String address5;
    @Index
    public String title;
    public long dateCreated;
    @Index
    public long dateLastChanged;
    /**
     * Coordinates default to 0.0 when their setters are never called, so an unset position reads
     * the same as 0,0.
     */
    public double latitude;
    public double longitude;
    /**
     * Primary key; it stays null unless the constructor receives an id or setId is called.
     */
    @PrimaryKey
    public String id;
    public boolean favorite;
    public boolean needCheckSync;
    @Ignore
    public HashMap<String, Object> entries;

    /**
     * No-arg constructor for Realm's use; it leaves every field at its default.
     */
    public Location() {
    }

    /**
     * When newItem is true, both timestamps get the same current millisecond, so a fresh item
     * starts with dateCreated equal to dateLastChanged. A null id leaves the key unset for the
     * caller to fill.
     */
    public Location(boolean newItem, String id) {
        if (newItem) {
            long currentTime = System.currentTimeMillis();
            setDateCreated(currentTime);
            setDateLastChanged(currentTime);
        }
        if (id != null) setId(id);
    }

    /**
     * Each getter and setter routes through its realmGet$/realmSet$ accessor instead of the field,
     * so a managed proxy can serve the value from the database.
     */
    public boolean isFavorite() {
        return realmGet$favorite();
    }

    public void setFavorite(boolean favorite) {
        realmSet$favorite(favorite);
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getAddress5() {
        return realmGet$address5();
    }

    public void setAddress5(String address5) {
        realmSet$address5(address5);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getAddress1() {
        return realmGet$address1();
    }

    public void setAddress1(String address1) {
        realmSet$address1(address1);
    }

    public String getAddress2() {
        return realmGet$address2();
    }

    public void setAddress2(String address2) {
        realmSet$address2(address2);
    }

    public String getAddress3() {
        return realmGet$address3();
    }

    public void setAddress3(String address3) {
        realmSet$address3(address3);
    }

    public String getAddress4() {
        return realmGet$address4();
    }

    public void setAddress4(String address4) {
        realmSet$address4(address4);
    }

    public long getDateCreated() {
        return realmGet$dateCreated();
    }

    public void setDateCreated(long dateCreated) {
        realmSet$dateCreated(dateCreated);
    }

    public long getDateLastChanged() {
        return realmGet$dateLastChanged();
    }

    public void setDateLastChanged(long dateLastChanged) {
        realmSet$dateLastChanged(dateLastChanged);
    }

    public HashMap<String, Object> getEntries() {
        return entries;
    }

    public void setEntries(HashMap<String, Object> entries) {
        this.entries = entries;
    }

    public boolean isNeedCheckSync() {
        return realmGet$needCheckSync();
    }

    public void setNeedCheckSync(boolean needCheckSync) {
        realmSet$needCheckSync(needCheckSync);
    }

    /**
     * Returns a constant name that is the same for every Location and does not depend on any
     * field.
     */
    public String getFirebaseLocation() {
        return "locations";
    }

    /**
     * Plain-field accessors that back the getters above on unmanaged instances.
     */
    public String realmGet$description() {
        return description;
    }

    public String realmGet$address1() {
        return address1;
    }

    public String realmGet$address2() {
        return address2;
    }

    public String realmGet$address3() {
        return address3;
    }

    public String realmGet$address4() {
        return address4;
    }

    public String realmGet$address5() {
        return address5;
    }

    public String realmGet$title() {
        return title;
    }

    public long realmGet$dateCreated() {
        return dateCreated;
    }

    public long realmGet$dateLastChanged() {
        return dateLastChanged;
    }

    public String realmGet$id() {
        return id;
    }

    public boolean realmGet$favorite() {
        return favorite;
    }

    public boolean realmGet$needCheckSync() {
        return needCheckSync;
    }

    public double realmGet$latitude() {
        return latitude;
    }

    public double realmGet$longitude() {
        return longitude;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$address1(String address1) {
        this.address1 = address1;
    }

    public void realmSet$address2(String address2) {
        this.address2 = address2;
    }

    public void realmSet$address3(String address3) {
        this.address3 = address3;
    }

    public void realmSet$address4(String address4) {
        this.address4 = address4;
    }

    public void realmSet$address5(String address5) {
        this.address5 = address5;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$dateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void realmSet$dateLastChanged(long dateLastChanged) {
        this.dateLastChanged = dateLastChanged;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$favorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void realmSet$needCheckSync(boolean needCheckSync) {
        this.needCheckSync = needCheckSync;
    }

    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }
}
