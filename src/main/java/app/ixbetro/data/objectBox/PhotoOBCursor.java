/*
 * Writes PhotoOB objects into the store. put reads every field through the entity's getters and
 * passes them to the Cursor base class in a fixed run of batched collect calls, each slot a pair
 * of property id and value. Property ids are copied once from the PhotoOB_ Property objects into
 * static ints, and a nullable field gets id 0 when its value is null. The last call passes the
 * entity's current longId and returns the id the store assigned, which put writes back onto the
 * entity. The nested Factory is what PhotoOB_ hands to the store to create these cursors.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox cursor (binds a transaction and database resource to a result set).
 */
@SuppressWarnings("unused")
public final class PhotoOBCursor extends Cursor<PhotoOB> {
    /**
     * This is the same getter object as PhotoOB_.__ID_GETTER, so getId reads the longId that put
     * writes back.
     */
    private final static PhotoOB_.PhotoOBIdGetter ID_GETTER = PhotoOB_.__ID_GETTER;

    /**
     * These ints are the property ids passed in every collect call. They are read from the
     * Property objects in PhotoOB_, so changing an id there changes what put writes under.
     */
    private final static int __ID_id = PhotoOB_.id.id;
    private final static int __ID_dateCreated = PhotoOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = PhotoOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = PhotoOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = PhotoOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = PhotoOB_.needCheckSync.id;
    private final static int __ID_schema_ = PhotoOB_.schema_.id;
    private final static int __ID_encryption = PhotoOB_.encryption.id;
    private final static int __ID_containers = PhotoOB_.containers.id;
    private final static int __ID_title = PhotoOB_.title.id;
    private final static int __ID_swatches = PhotoOB_.swatches.id;
    private final static int __ID_order = PhotoOB_.order.id;
    private final static int __ID_asset = PhotoOB_.asset.id;
    private final static int __ID_thumbnail = PhotoOB_.thumbnail.id;
    private final static int __ID_container = PhotoOB_.container.id;
    private final static int __ID_progresses = PhotoOB_.progresses.id;
    private final static int __ID_activities = PhotoOB_.activities.id;
    private final static int __ID_tags = PhotoOB_.tags.id;
    private final static int __ID_categories = PhotoOB_.categories.id;
    private final static int __ID_people = PhotoOB_.people.id;
    private final static int __ID_otherOrganizers = PhotoOB_.otherOrganizers.id;
    private final static int __ID_places = PhotoOB_.places.id;
    private final static int __ID_archived = PhotoOB_.archived.id;
    private final static int __ID_dateTaken = PhotoOB_.dateTaken.id;
    private final static int __ID_dateTakenNoTz = PhotoOB_.dateTakenNoTz.id;
    private final static int __ID_group = PhotoOB_.group.id;
    private final static int __ID_syncState = PhotoOB_.syncState.id;
    private final static int __ID_driveId = PhotoOB_.driveId.id;
    private final static int __ID_thumbnailDriveId = PhotoOB_.thumbnailDriveId.id;
    private final static int __ID_isSync = PhotoOB_.isSync.id;
    private final static int __ID_fromDevice = PhotoOB_.fromDevice.id;
    private final static int __ID_onDeleting = PhotoOB_.onDeleting.id;
    private final static int __ID_ratio = PhotoOB_.ratio.id;
    private final static int __ID_schema = PhotoOB_.schema.id;
    private final static int __ID_fileData = PhotoOB_.fileData.id;
    private final static int __ID_type = PhotoOB_.type.id;
    private final static int __ID_folder = PhotoOB_.folder.id;
    private final static int __ID_ext = PhotoOB_.ext.id;
    private final static int __ID_fileManagerInfo = PhotoOB_.fileManagerInfo.id;

