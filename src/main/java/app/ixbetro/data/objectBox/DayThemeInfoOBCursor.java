/*
 * Writes DayThemeInfoOB entities into an ObjectBox store. The nested Factory builds one cursor for
 * a given transaction, and the static __ID_ fields copy each property's model ID from
 * DayThemeInfoOB_ so that put can label values. put spreads one entity over three native collect
 * calls, each with a fixed number of String, long, int, float and double slots; a slot given ID 0
 * is ignored, which is how nulls and unused slots are left out. Only the last call gets the
 * entity's longId, and it returns the ID under which the record was stored.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox generated DayThemeInfoOBCursor for app.ixbetro.data.objectBox.DayThemeInfoOB
 */
public final class DayThemeInfoOBCursor extends Cursor<DayThemeInfoOB> {
    static final class Factory implements CursorFactory<DayThemeInfoOB> {
        @Override
        public Cursor<DayThemeInfoOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DayThemeInfoOBCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Shared with DayThemeInfoOB_, so getId here and the entity info's ID getter read the key the
     * same way.
     */
    private static final DayThemeInfoOB_.DayThemeInfoOBIdGetter ID_GETTER = DayThemeInfoOB_.__ID_GETTER;


    private final static int __ID_id = DayThemeInfoOB_.id.id;
    private final static int __ID_dateCreated = DayThemeInfoOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = DayThemeInfoOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = DayThemeInfoOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = DayThemeInfoOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = DayThemeInfoOB_.needCheckSync.id;
    private final static int __ID_schema_ = DayThemeInfoOB_.schema_.id;
    private final static int __ID_encryption = DayThemeInfoOB_.encryption.id;
    private final static int __ID_containers = DayThemeInfoOB_.containers.id;
    private final static int __ID_title = DayThemeInfoOB_.title.id;
    private final static int __ID_order = DayThemeInfoOB_.order.id;
    private final static int __ID_swatches = DayThemeInfoOB_.swatches.id;
    private final static int __ID_archived = DayThemeInfoOB_.archived.id;
    private final static int __ID_blocks = DayThemeInfoOB_.blocks.id;
    private final static int __ID_isWorkDay = DayThemeInfoOB_.isWorkDay.id;
    private final static int __ID_isDefault = DayThemeInfoOB_.isDefault.id;
    private final static int __ID_priority = DayThemeInfoOB_.priority.id;
    private final static int __ID_emoji = DayThemeInfoOB_.emoji.id;

    public DayThemeInfoOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DayThemeInfoOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DayThemeInfoOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(DayThemeInfoOB entity) {
        String id = entity.getId();
        // A null String gets ID 0 so its slot is skipped and the property is not written; a theme
        // with a null id but a title still stores the title.
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id2 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String swatches = entity.getSwatches();
        int __id4 = swatches != null ? __ID_swatches : 0;
        // Flag 1 opens a new record and the key 0 means no ID is given yet; four of the six
        // Strings go here because the later calls have only three String slots each.
        collect400000(cursor, 0, 1,
                __id, id, __id2, containers, __id3, title, __id4, swatches);
        String blocks = entity.getBlocks();
        int __id5 = blocks != null ? __ID_blocks : 0;
        String emoji = entity.getEmoji();
        int __id6 = emoji != null ? __ID_emoji : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id7 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id8 = schema_ != null ? __ID_schema_ : 0;
        Integer priority = entity.getPriority();
        int __id9 = priority != null ? __ID_priority : 0;
        Double order = entity.getOrder();
        int __id10 = order != null ? __ID_order : 0;
        // Flag 0 continues the same record. The long slots take dateCreated, dateCreatedNoTz and
        // dateLastChanged, the int slots take schema_, priority and needCheckSync as 1 or 0, the
        // float slot is unused and the double slot takes order. Boxed values are unboxed only when
        // their ID is non-zero, so a null never reaches longValue or intValue.
        collect313311(cursor, 0, 0,
                __id5, blocks, __id6, emoji, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(), __id7, __id7 != 0 ? dateCreatedNoTz.longValue() : 0L, __ID_dateLastChanged, entity.getDateLastChanged(),
                __id8, __id8 != 0 ? schema_.intValue() : 0, __id9, __id9 != 0 ? priority.intValue() : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                0, 0, __id10, __id10 != 0 ? order.doubleValue() : 0);
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id11 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Boolean archived = entity.getArchived();
        int __id12 = archived != null ? __ID_archived : 0;
        // Flag 2 completes the record and is the only call given the entity's longId; the three
        // long slots carry dateLastChangedNoTz, encryption and archived, with booleans written as
        // 1 or 0. For archived, null gives ID 0 and is skipped, FALSE is written as 0 and TRUE as
        // 1.
        long __assignedId = collect313311(cursor, entity.getLongId(), 2,
                0, null, 0, null, 0, null, 0, null,
                __id11, __id11 != 0 ? dateLastChangedNoTz.longValue() : 0L, __ID_encryption, entity.getEncryption() ? 1 : 0,
                __id12, __id12 != 0 && archived ? 1 : 0, __ID_isWorkDay, entity.isWorkDay() ? 1 : 0, __ID_isDefault, entity.isDefault() ? 1 : 0,
                0, 0, 0, 0,
                0, 0);
        // A longId of 0 makes the store assign a new ID; writing the result back means a later put
        // of this same object updates that record instead of adding another.
        entity.setLongId(__assignedId);
        return __assignedId;
    }
}
