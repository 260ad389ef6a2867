/*
 * Device is a Realm record, keyed by device id, that stores when this device last ran a sync and a
 * full sync. The thisDevice factory builds a record for the current device, with both times set to
 * now.
 */
package org.welvitra.diary.models;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import org.welvitra.diary.base.architecture.Environment;

@RealmClass
public class Device implements RealmModel{
    @PrimaryKey
    String id;
    /**
     * Epoch milliseconds, as both values are filled from System.currentTimeMillis.
     */
    long dateLastSync;
    long dateLastSyncAll;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getDateLastSync() {
        return dateLastSync;
    }

    public void setDateLastSync(long dateLastSync) {
        this.dateLastSync = dateLastSync;
    }

    public long getDateLastSyncAll() {
        return dateLastSyncAll;
    }

    public void setDateLastSyncAll(long dateLastSyncAll) {
        this.dateLastSyncAll = dateLastSyncAll;
    }

    public Device(String id, long dateLastSync, long dateLastSyncAll) {
        this.id = id;
        this.dateLastSync = dateLastSync;
        this.dateLastSyncAll = dateLastSyncAll;
    }

    public Device() {
    }

    /**
     * Takes the id from the shared Environment. The clock is read twice, so the two timestamps can
     * differ by a millisecond.
     */
    public static Device thisDevice() {
        Device device = new Device();
        device.setId(Environment.INSTANCE.getDeviceId());
        device.setDateLastSync(System.currentTimeMillis());
        device.setDateLastSyncAll(System.currentTimeMillis());
        return device;
    }
}
