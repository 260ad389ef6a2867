/*
 * Writes ReminderOB entities into an ObjectBox store. The store obtains instances through the
 * nested Factory. put streams every property except longId to the native cursor through a fixed
 * sequence of collect calls, then copies the id the store returns back onto the entity. Property
 * ids are read once from the ReminderOB_ metadata into static fields, which ties the slots used
 * here to the schema declared there. getId and put both treat longId as the object key.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "ReminderOB".
 */
public final class ReminderOBCursor extends Cursor<ReminderOB> {

    /**
     * Shares the getter instance held by ReminderOB_, so id lookup here and in the entity info
     * both read getLongId.
     */
    private final static ReminderOB_.ReminderOBIdGetter ID_GETTER = ReminderOB_.__ID_GETTER;

    /**
     * Each constant caches a model property id, which is the second number in the matching
     * ReminderOB_ Property: title resolves to 6 and dateCreatedNoTz to 25. put passes these as
     * slot labels.
     */
    private final static int __ID_id = ReminderOB_.id.id;
    private final static int __ID_dateCreated = ReminderOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = ReminderOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = ReminderOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = ReminderOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = ReminderOB_.needCheckSync.id;
    private final static int __ID_schema_ = ReminderOB_.schema_.id;
    private final static int __ID_title = ReminderOB_.title.id;
    private final static int __ID_encryption = ReminderOB_.encryption.id;
    private final static int __ID_containers = ReminderOB_.containers.id;
    private final static int __ID_done = ReminderOB_.done.id;
    private final static int __ID_type = ReminderOB_.type.id;
    private final static int __ID_reminderTime = ReminderOB_.reminderTime.id;
    private final static int __ID_reminderTimeNoTz = ReminderOB_.reminderTimeNoTz.id;
    private final static int __ID_targetTime = ReminderOB_.targetTime.id;
    private final static int __ID_targetTimeNoTz = ReminderOB_.targetTimeNoTz.id;
    private final static int __ID_text = ReminderOB_.text.id;
    private final static int __ID_scheduledDevices = ReminderOB_.scheduledDevices.id;
    private final static int __ID_userAction = ReminderOB_.userAction.id;
    private final static int __ID_userActionTakenTime = ReminderOB_.userActionTakenTime.id;
    private final static int __ID_itemToOpen = ReminderOB_.itemToOpen.id;
    private final static int __ID_byUser = ReminderOB_.byUser.id;
    private final static int __ID_slotIndex = ReminderOB_.slotIndex.id;
    private final static int __ID_slotDate = ReminderOB_.slotDate.id;
    private final static int __ID_nothing6 = ReminderOB_.nothing6.id;
    private final static int __ID_nothing7 = ReminderOB_.nothing7.id;
    private final static int __ID_info = ReminderOB_.info.id;
    private final static int __ID_info_date = ReminderOB_.info_date.id;
    private final static int __ID_info_entity = ReminderOB_.info_entity.id;
    private final static int __ID_info_taskInstance = ReminderOB_.info_taskInstance.id;
    private final static int __ID_info_taskReminder = ReminderOB_.info_taskReminder.id;
    private final static int __ID_info_slotIndex = ReminderOB_.info_slotIndex.id;

