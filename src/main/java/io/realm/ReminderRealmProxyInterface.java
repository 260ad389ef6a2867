/*
 * Declares Realm accessor pairs for a reminder: id, timestamps, title and text, an itemToOpen
 * string, an int type, the reminderTime, a scheduledDevices string, and the response as userAction
 * with userActionTakenTime. It declares no RealmList, RealmResults or object-link fields, only
 * scalar and String values.
 */
package io.realm;

public interface ReminderRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$needCheckSync();
    public void realmSet$needCheckSync(boolean value);
    public long realmGet$dateCreated();
    public void realmSet$dateCreated(long value);
    public long realmGet$dateLastChanged();
    public void realmSet$dateLastChanged(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$itemToOpen();
    public void realmSet$itemToOpen(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public long realmGet$reminderTime();
    public void realmSet$reminderTime(long value);
    public String realmGet$scheduledDevices();
    public void realmSet$scheduledDevices(String value);
    public int realmGet$userAction();
    public void realmSet$userAction(int value);
    public long realmGet$userActionTakenTime();
    public void realmSet$userActionTakenTime(long value);
}
