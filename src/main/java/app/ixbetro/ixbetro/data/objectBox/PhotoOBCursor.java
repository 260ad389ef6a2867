/*
 * Writes PhotoOB objects into an ObjectBox store. put reads every field through the entity's
 * getters and streams them to the native cursor in five collect calls, grouped by value type; the
 * first call opens the record with PUT_FLAG_FIRST and the last closes it with PUT_FLAG_COMPLETE
 * and returns the ID. Column ids come from PhotoOB_, which also creates this class's Factory so
 * the store can build a cursor per transaction.
 */
package app.ixbetro.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity class {@link PhotoOB}.
 */
@SuppressWarnings("unused")
public final class PhotoOBCursor extends Cursor<PhotoOB> {
    /**
     * Same getter object PhotoOB_ exposes, so getId and the store read the ID the same way.
     */
    private final static PhotoOB_.PhotoOBIdGetter ID_GETTER = PhotoOB_.__ID_GETTER;


    /**
     * Model property ids copied once from PhotoOB_; put pairs each value with one of these to tell
     * the native side which column it fills.
     */
    private final static int __ID_id = PhotoOB_.id.id;
    private final static int __ID_containers = PhotoOB_.containers.id;
    private final static int __ID_title = PhotoOB_.title.id;
    private final static int __ID_swatches = PhotoOB_.swatches.id;
    private final static int __ID_asset = PhotoOB_.asset.id;
    private final static int __ID_thumbnail = PhotoOB_.thumbnail.id;
    private final static int __ID_container = PhotoOB_.container.id;
    private final static int __ID_driveId = PhotoOB_.driveId.id;
    private final static int __ID_thumbnailDriveId = PhotoOB_.thumbnailDriveId.id;
    private final static int __ID_fromDevice = PhotoOB_.fromDevice.id;
    private final static int __ID_dateCreatedNoTz = PhotoOB_.dateCreatedNoTz.id;
    private final static int __ID_schema_ = PhotoOB_.schema_.id;
    private final static int __ID_group = PhotoOB_.group.id;
    private final static int __ID_dateCreated = PhotoOB_.dateCreated.id;
    private final static int __ID_dateLastChanged = PhotoOB_.dateLastChanged.id;
    private final static int __ID_syncState = PhotoOB_.syncState.id;
    private final static int __ID_order = PhotoOB_.order.id;
    private final static int __ID_dateLastChangedNoTz = PhotoOB_.dateLastChangedNoTz.id;
    private final static int __ID_dateTaken = PhotoOB_.dateTaken.id;
    private final static int __ID_dateTakenNoTz = PhotoOB_.dateTakenNoTz.id;
    private final static int __ID_ratio = PhotoOB_.ratio.id;
    private final static int __ID_schema = PhotoOB_.schema.id;
    private final static int __ID_needCheckSync = PhotoOB_.needCheckSync.id;
    private final static int __ID_encryption = PhotoOB_.encryption.id;
    private final static int __ID_isSync = PhotoOB_.isSync.id;
    private final static int __ID_onDeleting = PhotoOB_.onDeleting.id;

