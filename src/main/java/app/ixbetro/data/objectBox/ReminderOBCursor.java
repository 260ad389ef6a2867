/*
 * Stores ReminderOB objects through ObjectBox. The Factory binds a cursor to a transaction, and
 * put copies every field into native slots keyed by property ids cached from ReminderOB_. The
 * fields are spread across five collect calls in a fixed sequence, opened by PUT_FLAG_FIRST and
 * closed by PUT_FLAG_COMPLETE. The three middle calls pass flags 0 to add more slots to the same
 * put. The id returned by the closing call becomes the entity's longId, and null strings and null
 * boxed values are paired with id 0 and so left out.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB entity "ReminderOB".
 */
@SuppressWarnings("ALL")
public final class ReminderOBCursor extends Cursor<ReminderOB> {

    static final class Factory implements CursorFactory<ReminderOB> {
        @Override
        public Cursor<ReminderOB> createCursor(io.objectbox.Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ReminderOBCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Same getter instance that ReminderOB_ exposes, so getId here and the entity info agree on
     * where the id comes from.
     */
    private static final ReminderOB_.ReminderOBIdGetter ID_GETTER = ReminderOB_.__ID_GETTER;

    /**
     * Property ids read once from ReminderOB_ when the class loads; put uses them as the keys for
     * each value slot.
     */
    private final static int __ID_id = ReminderOB_.id.id;
    private final static int __ID_dateCreated = ReminderOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = ReminderOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = ReminderOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = ReminderOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = ReminderOB_.needCheckSync.id;
    private final static int __ID_schema_ = ReminderOB_.schema_.id;
    private final static int __ID_encryption = ReminderOB_.encryption.id;
    private final static int __ID_containers = ReminderOB_.containers.id;
    private final static int __ID_title = ReminderOB_.title.id;
    private final static int __ID_done = ReminderOB_.done.id;
    private final static int __ID_info = ReminderOB_.info.id;
    private final static int __ID_type = ReminderOB_.type.id;
    private final static int __ID_info_entity = ReminderOB_.info_entity.id;
    private final static int __ID_info_date = ReminderOB_.info_date.id;
    private final static int __ID_info_slotIndex = ReminderOB_.info_slotIndex.id;
    private final static int __ID_reminderTime = ReminderOB_.reminderTime.id;
    private final static int __ID_reminderTimeNoTz = ReminderOB_.reminderTimeNoTz.id;
    private final static int __ID_targetTime = ReminderOB_.targetTime.id;
    private final static int __ID_targetTimeNoTz = ReminderOB_.targetTimeNoTz.id;
    private final static int __ID_scheduledDevices = ReminderOB_.scheduledDevices.id;
    private final static int __ID_itemToOpen = ReminderOB_.itemToOpen.id;
    private final static int __ID_slotIndex = ReminderOB_.slotIndex.id;
    private final static int __ID_slotDate = ReminderOB_.slotDate.id;

    public ReminderOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ReminderOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ReminderOB entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ReminderOB entity) {
        String id = entity.getId();
        // A null field maps to slot id 0. For instance, a reminder with no id string sends the
        // pair 0 and null, and that pair is left out.
        int __id1 = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id2 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String info = entity.getInfo();
        int __id4 = info != null ? __ID_info : 0;

        // First of the five calls; it alone carries PUT_FLAG_FIRST and holds the strings id,
        // containers, title and info.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, id,  __id2, containers, __id3, title, __id4, info);

        String info_entity = entity.getInfo_entity();
        int __id5 = info_entity != null ? __ID_info_entity : 0;
        String scheduledDevices = entity.getScheduledDevices();
        int __id6 = scheduledDevices != null ? __ID_scheduledDevices : 0;
        String itemToOpen = entity.getItemToOpen();
        int __id7 = itemToOpen != null ? __ID_itemToOpen : 0;
        String slotDate = entity.getSlotDate();
        int __id8 = slotDate != null ? __ID_slotDate : 0;

        // Flags 0 adds four more strings to the put already started, since a collect400000 call
        // takes at most four strings.
        collect400000(cursor, 0, 0,
                __id5, info_entity,  __id6, scheduledDevices,  __id7, itemToOpen,  __id8, slotDate);

        Integer schema_ = entity.getSchema_();
        int __id9 = schema_ != null ? __ID_schema_ : 0;
        Integer info_slotIndex = entity.getInfo_slotIndex();
        int __id10 = info_slotIndex != null ? __ID_info_slotIndex : 0;
        long dateCreated = entity.getDateCreated();
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id11 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        long dateLastChanged = entity.getDateLastChanged();
        // type is a primitive int, so it is always written under __ID_type, unlike the nullable
        // Integer fields, which are paired with a zero id when null.
        int type = entity.getType();

        // Only the long and int slots are used here. The string and byte-array pairs are 0 and
        // null, and the float and double pairs are 0.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_dateCreated, dateCreated, __id11, __id11 != 0 ? dateCreatedNoTz : 0,
                __ID_dateLastChanged, dateLastChanged, __id9, __id9 != 0 ? schema_ : 0, __ID_type, type, __id10, __id10 != 0 ? info_slotIndex : 0,
                0, 0, 0, 0);

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id15 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long info_date = entity.getInfo_date();
        int __id16 = info_date != null ? __ID_info_date : 0;
        Integer slotIndex = entity.getSlotIndex();
        int __id17 = slotIndex != null ? __ID_slotIndex : 0;
        // reminderTime is a primitive long and always sent, while reminderTimeNoTz, targetTime and
        // targetTimeNoTz are boxed and skipped when null.
        long reminderTime = entity.getReminderTime();
        boolean needCheckSync = entity.getNeedCheckSync();
        boolean encryption = entity.getEncryption();

        // Booleans go into int slots as 1 or 0. Each boxed Long or Integer is unboxed only when
        // its id is nonzero, so a null never reaches an unboxing that would throw.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id15, __id15 != 0 ? dateLastChangedNoTz : 0, __id16, __id16 != 0 ? info_date : 0,
                __ID_reminderTime, reminderTime, __id17, __id17 != 0 ? slotIndex : 0,
                __ID_needCheckSync, needCheckSync ? 1 : 0, __ID_encryption, encryption ? 1 : 0,
                0, 0, 0, 0);

        Long reminderTimeNoTz = entity.getReminderTimeNoTz();
        int __id21 = reminderTimeNoTz != null ? __ID_reminderTimeNoTz : 0;
        Long targetTime = entity.getTargetTime();
        int __id22 = targetTime != null ? __ID_targetTime : 0;
        Long targetTimeNoTz = entity.getTargetTimeNoTz();
        int __id23 = targetTimeNoTz != null ? __ID_targetTimeNoTz : 0;
        boolean done = entity.getDone();

        // Closes the put with four long pairs, including done as 1 or 0, keyed by the entity's
        // current longId. The store answers with the id the object now has, a new one when that
        // longId is 0.
        long __assignedId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                __id21, __id21 != 0 ? reminderTimeNoTz : 0, __id22, __id22 != 0 ? targetTime : 0, __id23, __id23 != 0 ? targetTimeNoTz : 0, __ID_done, done ? 1 : 0);
        // Storing the returned id on the entity makes the next put of this object overwrite the
        // same record.
        entity.setLongId(__assignedId);
        return __assignedId;
    }
}
