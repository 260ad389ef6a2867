/*
 * Holds one reminder as a Realm-stored record that is also written to Firebase. The public fields
 * are the stored columns, and every public getter and setter goes through a realmGet$/realmSet$
 * pair, so a Realm proxy subclass can override that pair and serve the values from the database
 * instead of the plain fields. The BaseModel methods let generic code build new instances from an
 * existing one (create, createNewInstantWithTitle), take an unmanaged copy of all values
 * (cloneWithPrimitiveFields), and produce the key/value map that goes under the "reminders"
 * location. A new record gets its two timestamps from one clock read, and its id only when one is
 * passed in.
 */
package org.welvitra.diary.models;

import com.google.firebase.database.Exclude;

import io.realm.ReminderRealmProxyInterface;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;

import java.util.HashMap;

import org.welvitra.diary.screen.base.BaseModel;

@RealmClass
public class Reminder implements ReminderRealmProxyInterface, BaseModel {

    /**
     * Primary key; the two-argument constructor sets it only for a non-null id, so passing null
     * leaves it null until setId is called.
     */
    @PrimaryKey
    public String id;
    /**
     * Realm keeps an index on title and on dateLastChanged, which speeds up queries that filter or
     * sort on those columns.
     */
    @Index
    public String title;
    /**
     * Epoch milliseconds when filled by the constructor, since they come from
     * System.currentTimeMillis.
     */
    public long dateCreated;
    @Index
    public long dateLastChanged;
    public boolean needCheckSync;
    public int type;
    public long reminderTime;
    public String text;
    public String scheduledDevices;
    public int userAction;
    public long userActionTakenTime;
    public String itemToOpen;

    /**
     * Public no-argument constructor, which Realm requires; every field keeps its Java default
     * (null, 0 or false).
     */
    public Reminder() {
        // Only a Realm proxy subclass carries an object context to inject; a plain unmanaged
        // Reminder skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Reminder(boolean addDateCreated, String id) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // With addDateCreated false both timestamps stay 0, which suits objects whose values are
        // filled in afterwards.
        if (addDateCreated) {
            // Both dates come from the same read, so a fresh record has dateCreated equal to
            // dateLastChanged, e.g. both 1000 if the clock returns 1000.
            long now = System.currentTimeMillis();
            realmSet$dateCreated(now);
            realmSet$dateLastChanged(now);
        }

        if (id != null) {
            realmSet$id(id);
        }
    }



    /**
     * Instance factory so code that holds only a BaseModel can make another Reminder without
     * naming the class.
     */
    @Override
    public BaseModel create(boolean addDateCreated, String id) {
        return new Reminder(addDateCreated, id);
    }

    /**
     * Copies all twelve stored fields, needCheckSync included, into a new unmanaged Reminder;
     * reading through realmGet$ means a proxy's own values are the ones copied.
     */
    @Override
    public Reminder cloneWithPrimitiveFields() {
        Reminder clonedReminder = new Reminder();

        clonedReminder.realmSet$id(realmGet$id());
        clonedReminder.realmSet$title(realmGet$title());
        clonedReminder.realmSet$dateCreated(realmGet$dateCreated());
        clonedReminder.realmSet$dateLastChanged(realmGet$dateLastChanged());
        clonedReminder.realmSet$needCheckSync(realmGet$needCheckSync());
        clonedReminder.realmSet$type(realmGet$type());
        clonedReminder.realmSet$reminderTime(realmGet$reminderTime());
        clonedReminder.realmSet$text(realmGet$text());
        clonedReminder.realmSet$scheduledDevices(realmGet$scheduledDevices());
        clonedReminder.realmSet$userAction(realmGet$userAction());
        clonedReminder.realmSet$userActionTakenTime(realmGet$userActionTakenTime());
        clonedReminder.realmSet$itemToOpen(realmGet$itemToOpen());

        return clonedReminder;
    }

    /**
     * Gives a fresh record with both dates stamped, a null id, the given title and needCheckSync
     * set to true.
     */
    @Override
    public BaseModel createNewInstantWithTitle(String title) {
        Reminder reminder = new Reminder(true, null);
        reminder.realmSet$title(title);
        reminder.realmSet$needCheckSync(true);
        return reminder;
    }

