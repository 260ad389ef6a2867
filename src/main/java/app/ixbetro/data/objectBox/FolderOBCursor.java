/*
 * Writes FolderOB entities into an ObjectBox store through the native cursor handle inherited from
 * Cursor. put pairs each field with its property id cached from FolderOB_ and streams them in four
 * collect calls that build one native record. The first call passes PUT_FLAG_FIRST, and the last
 * passes PUT_FLAG_COMPLETE with the object's longId and returns the stored id. The nested Factory
 * is what FolderOB_ gives ObjectBox so it can create a cursor for a transaction.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class FolderOBCursor extends Cursor<FolderOB> {
    private static final FolderOB_.FolderOBIdGetter ID_GETTER = FolderOB_.__ID_GETTER;

    /**
     * Property ids, not ordinals, are cached here, and the collect calls expect ids; the two
     * differ for some fields, e.g. otherOrganizers has ordinal 16 but id 19.
     */
    private static final int __ID_id = FolderOB_.id.id;

    private static final int __ID_dateCreated = FolderOB_.dateCreated.id;

    private static final int __ID_dateCreatedNoTz = FolderOB_.dateCreatedNoTz.id;

    private static final int __ID_dateLastChanged = FolderOB_.dateLastChanged.id;

    private static final int __ID_dateLastChangedNoTz = FolderOB_.dateLastChangedNoTz.id;

    private static final int __ID_needCheckSync = FolderOB_.needCheckSync.id;

    private static final int __ID_schema_ = FolderOB_.schema_.id;

    private static final int __ID_encryption = FolderOB_.encryption.id;

    private static final int __ID_containers = FolderOB_.containers.id;

    private static final int __ID_title = FolderOB_.title.id;

    private static final int __ID_progresses = FolderOB_.progresses.id;

    private static final int __ID_activities = FolderOB_.activities.id;

    private static final int __ID_tags = FolderOB_.tags.id;

    private static final int __ID_categories = FolderOB_.categories.id;

    private static final int __ID_people = FolderOB_.people.id;

    private static final int __ID_otherOrganizers = FolderOB_.otherOrganizers.id;

    private static final int __ID_places = FolderOB_.places.id;

    private static final int __ID_parent = FolderOB_.parent.id;

    private static final int __ID_type = FolderOB_.type.id;

    public FolderOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FolderOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(FolderOB entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(FolderOB entity) {
        String id = entity.getId();
        // An id of 0 tells the collect call to skip that slot, so a null string is left out of the
        // record.
        int __id = id != null ? __ID_id : 0;

        String containers = entity.getContainers();
        int __id2 = containers != null ? __ID_containers : 0;

        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;

        String progresses = entity.getProgresses();
        int __id4 = progresses != null ? __ID_progresses : 0;
        // This overload holds four strings, which is why strings are sent in batches of four; only
        // this call opens the record with PUT_FLAG_FIRST, so it must stay first.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id, id, __id2, containers, __id3, title, __id4, progresses);

        String activities = entity.getActivities();
        int __id5 = activities != null ? __ID_activities : 0;

        String tags = entity.getTags();
        int __id6 = tags != null ? __ID_tags : 0;

        String categories = entity.getCategories();
        int __id7 = categories != null ? __ID_categories : 0;

        String people = entity.getPeople();
        int __id8 = people != null ? __ID_people : 0;
        collect400000(cursor, 0, 0, __id5, activities, __id6, tags, __id7, categories, __id8, people);

        String otherOrganizers = entity.getOtherOrganizers();
        int __id9 = otherOrganizers != null ? __ID_otherOrganizers : 0;

        String places = entity.getPlaces();
        int __id10 = places != null ? __ID_places : 0;

        String parent = entity.getParent();
        int __id11 = parent != null ? __ID_parent : 0;

        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id12 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;

        Integer schema_ = entity.getSchema_();
        int __id13 = schema_ != null ? __ID_schema_ : 0;

        Integer type = entity.getType();
        int __id14 = type != null ? __ID_type : 0;
        // The slots are three strings, one byte array (unused, id 0), three longs, three ints,
        // then a float and a double (both unused). A Long or Integer is unboxed only when its id
        // is non-zero, so a null field never throws, and needCheckSync goes into an int slot as 1
        // or 0.
        collect313311(cursor, 0, 0, __id9, otherOrganizers, __id10, places, __id11, parent, 0, null, __ID_dateCreated, entity.getDateCreated(), __id12, __id12 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id13, __id13 != 0 ? schema_ : 0, __id14, __id14 != 0 ? type : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, 0, 0, 0, 0);

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id15 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        long longId = entity.getLongId();
        // Completes the record under longId; in ObjectBox a longId of 0 inserts a new object, and
        // the id actually used is returned.
        long __assignedId = collect004000(cursor, longId, PUT_FLAG_COMPLETE, __id15, __id15 != 0 ? dateLastChangedNoTz : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, 0, 0, 0, 0);
        // Writing the id back makes a later put of the same object an update rather than a second
        // insert.
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<FolderOB> {
        @Override
        public Cursor<FolderOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FolderOBCursor(tx, cursor, boxStore);
        }
    }
}
