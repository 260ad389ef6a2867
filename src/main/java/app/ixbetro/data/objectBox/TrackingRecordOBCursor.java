/*
 * Writes TrackingRecordOB objects into an ObjectBox store through a native cursor, using property
 * IDs from TrackingRecordOB_. put sends the nine string fields in two full batches and one partial
 * batch. It then sends a mixed batch of dates, schema and flags, and commits with a final long
 * batch keyed by longId, writing the resulting ID back. Factory lets the store create the cursor
 * per transaction.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "TrackingRecordOB".
 */
@SuppressWarnings("unused")
public final class TrackingRecordOBCursor extends Cursor<TrackingRecordOB> {
    /**
     * Same getter instance as TrackingRecordOB_.__ID_GETTER, so IDs are read from longId
     * everywhere.
     */
    private final static TrackingRecordOB_.TrackingRecordOBIdGetter ID_GETTER = TrackingRecordOB_.__ID_GETTER;
    /**
     * Model IDs, not ordinals: date has ordinal 10 but ID 14, and tracker has ordinal 14 but ID
     * 12.
     */
    private final static int __ID_id = TrackingRecordOB_.id.id;
private final static int __ID_dateCreated = TrackingRecordOB_.dateCreated.id;
private final static int __ID_dateCreatedNoTz = TrackingRecordOB_.dateCreatedNoTz.id;
private final static int __ID_dateLastChanged = TrackingRecordOB_.dateLastChanged.id;
private final static int __ID_dateLastChangedNoTz = TrackingRecordOB_.dateLastChangedNoTz.id;
private final static int __ID_needCheckSync = TrackingRecordOB_.needCheckSync.id;
private final static int __ID_schema_ = TrackingRecordOB_.schema_.id;
private final static int __ID_encryption = TrackingRecordOB_.encryption.id;
private final static int __ID_containers = TrackingRecordOB_.containers.id;
private final static int __ID_date = TrackingRecordOB_.date.id;
private final static int __ID_title = TrackingRecordOB_.title.id;
private final static int __ID_photos = TrackingRecordOB_.photos.id;
private final static int __ID_videos = TrackingRecordOB_.videos.id;
private final static int __ID_tracker = TrackingRecordOB_.tracker.id;
private final static int __ID_sections = TrackingRecordOB_.sections.id;
private final static int __ID_textNote = TrackingRecordOB_.textNote.id;
private final static int __ID_attachments = TrackingRecordOB_.attachments.id;


    /**
     * Binds the native cursor handle from the transaction to this entity's property layout.
     */
    public TrackingRecordOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrackingRecordOB_.__INSTANCE, boxStore);
    }

    /**
     * Returns longId through the shared getter; 0 for an object never stored.
     */
    @Override
    public long getId(TrackingRecordOB entity) {
        return ID_GETTER.getId(entity);
    }
    
    /**
     * Each property is written exactly once, except longId, which travels as the key of the
     * completing call. The first call must carry PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE.
     */
    @Override
    public long put(TrackingRecordOB entity) {
        String id = entity.getId();
        // Null strings get ID 0, so their slot is skipped and the property stays absent.
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id9 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id10 = title != null ? __ID_title : 0;
        String photos = entity.getPhotos();
        int __id11 = photos != null ? __ID_photos : 0;

        // Opens the record; the key is only read by the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id, id, __id9, containers, __id10, title, __id11, photos);

        String videos = entity.getVideos();
        int __id12 = videos != null ? __ID_videos : 0;
        String tracker = entity.getTracker();
        int __id13 = tracker != null ? __ID_tracker : 0;
        String sections = entity.getSections();
        int __id14 = sections != null ? __ID_sections : 0;
        String textNote = entity.getTextNote();
        int __id15 = textNote != null ? __ID_textNote : 0;
        collect400000(cursor, 0, 0,
                __id12, videos, __id13, tracker, __id14, sections, __id15, textNote);

        String attachments = entity.getAttachments();
        int __id16 = attachments != null ? __ID_attachments : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id3 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id7 = schema_ != null ? __ID_schema_ : 0;
        // attachments is the only string here; the other two string slots and the byte-array slot
        // are unused. The float and double slots are also unused since this entity has no such
        // fields. The ternaries avoid unboxing a null dateCreatedNoTz or schema_.
        collect313311(cursor, 0, 0,
                __id16, attachments, 0, null, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(), __id3, __id3 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id7, __id7 != 0 ? schema_ : 0,
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, 0, 0, 0, 0);

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id6 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        // date is a primitive long, so it is always written, even when 0.
        long __date = entity.getDate();
        // Commits under getLongId(); a key of 0 makes the store assign a fresh ID, and a nonzero
        // key replaces the stored object.
        long pkTrackingRecordOb = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                __id6, __id6 != 0 ? dateLastChangedNoTz : 0, __ID_date, __date, 0, 0, 0, 0);
        // Stores the key back on the entity so later puts update the same record.
        entity.setLongId(pkTrackingRecordOb);
        return pkTrackingRecordOb;
    }

    /**
     * Exposed as TrackingRecordOB_.__CURSOR_FACTORY for the store to build cursors on demand.
     */
    static final class Factory implements CursorFactory<TrackingRecordOB> {
        @Override
        public Cursor<TrackingRecordOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TrackingRecordOBCursor(tx, cursor, boxStore);
        }
    }
}
