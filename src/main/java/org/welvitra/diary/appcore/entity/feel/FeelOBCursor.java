/*
 * Writes FeelOB entities into an ObjectBox store and reports their numeric key. Property ids are
 * copied once from FeelOB_ into static fields, and put packs the entity's fields into two collect
 * calls that open and then finish one record. The nested Factory is what FeelOB_ hands out to
 * create cursors for a transaction.
 */
package org.welvitra.diary.appcore.entity.feel;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "FeelOB".
 */
public final class FeelOBCursor extends Cursor<FeelOB> {
    private static final FeelOB_.FeelOBIdGetter ID_GETTER = FeelOB_.__ID_GETTER;

    /**
     * Cached model ids that put pairs with each value, for example dateCreatedNoTz is 9 and
     * schema_ is 12.
     */
    private final static int __ID_id = FeelOB_.id.id;
    private final static int __ID_dateCreated = FeelOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = FeelOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = FeelOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = FeelOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = FeelOB_.needCheckSync.id;
    private final static int __ID_schema_ = FeelOB_.schema_.id;
    private final static int __ID_title = FeelOB_.title.id;
    private final static int __ID_encryption = FeelOB_.encryption.id;
    private final static int __ID_containers = FeelOB_.containers.id;

    public FeelOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FeelOB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(FeelOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity and returns its ID, which is also set on the entity.
     */
    @Override
    public final long put(FeelOB entity) {
        String id = entity.getId();
        // A null field gets id 0 in place of its property id, which marks its slot empty so
        // nothing is written for it; a null title gives __id2 = 0.
        int __id1 = id != null ? __ID_id : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String containers = entity.getContainers();
        int __id3 = containers != null ? __ID_containers : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id5 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id10 = schema_ != null ? __ID_schema_ : 0;
        // Opens the record with PUT_FLAG_FIRST. The slots hold three strings, an unused byte-array
        // slot, three longs, three ints with booleans as 1 or 0, and unused float and double
        // slots. Nullable numbers are unboxed only when their id is non-zero, so a null never
        // throws.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id1, id, __id2, title, __id3, containers, 0, null,
                __ID_dateCreated, entity.getDateCreated(),
                __id5, __id5 != 0 ? dateCreatedNoTz : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(),
                __id10, __id10 != 0 ? schema_ : 0,
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0,
                0, 0, 0, 0);
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id6 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        // PUT_FLAG_COMPLETE finishes the record under the entity's longId and returns the stored
        // key; a longId of 0 gets a new key assigned.
        long pkValue = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                __id6, __id6 != 0 ? dateLastChangedNoTz : 0,
                0, 0,
                0, 0,
                0, 0);
        entity.setLongId(pkValue);
        return pkValue;
    }

    static final class Factory implements CursorFactory<FeelOB> {
        @Override
        public Cursor<FeelOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FeelOBCursor(tx, cursor, boxStore);
        }
    }
}
