/*
 * Writes an AidingOB into the ObjectBox store through three native collect calls on the same
 * cursor handle, using property IDs cached from AidingOB_. Four strings go in the first call. The
 * two remaining strings, the dates, schema_, info_type and needCheckSync go in a mixed call. The
 * final call carries the remaining nullable longs, encryption and the object key, and the ID it
 * returns is set back on the entity.
 */
package app.ixbetro.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "AidingOB".
 *
 */

public final class AidingOBCursor extends Cursor<AidingOB> {

    /**
     * Shared getter from AidingOB_ that returns longId.
     */
    private final static AidingOB_.AidingOBIdGetter ID_GETTER = AidingOB_.__ID_GETTER;

    private final static int __ID_id = AidingOB_.id.id;
    private final static int __ID_dateCreated = AidingOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = AidingOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = AidingOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = AidingOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = AidingOB_.needCheckSync.id;
    private final static int __ID_schema_ = AidingOB_.schema_.id;
    private final static int __ID_encryption = AidingOB_.encryption.id;
    private final static int __ID_containers = AidingOB_.containers.id;
    private final static int __ID_title = AidingOB_.title.id;
    private final static int __ID_info = AidingOB_.info.id;
    private final static int __ID_info_type = AidingOB_.info_type.id;
    private final static int __ID_info_item = AidingOB_.info_item.id;
    private final static int __ID_info_itemModel = AidingOB_.info_itemModel.id;
    private final static int __ID_info_time = AidingOB_.info_time.id;

    public AidingOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AidingOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AidingOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(AidingOB entity) {
        String id = entity.getId();
        // A null string keeps ID 0, so nothing is stored for it. For example, a null info sends
        // (0, null) as the fourth pair.
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id2 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String info = entity.getInfo();
        int __id4 = info != null ? __ID_info : 0;

        // PUT_FLAG_FIRST starts the put with key 0; only the last call supplies the entity's key.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id, id, __id2, containers, __id3, title, __id4, info);

        String info_item = entity.getInfo_item();
        int __id5 = info_item != null ? __ID_info_item : 0;
        String info_itemModel = entity.getInfo_itemModel();
        int __id6 = info_itemModel != null ? __ID_info_itemModel : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id14 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema = entity.getSchema_();
        int __id15 = schema != null ? __ID_schema_ : 0;

        // info_item and info_itemModel use the first two string slots, and the byte-array slot
        // stays empty. The int slots hold schema_, info_type and needCheckSync (1 or 0), while the
        // float and double slots stay empty.
        collect313311(cursor, 0, 0,
                __id5, info_item, __id6, info_itemModel, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(),
                __id14, __id14 != 0 ? dateCreatedNoTz : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(),
                __id15, __id15 != 0 ? schema : 0,
                __ID_info_type, entity.getInfo_type(),
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                0, 0, 0, 0);

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id17 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long info_time = entity.getInfo_time();
        int __id18 = info_time != null ? __ID_info_time : 0;

        // With all three int slots used above, encryption travels here as a 1 or 0 long.
        // info_time, like dateLastChangedNoTz, sends ID 0 and value 0 when null.
        long insertId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                __id17, __id17 != 0 ? dateLastChangedNoTz : 0,
                __id18, __id18 != 0 ? info_time : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0L,
                0, 0);
        // Writing the returned ID back lets a later put update this record instead of adding a new
        // one.
        entity.setLongId(insertId);
        return insertId;
    }

    /**
     * Returned through AidingOB_.__CURSOR_FACTORY to build a cursor per transaction.
     */
    static final class Factory implements CursorFactory<AidingOB> {
        @Override
        public Cursor<AidingOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AidingOBCursor(tx, cursor, boxStore);
        }
    }
}