    public PhotoOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Binds the cursor to the PhotoOB_ entity description and hands the transaction, native
        // cursor handle and store to the base class.
        super(tx, cursor, PhotoOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PhotoOB entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PhotoOB entity) {
        String id = entity.getId();
        // A null string maps to property id 0, so its slot is passed empty. A non-null value is
        // sent with its real id, e.g. a non-null title goes with __ID_title.
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id8 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id6 = title != null ? __ID_title : 0;
        String swatches = entity.getSwatches();
        int __id15 = swatches != null ? __ID_swatches : 0;
        // Carries four strings. Only this first call passes 1 in the argument before them; the
        // middle calls pass 0 and the final call passes 2. The calls therefore run in this fixed
        // order within one put.
        collect400000(cursor, 0, 1, __id, id, __id8, containers, __id6, title, __id15, swatches);

        String asset = entity.getAsset();
        int __id10 = asset != null ? __ID_asset : 0;
        String thumbnail = entity.getThumbnail();
        int __id11 = thumbnail != null ? __ID_thumbnail : 0;
        String container = entity.getContainer();
        int __id9 = container != null ? __ID_container : 0;
        String progresses = entity.getProgresses();
        int __id19 = progresses != null ? __ID_progresses : 0;
        collect400000(cursor, 0, 0, __id10, asset, __id11, thumbnail, __id9, container, __id19, progresses);

        String activities = entity.getActivities();
        int __id20 = activities != null ? __ID_activities : 0;
        String tags = entity.getTags();
        int __id21 = tags != null ? __ID_tags : 0;
        String categories = entity.getCategories();
        int __id18 = categories != null ? __ID_categories : 0;
        String people = entity.getPeople();
        int __id22 = people != null ? __ID_people : 0;
        collect400000(cursor, 0, 0, __id20, activities, __id21, tags, __id18, categories, __id22, people);

        String otherOrganizers = entity.getOtherOrganizers();
        int __id14 = otherOrganizers != null ? __ID_otherOrganizers : 0;
        String places = entity.getPlaces();
        int __id23 = places != null ? __ID_places : 0;
        String driveId = entity.getDriveId();
        int __id12 = driveId != null ? __ID_driveId : 0;
        String thumbnailDriveId = entity.getThumbnailDriveId();
        int __id13 = thumbnailDriveId != null ? __ID_thumbnailDriveId : 0;
        collect400000(cursor, 0, 0, __id14, otherOrganizers, __id23, places, __id12, driveId, __id13, thumbnailDriveId);

        String fromDevice = entity.getFromDevice();
        int __id17 = fromDevice != null ? __ID_fromDevice : 0;
        String fileData = entity.getFileData();
        int __id25 = fileData != null ? __ID_fileData : 0;
        String folder = entity.getFolder();
        int __id26 = folder != null ? __ID_folder : 0;
        String ext = entity.getExt();
        int __id27 = ext != null ? __ID_ext : 0;
        collect400000(cursor, 0, 0, __id17, fromDevice, __id25, fileData, __id26, folder, __id27, ext);

        String fileManagerInfo = entity.getFileManagerInfo();
        int __id28 = fileManagerInfo != null ? __ID_fileManagerInfo : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id3 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id7 = schema_ != null ? __ID_schema_ : 0;
        Integer group = entity.getGroup();
        int __id16 = group != null ? __ID_group : 0;
        // A mixed batch: fileManagerInfo, then three unused slots passed as 0 and null, then long,
        // int and floating-point pairs, with one unused 0, 0 pair before order. Each unboxing is
        // guarded by its id. If getDateCreatedNoTz returns null, __id3 is 0, longValue is never
        // called, and 0 is sent. Primitive fields such as dateCreated, syncState and order always
        // go with their fixed id.
        collect313311(cursor, 0, 0, __id28, fileManagerInfo, 0, null, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(),
                __id3, __id3 != 0 ? dateCreatedNoTz.longValue() : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(),
                __id7, __id7 != 0 ? schema_.intValue() : 0,
                __id16, __id16 != 0 ? group.intValue() : 0,
                __ID_syncState, entity.getSyncState(),
                0, 0,
                __ID_order, entity.getOrder());

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id5 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long dateTaken = entity.getDateTaken();
        int __id24 = dateTaken != null ? __ID_dateTaken : 0;
        Long dateTakenNoTz = entity.getDateTakenNoTz();
        int __id4 = dateTakenNoTz != null ? __ID_dateTakenNoTz : 0;
        Integer type = entity.getType();
        int __id30 = type != null ? __ID_type : 0;
        Double ratio = entity.getRatio();
        int __id29 = ratio != null ? __ID_ratio : 0;
        // Same layout with no strings. needCheckSync is sent as 1 or 0 in an int slot. ratio, a
        // Double, is sent only when non-null; otherwise it goes as id 0 and value 0.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __id5, __id5 != 0 ? dateLastChangedNoTz.longValue() : 0,
                __id24, __id24 != 0 ? dateTaken.longValue() : 0,
                __id4, __id4 != 0 ? dateTakenNoTz.longValue() : 0,
                __ID_schema, entity.getSchema(),
                __id30, __id30 != 0 ? type.intValue() : 0,
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                0, 0,
                __id29, __id29 != 0 ? ratio.doubleValue() : 0);

        Boolean archived = entity.getArchived();
        int __id2 = archived != null ? __ID_archived : 0;
        // The final call takes the entity's current longId and returns the id the store uses, so
        // put depends on it running after the other batches. archived is a nullable Boolean: when
        // null, __id2 is 0 and the && short-circuits before archived is unboxed, sending 0 and 0.
        // With TRUE it sends __ID_archived and 1.
        long __assignedId = collect004000(cursor, entity.getLongId(), 2,
                __ID_encryption, entity.getEncryption() ? 1 : 0,
                __id2, __id2 != 0 && archived ? 1 : 0,
                __ID_isSync, entity.isSync() ? 1 : 0,
                __ID_onDeleting, entity.getOnDeleting() ? 1 : 0);

        // Writing the id back means a later put of this same object passes that id in as its
        // longId.
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    /**
     * Returned by PhotoOB_.__CURSOR_FACTORY; each call wraps a native cursor handle in a new
     * PhotoOBCursor.
     */
    static final class Factory implements CursorFactory<PhotoOB> {
        @Override
        public Cursor<PhotoOB> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PhotoOBCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
