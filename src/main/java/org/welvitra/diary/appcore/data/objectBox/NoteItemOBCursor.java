/*
 * Writes NoteItemOB objects into the ObjectBox store. put splits the entity's fields across three
 * native collect calls on the same cursor handle. The first call is marked PUT_FLAG_FIRST, the
 * last carries the object's key with PUT_FLAG_COMPLETE, and the native side returns the stored id.
 * Property ids are copied once from NoteItemOB_ when the class loads. The nested Factory lets
 * NoteItemOB_ create these cursors for a transaction.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class NoteItemOBCursor extends Cursor<NoteItemOB> {

    /**
     * Shares NoteItemOB_'s getter, so getId and the metadata read the key the same way.
     */
    private static final NoteItemOB_.NoteItemOBIdGetter ID_GETTER = NoteItemOB_.__ID_GETTER;

    /**
     * Reading .id triggers NoteItemOB_'s static initialisation once, and caches each model
     * property id as a plain int for every put.
     */
    private static final int __ID_id = NoteItemOB_.id.id;
    private static final int __ID_dateCreated = NoteItemOB_.dateCreated.id;
    private static final int __ID_dateCreatedNoTz = NoteItemOB_.dateCreatedNoTz.id;
    private static final int __ID_dateLastChanged = NoteItemOB_.dateLastChanged.id;
    private static final int __ID_dateLastChangedNoTz = NoteItemOB_.dateLastChangedNoTz.id;
    private static final int __ID_needCheckSync = NoteItemOB_.needCheckSync.id;
    private static final int __ID_schema_ = NoteItemOB_.schema_.id;
    private static final int __ID_title = NoteItemOB_.title.id;
    private static final int __ID_encryption = NoteItemOB_.encryption.id;
    private static final int __ID_containers = NoteItemOB_.containers.id;
    private static final int __ID_order = NoteItemOB_.order.id;
    private static final int __ID_notes = NoteItemOB_.notes.id;
    private static final int __ID_state = NoteItemOB_.state.id;
    private static final int __ID_snoozeUntil = NoteItemOB_.snoozeUntil.id;
    private static final int __ID_snoozeUntilNoTz = NoteItemOB_.snoozeUntilNoTz.id;

    /**
     * Passes NoteItemOB_.__INSTANCE so the base cursor knows this entity's properties.
     */
    public NoteItemOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NoteItemOB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NoteItemOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database (insert or update depending on its {@link NoteItemOB#longId}
     * first).
     *
     * @return The ID of the object within its database.
     */
    @Override
    public final long put(NoteItemOB entity) {
        // For each nullable field, a null value gets property id 0, which tells the collect call
        // to skip that slot, so nothing is stored for it.
        String id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        String title = entity.getTitle();
        int __id6 = title != null ? __ID_title : 0;
        String containers = entity.getContainers();
        int __id7 = containers != null ? __ID_containers : 0;
        String notes = entity.getNotes();
        int __id8 = notes != null ? __ID_notes : 0;

        // Opening call: key 0 and PUT_FLAG_FIRST. Only the final call supplies the real key, so
        // the order of the three calls must not change.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id, id, __id6, title, __id7, containers, __id8, notes);

        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id14 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id17 = schema_ != null ? __ID_schema_ : 0;

        // Slot layout: three string slots and one byte-array slot, all unused. Then three longs
        // (dateCreated, dateCreatedNoTz, dateLastChanged), three ints (schema_, state,
        // needCheckSync as 1 or 0), an unused float slot, and a double (order). Example: with
        // schema_ null, __id17 is 0 and the 0 passed as its value is ignored.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(),
                __id14, __id14 != 0 ? dateCreatedNoTz : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(),
                __id17, __id17 != 0 ? schema_ : 0,
                __ID_state, entity.getState(),
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                0, 0,
                __ID_order, entity.getOrder());

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id3 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long snoozeUntil = entity.getSnoozeUntil();
        int __id21 = snoozeUntil != null ? __ID_snoozeUntil : 0;
        Long snoozeUntilNoTz = entity.getSnoozeUntilNoTz();
        int __id22 = snoozeUntilNoTz != null ? __ID_snoozeUntilNoTz : 0;

        // Completes the put, using four long slots with encryption stored as 1 or 0. A longId of 0
        // makes the store assign a new key; otherwise the record with that key is overwritten.
        long __assignedId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                __id3, __id3 != 0 ? dateLastChangedNoTz : 0,
                __id21, __id21 != 0 ? snoozeUntil : 0,
                __id22, __id22 != 0 ? snoozeUntilNoTz : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0);

        // Writes the key back, so a later put of the same object updates this record instead of
        // inserting a copy.
        entity.setLongId(__assignedId);

        return __assignedId;
    }
    /**
     * Referenced as NoteItemOB_.__CURSOR_FACTORY; it builds a cursor bound to the given
     * transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<NoteItemOB> {
        @Override
        public Cursor<NoteItemOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NoteItemOBCursor(tx, cursor, boxStore);
        }
    }


}
