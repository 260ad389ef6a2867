/*
 * Writes CalendarPinOB objects into an ObjectBox store through a native cursor that is bound to
 * one transaction. put sends the fields in three collect calls: one opened with PUT_FLAG_FIRST,
 * one continuation, and one closed with PUT_FLAG_COMPLETE, which must run in that order on the
 * same cursor. The id returned by the last call is written back into the entity. CalendarPinOB_
 * supplies the property ids and creates this cursor through Factory.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for CalendarPinOB.
 */
public final class CalendarPinOBCursor extends Cursor<CalendarPinOB> {
    private final static CalendarPinOB_.CalendarPinOBIdGetter ID_GETTER = CalendarPinOB_.__ID_GETTER;

    /**
     * These are model property ids, not ordinals: type resolves to 20 although its ordinal is 12.
     * Sending 0 in place of one of these ids skips that slot.
     */
    private final static int __ID_id = CalendarPinOB_.id.id;
    private final static int __ID_dateCreated = CalendarPinOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = CalendarPinOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = CalendarPinOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = CalendarPinOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = CalendarPinOB_.needCheckSync.id;
    private final static int __ID_schema_ = CalendarPinOB_.schema_.id;
    private final static int __ID_encryption = CalendarPinOB_.encryption.id;
    private final static int __ID_containers = CalendarPinOB_.containers.id;
    private final static int __ID_title = CalendarPinOB_.title.id;
    private final static int __ID_date = CalendarPinOB_.date.id;
    private final static int __ID_type = CalendarPinOB_.type.id;
    private final static int __ID_item = CalendarPinOB_.item.id;
    private final static int __ID_dayStructure = CalendarPinOB_.dayStructure.id;
    private final static int __ID_dayStructure_themes = CalendarPinOB_.dayStructure_themes.id;
    private final static int __ID_dayStructure_blocks = CalendarPinOB_.dayStructure_blocks.id;

    public CalendarPinOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CalendarPinOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CalendarPinOB entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CalendarPinOB entity) {
        String id = entity.getId();
        // A null string gets id 0, leaving that property unset in the stored record.
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id2 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String item = entity.getItem();
        int __id4 = item != null ? __ID_item : 0;
        // PUT_FLAG_FIRST starts the record; the key stays 0 until the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id, id, __id2, containers, __id3, title, __id4, item);

        String dayStructure = entity.getDayStructure();
        int __id5 = dayStructure != null ? __ID_dayStructure : 0;
        String dayStructureThemes = entity.getDayStructure_themes();
        int __id6 = dayStructureThemes != null ? __ID_dayStructure_themes : 0;
        String dayStructureBlocks = entity.getDayStructure_blocks();
        int __id7 = dayStructureBlocks != null ? __ID_dayStructure_blocks : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id8 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema = entity.getSchema_();
        int __id9 = schema != null ? __ID_schema_ : 0;
        Integer type = entity.getType();
        int __id10 = type != null ? __ID_type : 0;
        // The slots are three strings, a byte array, three longs, three ints, a float and a
        // double. The day-structure strings fill the string slots, and needCheckSync fills the
        // third int slot as 1 or 0. A null schema or type is sent with id 0 and value 0, so it is
        // never unboxed.
        collect313311(cursor, 0, 0, __id5, dayStructure, __id6, dayStructureThemes, __id7, dayStructureBlocks, 0, null,
                __ID_dateCreated, entity.getDateCreated(), __id8, __id8 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id9, __id9 != 0 ? schema : 0,
                __id10, __id10 != 0 ? type : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, 0, 0, 0, 0);

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id11 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        // date and encryption go in long slots and the fourth slot is left empty.
        // PUT_FLAG_COMPLETE with longId as the key writes the record, and in ObjectBox a key of 0
        // asks for a new id.
        long __assignedId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                        __id11, __id11 != 0 ? dateLastChangedNoTz : 0, __ID_date, entity.getDate(), __ID_encryption, entity.getEncryption() ? 1 : 0,
                        0, 0);
        // Storing the assigned id means a later put of the same object updates this record rather
        // than inserting another.
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<CalendarPinOB> {
        @Override
        public Cursor<CalendarPinOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CalendarPinOBCursor(tx, cursor, boxStore);
        }
    }
}
