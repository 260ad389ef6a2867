/*
 * Writes TrackerOB objects into an ObjectBox store through a native cursor, one property at a
 * time, keyed by the property IDs held in TrackerOB_. put reads every field except longId from the
 * entity and sends them in five batches. Each batch uses a collect call whose slots fit a fixed
 * mix of strings, longs, ints and doubles. The first batch opens the record and the last commits
 * it under the entity's longId. The stored ID is then written back into the entity. Factory lets
 * the store build this cursor for a transaction without knowing the concrete class.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "TrackerOB".
 */
@SuppressWarnings("unused")
public final class TrackerOBCursor extends Cursor<TrackerOB> {
    /**
     * Shared with TrackerOB_, so the cursor and the entity info read the object's ID the same way,
     * from longId.
     */
    private final static TrackerOB_.TrackerOBIdGetter ID_GETTER = TrackerOB_.__ID_GETTER;
    /**
     * Property IDs are read from TrackerOB_ once, when the class loads. They are the model IDs,
     * not the ordinals, so tags writes to ID 17 even though it sits at position 15.
     */
    private final static int __ID_id = TrackerOB_.id.id;
private final static int __ID_dateCreated = TrackerOB_.dateCreated.id;
private final static int __ID_dateCreatedNoTz = TrackerOB_.dateCreatedNoTz.id;
private final static int __ID_dateLastChanged = TrackerOB_.dateLastChanged.id;
private final static int __ID_dateLastChangedNoTz = TrackerOB_.dateLastChangedNoTz.id;
private final static int __ID_needCheckSync = TrackerOB_.needCheckSync.id;
private final static int __ID_schema_ = TrackerOB_.schema_.id;
private final static int __ID_encryption = TrackerOB_.encryption.id;
private final static int __ID_containers = TrackerOB_.containers.id;
private final static int __ID_title = TrackerOB_.title.id;
private final static int __ID_description = TrackerOB_.description.id;
private final static int __ID_swatches = TrackerOB_.swatches.id;
private final static int __ID_progresses = TrackerOB_.progresses.id;
private final static int __ID_activities = TrackerOB_.activities.id;
private final static int __ID_tags = TrackerOB_.tags.id;
private final static int __ID_categories = TrackerOB_.categories.id;
private final static int __ID_people = TrackerOB_.people.id;
private final static int __ID_otherOrganizers = TrackerOB_.otherOrganizers.id;
private final static int __ID_places = TrackerOB_.places.id;
private final static int __ID_order = TrackerOB_.order.id;
private final static int __ID_archived = TrackerOB_.archived.id;
private final static int __ID_sections = TrackerOB_.sections.id;
private final static int __ID_summations = TrackerOB_.summations.id;
private final static int __ID_charts = TrackerOB_.charts.id;
private final static int __ID_attachments = TrackerOB_.attachments.id;
private final static int __ID_autoAddExclusions = TrackerOB_.autoAddExclusions.id;
private final static int __ID_viewConfigs = TrackerOB_.viewConfigs.id;


