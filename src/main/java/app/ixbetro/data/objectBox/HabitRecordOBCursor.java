/*
 * Writes HabitRecordOB objects into ObjectBox by turning each field into a numbered property slot
 * for the native cursor. put collects the fields in three chained collect calls: the first opens
 * the record, the middle one adds more values, and only the last supplies the object's id and
 * completes it. The property ids come from HabitRecordOB_, and the id returned by the final call
 * is written back into the object. Factory builds one cursor per transaction on request.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "HabitRecordOB".
 */
@SuppressWarnings("unused")
public final class HabitRecordOBCursor extends Cursor<HabitRecordOB> {
    /**
     * Cached from HabitRecordOB_ so getId can read an object's longId without looking up the
     * metadata each time.
     */
    private static final HabitRecordOB_.HabitRecordOBIdGetter ID_GETTER = HabitRecordOB_.__ID_GETTER;


    /**
     * Property ids are read once into static ints for put; the value 0 is never a real property
     * id, so put uses it to mean an empty slot.
     */
    private final static int __ID_id = HabitRecordOB_.id.id;
    private final static int __ID_dateCreated = HabitRecordOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = HabitRecordOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = HabitRecordOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = HabitRecordOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = HabitRecordOB_.needCheckSync.id;
    private final static int __ID_schema_ = HabitRecordOB_.schema_.id;
    private final static int __ID_encryption = HabitRecordOB_.encryption.id;
    private final static int __ID_containers = HabitRecordOB_.containers.id;
    private final static int __ID_title = HabitRecordOB_.title.id;
    private final static int __ID_dateConsumeNoTz = HabitRecordOB_.dateConsumeNoTz.id;
    private final static int __ID_dateConsume = HabitRecordOB_.dateConsume.id;
    private final static int __ID_habits = HabitRecordOB_.habits.id;
    private final static int __ID_slots = HabitRecordOB_.slots.id;
    private final static int __ID_success = HabitRecordOB_.success.id;
    private final static int __ID_slotsGoal = HabitRecordOB_.slotsGoal.id;
    private final static int __ID_outOfFixedSchedule = HabitRecordOB_.outOfFixedSchedule.id;
    private final static int __ID_completions = HabitRecordOB_.completions.id;
    private final static int __ID_goal = HabitRecordOB_.goal.id;

    /**
     * Passing HabitRecordOB_.__INSTANCE lets the base Cursor know the entity's metadata and
     * properties.
     */
    public HabitRecordOBCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, HabitRecordOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(HabitRecordOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of this object within its box.
     */
    @Override
    public long put(HabitRecordOB entity) {
        // A nullable field gets its property id only when it holds a value; otherwise the index is
        // 0 and the native side skips that slot, so a null title is left out of the record rather
        // than stored.
        String id = entity.getId();
        int idIndex = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int containersIndex = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int titleIndex = title != null ? __ID_title : 0;
        String habits = entity.getHabits();
        int habitsIndex = habits != null ? __ID_habits : 0;

        // First call of the chain: PUT_FLAG_FIRST opens a new record, the id argument is still 0,
        // and the four string slots are filled.
        collect400000(cursor, 0, PUT_FLAG_FIRST, idIndex, id, containersIndex, containers, titleIndex, title, habitsIndex, habits);

        String slots = entity.getSlots();
        int slotsIndex = slots != null ? __ID_slots : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int dateCreatedNoTzIndex = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema = entity.getSchema_();
        int schemaIndex = schema != null ? __ID_schema_ : 0;
        Double completions = entity.getCompletions();
        int completionsIndex = completions != null ? __ID_completions : 0;

        // Middle call with no flags, so the record stays open. Unused slots are passed as 0 or
        // null pairs, booleans go in as 1 or 0, and the ternaries pick 0 when a wrapper is null,
        // which avoids unboxing null into a NullPointerException.
        collect313311(
                cursor, 0, 0,
                slotsIndex, slots, 0, null, 0, null,
                0, null, __ID_dateCreated, entity.getDateCreated(),
                dateCreatedNoTzIndex, dateCreatedNoTzIndex != 0 ? dateCreatedNoTz : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(), schemaIndex, schemaIndex != 0 ? schema : 0,
                __ID_slotsGoal, entity.getSlotsGoal(), __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                0, 0,
                completionsIndex, completionsIndex != 0 ? completions : 0);

        // Remaining nullable values get the same null-to-0 index treatment before the final call.
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int dateLastChangedNoTzIndex = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long dateConsumeNoTz = entity.getDateConsumeNoTz();
        int dateConsumeNoTzIndex = dateConsumeNoTz != null ? __ID_dateConsumeNoTz : 0;
        Double goal = entity.getGoal();
        int goalIndex = goal != null ? __ID_goal : 0;

        // Only this call passes the object's longId together with PUT_FLAG_COMPLETE, which
        // finishes the record. ObjectBox treats an id of 0 as a new object and returns the id it
        // assigns, otherwise the existing id.
        long otherId = collect313311(
                cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null,
                0, null, dateLastChangedNoTzIndex, dateLastChangedNoTzIndex != 0 ? dateLastChangedNoTz : 0,
                dateConsumeNoTzIndex, dateConsumeNoTzIndex != 0 ? dateConsumeNoTz : 0,
                __ID_dateConsume, entity.getDateConsume(), __ID_encryption, entity.getEncryption() ? 1 : 0,
                __ID_success, entity.getSuccess() ? 1 : 0,
                __ID_outOfFixedSchedule, entity.getOutOfFixedSchedule() ? 1 : 0,
                0, 0,
                goalIndex, goalIndex != 0 ? goal : 0);

        // Storing the returned id back means a later put of the same object carries a non-zero id
        // and updates the stored record instead of inserting another one.
        entity.setLongId(otherId);
        return otherId;
    }

    /**
     * Called by the library with a transaction and a native cursor handle, it wraps them in a new
     * HabitRecordOBCursor for that transaction.
     */
    static final class Factory implements CursorFactory<HabitRecordOB> {
        @Override
        public Cursor<HabitRecordOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HabitRecordOBCursor(tx, cursor, boxStore);
        }
    }
}
