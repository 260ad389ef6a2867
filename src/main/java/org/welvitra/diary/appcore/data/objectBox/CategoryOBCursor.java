/*
 * Writes CategoryOB entities into an ObjectBox store through the base Cursor's native handle. With
 * three strings and a handful of scalars, put fits all values into two collect calls. The first
 * call, flagged 1, holds everything but the last two fields. The closing call, flagged 2, carries
 * longId as the key and returns the assigned id, which is set back on the entity. Property ids
 * come from CategoryOB_.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "CategoryOB".
 */
public final class CategoryOBCursor extends Cursor<CategoryOB> {
    private final static CategoryOB_.CategoryOBIdGetter ID_GETTER = CategoryOB_.__ID_GETTER;

    private final static int __ID_id = CategoryOB_.id.id;
    private final static int __ID_dateCreated = CategoryOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = CategoryOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = CategoryOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = CategoryOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = CategoryOB_.needCheckSync.id;
    private final static int __ID_schema_ = CategoryOB_.schema_.id;
    private final static int __ID_title = CategoryOB_.title.id;
    private final static int __ID_encryption = CategoryOB_.encryption.id;
    private final static int __ID_containers = CategoryOB_.containers.id;
    private final static int __ID_favorite = CategoryOB_.favorite.id;

    public CategoryOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CategoryOB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CategoryOB entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CategoryOB entity) {
        String id = entity.getId();
        // Id 0 marks a slot to skip, so null strings and null boxed numbers are not written.
        int __id = id != null ? __ID_id : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String containers = entity.getContainers();
        int __id3 = containers != null ? __ID_containers : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id4 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema = entity.getSchema_();
        int __id5 = schema != null ? __ID_schema_ : 0;

        // Flag 1 opens the put. The three strings take three string slots, the fourth string slot
        // and the float and double slots are passed with id 0, and the two booleans go as ints 1
        // or 0. Boxed values are unboxed only when their id is non-zero, which avoids a
        // NullPointerException on null.
        collect313311(cursor, 0, 1,
                __id, id, __id2, title, __id3, containers, 0, null,
                __ID_dateCreated, entity.getDateCreated(), __id4, __id4 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id5, __id5 != 0 ? schema : 0,
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0,
                0, 0.0F,
                0, 0.0);

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id6 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;

        // The closing call uses flag 2 and longId as the key; favorite is sent as a long 1 or 0,
        // and the two trailing slots are empty.
        long __assignedId = collect004000(cursor, entity.getLongId(), 2, __id6, __id6 != 0 ? dateLastChangedNoTz : 0, __ID_favorite, entity.getFavorite() ? 1 : 0, 0, 0, 0, 0);
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<CategoryOB> {
        @Override
        public Cursor<CategoryOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CategoryOBCursor(tx, cursor, boxStore);
        }
    }
}