    /**
     * Wraps a native cursor handle owned by the given transaction and ties it to the TrackerOB_
     * entity info, which supplies the property layout.
     */
    public TrackerOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrackerOB_.__INSTANCE, boxStore);
    }

    /**
     * Delegates to the shared ID getter, which returns longId; 0 means the object has not been
     * stored yet.
     */
    @Override
    public long getId(TrackerOB entity) {
        return ID_GETTER.getId(entity);
    }
    
    /**
     * Streams the entity to the native cursor in a fixed order: four string batches, one mixed
     * batch, then a final long batch that commits. The flags on the first and last calls bracket a
     * single record, so the calls cannot be reordered or split across entities.
     */
    @Override
    public long put(TrackerOB entity) {
        String id = entity.getId();
        // A null field gets property ID 0, which marks the slot as unused, so the property is left
        // absent rather than written.
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id9 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id10 = title != null ? __ID_title : 0;
        String description = entity.getDescription();
        int __id11 = description != null ? __ID_description : 0;

        // PUT_FLAG_FIRST starts a new record; the key argument is ignored until the completing
        // call, hence 0.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id, id, __id9, containers, __id10, title, __id11, description);

        String swatches = entity.getSwatches();
        int __id12 = swatches != null ? __ID_swatches : 0;
        String progresses = entity.getProgresses();
        int __id13 = progresses != null ? __ID_progresses : 0;
        String activities = entity.getActivities();
        int __id14 = activities != null ? __ID_activities : 0;
        String tags = entity.getTags();
        int __id15 = tags != null ? __ID_tags : 0;
        // Middle batches pass flag 0, so they only add properties to the record already opened.
        collect400000(cursor, 0, 0,
                __id12, swatches, __id13, progresses, __id14, activities, __id15, tags);

        String categories = entity.getCategories();
        int __id16 = categories != null ? __ID_categories : 0;
        String people = entity.getPeople();
        int __id17 = people != null ? __ID_people : 0;
        String otherOrganizers = entity.getOtherOrganizers();
        int __id18 = otherOrganizers != null ? __ID_otherOrganizers : 0;
        String places = entity.getPlaces();
        int __id19 = places != null ? __ID_places : 0;
        collect400000(cursor, 0, 0,
                __id16, categories, __id17, people, __id18, otherOrganizers, __id19, places);

        String sections = entity.getSections();
        int __id20 = sections != null ? __ID_sections : 0;
        String summations = entity.getSummations();
        int __id21 = summations != null ? __ID_summations : 0;
        String charts = entity.getCharts();
        int __id22 = charts != null ? __ID_charts : 0;
        String attachments = entity.getAttachments();
        int __id23 = attachments != null ? __ID_attachments : 0;
        collect400000(cursor, 0, 0,
                __id20, sections, __id21, summations, __id22, charts, __id23, attachments);

        String autoAddExclusions = entity.getAutoAddExclusions();
        int __id24 = autoAddExclusions != null ? __ID_autoAddExclusions : 0;
        String viewConfigs = entity.getViewConfigs();
        int __id25 = viewConfigs != null ? __ID_viewConfigs : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id3 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id7 = schema_ != null ? __ID_schema_ : 0;
        // Slot layout is three strings, one byte array, three longs, three ints, one float and one
        // double. Here the third string, the byte array and the float slots are unused, and order
        // fills the double. The ternaries pass 0 instead of unboxing when the Long or Integer is
        // null, which would otherwise throw a NullPointerException.
        collect313311(cursor, 0, 0,
                __id24, autoAddExclusions, __id25, viewConfigs, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(), __id3, __id3 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id7, __id7 != 0 ? schema_ : 0,
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, 0, 0, __ID_order, entity.getOrder());

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id6 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        // Booleans are stored as 1 or 0. archived goes into a long slot because the final call has
        // only long slots.
        long __archived = entity.getArchived() ? 1 : 0;
        // PUT_FLAG_COMPLETE commits the record under entity.getLongId(). A key of 0 makes the
        // store assign a new ID, while a nonzero key overwrites that object.
        long pkTrackerOb = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                __id6, __id6 != 0 ? dateLastChangedNoTz : 0, __ID_archived, __archived, 0, 0, 0, 0);
        // Writing the returned key back means a second put of the same object updates it instead
        // of inserting a copy.
        entity.setLongId(pkTrackerOb);
        return pkTrackerOb;
    }

    /**
     * Handed out by TrackerOB_.__CURSOR_FACTORY so the store can open a TrackerOBCursor inside any
     * transaction.
     */
    static final class Factory implements CursorFactory<TrackerOB> {
        @Override
        public Cursor<TrackerOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TrackerOBCursor(tx, cursor, boxStore);
        }
    }
}