    /**
     * Writes eleven keys, every stored field except needCheckSync; the int and long values go in
     * boxed as Integer and Long.
     */
    @Override
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", realmGet$id());
        map.put("title", realmGet$title());
        map.put("dateCreated", realmGet$dateCreated());
        map.put("dateLastChanged", realmGet$dateLastChanged());
        map.put("type", realmGet$type());
        map.put("reminderTime", realmGet$reminderTime());
        map.put("text", realmGet$text());
        map.put("scheduledDevices", realmGet$scheduledDevices());
        map.put("userAction", realmGet$userAction());
        map.put("userActionTakenTime", realmGet$userActionTakenTime());
        map.put("itemToOpen", realmGet$itemToOpen());

        return map;
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    @Override
    public void setId(String id) {
        realmSet$id(id);
    }

    @Override
    public String getTitle() {
        return realmGet$title();
    }

    @Override
    public void setTitle(String title) {
        realmSet$title(title);
    }

    @Override
    public long getDateCreated() {
        return realmGet$dateCreated();
    }

    @Override
    public void setDateCreated(long dateCreated) {
        realmSet$dateCreated(dateCreated);
    }

    @Override
    public long getDateLastChanged() {
        return realmGet$dateLastChanged();
    }

    @Override
    public void setDateLastChanged(long dateLastChanged) {
        realmSet$dateLastChanged(dateLastChanged);
    }

    @Exclude
    @Override
    public boolean isNeedCheckSync() {
        return realmGet$needCheckSync();
    }

    @Override
    public void setNeedCheckSync(boolean needCheckSync) {
        realmSet$needCheckSync(needCheckSync);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public long getReminderTime() {
        return realmGet$reminderTime();
    }

    public void setReminderTime(long reminderTime) {
        realmSet$reminderTime(reminderTime);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public String getScheduledDevices() {
        return realmGet$scheduledDevices();
    }

    public void setScheduledDevices(String scheduledDevices) {
        realmSet$scheduledDevices(scheduledDevices);
    }

    public int getUserAction() {
        return realmGet$userAction();
    }

    public void setUserAction(int userAction) {
        realmSet$userAction(userAction);
    }

    public long getUserActionTakenTime() {
        return realmGet$userActionTakenTime();
    }

    public void setUserActionTakenTime(long userActionTakenTime) {
        realmSet$userActionTakenTime(userActionTakenTime);
    }

    public String getItemToOpen() {
        return realmGet$itemToOpen();
    }

    public void setItemToOpen(String itemToOpen) {
        realmSet$itemToOpen(itemToOpen);
    }

    /**
     * Firebase path segment under which reminders are stored.
     */
    @Override
    public String getFirebaseLocation() {
        return "reminders";
    }

    /**
     * Field name returned for generic code that needs the local collection name for this model
     * type.
     */
    @Override
    public String getLocalItemsFieldName() {
        return "remindersLocal";
    }

    /**
     * Each realmGet$ method reads its plain field directly; a Realm proxy subclass replaces these
     * with database reads.
     */
    @Override
    public long realmGet$dateCreated() {
        return this.dateCreated;
    }

    @Override
    public long realmGet$dateLastChanged() {
        return this.dateLastChanged;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$itemToOpen() {
        return this.itemToOpen;
    }

    @Override
    public boolean realmGet$needCheckSync() {
        return this.needCheckSync;
    }

    @Override
    public long realmGet$reminderTime() {
        return this.reminderTime;
    }

    @Override
    public String realmGet$scheduledDevices() {
        return this.scheduledDevices;
    }

    @Override
    public String realmGet$text() {
        return this.text;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public int realmGet$userAction() {
        return this.userAction;
    }

    @Override
    public long realmGet$userActionTakenTime() {
        return this.userActionTakenTime;
    }

    /**
     * Each realmSet$ method writes its plain field; the constructors and public setters all go
     * through these so a proxy can intercept the writes.
     */
    @Override
    public void realmSet$dateCreated(long value) {
        this.dateCreated = value;
    }

    @Override
    public void realmSet$dateLastChanged(long value) {
        this.dateLastChanged = value;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public void realmSet$itemToOpen(String value) {
        this.itemToOpen = value;
    }

    @Override
    public void realmSet$needCheckSync(boolean value) {
        this.needCheckSync = value;
    }

    @Override
    public void realmSet$reminderTime(long value) {
        this.reminderTime = value;
    }

    @Override
    public void realmSet$scheduledDevices(String value) {
        this.scheduledDevices = value;
    }

    @Override
    public void realmSet$text(String value) {
        this.text = value;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public void realmSet$type(int value) {
        this.type = value;
    }

    @Override
    public void realmSet$userAction(int value) {
        this.userAction = value;
    }

    @Override
    public void realmSet$userActionTakenTime(long value) {
        this.userActionTakenTime = value;
    }
}
