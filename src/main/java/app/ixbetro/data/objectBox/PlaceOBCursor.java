/*
 * Writes a PlaceOB into the ObjectBox store by passing its fields to the native cursor in a fixed
 * run of collect calls, and reads an entity's id through PlaceOB_'s id getter. The static property
 * ids are copied from PlaceOB_, so the two classes must stay in step: each field read in put is
 * paired with the id of its Property there. In put, the first call passes 1 as its flag, the
 * middle calls only add values, and the last call passes the entity's long id with flag 2. The id
 * that last call returns is written back into the entity. The Factory lets PlaceOB_ build these
 * cursors for a transaction.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link PlaceOB}. Used for ObjectBox internal operations only.
 *
 * @see io.objectbox.Cursor
 */
public final class PlaceOBCursor extends Cursor<PlaceOB> {
    /**
     * Shared with PlaceOB_, so getId here reads the numeric getLongId value and not the String id
     * property.
     */
    private final static PlaceOB_.PlaceOBIdGetter ID_GETTER = PlaceOB_.__ID_GETTER;

    /**
     * Each constant caches the id of the matching Property in PlaceOB_, not its ordinal. For
     * example, dateCreatedNoTz has ordinal 3 but id 17, and 17 is what put sends.
     */
    private final static int __ID_id = PlaceOB_.id.id;
    private final static int __ID_dateCreated = PlaceOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = PlaceOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = PlaceOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = PlaceOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = PlaceOB_.needCheckSync.id;
    private final static int __ID_schema_ = PlaceOB_.schema_.id;
    private final static int __ID_encryption = PlaceOB_.encryption.id;
    private final static int __ID_containers = PlaceOB_.containers.id;
    private final static int __ID_title = PlaceOB_.title.id;
    private final static int __ID_favorite = PlaceOB_.favorite.id;
    private final static int __ID_autoAddExclusions = PlaceOB_.autoAddExclusions.id;
    private final static int __ID_viewConfigs = PlaceOB_.viewConfigs.id;
    private final static int __ID_swatches = PlaceOB_.swatches.id;
    private final static int __ID_archived = PlaceOB_.archived.id;
    private final static int __ID_latitude = PlaceOB_.latitude.id;
    private final static int __ID_longitude = PlaceOB_.longitude.id;
    private final static int __ID_type = PlaceOB_.type.id;
    private final static int __ID_placeId = PlaceOB_.placeId.id;
    private final static int __ID_address = PlaceOB_.address.id;
    private final static int __ID_acquainted = PlaceOB_.acquainted.id;
    private final static int __ID_source = PlaceOB_.source.id;
    private final static int __ID_categories = PlaceOB_.categories.id;
    private final static int __ID_tags = PlaceOB_.tags.id;
    private final static int __ID_attachments = PlaceOB_.attachments.id;

    /**
     * Hands PlaceOB_'s single instance to the base cursor so it knows the entity's properties; the
     * transaction and native handle come from the caller, such as the Factory below.
     */
    public PlaceOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PlaceOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PlaceOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores every persisted field and returns the id the record was saved under. A nullable field
     * that is null is sent with property id 0 so it is left out. For example, a null title makes
     * __id10 zero and no title is stored. The five calls must keep their order: only the first
     * passes flag 1, and only the last passes flag 2 with the entity's id, so no field may be
     * written after it.
     */
    @Override
    public long put(PlaceOB entity) {
        String id = entity.getId();
        int __id1 = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id8 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id10 = title != null ? __ID_title : 0;
        String autoAddExclusions = entity.getAutoAddExclusions();
        int __id13 = autoAddExclusions != null ? __ID_autoAddExclusions : 0;
        // Carries the first four strings; a null String is passed as null alongside its zero id.
        collect400000(cursor, 0, 1, __id1, id, __id8, containers, __id10, title, __id13, autoAddExclusions);

        String viewConfigs = entity.getViewConfigs();
        int __id14 = viewConfigs != null ? __ID_viewConfigs : 0;
        String swatches = entity.getSwatches();
        int __id15 = swatches != null ? __ID_swatches : 0;
        String placeId = entity.getPlaceId();
        int __id20 = placeId != null ? __ID_placeId : 0;
        String address = entity.getAddress();
        int __id21 = address != null ? __ID_address : 0;
        collect400000(cursor, 0, 0, __id14, viewConfigs, __id15, swatches, __id20, placeId, __id21, address);

        String source = entity.getSource();
        int __id23 = source != null ? __ID_source : 0;
        String categories = entity.getCategories();
        int __id24 = categories != null ? __ID_categories : 0;
        String tags = entity.getTags();
        int __id25 = tags != null ? __ID_tags : 0;
        String attachments = entity.getAttachments();
        int __id28 = attachments != null ? __ID_attachments : 0;
        collect400000(cursor, 0, 0, __id23, source, __id24, categories, __id25, tags, __id28, attachments);

        // Nullable Long and Integer values are unboxed only when their id is non-zero, so a null
        // dateCreatedNoTz sends id 0 and value 0 instead of throwing NullPointerException.
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id3 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id7 = schema_ != null ? __ID_schema_ : 0;
        // Every leading string and byte-array slot is empty (id 0, value null). The primitive
        // dates, type and latitude always carry their ids, needCheckSync goes in as 1 or 0, and
        // the 0, 0 pair fills a slot with nothing to store.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(), __id3, __id3 != 0 ? dateCreatedNoTz.longValue() : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(), __id7, __id7 != 0 ? schema_.intValue() : 0,
                __ID_type, entity.getType(),  __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                0, 0,
                __ID_latitude, entity.getLatitude());

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id5 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        // archived is a nullable Boolean. The && in the call below unboxes it only after __id16
        // shows it is non-null, so null stores nothing and false stores 0.
        Boolean archived = entity.getArchived();
        int __id16 = archived != null ? __ID_archived : 0;
        // Closes the write: passes the current long id and flag 2, and returns the id the record
        // was stored under.
        long __assignedId = collect313311(cursor, entity.getLongId(), 2, 0, null, 0, null, 0, null, 0, null,
                __id5, __id5 != 0 ? dateLastChangedNoTz.longValue() : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0, __ID_favorite, entity.getFavorite() ? 1 : 0,
                __id16, __id16 != 0 && archived ? 1 : 0, __ID_acquainted, entity.getAcquainted() ? 1 : 0,
                0, 0, 0, 0,
                __ID_longitude, entity.getLongitude()
        );
        // Written back so that getId and any later put of the same object use the stored id.
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    /**
     * Builds a PlaceOBCursor for a given transaction and native cursor handle; PlaceOB_ keeps one
     * shared instance in __CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<PlaceOB> {
        @Override
        public Cursor<PlaceOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PlaceOBCursor(tx, cursor, boxStore);
        }
    }

}
