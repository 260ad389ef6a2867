/*
 * Writes InboxItemOB objects into an ObjectBox store. put reads each field through the entity's
 * getters and passes the values to the native cursor in four collect calls that together form one
 * put. Property ids are copied once from InboxItemOB_ into static ints, so that class must agree
 * with the stored model. A null String, Long, Integer or Boolean is sent with id 0 so its slot is
 * skipped, while primitive fields are always written. The last call returns the object's key,
 * which put stores back into longId. The nested Factory is how InboxItemOB_ lets the store build
 * this cursor for a transaction.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class InboxItemOBCursor extends Cursor<InboxItemOB> {

    /**
     * Same getter instance the metadata class exposes, so getId here and getIdGetter there read
     * the key the same way.
     */
    private static final InboxItemOB_.InboxItemOBIdGetter ID_GETTER = InboxItemOB_.__ID_GETTER;

    /**
     * Each cached id is read from the matching InboxItemOB_ property when this class initialises;
     * for example __ID_title becomes 11 and __ID_archived becomes 19.
     */
    private final static int __ID_id = InboxItemOB_.id.id;

    private final static int __ID_containers = InboxItemOB_.containers.id;

    private final static int __ID_title = InboxItemOB_.title.id;

    private final static int __ID_progresses = InboxItemOB_.progresses.id;

    private final static int __ID_activities = InboxItemOB_.activities.id;

    private final static int __ID_tags = InboxItemOB_.tags.id;

    private final static int __ID_categories = InboxItemOB_.categories.id;

    private final static int __ID_people = InboxItemOB_.people.id;

    private final static int __ID_otherOrganizers = InboxItemOB_.otherOrganizers.id;

    private final static int __ID_places = InboxItemOB_.places.id;

    private final static int __ID_note = InboxItemOB_.note.id;

    private final static int __ID_timeOfDay = InboxItemOB_.timeOfDay.id;

    private final static int __ID_text = InboxItemOB_.text.id;

    private final static int __ID_files = InboxItemOB_.files.id;

    private final static int __ID_dateCreatedNoTz = InboxItemOB_.dateCreatedNoTz.id;

    private final static int __ID_schema_ = InboxItemOB_.schema_.id;

    private final static int __ID_type = InboxItemOB_.type.id;

    private final static int __ID_date = InboxItemOB_.date.id;

    private final static int __ID_dateLastChangedNoTz = InboxItemOB_.dateLastChangedNoTz.id;

    private final static int __ID_encryption = InboxItemOB_.encryption.id;

    private final static int __ID_archived = InboxItemOB_.archived.id;

    private final static int __ID_needCheckSync = InboxItemOB_.needCheckSync.id;

    private final static int __ID_dateCreated = InboxItemOB_.dateCreated.id;

    private final static int __ID_dateLastChanged = InboxItemOB_.dateLastChanged.id;

    public InboxItemOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // cursor is the native handle; InboxItemOB_.__INSTANCE supplies the entity metadata to the
        // base class.
        super(tx, cursor, InboxItemOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(InboxItemOB entity) {
        // Returns the object's longId through the shared getter.
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(InboxItemOB entity) {
        // For each nullable field the value and its slot id are chosen together: the property id
        // when the value is non-null, 0 otherwise.
        String id = entity.getId();
        int __id1 = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id2 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title :0;
        String progresses = entity.getProgresses();
        int __id4 = progresses != null ? __ID_progresses : 0;
        // PUT_FLAG_FIRST opens the put; the key argument is 0 because the key is only taken on the
        // completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, id, __id2, containers, __id3, title, __id4, progresses);
        String activities = entity.getActivities();
        int __id5 = activities != null ? __ID_activities : 0;
        String tags = entity.getTags();
        int __id6 = tags != null ? __ID_tags : 0;
        String categories = entity.getCategories();
        int __id7 = categories != null ? __ID_categories : 0;
        String people = entity.getPeople();
        int __id8 = people != null ? __ID_people : 0;
        // Flags of 0 add these four strings to the put already opened above.
        collect400000(cursor, 0, 0, __id5, activities, __id6, tags, __id7, categories, __id8, people);
        String otherOrganizers = entity.getOtherOrganizers();
        int __id9 = otherOrganizers != null ? __ID_otherOrganizers : 0;
        String places = entity.getPlaces();
        int __id10 = places != null ? __ID_places : 0;
        String note = entity.getNote();
        int __id11 = note != null ? __ID_note : 0;
        String timeOfDay = entity.getTimeOfDay();
        int __id12 = timeOfDay != null ? __ID_timeOfDay : 0;
        collect400000(cursor, 0, 0, __id9, otherOrganizers, __id10, places, __id11, note, __id12, timeOfDay);
        String text = entity.getText();
        int __id13 = text != null ? __ID_text : 0;
        String files = entity.getFiles();
        int __id14 = files != null ? __ID_files : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id15 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id16 = schema_ != null ? __ID_schema_ : 0;
        Integer type = entity.getType();
        int __id17 = type != null ? __ID_type : 0;
        // Slots here are three strings (the third unused), one byte array (unused), three longs,
        // three ints, one float and one double (both unused). needCheckSync goes into an int slot
        // as 1 or 0, and a boxed value is only unboxed when its id is non-zero, so a null never
        // throws.
        collect313311(cursor, 0, 0, __id13, text, __id14, files, 0, null, 0, null,
        __ID_dateCreated, entity.getDateCreated(), __id15, __id15 != 0 ? dateCreatedNoTz.longValue() : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id16, __id16 != 0 ? schema_.intValue() : 0, __id17, __id17 != 0 ? type.intValue() : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, 0, 0, 0, 0);
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id18 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long date = entity.getDate();
        int __id19 = date != null ? __ID_date : 0;
        Boolean archived = entity.getArchived();
        int __id20 = archived != null ? __ID_archived : 0;
        // The closing call fills four long slots and passes the current longId as key with
        // PUT_FLAG_COMPLETE. Example: archived set to true gives id 19 and value 1; archived null
        // gives 0 and 0, leaving the field unwritten.
        long insertId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE, __id18, __id18 != 0 ? dateLastChangedNoTz.longValue() : 0, __id19, __id19 != 0 ? date.longValue() : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, __id20, __id20 != 0 ? (archived ? 1 : 0) : 0);
        // Writing the returned key back makes a later put of the same object update it rather than
        // add another.
        entity.setLongId(insertId);
        return insertId;
    }

    /**
     * Returned by InboxItemOB_.getCursorFactory; each call wraps a new native cursor handle for
     * the given transaction.
     */
    static final class Factory implements CursorFactory<InboxItemOB> {
        @Override
        public Cursor<InboxItemOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new InboxItemOBCursor(tx, cursor, boxStore);
        }
    }
}
