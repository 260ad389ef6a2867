/*
 * Writes TagOB entities to an ObjectBox store in two collect calls. The first opens the object
 * with the three strings, three longs and the schema_, needCheckSync and encryption ints. The
 * second adds dateLastChangedNoTz and favorite and completes the write. The id returned by the
 * store is copied into longId so later puts update the same object, and any null string or boxed
 * number is passed with property id 0 and so is not stored.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "TagOB".
 */
public final class TagOBCursor extends Cursor<TagOB> {
    private final static TagOB_.TagOBIdGetter ID_GETTER = TagOB_.__ID_GETTER;

    /**
     * Model property ids taken from TagOB_, used to label each value in put.
     */
    private final static int __ID_id = TagOB_.id.id;
    private final static int __ID_dateCreated = TagOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = TagOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = TagOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = TagOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = TagOB_.needCheckSync.id;
    private final static int __ID_schema_ = TagOB_.schema_.id;
    private final static int __ID_title = TagOB_.title.id;
    private final static int __ID_encryption = TagOB_.encryption.id;
    private final static int __ID_containers = TagOB_.containers.id;
    private final static int __ID_favorite = TagOB_.favorite.id;

    public TagOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TagOB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TagOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(TagOB entity) {
        String id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String containers = entity.getContainers();
        int __id3 = containers != null ? __ID_containers : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id4 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id5 = schema_ != null ? __ID_schema_ : 0;
        // PUT_FLAG_FIRST starts the object, and the byte-array, float and double slots stay empty.
        // dateCreatedNoTz and schema_ are unboxed only when present, which avoids a
        // NullPointerException on null.
        collect313311(cursor, 0, PUT_FLAG_FIRST, __id, id, __id2, title, __id3, containers, 0, null, __ID_dateCreated, entity.getDateCreated(), __id4, __id4 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id5, __id5 != 0 ? schema_ : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, 0, 0, 0, 0);
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id6 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        // PUT_FLAG_COMPLETE with the current longId finishes the write, and a longId of 0 makes
        // the store assign a new id. favorite is stored as 1 or 0 in a long slot, and the last two
        // slots carry nothing.
        long __assignedId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE, __id6, __id6 != 0 ? dateLastChangedNoTz : 0, __ID_favorite, entity.getFavorite() ? 1 : 0, 0, 0, 0, 0);
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    /**
     * Lets the store create a TagOBCursor for each transaction that opens one.
     */
    static final class Factory implements CursorFactory<TagOB> {
        @Override
        public Cursor<TagOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TagOBCursor(tx, cursor, boxStore);
        }
    }
}
