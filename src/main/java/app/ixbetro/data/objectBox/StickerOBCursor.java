/*
 * Writes StickerOB objects into ObjectBox. put reads each field from the entity, passes the values
 * through three collect calls on a single native cursor handle, and then writes the row id
 * returned by the last call back onto the entity. StickerOB_ supplies the store with the Factory
 * and the property ids, so both classes have to describe the same fields.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class StickerOBCursor extends Cursor<StickerOB> {
    static final class Factory implements CursorFactory<StickerOB> {
        @Override
        public Cursor<StickerOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StickerOBCursor(tx, cursor, boxStore);
        }
    }

    private static final StickerOB_.StickerOBIdGetter ID_GETTER = StickerOB_.__ID_GETTER;

    /**
     * Model ids are copied once from StickerOB_ so that put does not read them on every write;
     * longId has no entry because it goes in as the put key.
     */
    private static final int __ID_id = StickerOB_.id.id;
    private static final int __ID_dateCreated = StickerOB_.dateCreated.id;
    private static final int __ID_dateCreatedNoTz = StickerOB_.dateCreatedNoTz.id;
    private static final int __ID_dateLastChanged = StickerOB_.dateLastChanged.id;
    private static final int __ID_dateLastChangedNoTz = StickerOB_.dateLastChangedNoTz.id;
    private static final int __ID_needCheckSync = StickerOB_.needCheckSync.id;
    private static final int __ID_schema_ = StickerOB_.schema_.id;
    private static final int __ID_encryption = StickerOB_.encryption.id;
    private static final int __ID_containers = StickerOB_.containers.id;
    private static final int __ID_title = StickerOB_.title.id;
    private static final int __ID_description = StickerOB_.description.id;
    private static final int __ID_resource = StickerOB_.resource.id;
    private static final int __ID_source = StickerOB_.source.id;

    public StickerOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StickerOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(StickerOB entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(StickerOB entity) {
        String id = entity.getId();
        // A null value gets id 0 in place of its property id, which leaves that slot empty. For
        // example, a null title makes __id11 zero, so nothing is written for title.
        int __id1 = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id10 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id11 = title != null ? __ID_title : 0;
        String description = entity.getDescription();
        int __id12 = description != null ? __ID_description : 0;

        // Flag 1 opens the put and the key is still 0L, since only the closing call carries it;
        // this call fills all four String slots.
        collect400000(cursor, 0L, 1, __id1, id, __id10, containers, __id11, title, __id12, description);

        String resource = entity.getResource();
        int __id13 = resource != null ? __ID_resource : 0;
        String source = entity.getSource();
        int __id14 = source != null ? __ID_source : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id4 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id8 = schema_ != null ? __ID_schema_ : 0;

        // Flag 0 marks a middle call, which carries two Strings, three longs and three ints.
        // Unused slots get id 0. A null boxed value is sent as 0 under id 0 so that null is never
        // unboxed, and each boolean is sent as 1 or 0.
        collect313311(cursor, 0L, 0,
            __id13, resource, __id14, source, 0, null, 0, null,
            __ID_dateCreated, entity.getDateCreated(),
            __id4, __id4 != 0 ? dateCreatedNoTz : 0,
            __ID_dateLastChanged, entity.getDateLastChanged(),
            __id8, __id8 != 0 ? schema_ : 0,
            __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
            __ID_encryption, entity.getEncryption() ? 1 : 0,
            0, 0.0F, 0, 0.0);

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id5 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        // Flag 2 closes the put with the entity's longId as the key: a key of 0 makes ObjectBox
        // assign a new id, and any other key overwrites that row. The call returns the resulting
        // id.
        long __assignedId = collect004000(cursor, entity.getLongId(), 2,
            __id5, __id5 != 0 ? dateLastChangedNoTz : 0, 0, 0,
            0, 0, 0, 0);

        // With the id written back, a later put of the same object updates this row and does not
        // insert a new one.
        entity.setLongId(__assignedId);

        return __assignedId;
    }
}
