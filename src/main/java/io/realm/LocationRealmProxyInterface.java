/*
 * Declares Realm accessor pairs for a location: coordinates, five separate address strings from
 * address1 to address5, a title and description, timestamps, and favorite and needCheckSync flags.
 * Unlike Place, it declares no RealmResults of entries.
 */
package io.realm;

public interface LocationRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * Both coordinates are primitive doubles, so a location whose coordinates were never set reads
     * 0.0, not null.
     */
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public String realmGet$address1();
    public void realmSet$address1(String value);
    public long realmGet$dateCreated();
    public void realmSet$dateCreated(long value);
    public long realmGet$dateLastChanged();
    public void realmSet$dateLastChanged(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public boolean realmGet$favorite();
    public void realmSet$favorite(boolean value);
    public String realmGet$address2();
    public void realmSet$address2(String value);
    public String realmGet$address3();
    public void realmSet$address3(String value);
    public String realmGet$address4();
    public void realmSet$address4(String value);
    public String realmGet$address5();
    public void realmSet$address5(String value);
    public boolean realmGet$needCheckSync();
    public void realmSet$needCheckSync(boolean value);
}
