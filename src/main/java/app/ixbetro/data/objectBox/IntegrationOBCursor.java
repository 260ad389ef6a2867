/*
 * Writes IntegrationOB objects into an ObjectBox store. put gathers each field from the entity's
 * getters and passes them to the native cursor in three collect calls that form a single put:
 * strings, then the four date longs, then schema_ and the two booleans with the key. Nullable
 * values are sent with id 0 so their slot is skipped, primitive ones are always written. The key
 * returned by the final call is written back into longId. Factory lets the store create this
 * cursor for each transaction.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class IntegrationOBCursor extends Cursor<IntegrationOB> {

    private static final IntegrationOB_.IntegrationOBIdGetter ID_GETTER = IntegrationOB_.__ID_GETTER;

    /**
     * Property ids are read from IntegrationOB_ once, when this class initialises.
     */
    private final static int __ID_id = IntegrationOB_.id.id;

    private final static int __ID_containers = IntegrationOB_.containers.id;

    private final static int __ID_title = IntegrationOB_.title.id;

    private final static int __ID_info = IntegrationOB_.info.id;

    private final static int __ID_dateCreatedNoTz = IntegrationOB_.dateCreatedNoTz.id;

    private final static int __ID_dateLastChangedNoTz = IntegrationOB_.dateLastChangedNoTz.id;

    private final static int __ID_schema_ = IntegrationOB_.schema_.id;

    private final static int __ID_encryption = IntegrationOB_.encryption.id;

    private final static int __ID_needCheckSync = IntegrationOB_.needCheckSync.id;

    private final static int __ID_dateCreated = IntegrationOB_.dateCreated.id;

    private final static int __ID_dateLastChanged = IntegrationOB_.dateLastChanged.id;

    public IntegrationOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IntegrationOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(IntegrationOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(IntegrationOB entity) {
        String id = entity.getId();
        int __id1 = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id2 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title :0;
        String info = entity.getInfo();
        int __id4 = info != null ? __ID_info : 0;
        // PUT_FLAG_FIRST opens the put with four string slots; a null string is passed with id 0
        // and is not written.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, id, __id2, containers, __id3, title, __id4, info);
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id5 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id6 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        // Flags 0 continue the open put; the two primitive dates always use their real ids, while
        // the NoTz ones are unboxed only when non-null.
        collect004000(cursor, 0, 0, __ID_dateCreated, entity.getDateCreated(), __id5, __id5 != 0 ? dateCreatedNoTz.longValue() : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id6, __id6 != 0 ? dateLastChangedNoTz.longValue() : 0);
        Integer schema_ = entity.getSchema_();
        int __id7 = schema_ != null ? __ID_schema_ : 0;
        // Closing call with PUT_FLAG_COMPLETE and the current longId as key; booleans become 1 or
        // 0 and the fourth long slot is unused.
        long insertId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE, __id7, __id7 != 0 ? schema_.intValue() : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, 0, 0);
        // Storing the returned key lets a later put of the same object update it rather than add
        // another.
        entity.setLongId(insertId);
        return insertId;
    }

    static final class Factory implements CursorFactory<IntegrationOB> {
        @Override
        public Cursor<IntegrationOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IntegrationOBCursor(tx, cursor, boxStore);
        }
    }
}
