/*
 * Declares Realm getter and setter pairs for a device's id and its two last-sync timestamps.
 */
package io.realm;

public interface DeviceRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public long realmGet$dateLastSyncAll();
    public void realmSet$dateLastSyncAll(long value);
    public long realmGet$dateLastSync();
    public void realmSet$dateLastSync(long value);
}
