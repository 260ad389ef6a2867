/*
 * Declares Realm accessor pairs for a place: an id and a separate placeId string, address,
 * coordinates, timestamps, title, description, an int type, and favorite, acquainted and
 * needCheckSync flags. Entry can reach a place both through its single placeLocal link and through
 * its placesLocal list.
 */
package io.realm;

import org.welvitra.diary.models.Entry;

public interface PlaceRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$placeId();
    public void realmSet$placeId(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public long realmGet$dateCreated();
    public void realmSet$dateCreated(long value);
    public long realmGet$dateLastChanged();
    public void realmSet$dateLastChanged(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public boolean realmGet$favorite();
    public void realmSet$favorite(boolean value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public boolean realmGet$acquainted();
    public void realmSet$acquainted(boolean value);
    /**
     * Getter only: Realm fills these from Entry records that link to this place, so a place is
     * attached to an entry from the Entry side.
     */
    public RealmResults<Entry> realmGet$entriesLocal();
    public boolean realmGet$needCheckSync();
    public void realmSet$needCheckSync(boolean value);
}
