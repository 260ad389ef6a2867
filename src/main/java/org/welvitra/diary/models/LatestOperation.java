/*
 * A plain, non-Realm value holder for one change, made up of its time, a model name, a deleted
 * marker and a device map, which toMap flattens into a string-keyed HashMap.
 */
package org.welvitra.diary.models;

import java.util.HashMap;

public class LatestOperation {
    long dateLastChanged;
    String model;
    Boolean deleted;
    HashMap<String, Object> devices;

    public LatestOperation() {
    }

    /**
     * deleted is stored as Boolean true or as null, never as false, so a live record puts null
     * under "deleted"; for example, deleted=false yields {"deleted": null, ...} in toMap.
     */
    public LatestOperation(long dateLastChanged, String model, boolean deleted, HashMap<String, Object> devices) {
        this.dateLastChanged = dateLastChanged;
        this.model = model;
        if (deleted) {
            this.deleted = true;
        }else this.deleted = null;
        this.devices = devices;
    }

    /**
     * Key names match the field names, and the devices map is inserted by reference.
     */
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dateLastChanged", dateLastChanged);
        map.put("model", model);
        map.put("deleted", deleted);
        map.put("devices", devices);
        return map;
    }

    public long getDateLastChanged() {
        return dateLastChanged;
    }

    public void setDateLastChanged(long dateLastChanged) {
        this.dateLastChanged = dateLastChanged;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public HashMap<String, Object> getDevices() {
        return devices;
    }

    public void setDevices(HashMap<String, Object> devices) {
        this.devices = devices;
    }
}
