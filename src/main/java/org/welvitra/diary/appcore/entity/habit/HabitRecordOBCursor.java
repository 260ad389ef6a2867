/*
 * Writes HabitRecordOB objects into ObjectBox through native collect calls. put reads each field
 * and passes it with the schema ID cached from HabitRecordOB_, or with 0 to skip it. It splits the
 * row across three calls: the first starts the put, the middle one only adds values, and the last
 * completes it and returns the row's ID, which is written back into the entity.
 */
package org.welvitra.diary.appcore.entity.habit;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "HabitRecordOB". Backed by ObjectBox.
 */
public final class HabitRecordOBCursor extends Cursor<HabitRecordOB> {
    /**
     * Reuses the getter held by HabitRecordOB_, so getId returns the entity's longId.
     */
    private final static HabitRecordOB_.HabitRecordOBIdGetter ID_GETTER = HabitRecordOB_.__ID_GETTER;

    static final class Factory implements CursorFactory<HabitRecordOB> {
        @Override
        public Cursor<HabitRecordOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HabitRecordOBCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Schema IDs are copied once from HabitRecordOB_. The collect calls expect a property's schema
     * ID, not its position; for example, title is sent as 6.
     */
    private final static int __ID_id = HabitRecordOB_.id.id;
    private final static int __ID_dateCreated = HabitRecordOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = HabitRecordOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = HabitRecordOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = HabitRecordOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = HabitRecordOB_.needCheckSync.id;
    private final static int __ID_schema_ = HabitRecordOB_.schema_.id;
    private final static int __ID_title = HabitRecordOB_.title.id;
    private final static int __ID_encryption = HabitRecordOB_.encryption.id;
    private final static int __ID_containers = HabitRecordOB_.containers.id;
    private final static int __ID_habits = HabitRecordOB_.habits.id;
    private final static int __ID_dateConsume = HabitRecordOB_.dateConsume.id;
    private final static int __ID_dateConsumeNoTz = HabitRecordOB_.dateConsumeNoTz.id;
    private final static int __ID_dateConsumeChar = HabitRecordOB_.dateConsumeChar.id;
    private final static int __ID_slotsGoal = HabitRecordOB_.slotsGoal.id;
    private final static int __ID_outOfFixedSchedule = HabitRecordOB_.outOfFixedSchedule.id;
    private final static int __ID_slots = HabitRecordOB_.slots.id;
    private final static int __ID_success = HabitRecordOB_.success.id;

    public HabitRecordOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HabitRecordOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(HabitRecordOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into its database table, stores the assigned ID in the entity and returns it.
     */
    @Override
    public long put(HabitRecordOB entity) {
        String id = entity.getId();
        // An ID of 0 makes collect skip the slot, so a null id is left out; a non-null id is sent
        // with ID 2.
        int __id = id != null ? __ID_id : 0;
        String title = entity.getTitle();
        int __id6 = title != null ? __ID_title : 0;
        String containers = entity.getContainers();
        int __id7 = containers != null ? __ID_containers : 0;
        String habits = entity.getHabits();
        int __id8 = habits != null ? __ID_habits : 0;
        // PUT_FLAG_FIRST opens the put, and the entity ID argument stays 0 until the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id, id, __id6, title, __id7, containers, __id8, habits);

        String dateConsumeChar = entity.getDateConsumeChar();
        int __id10 = dateConsumeChar != null ? __ID_dateConsumeChar : 0;
        String slots = entity.getSlots();
        int __id12 = slots != null ? __ID_slots : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        // __id3 is non-zero only when dateCreatedNoTz is non-null, and the call below unboxes only
        // in that case, so a null sends ID 0 and value 0 instead of throwing.
        int __id3 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id8_2 = schema_ != null ? __ID_schema_ : 0;
        // Three string slots and one empty pair come first, then three long and three int values,
        // each next to its ID, and two empty pairs at the end; booleans are sent as 1 or 0.
        collect313311(cursor, 0, 0,
                __id10, dateConsumeChar, __id12, slots, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(),
                __id3, __id3 != 0 ? dateCreatedNoTz.longValue() : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(),
                __id8_2, __id8_2 != 0 ? schema_.intValue() : 0,
                __ID_slotsGoal, entity.getSlotsGoal(),
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                0, 0, 0, 0);
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id5 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long dateConsumeNoTz = entity.getDateConsumeNoTz();
        int __id14 = dateConsumeNoTz != null ? __ID_dateConsumeNoTz : 0;
        // This is the only call that passes the entity's own longId and PUT_FLAG_COMPLETE; it
        // returns the ID the store used for the row.
        long __assignedId = collect313311(this.cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __id5, __id5 != 0 ? dateLastChangedNoTz.longValue() : 0,
                __ID_dateConsume, entity.getDateConsume(),
                __id14, __id14 != 0 ? dateConsumeNoTz.longValue() : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0,
                __ID_outOfFixedSchedule, entity.getOutOfFixedSchedule() ? 1 : 0,
                __ID_success, entity.getSuccess() ? 1 : 0,
                0, 0, 0, 0);
        // Writing the ID back means the next put of this object passes that ID instead of 0.
        entity.setLongId(__assignedId);
        return __assignedId;
    }


}