    /**
     * cursor is the native handle; the constructor forwards it with PhotoOB_.__INSTANCE so the
     * base class knows the entity's property layout.
     */
    public PhotoOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PhotoOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PhotoOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(PhotoOB entity) {
        String id = entity.getId();
        // A null field gets id 0 instead of its column id, and the collector skips any slot whose
        // id is 0, so the column is left without a value. E.g. a null title gives __id3 = 0 and no
        // title is written.
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id2 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String swatches = entity.getSwatches();
        int __id4 = swatches != null ? __ID_swatches : 0;
        // Opens the record: PUT_FLAG_FIRST starts a new put and the key is 0 because the ID is
        // only needed on the completing call. collect400000 takes four string slots.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id, id, __id2, containers, __id3, title, __id4, swatches);

        String asset = entity.getAsset();
        int __id5 = asset != null ? __ID_asset : 0;
        String thumbnail = entity.getThumbnail();
        int __id6 = thumbnail != null ? __ID_thumbnail : 0;
        String container = entity.getContainer();
        int __id7 = container != null ? __ID_container : 0;
        String driveId = entity.getDriveId();
        int __id8 = driveId != null ? __ID_driveId : 0;

        collect400000(cursor, 0, 0,
                __id5, asset, __id6, thumbnail, __id7, container, __id8, driveId);
        String thumbnailDriveId = entity.getThumbnailDriveId();
        int __id9 = thumbnailDriveId != null ? __ID_thumbnailDriveId : 0;
        String fromDevice = entity.getFromDevice();
        int __id10 = fromDevice != null ? __ID_fromDevice : 0;
        // Boxed values are unboxed in the next collect call only when their id is non-zero, so a
        // null Long or Integer never reaches longValue() or intValue().
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id11 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id12 = schema_ != null ? __ID_schema_ : 0;
        Integer group = entity.getGroup();
        int __id13 = group != null ? __ID_group : 0;

        // collect313311 slots run three strings, one byte array, three longs, three ints, one
        // float, one double, with id 0 for unused ones. Here the strings are thumbnailDriveId and
        // fromDevice, the longs dateCreated, dateCreatedNoTz and dateLastChanged, the ints
        // schema_, group and syncState, and the double order.
        collect313311(cursor, 0, 0,
                __id9, thumbnailDriveId, __id10, fromDevice, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(),
                __id11, __id11 != 0 ? dateCreatedNoTz.longValue() : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(),
                __id12, __id12 != 0 ? schema_.intValue() : 0,
                __id13, __id13 != 0 ? group.intValue() : 0,
                __ID_syncState, entity.getSyncState(),
                0, 0,
                __ID_order, entity.getOrder());

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id14 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long dateTaken = entity.getDateTaken();
        int __id15 = dateTaken != null ? __ID_dateTaken : 0;
        Long dateTakenNoTz = entity.getDateTakenNoTz();
        int __id16 = dateTakenNoTz != null ? __ID_dateTakenNoTz : 0;
        Double ratio = entity.getRatio();
        int __id17 = ratio != null ? __ID_ratio : 0;

        // Second typed batch with all string slots empty: longs dateLastChangedNoTz, dateTaken and
        // dateTakenNoTz; ints schema, then needCheckSync and encryption as 1 or 0; double ratio,
        // written only when non-null.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id14, __id14 != 0 ? dateLastChangedNoTz.longValue() : 0,
                __id15, __id15 != 0 ? dateTaken.longValue() : 0,
                __id16, __id16 != 0 ? dateTakenNoTz.longValue() : 0,
                __ID_schema, entity.getSchema(),
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0,
                0, 0,
                __id17, __id17 != 0 ? ratio.doubleValue() : 0);

        // Closes the record with PUT_FLAG_COMPLETE and the current longId as key; the four long
        // slots carry isSync and onDeleting as 1 or 0. A longId of 0 makes the store assign a new
        // ID, any other value writes that record, and the ID used is returned.
        long __assignedLongId = collect004000(cursor, entity.getLongId(),
                PUT_FLAG_COMPLETE,
                __ID_isSync, entity.isSync() ? 1 : 0,
                __ID_onDeleting, entity.getOnDeleting() ? 1 : 0,
                0, 0,
                0, 0);
        // Writing the ID back makes a later put of the same object update this record instead of
        // inserting another.
        entity.setLongId(__assignedLongId);

        return __assignedLongId;
    }

    @Internal
    static final class Factory implements CursorFactory<PhotoOB> {
        @Override
        public Cursor<PhotoOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Each call wraps the given transaction and native handle in a new cursor.
            return new PhotoOBCursor(tx, cursor, boxStore);
        }
    }
}