    /**
     * The cursor argument is a native handle bound to tx; instances come from Factory when the
     * store opens a cursor for ReminderOB.
     */
    public ReminderOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ReminderOB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ReminderOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ReminderOB entity) {
        // Each nullable value is paired with either its property id or 0. A 0 id makes the native
        // side ignore that slot, so a null field is left out of the stored object instead of being
        // written as a default value.
        String id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String containers = entity.getContainers();
        int __id3 = containers != null ? __ID_containers : 0;
        String text = entity.getText();
        int __id4 = text != null ? __ID_text : 0;
        // Fills four string slots. PUT_FLAG_FIRST opens a new object buffer, so this call must
        // come before every other collect for the same entity.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id, id, __id2, title, __id3, containers, __id4, text);
        String scheduledDevices = entity.getScheduledDevices();
        int __id5 = scheduledDevices != null ? __ID_scheduledDevices : 0;
        String itemToOpen = entity.getItemToOpen();
        int __id6 = itemToOpen != null ? __ID_itemToOpen : 0;
        String slotDate = entity.getSlotDate();
        int __id7 = slotDate != null ? __ID_slotDate : 0;
        String info = entity.getInfo();
        int __id8 = info != null ? __ID_info : 0;
        // Middle calls pass flag 0, which adds values to the buffer opened above without starting
        // or finishing the object.
        collect400000(cursor, 0, 0, __id5, scheduledDevices, __id6, itemToOpen, __id7, slotDate, __id8, info);
        String info_entity = entity.getInfo_entity();
        int __id9 = info_entity != null ? __ID_info_entity : 0;
        String info_taskInstance = entity.getInfo_taskInstance();
        int __id10 = info_taskInstance != null ? __ID_info_taskInstance : 0;
        String info_taskReminder = entity.getInfo_taskReminder();
        int __id11 = info_taskReminder != null ? __ID_info_taskReminder : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id12 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id13 = schema_ != null ? __ID_schema_ : 0;
        // Slots are three strings, one byte array (empty here), three longs, three ints, then a
        // float and a double (empty). Boxed values are unboxed only when their id is non-zero, so
        // a null dateCreatedNoTz or schema_ yields 0 instead of a NullPointerException. Primitive
        // fields such as dateCreated and type always carry their real id.
        collect313311(cursor, 0, 0, __id9, info_entity, __id10, info_taskInstance, __id11, info_taskReminder, 0, null, __ID_dateCreated, entity.getDateCreated(), __id12, __id12 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id13, __id13 != 0 ? schema_ : 0, __ID_type, entity.getType(), __ID_userAction, entity.getUserAction(), 0, 0, 0, 0);
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id14 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long reminderTimeNoTz = entity.getReminderTimeNoTz();
        int __id15 = reminderTimeNoTz != null ? __ID_reminderTimeNoTz : 0;
        Integer slotIndex = entity.getSlotIndex();
        int __id16 = slotIndex != null ? __ID_slotIndex : 0;
        Integer nothing6 = entity.getNothing6();
        int __id17 = nothing6 != null ? __ID_nothing6 : 0;
        Integer nothing7 = entity.getNothing7();
        int __id18 = nothing7 != null ? __ID_nothing7 : 0;
        // Only long and int slots are used here: three timestamps plus slotIndex, nothing6 and
        // nothing7, each left out when null.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id14, __id14 != 0 ? dateLastChangedNoTz : 0, __ID_reminderTime, entity.getReminderTime(), __id15, __id15 != 0 ? reminderTimeNoTz : 0, __id16, __id16 != 0 ? slotIndex : 0, __id17, __id17 != 0 ? nothing6 : 0, __id18, __id18 != 0 ? nothing7 : 0, 0, 0, 0, 0);
        Long targetTime = entity.getTargetTime();
        int __id19 = targetTime != null ? __ID_targetTime : 0;
        Long targetTimeNoTz = entity.getTargetTimeNoTz();
        int __id20 = targetTimeNoTz != null ? __ID_targetTimeNoTz : 0;
        Integer info_slotIndex = entity.getInfo_slotIndex();
        int __id21 = info_slotIndex != null ? __ID_info_slotIndex : 0;
        // Booleans go into int slots as 1 or 0, so needCheckSync and encryption are always
        // written. targetTime, targetTimeNoTz and info_slotIndex follow the null rule.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id19, __id19 != 0 ? targetTime : 0, __id20, __id20 != 0 ? targetTimeNoTz : 0, __ID_userActionTakenTime, entity.getUserActionTakenTime(), __id21, __id21 != 0 ? info_slotIndex : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, 0, 0, 0, 0);
        Long info_date = entity.getInfo_date();
        int __id22 = info_date != null ? __ID_info_date : 0;
        // The final call fills four long slots, two of them empty, and passes PUT_FLAG_COMPLETE
        // with the entity's current longId as key. The store writes the object and returns its id,
        // a fresh one when longId is 0. Across the five calls, each of the 32 non-id properties
        // appears exactly once: 11 strings, 12 long slots and 9 int slots.
        long __assignedId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE, __id22, __id22 != 0 ? info_date : 0, __ID_done, entity.getDone() ? 1 : 0, __ID_byUser, entity.getByUser() ? 1 : 0, 0, 0);
        // Writing the id back means a second put of the same instance updates that object instead
        // of inserting a copy.
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    /**
     * Handed out by ReminderOB_.getCursorFactory, so the store can create a ReminderOBCursor for
     * each transaction that needs one.
     */
    static final class Factory implements CursorFactory<ReminderOB> {
        @Override
        public Cursor<ReminderOB> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ReminderOBCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
