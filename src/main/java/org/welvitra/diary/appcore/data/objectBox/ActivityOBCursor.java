/*
 * Writes ActivityOB entities into an ObjectBox store through the native cursor handle held by the
 * Cursor base class. put reads each persisted getter and passes the values in three collect calls.
 * The first call is flagged 1, the middle one 0 and the last one 2. Only that last call carries
 * the entity key, and it returns the stored id, which is written back to the entity. Property ids
 * come from the ActivityOB_ metadata, and Factory lets that metadata build a cursor for a
 * transaction.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "ActivityOB".
 */
public final class ActivityOBCursor extends Cursor<ActivityOB> {
    private final static ActivityOB_.ActivityOBIdGetter ID_GETTER = ActivityOB_.__ID_GETTER;

    /**
     * Property ids are read from ActivityOB_ once, when the class loads; put passes them to say
     * which column each value belongs to.
     */
    private final static int __ID_id = ActivityOB_.id.id;
    private final static int __ID_dateCreated = ActivityOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = ActivityOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = ActivityOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = ActivityOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = ActivityOB_.needCheckSync.id;
    private final static int __ID_schema_ = ActivityOB_.schema_.id;
    private final static int __ID_title = ActivityOB_.title.id;
    private final static int __ID_encryption = ActivityOB_.encryption.id;
    private final static int __ID_containers = ActivityOB_.containers.id;
    private final static int __ID_favorite = ActivityOB_.favorite.id;
    private final static int __ID_swatches = ActivityOB_.swatches.id;
    private final static int __ID_photos = ActivityOB_.photos.id;
    private final static int __ID_order = ActivityOB_.order.id;
    private final static int __ID_archived = ActivityOB_.archived.id;

    public ActivityOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ActivityOB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ActivityOB entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ActivityOB entity) {
        String id = entity.getId();
        // A property id of 0 tells the collect call to skip that slot, so a null string is left
        // out rather than stored.
        int __id = id != null ? __ID_id : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String containers = entity.getContainers();
        int __id3 = containers != null ? __ID_containers : 0;
        String swatches = entity.getSwatches();
        int __id4 = swatches != null ? __ID_swatches : 0;

        // The first chunk holds four strings: id, title, containers and swatches. Flag 1 opens the
        // put, and key 0 is passed because only the closing call gives the key.
        collect400000(cursor, 0, 1, __id, id, __id2, title, __id3, containers, __id4, swatches);

        String photos = entity.getPhotos();
        int __id5 = photos != null ? __ID_photos : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id6 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema = entity.getSchema_();
        int __id7 = schema != null ? __ID_schema_ : 0;

        // Photos takes the one used string slot, and the other three string slots get id 0. Then
        // come the three date longs, and the ints schema, needCheckSync and encryption, with
        // booleans sent as 1 or 0. The float slot stays empty and order fills the double slot.
        // Boxed values are unboxed only when their id is non-zero, so a null never throws.
        collect313311(cursor, 0, 0,
                __id5, photos, 0, null, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(), __id6, __id6 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id7, __id7 != 0 ? schema : 0,
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0,
                0, 0.0F,
                __ID_order, entity.getOrder());

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id8 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;

        // The closing call uses flag 2 and longId as the key, and writes dateLastChangedNoTz,
        // favorite and archived as longs. The id it returns is set back on the entity.
        long __assignedId = collect004000(cursor, entity.getLongId(), 2, __id8, __id8 != 0 ? dateLastChangedNoTz : 0, __ID_favorite, entity.getFavorite() ? 1 : 0, __ID_archived, entity.getArchived() ? 1 : 0, 0, 0);
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ActivityOB> {
        @Override
        public Cursor<ActivityOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ActivityOBCursor(tx, cursor, boxStore);
        }
    }
}
