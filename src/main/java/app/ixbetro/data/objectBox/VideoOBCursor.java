/*
 * Writes VideoOB objects into an ObjectBox store. Factory wraps a native cursor handle for a
 * transaction, and getId reads the numeric key through the shared id getter. put streams the
 * entity's properties into the native cursor in three collect calls, each pairing a property id
 * from VideoOB_ with a value. The first call opens the record with PUT_FLAG_FIRST and the last
 * closes it with PUT_FLAG_COMPLETE and yields the stored ID, so the calls must keep this order.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link VideoOB}. Used internally by {@link VideoOB_}.
 */
@SuppressWarnings("unused")
public final class VideoOBCursor extends Cursor<VideoOB> {
    /**
     * Handed to ObjectBox through VideoOB_.__CURSOR_FACTORY so the store can build a cursor for
     * each transaction.
     */
    static final class Factory implements CursorFactory<VideoOB> {
        @Override
        public Cursor<VideoOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VideoOBCursor(tx, cursor, boxStore);
        }
    }

    /**
     * The object key is the numeric longId, not the String id property, which is stored as an
     * ordinary column.
     */
    private static final VideoOB_.VideoOBIdGetter ID_GETTER = VideoOB_.__ID_GETTER;

    /**
     * Property ids cached from VideoOB_; the cursor addresses columns by these ids, which do not
     * follow declaration order (container has 14 while asset has 15 and thumbnail 16).
     */
    private static final int __ID_id = VideoOB_.id.id;
    private static final int __ID_dateCreated = VideoOB_.dateCreated.id;
    private static final int __ID_dateCreatedNoTz = VideoOB_.dateCreatedNoTz.id;
    private static final int __ID_dateLastChanged = VideoOB_.dateLastChanged.id;
    private static final int __ID_dateLastChangedNoTz = VideoOB_.dateLastChangedNoTz.id;
    private static final int __ID_needCheckSync = VideoOB_.needCheckSync.id;
    private static final int __ID_schema_ = VideoOB_.schema_.id;
    private static final int __ID_encryption = VideoOB_.encryption.id;
    private static final int __ID_containers = VideoOB_.containers.id;
    private static final int __ID_title = VideoOB_.title.id;
    private static final int __ID_swatches = VideoOB_.swatches.id;
    private static final int __ID_order = VideoOB_.order.id;
    private static final int __ID_asset = VideoOB_.asset.id;
    private static final int __ID_thumbnail = VideoOB_.thumbnail.id;
    private static final int __ID_container = VideoOB_.container.id;

    public VideoOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VideoOB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VideoOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(VideoOB entity) {
        // A null value gets property id 0, which leaves that slot unused so the property is not
        // written for this record.
        String __id = entity.getId();
        int __id1 = __id != null ? __ID_id : 0;
        String __containers = entity.getContainers();
        int __id2 = __containers != null ? __ID_containers : 0;
        String __title = entity.getTitle();
        int __id3 = __title != null ? __ID_title : 0;
        String __swatches = entity.getSwatches();
        int __id4 = __swatches != null ? __ID_swatches : 0;

        // Only strings go in this call; the ID argument is 0 because the key is supplied in the
        // completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, __id, __id2, __containers, __id3, __title, __id4, __swatches);

        String __asset = entity.getAsset();
        int __id5 = __asset != null ? __ID_asset : 0;
        String __thumbnail = entity.getThumbnail();
        int __id6 = __thumbnail != null ? __ID_thumbnail : 0;
        String __container = entity.getContainer();
        int __id7 = __container != null ? __ID_container : 0;
        Long __dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id8 = __dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer __schema_ = entity.getSchema_();
        int __id9 = __schema_ != null ? __ID_schema_ : 0;

        // Slots are grouped by type: three strings, one unused byte-array slot, three longs (the
        // two creation dates and dateLastChanged), three ints (schema_ and the two booleans as 1
        // or 0), one unused float slot and the order double. Nullable boxed values are replaced by
        // 0 when their id is 0, which avoids unboxing null.
        collect313311(cursor, 0, 0, __id5, __asset, __id6, __thumbnail, __id7, __container, 0, null,
                __ID_dateCreated, entity.getDateCreated(), __id8, __id8 != 0 ? __dateCreatedNoTz : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(), __id9, __id9 != 0 ? __schema_ : 0,
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0,
                0, 0, __ID_order, entity.getOrder());

        Long __dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id10 = __dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        // The entity's current longId is passed here; ObjectBox treats 0 as a new object and
        // assigns an ID, otherwise it overwrites the record with that ID.
        long longId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                __id10, __id10 != 0 ? __dateLastChangedNoTz : 0, 0, 0, 0, 0, 0, 0);
        // Writing the ID back makes later puts of the same object update the record instead of
        // inserting another.
        entity.setLongId(longId);
        return longId;
    }
}
