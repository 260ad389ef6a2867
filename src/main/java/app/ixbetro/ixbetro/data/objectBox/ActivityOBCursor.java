/*
 * Writes an ActivityOB into the ObjectBox store by splitting its properties across a chain of
 * native collect calls that share one cursor handle. Property IDs are read once from ActivityOB_
 * into static ints. put then sends the strings in three batches of four and the dates, numbers and
 * most booleans in one mixed batch. A completing call carries the last longs together with the
 * object key, and the ID it returns is written back onto the entity. Factory lets ActivityOB_ hand
 * out a new cursor for each transaction.
 */
package app.ixbetro.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "ActivityOB".
 *
 */

public final class ActivityOBCursor extends Cursor<ActivityOB> {

    /**
     * Shared getter from ActivityOB_; it returns the numeric longId, not the String id property.
     */
    private final static ActivityOB_.ActivityOBIdGetter ID_GETTER = ActivityOB_.__ID_GETTER;

    /**
     * Property IDs are cached when the class loads. Passing one of them to a collect call names
     * the column to fill, while passing 0 leaves that slot empty.
     */
    private final static int __ID_id = ActivityOB_.id.id;
    private final static int __ID_dateCreated = ActivityOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = ActivityOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = ActivityOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = ActivityOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = ActivityOB_.needCheckSync.id;
    private final static int __ID_schema_ = ActivityOB_.schema_.id;
    private final static int __ID_encryption = ActivityOB_.encryption.id;
    private final static int __ID_containers = ActivityOB_.containers.id;
    private final static int __ID_title = ActivityOB_.title.id;
    private final static int __ID_favorite = ActivityOB_.favorite.id;
    private final static int __ID_swatches = ActivityOB_.swatches.id;
    private final static int __ID_photos = ActivityOB_.photos.id;
    private final static int __ID_description = ActivityOB_.description.id;
    private final static int __ID_order = ActivityOB_.order.id;
    private final static int __ID_archived = ActivityOB_.archived.id;
    private final static int __ID_progresses = ActivityOB_.progresses.id;
    private final static int __ID_tags = ActivityOB_.tags.id;
    private final static int __ID_categories = ActivityOB_.categories.id;
    private final static int __ID_people = ActivityOB_.people.id;
    private final static int __ID_places = ActivityOB_.places.id;
    private final static int __ID_activities = ActivityOB_.activities.id;

    public ActivityOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ActivityOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ActivityOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(ActivityOB entity) {
        String id = entity.getId();
        // A null string keeps its property ID at 0, so the collector skips the slot instead of
        // storing a value; the same pattern repeats for every nullable field below.
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id2 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String swatches = entity.getSwatches();
        int __id4 = swatches != null ? __ID_swatches : 0;

        // PUT_FLAG_FIRST opens the multi-call put. The key argument stays 0 here and in the middle
        // calls, because only the completing call carries the real object key.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id, id, __id2, containers, __id3, title, __id4, swatches);

        String photos = entity.getPhotos();
        int __id5 = photos != null ? __ID_photos : 0;
        String description = entity.getDescription();
        int __id6 = description != null ? __ID_description : 0;
        String progresses = entity.getProgresses();
        int __id7 = progresses != null ? __ID_progresses : 0;
        String tags = entity.getTags();
        int __id8 = tags != null ? __ID_tags : 0;

        collect400000(cursor, 0, 0, __id5, photos, __id6, description, __id7, progresses, __id8, tags);

        String categories = entity.getCategories();
        int __id9 = categories != null ? __ID_categories : 0;
        String people = entity.getPeople();
        int __id10 = people != null ? __ID_people : 0;
        String places = entity.getPlaces();
        int __id11 = places != null ? __ID_places : 0;
        String activities = entity.getActivities();
        int __id12 = activities != null ? __ID_activities : 0;

        collect400000(cursor, 0, 0, __id9, categories, __id10, people, __id11, places, __id12, activities);

        // Nullable wrapper numbers send ID 0 and value 0 when null. For example, a null
        // dateCreatedNoTz sends (0, 0), so nothing is written, while a set one sends ID 14 with
        // the unboxed long.
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id14 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema = entity.getSchema_();
        int __id17 = schema != null ? __ID_schema_ : 0;

        // The slots run as four string or byte-array pairs (all unused here), three longs, three
        // ints, one float (unused) and one double. Booleans go into the int slots as 1 or 0, and
        // order fills the double slot.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(),
                __id14, __id14 != 0 ? dateCreatedNoTz : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(),
                __id17, __id17 != 0 ? schema : 0,
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0,
                0, 0, __ID_order, entity.getOrder());

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id18 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;

        // PUT_FLAG_COMPLETE ends the sequence and passes getLongId as the key; favorite and
        // archived ride in long slots as 1 or 0. The call returns the stored object's ID, which
        // for a new object with key 0 is the one ObjectBox assigns.
        long insertId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                __id18, __id18 != 0 ? dateLastChangedNoTz : 0,
                __ID_favorite, entity.getFavorite() ? 1 : 0L,
                __ID_archived, entity.getArchived() ? 1 : 0L,
                0, 0);
        // Storing the returned ID on the entity means a later put of the same object targets this
        // record rather than inserting another.
        entity.setLongId(insertId);
        return insertId;
    }

    /**
     * Returned through ActivityOB_.__CURSOR_FACTORY, so the store can build a cursor bound to a
     * transaction and a native cursor handle.
     */
    static final class Factory implements CursorFactory<ActivityOB> {
        @Override
        public Cursor<ActivityOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ActivityOBCursor(tx, cursor, boxStore);
        }
    }
}
