/*
 * Writes NoteOB objects into an ObjectBox store by spreading each object's fields over a chain of
 * collect calls on the native cursor, each value tagged with a property id read from NoteOB_. put
 * reads every field. A nullable field gets id 0 when it is null, so its slot is skipped. Strings
 * are sent first, then mixed scalars, then longs. Only the last call carries the object's key and
 * the completion flag, and its return value is written back as the object's longId. Factory builds
 * instances of this cursor on request.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class NoteOBCursor extends Cursor<NoteOB> {
    /**
     * Shared getter from NoteOB_. getId reads longId through it, so id lookups and put agree on
     * which field is the key.
     */
    private static final NoteOB_.NoteOBIdGetter ID_GETTER = NoteOB_.__ID_GETTER;
    /**
     * Each constant copies the model id of one NoteOB_ property. These ids, not the ordinals, tell
     * the native side which property a collected value belongs to. Reading them forces NoteOB_ to
     * initialize before this class.
     */
    private final static int __ID_id = NoteOB_.id.id;
    private final static int __ID_dateCreated = NoteOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = NoteOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = NoteOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = NoteOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = NoteOB_.needCheckSync.id;
    private final static int __ID_schema_ = NoteOB_.schema_.id;
    private final static int __ID_encryption = NoteOB_.encryption.id;
    private final static int __ID_containers = NoteOB_.containers.id;
    private final static int __ID_title = NoteOB_.title.id;
    private final static int __ID_progresses = NoteOB_.progresses.id;
    private final static int __ID_activities = NoteOB_.activities.id;
    private final static int __ID_tags = NoteOB_.tags.id;
    private final static int __ID_categories = NoteOB_.categories.id;
    private final static int __ID_people = NoteOB_.people.id;
    private final static int __ID_otherOrganizers = NoteOB_.otherOrganizers.id;
    private final static int __ID_places = NoteOB_.places.id;
    private final static int __ID_photos = NoteOB_.photos.id;
    private final static int __ID_videos = NoteOB_.videos.id;
    private final static int __ID_swatches = NoteOB_.swatches.id;
    private final static int __ID_order = NoteOB_.order.id;
    private final static int __ID_archived = NoteOB_.archived.id;
    private final static int __ID_visibility = NoteOB_.visibility.id;
    private final static int __ID_type = NoteOB_.type.id;
    private final static int __ID_pinned = NoteOB_.pinned.id;
    private final static int __ID_withCheckboxes = NoteOB_.withCheckboxes.id;
    private final static int __ID_body = NoteOB_.body.id;
    private final static int __ID_text = NoteOB_.text.id;
    private final static int __ID_properties = NoteOB_.properties.id;
    private final static int __ID_viewConfig = NoteOB_.viewConfig.id;
    private final static int __ID_attachments = NoteOB_.attachments.id;
    private final static int __ID_titleWidth = NoteOB_.titleWidth.id;
    private final static int __ID_folder = NoteOB_.folder.id;

    /**
     * tx and the cursor handle come from Factory.createCursor. The NoteOB_ instance gives the base
     * class the entity's property metadata.
     */
    public NoteOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NoteOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(NoteOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(NoteOB entity) {
        // For each nullable field, the local id is the property id when the value is set and 0
        // when it is null. A 0 id makes the collect call ignore that slot, so a null field is left
        // out of the stored object.
        String id = entity.getId();
        int __id1 = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id7 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String progresses = entity.getProgresses();
        int __id3 = progresses != null ? __ID_progresses : 0;
        // First call of the chain. Flag 1 opens a new put, and the key is 0 because it is only
        // passed on the final call. Each collect400000 call takes up to four string slots.
        collect400000(cursor, 0, 1, __id1, id, __id7, containers, __id2, title, __id3, progresses);
        String activities = entity.getActivities();
        int __id4 = activities != null ? __ID_activities : 0;
        String tags = entity.getTags();
        int __id5 = tags != null ? __ID_tags : 0;
        String categories = entity.getCategories();
        int __id6 = categories != null ? __ID_categories : 0;
        String people = entity.getPeople();
        int __id8 = people != null ? __ID_people : 0;
        // Later calls pass flag 0 to continue the same put. The strings are grouped in fours
        // because one call accepts no more.
        collect400000(cursor, 0, 0, __id4, activities, __id5, tags, __id6, categories, __id8, people);
        String otherOrganizers = entity.getOtherOrganizers();
        int __id9 = otherOrganizers != null ? __ID_otherOrganizers : 0;
        String places = entity.getPlaces();
        int __id10 = places != null ? __ID_places : 0;
        String photos = entity.getPhotos();
        int __id11 = photos != null ? __ID_photos : 0;
        String videos = entity.getVideos();
        int __id12 = videos != null ? __ID_videos : 0;
        collect400000(cursor, 0, 0, __id9, otherOrganizers, __id10, places, __id11, photos, __id12, videos);
        String swatches = entity.getSwatches();
        int __id13 = swatches != null ? __ID_swatches : 0;
        String body = entity.getBody();
        int __id14 = body != null ? __ID_body : 0;
        String text = entity.getText();
        int __id15 = text != null ? __ID_text : 0;
        String properties = entity.getProperties();
        int __id16 = properties != null ? __ID_properties : 0;
        collect400000(cursor, 0, 0, __id13, swatches, __id14, body, __id15, text, __id16, properties);
        String viewConfig = entity.getViewConfig();
        int __id17 = viewConfig != null ? __ID_viewConfig : 0;
        String attachments = entity.getAttachments();
        int __id18 = attachments != null ? __ID_attachments : 0;
        String folder = entity.getFolder();
        int __id19 = folder != null ? __ID_folder : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id21 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id22 = schema_ != null ? __ID_schema_ : 0;
        // collect313311 takes three strings, one byte array, three longs, three ints, one float
        // and one double. Here viewConfig, attachments and folder fill the strings, and the
        // byte-array and float slots stay idle. The three dates fill the longs, schema_,
        // visibility and type fill the ints, and order fills the double. Each boxed value is
        // unboxed only when its id is non-zero, so a null Long or Integer never throws.
        collect313311(cursor, 0, 0, __id17, viewConfig, __id18, attachments, __id19,
                folder, 0, null, __ID_dateCreated, entity.getDateCreated(),
                __id21, __id21 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged,
                entity.getDateLastChanged(), __id22, __id22 != 0 ? schema_ : 0,
                __ID_visibility, entity.getVisibility(), __ID_type, entity.getType(), 0, 0,
                __ID_order, entity.getOrder());
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id20 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Integer titleWidth = entity.getTitleWidth();
        int __id23 = titleWidth != null ? __ID_titleWidth : 0;
        // Four long slots: the nullable dateLastChangedNoTz and titleWidth (an Integer widened to
        // long), then needCheckSync and encryption encoded as 1 or 0.
        collect004000(cursor, 0, 0, __id20, __id20 != 0 ? dateLastChangedNoTz : 0, __id23,
                __id23 != 0 ? titleWidth : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0);
        // Final call: it carries the current longId as the key and flag 2 to complete the put. It
        // also sends archived, pinned and withCheckboxes as 1/0 and leaves the fourth slot unused.
        // A key of 0 makes the store insert a new object and return the id it assigns. Any other
        // key overwrites the object stored under that id.
        long __assignedId = collect004000(cursor, entity.getLongId(), 2, __ID_archived, entity.getArchived() ? 1 : 0,
                __ID_pinned, entity.getPinned() ? 1 : 0, __ID_withCheckboxes, entity.getWithCheckboxes() ? 1 : 0, 0, 0);

        // Writing the id back means a later put of the same instance updates this object instead
        // of inserting another.
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    /**
     * Stateless, so one instance can serve every request. Each call wraps the given transaction
     * and native cursor handle in a new NoteOBCursor.
     */
    static final class Factory implements CursorFactory<NoteOB> {
        @Override
        public Cursor<NoteOB> createCursor(Transaction tx, long cursor, BoxStore boxStoreDartRef) {
            return new NoteOBCursor(tx, cursor, boxStoreDartRef);
        }
    }
}
