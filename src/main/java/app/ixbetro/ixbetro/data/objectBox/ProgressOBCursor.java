/*
 * Writes ProgressOB objects into an ObjectBox store through the library's native collect calls.
 * The nested Factory is what ProgressOB_ hands the library, and it builds a cursor around a
 * transaction and a native cursor handle. The static ids are copied once from ProgressOB_'s
 * Property constants. put sends the entity's fields in five batches that must stay in sequence:
 * the first carries PUT_FLAG_FIRST, the middle ones flag 0, and the last carries PUT_FLAG_COMPLETE
 * with the entity's longId. That last call returns the id the store kept, and put writes it back
 * into the entity.
 */
package app.ixbetro.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox generated Cursor implementation for "ProgressOB".
 * Note that this is a low-level class: usually you should stick to the Box class.
 */
public final class ProgressOBCursor extends Cursor<ProgressOB> {

    /**
     * ProgressOB_ keeps one instance of this as __CURSOR_FACTORY. createCursor only wraps the
     * handle and transaction the library passes in.
     */
    static final class Factory implements CursorFactory<ProgressOB> {
        @Override
        public Cursor<ProgressOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProgressOBCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Shares ProgressOB_'s id getter, so getId and the entity metadata agree on longId as the key.
     */
    private final static ProgressOB_.ProgressOBIdGetter ID_GETTER = ProgressOB_.__ID_GETTER;


    /**
     * The collect calls take property ids, not ordinals. Reading ProgressOB_'s fields here makes
     * ProgressOB_ finish its static initialization before these values are used.
     */
    private final static int __ID_id = ProgressOB_.id.id;
    private final static int __ID_dateCreated = ProgressOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = ProgressOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = ProgressOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = ProgressOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = ProgressOB_.needCheckSync.id;
    private final static int __ID_schema_ = ProgressOB_.schema_.id;
    private final static int __ID_encryption = ProgressOB_.encryption.id;
    private final static int __ID_containers = ProgressOB_.containers.id;
    private final static int __ID_title = ProgressOB_.title.id;
    private final static int __ID_favorite = ProgressOB_.favorite.id;
    private final static int __ID_swatches = ProgressOB_.swatches.id;
    private final static int __ID_photos = ProgressOB_.photos.id;
    private final static int __ID_description = ProgressOB_.description.id;
    private final static int __ID_order = ProgressOB_.order.id;
    private final static int __ID_archived = ProgressOB_.archived.id;
    private final static int __ID_isEnd = ProgressOB_.isEnd.id;
    private final static int __ID_dateStarted = ProgressOB_.dateStarted.id;
    private final static int __ID_dateStartedNoTz = ProgressOB_.dateStartedNoTz.id;
    private final static int __ID_dateEnded = ProgressOB_.dateEnded.id;
    private final static int __ID_dateEndedNoTz = ProgressOB_.dateEndedNoTz.id;
    private final static int __ID_tags = ProgressOB_.tags.id;
    private final static int __ID_categories = ProgressOB_.categories.id;
    private final static int __ID_people = ProgressOB_.people.id;
    private final static int __ID_progresses = ProgressOB_.progresses.id;
    private final static int __ID_activities = ProgressOB_.activities.id;
    private final static int __ID_places = ProgressOB_.places.id;

    public ProgressOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProgressOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ProgressOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(ProgressOB entity) {
        // Each nullable value is paired with an id that becomes 0 when the value is null. A pair
        // whose id is 0 is an empty slot, so a null field sends nothing for that property.
        String id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id7 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id6 = title != null ? __ID_title : 0;
        String swatches = entity.getSwatches();
        int __id9 = swatches != null ? __ID_swatches : 0;
        // collect400000 takes at most four strings, so the twelve string fields are split over
        // three calls. This first call opens the put.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id, id, __id7, containers, __id6, title, __id9, swatches);

        String photos = entity.getPhotos();
        int __id10 = photos != null ? __ID_photos : 0;
        String description = entity.getDescription();
        int __id11 = description != null ? __ID_description : 0;
        String tags = entity.getTags();
        int __id23 = tags != null ? __ID_tags : 0;
        String categories = entity.getCategories();
        int __id24 = categories != null ? __ID_categories : 0;
        collect400000(cursor, 0, 0,
                __id10, photos, __id11, description, __id23, tags, __id24, categories);

        String people = entity.getPeople();
        int __id25 = people != null ? __ID_people : 0;
        String progresses = entity.getProgresses();
        int __id28 = progresses != null ? __ID_progresses : 0;
        String activities = entity.getActivities();
        int __id29 = activities != null ? __ID_activities : 0;
        String places = entity.getPlaces();
        int __id30 = places != null ? __ID_places : 0;
        collect400000(cursor, 0, 0,
                __id25, people, __id28, progresses, __id29, activities, __id30, places);

        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id4 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id8 = schema_ != null ? __ID_schema_ : 0;
        // collect313311 takes three strings, one byte array, three longs, three ints, one float
        // and one double. Here all string and array slots are empty. The longs are the two
        // creation dates and dateLastChanged. The ints are schema_ and the two booleans, sent as 1
        // or 0. The float slot is unused, and order fills the double slot.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(),
                __id4, __id4 != 0 ? dateCreatedNoTz.longValue() : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(),
                __id8, __id8 != 0 ? schema_.intValue() : 0,
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0, 0, 0,
                __ID_order, entity.getOrder());

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id5 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long dateStartedNoTz = entity.getDateStartedNoTz();
        int __id19 = dateStartedNoTz != null ? __ID_dateStartedNoTz : 0;
        Long dateEnded = entity.getDateEnded();
        int __id13 = dateEnded != null ? __ID_dateEnded : 0;
        // Four long slots. For example, a null dateEnded sends id 0 and value 0 instead of
        // unboxing the null, which would throw.
        collect004000(cursor, 0, 0,
                __id5, __id5 != 0 ? dateLastChangedNoTz.longValue() : 0,
                __ID_dateStarted, entity.getDateStarted(),
                __id19, __id19 != 0 ? dateStartedNoTz.longValue() : 0,
                __id13, __id13 != 0 ? dateEnded.longValue() : 0);

        Long dateEndedNoTz = entity.getDateEndedNoTz();
        int __id21 = dateEndedNoTz != null ? __ID_dateEndedNoTz : 0;
        // Closes the put. A longId of 0 makes the store assign a new id, and a nonzero longId
        // targets that object. favorite, archived and isEnd are sent as 0 or 1 in long slots.
        long __assignedId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                __id21, __id21 != 0 ? dateEndedNoTz.longValue() : 0,
                __ID_favorite, entity.getFavorite() ? 1 : 0,
                __ID_archived, entity.getArchived() ? 1 : 0,
                __ID_isEnd, entity.isEnd() ? 1 : 0);
        // Writing the assigned id back means a later put of the same object updates it instead of
        // inserting a copy.
        entity.setLongId(__assignedId);
        return __assignedId;
    }
}
