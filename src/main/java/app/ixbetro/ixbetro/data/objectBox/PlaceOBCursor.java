/*
 * Writes PlaceOB objects into an ObjectBox store. put reads every field through the entity's
 * getters and sends them to the native cursor in four collect calls: two batches of four strings,
 * then two mixed batches of longs, ints and a double. The first call opens the record with
 * PUT_FLAG_FIRST and the last, a collect313311 with PUT_FLAG_COMPLETE, returns the ID, which is
 * written back to the entity. Column ids come from PlaceOB_, whose Factory creates this cursor per
 * transaction.
 */
package app.ixbetro.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity class {@link PlaceOB}.
 */
@SuppressWarnings("unused")
public final class PlaceOBCursor extends Cursor<PlaceOB> {
    /**
     * Same getter object PlaceOB_ exposes, so getId and the store agree on the ID.
     */
    private final static PlaceOB_.PlaceOBIdGetter ID_GETTER = PlaceOB_.__ID_GETTER;


    /**
     * Model property ids copied once from PlaceOB_; each value sent in put is paired with one of
     * these to pick its column.
     */
    private final static int __ID_id = PlaceOB_.id.id;
    private final static int __ID_containers = PlaceOB_.containers.id;
    private final static int __ID_title = PlaceOB_.title.id;
    private final static int __ID_swatches = PlaceOB_.swatches.id;
    private final static int __ID_placeId = PlaceOB_.placeId.id;
    private final static int __ID_address = PlaceOB_.address.id;
    private final static int __ID_source = PlaceOB_.source.id;
    private final static int __ID_dateCreatedNoTz = PlaceOB_.dateCreatedNoTz.id;
    private final static int __ID_schema_ = PlaceOB_.schema_.id;
    private final static int __ID_categories = PlaceOB_.categories.id;
    private final static int __ID_tags = PlaceOB_.tags.id;
    private final static int __ID_dateCreated = PlaceOB_.dateCreated.id;
    private final static int __ID_dateLastChanged = PlaceOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = PlaceOB_.dateLastChangedNoTz.id;
    private final static int __ID_encryption = PlaceOB_.encryption.id;
    private final static int __ID_favorite = PlaceOB_.favorite.id;
    private final static int __ID_needCheckSync = PlaceOB_.needCheckSync.id;
    private final static int __ID_acquainted = PlaceOB_.acquainted.id;
    private final static int __ID_type = PlaceOB_.type.id;
    private final static int __ID_archived = PlaceOB_.archived.id;
    private final static int __ID_latitude = PlaceOB_.latitude.id;
    private final static int __ID_longitude = PlaceOB_.longitude.id;

    /**
     * Forwards the native handle with PlaceOB_.__INSTANCE so the base class knows the entity's
     * property layout.
     */
    public PlaceOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PlaceOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PlaceOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(PlaceOB entity) {
        String id = entity.getId();
        // A null field is sent with id 0, which the collector skips, so that column gets no value;
        // e.g. a null address gives __id6 = 0.
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id2 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String swatches = entity.getSwatches();
        int __id4 = swatches != null ? __ID_swatches : 0;
        // Opens the record with PUT_FLAG_FIRST; the key is 0 here because only the completing call
        // needs the ID.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id, id, __id2, containers, __id3, title, __id4, swatches);

        String placeId = entity.getPlaceId();
        int __id5 = placeId != null ? __ID_placeId : 0;
        String address = entity.getAddress();
        int __id6 = address != null ? __ID_address : 0;
        String source = entity.getSource();
        int __id7 = source != null ? __ID_source : 0;
        String categories = entity.getCategories();
        int __id8 = categories != null ? __ID_categories : 0;

        // Second string batch; categories fills the fourth slot so tags is the only string left
        // for the next call.
        collect400000(cursor, 0, 0,
                __id5, placeId, __id6, address, __id7, source, __id8, categories);
        String tags = entity.getTags();
        int __id9 = tags != null ? __ID_tags : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id10 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        // Boxed values are unboxed below only when their id is non-zero, so a null never reaches
        // longValue() or intValue().
        Integer schema_ = entity.getSchema_();
        int __id11 = schema_ != null ? __ID_schema_ : 0;

        // Slots are three strings, a byte array, three longs, three ints, a float and a double.
        // Longs carry dateCreated, dateCreatedNoTz and dateLastChanged; ints schema_, type and
        // needCheckSync as 1 or 0; the double slot latitude.
        collect313311(cursor, 0, 0,
                __id9, tags, 0, null, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(),
                __id10, __id10 != 0 ? dateCreatedNoTz.longValue() : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(),
                __id11, __id11 != 0 ? schema_.intValue() : 0,
                __ID_type, entity.getType(),
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                0, 0,
                __ID_latitude, entity.getLatitude());

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id12 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        // Three states reach the store: null gives id 0 and no value, false gives 0 and true gives
        // 1. The && in the call below unboxes archived only after the null check.
        Boolean archived = entity.getArchived();
        int __id13 = archived != null ? __ID_archived : 0;

        // Completing call with the current longId as key: longs carry dateLastChangedNoTz,
        // encryption and favorite, ints archived and acquainted, the double longitude. A key of 0
        // makes the store assign a new ID; the ID used is returned.
        long __assignedLongId = collect313311(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __id12, __id12 != 0 ? dateLastChangedNoTz.longValue() : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0,
                __ID_favorite, entity.getFavorite() ? 1 : 0,
                __id13, __id13 != 0 && archived ? 1 : 0,
                __ID_acquainted, entity.getAcquainted() ? 1 : 0,
                0, 0,
                0, 0,
                __ID_longitude, entity.getLongitude());
        // Writing the ID back makes the next put of this object update the same record instead of
        // inserting another.
        entity.setLongId(__assignedLongId);

        return __assignedLongId;
    }

    @Internal
    static final class Factory implements CursorFactory<PlaceOB> {
        @Override
        public Cursor<PlaceOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Each call wraps the given transaction and native handle in a new cursor.
            return new PlaceOBCursor(tx, cursor, boxStore);
        }
    }
}
