/*
 * Writes PhotoOB objects into the ObjectBox store. put gathers the twenty-six stored properties
 * other than the key into five native collect calls. Two calls have four string slots each, two
 * are mixed calls with string, long, int and double slots, and a last call with long slots returns
 * the key. The first call must carry PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE; the calls
 * between them pass no flag. Property ids come from PhotoOB_ and are read once into static ints.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class PhotoOBCursor extends Cursor<PhotoOB> {
    static final class Factory implements CursorFactory<PhotoOB> {
        @Override
        public Cursor<PhotoOB> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PhotoOBCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Shares PhotoOB_'s id getter, so getId and the metadata read the key the same way.
     */
    private static final PhotoOB_.PhotoOBIdGetter ID_GETTER = PhotoOB_.__ID_GETTER;

    private final static int __ID_id = PhotoOB_.id.id;
    private final static int __ID_dateCreated = PhotoOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = PhotoOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = PhotoOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = PhotoOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = PhotoOB_.needCheckSync.id;
    private final static int __ID_schema_ = PhotoOB_.schema_.id;
    private final static int __ID_title = PhotoOB_.title.id;
    private final static int __ID_encryption = PhotoOB_.encryption.id;
    private final static int __ID_containers = PhotoOB_.containers.id;
    private final static int __ID_swatches = PhotoOB_.swatches.id;
    private final static int __ID_order = PhotoOB_.order.id;
    private final static int __ID_syncState = PhotoOB_.syncState.id;
    private final static int __ID_dateTaken = PhotoOB_.dateTaken.id;
    private final static int __ID_dateTakenNoTz = PhotoOB_.dateTakenNoTz.id;
    private final static int __ID_driveId = PhotoOB_.driveId.id;
    private final static int __ID_thumbnailDriveId = PhotoOB_.thumbnailDriveId.id;
    private final static int __ID_isSync = PhotoOB_.isSync.id;
    private final static int __ID_fromDevice = PhotoOB_.fromDevice.id;
    private final static int __ID_onDeleting = PhotoOB_.onDeleting.id;
    private final static int __ID_ratio = PhotoOB_.ratio.id;
    private final static int __ID_group = PhotoOB_.group.id;
    private final static int __ID_schema = PhotoOB_.schema.id;
    private final static int __ID_container = PhotoOB_.container.id;
    private final static int __ID_asset = PhotoOB_.asset.id;
    private final static int __ID_thumbnail = PhotoOB_.thumbnail.id;

    public PhotoOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PhotoOB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PhotoOB entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PhotoOB entity) {
        String id = entity.getId();
        // Each nullable field maps to its property id or to 0. The collect calls skip any slot
        // whose id is 0, so a null string leaves that property unset.
        int __id = id != null ? __ID_id : 0;
        String title = entity.getTitle();
        int __id8 = title != null ? __ID_title : 0;
        String containers = entity.getContainers();
        int __id13 = containers != null ? __ID_containers : 0;
        String swatches = entity.getSwatches();
        int __id14 = swatches != null ? __ID_swatches : 0;

        // Opens the put; id, title, containers and swatches fill the four string slots.
        collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST, __id, id, __id8, title, __id13, containers, __id14, swatches);

        String driveId = entity.getDriveId();
        int __id5 = driveId != null ? __ID_driveId : 0;
        String thumbnailDriveId = entity.getThumbnailDriveId();
        int __id6 = thumbnailDriveId != null ? __ID_thumbnailDriveId : 0;
        String fromDevice = entity.getFromDevice();
        int __id10 = fromDevice != null ? __ID_fromDevice : 0;
        String container = entity.getContainer();
        int __id26 = container != null ? __ID_container : 0;
        // Continuation call with no flag, writing the next four strings.
        collect400000(cursor, 0, 0, __id5, driveId, __id6, thumbnailDriveId, __id10, fromDevice, __id26, container);
        String asset = entity.getAsset();
        int __id27 = asset != null ? __ID_asset : 0;
        String thumbnail = entity.getThumbnail();
        int __id28 = thumbnail != null ? __ID_thumbnail : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id2 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id3 = schema_ != null ? __ID_schema_ : 0;
        Integer group = entity.getGroup();
        int __id19 = group != null ? __ID_group : 0;
        // First mixed call. asset and thumbnail take two of the three string slots, and the byte
        // array slot stays empty. The long slots take the creation and change dates, the int slots
        // take schema_, syncState and group, the float slot is unused and order fills the double.
        // For example, a photo whose group is null passes id 0 and value 0 there, so no group is
        // stored.
        collect313311(cursor, 0, 0, __id27, asset, __id28, thumbnail, 0, null, 0, null, __ID_dateCreated, entity.getDateCreated(), __id2, __id2 != 0 ? dateCreatedNoTz.longValue() : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id3, __id3 != 0 ? schema_.intValue() : 0, __ID_syncState, entity.getSyncState(), __id19, __id19 != 0 ? group.intValue() : 0, 0, 0, __ID_order, entity.getOrder());
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id4 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long dateTaken = entity.getDateTaken();
        int __id15 = dateTaken != null ? __ID_dateTaken : 0;
        Long dateTakenNoTz = entity.getDateTakenNoTz();
        int __id16 = dateTakenNoTz != null ? __ID_dateTakenNoTz : 0;
        Double ratio = entity.getRatio();
        int __id18 = ratio != null ? __ID_ratio : 0;
        // Second mixed call, with no strings. It writes dateLastChangedNoTz, dateTaken and
        // dateTakenNoTz as longs, schema and the two booleans as ints with 1 for true, and ratio
        // as the double. Each boxed value is unboxed only behind a non-zero id, so a null
        // dateTaken or ratio cannot throw.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id4, __id4 != 0 ? dateLastChangedNoTz.longValue() : 0, __id15, __id15 != 0 ? dateTaken.longValue() : 0, __id16, __id16 != 0 ? dateTakenNoTz.longValue() : 0, __ID_schema, entity.getSchema(), __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, 0, 0, __id18, __id18 != 0 ? ratio.doubleValue() : 0);
        // Closes the put and returns the key. A getLongId() of 0 makes the store assign a new id;
        // otherwise the object with that id is replaced. isSync and onDeleting travel as 1 or 0 in
        // long slots.
        long __assignedId = collect004000(cursor, entity.getLongId(), Cursor.PUT_FLAG_COMPLETE, __ID_isSync, entity.isSync() ? 1 : 0, __ID_onDeleting, entity.getOnDeleting() ? 1 : 0, 0, 0, 0, 0);
        // Storing the assigned key on the object lets later puts update the same record.
        entity.setLongId(__assignedId);
        return __assignedId;
    }
}
