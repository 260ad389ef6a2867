/*
 * Writes PersonOB objects into the store the way NoteOBCursor writes notes. Nullable fields get
 * property id 0 when null, so their slots are skipped. Strings go through three collect400000
 * calls of four slots each, and dates and int-encoded values go through collect313311. The last
 * call, collect004000, carries the key and completes the put, and the id it returns is stored back
 * into the object's longId.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class PersonOBCursor extends Cursor<PersonOB> {
    /**
     * getId reads longId through this shared getter.
     */
    private static final PersonOB_.PersonOBIdGetter ID_GETTER = PersonOB_.__ID_GETTER;

    /**
     * Model ids of the PersonOB_ properties, used to tag each collected value.
     */
    private final static int __ID_id = PersonOB_.id.id;
    private final static int __ID_dateCreated = PersonOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = PersonOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = PersonOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = PersonOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = PersonOB_.needCheckSync.id;
    private final static int __ID_schema_ = PersonOB_.schema_.id;
    private final static int __ID_encryption = PersonOB_.encryption.id;
    private final static int __ID_containers = PersonOB_.containers.id;
    private final static int __ID_title = PersonOB_.title.id;
    private final static int __ID_favorite = PersonOB_.favorite.id;
    private final static int __ID_autoAddExclusions = PersonOB_.autoAddExclusions.id;
    private final static int __ID_viewConfigs = PersonOB_.viewConfigs.id;
    private final static int __ID_swatches = PersonOB_.swatches.id;
    private final static int __ID_description = PersonOB_.description.id;
    private final static int __ID_photos = PersonOB_.photos.id;
    private final static int __ID_archived = PersonOB_.archived.id;
    private final static int __ID_categories = PersonOB_.categories.id;
    private final static int __ID_tags = PersonOB_.tags.id;
    private final static int __ID_emails = PersonOB_.emails.id;
    private final static int __ID_attachments = PersonOB_.attachments.id;

    /**
     * tx and the cursor handle come from Factory.createCursor.
     */
    public PersonOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PersonOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PersonOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(PersonOB entity) {
        String id = entity.getId();
        int __id1 = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id5 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String autoAddExclusions = entity.getAutoAddExclusions();
        int __id3 = autoAddExclusions != null ? __ID_autoAddExclusions : 0;
        // PUT_FLAG_FIRST starts the put. The twelve string fields fill exactly three calls of four
        // slots.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, id,
                __id5, containers, __id2, title, __id3, autoAddExclusions);
        String viewConfigs = entity.getViewConfigs();
        int __id4 = viewConfigs != null ? __ID_viewConfigs : 0;
        String swatches = entity.getSwatches();
        int __id6 = swatches != null ? __ID_swatches : 0;
        String description = entity.getDescription();
        int __id7 = description != null ? __ID_description : 0;
        String photos = entity.getPhotos();
        int __id8 = photos != null ? __ID_photos : 0;
        collect400000(cursor, 0, 0, __id4, viewConfigs, __id6, swatches,
                __id7, description, __id8, photos);
        String categories = entity.getCategories();
        int __id9 = categories != null ? __ID_categories : 0;
        String tags = entity.getTags();
        int __id10 = tags != null ? __ID_tags : 0;
        String emails = entity.getEmails();
        int __id11 = emails != null ? __ID_emails : 0;
        String attachments = entity.getAttachments();
        int __id12 = attachments != null ? __ID_attachments : 0;
        collect400000(cursor, 0, 0, __id9, categories, __id10, tags,
                __id11, emails, __id12, attachments);
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id13 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id14 = schema_ != null ? __ID_schema_ : 0;
        // Every string and byte-array slot is idle here. The longs carry the three dates. The int
        // slots carry schema_ plus needCheckSync and encryption as 1 or 0, and the float and
        // double slots are unused.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(), __id13, __id13 != 0 ? dateCreatedNoTz : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(), __id14, __id14 != 0 ? schema_ : 0,
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0,
                0, 0, 0, 0);
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id15 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        // Unlike favorite, archived is a nullable Boolean here. When it is null its id is 0 and
        // the short-circuit && stops before unboxing it, so nothing throws and the property is
        // skipped.
        Boolean archived = entity.getArchived();
        int __id16 = archived != null ? __ID_archived : 0;
        // Final call with the current longId and flag 2 to complete the put; a key of 0 makes the
        // store assign a new id. Slots: dateLastChangedNoTz, favorite as 1/0, archived as 1/0, and
        // one unused.
        long __assignedId = collect004000(cursor, entity.getLongId(), 2, __id15, __id15 != 0 ? dateLastChangedNoTz : 0,
                __ID_favorite, entity.getFavorite() ? 1 : 0, __id16, __id16 != 0 && archived ? 1 : 0,
                0, 0);

        // Keeps the object bound to its stored id, so a later put updates it rather than inserting
        // again.
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    /**
     * Stateless. Each call wraps the given transaction and native cursor handle in a new
     * PersonOBCursor.
     */
    static final class Factory implements CursorFactory<PersonOB> {
        @Override
        public Cursor<PersonOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PersonOBCursor(tx, cursor, boxStore);
        }
    }
}
