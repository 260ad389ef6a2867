/*
 * Writes a ProgressOB into the ObjectBox store through a fixed run of collect calls to the native
 * cursor, and reads an entity's id through ProgressOB_'s id getter. Each static constant copies a
 * property id from ProgressOB_, and put pairs each entity field with the matching id. The first
 * call passes flag 1 and the sixth passes the entity's long id with flag 2. The returned id is set
 * back on the entity. The Factory builds these cursors for a transaction.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link ProgressOB}. Used for ObjectBox internal operations only.
 *
 * @see io.objectbox.Cursor
 */
public final class ProgressOBCursor extends Cursor<ProgressOB> {
    /**
     * Reused from ProgressOB_, so getId reads the numeric getLongId value rather than the String
     * id.
     */
    private final static ProgressOB_.ProgressOBIdGetter ID_GETTER = ProgressOB_.__ID_GETTER;

    /**
     * These are Property ids from ProgressOB_, not ordinals; put sends these values, so they must
     * match the Property definitions there.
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
    private final static int __ID_autoAddExclusions = ProgressOB_.autoAddExclusions.id;
    private final static int __ID_viewConfigs = ProgressOB_.viewConfigs.id;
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
    private final static int __ID_kpiInfos = ProgressOB_.kpiInfos.id;
    private final static int __ID_attachments = ProgressOB_.attachments.id;

    /**
     * Hands ProgressOB_'s single instance to the base cursor so it knows which properties
     * ProgressOB has.
     */
    public ProgressOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProgressOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ProgressOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores every persisted field across six calls and returns the id the record was saved under.
     * A nullable value that is null goes in with property id 0 so it is left out; a null
     * description, for example, makes __id20 zero. Only the first call passes flag 1 and only the
     * last passes flag 2 with the entity's id, so any new field must be added before that last
     * call.
     */
    @Override
    public long put(ProgressOB entity) {
        String id = entity.getId();
        int __id1 = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id8 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id10 = title != null ? __ID_title : 0;
        String autoAddExclusions = entity.getAutoAddExclusions();
        int __id13 = autoAddExclusions != null ? __ID_autoAddExclusions : 0;
        // Carries the first four strings; the other three string calls follow the same pattern of
        // four id and value pairs each.
        collect400000(cursor, 0, 1, __id1, id, __id8, containers, __id10, title, __id13, autoAddExclusions);

        String viewConfigs = entity.getViewConfigs();
        int __id14 = viewConfigs != null ? __ID_viewConfigs : 0;
        String swatches = entity.getSwatches();
        int __id15 = swatches != null ? __ID_swatches : 0;
        String photos = entity.getPhotos();
        int __id19 = photos != null ? __ID_photos : 0;
        String description = entity.getDescription();
        int __id20 = description != null ? __ID_description : 0;
        collect400000(cursor, 0, 0, __id14, viewConfigs, __id15, swatches, __id19, photos, __id20, description);

        String tags = entity.getTags();
        int __id25 = tags != null ? __ID_tags : 0;
        String categories = entity.getCategories();
        int __id26 = categories != null ? __ID_categories : 0;
        String people = entity.getPeople();
        int __id27 = people != null ? __ID_people : 0;
        String progresses = entity.getProgresses();
        int __id35 = progresses != null ? __ID_progresses : 0;
        collect400000(cursor, 0, 0, __id25, tags, __id26, categories, __id27, people, __id35, progresses);

        String activities = entity.getActivities();
        int __id36 = activities != null ? __ID_activities : 0;
        String places = entity.getPlaces();
        int __id38 = places != null ? __ID_places : 0;
        String kpiInfos = entity.getKpiInfos();
        int __id40 = kpiInfos != null ? __ID_kpiInfos : 0;
        String attachments = entity.getAttachments();
        int __id43 = attachments != null ? __ID_attachments : 0;
        collect400000(cursor, 0, 0, __id36, activities, __id38, places, __id40, kpiInfos, __id43, attachments);

        // The Long and Integer values are unboxed only when their ids are non-zero, so null values
        // send id 0 and value 0 and do not throw NullPointerException.
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id3 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id7 = schema_ != null ? __ID_schema_ : 0;
        // The string and byte-array slots are empty (id 0, value null). The primitive dates and
        // order always carry their ids, both booleans go in as 1 or 0, and the 0, 0 pair fills a
        // slot with nothing to store.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(), __id3, __id3 != 0 ? dateCreatedNoTz.longValue() : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(), __id7, __id7 != 0 ? schema_.intValue() : 0,
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0,
                0, 0,
                __ID_order, entity.getOrder());

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id5 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long dateStartedNoTz = entity.getDateStartedNoTz();
        int __id29 = dateStartedNoTz != null ? __ID_dateStartedNoTz : 0;
        // Unlike dateStarted, dateEnded is a nullable Long, so a missing end date is left out
        // instead of being stored as 0.
        Long dateEnded = entity.getDateEnded();
        int __id32 = dateEnded != null ? __ID_dateEnded : 0;
        // Takes four id and long-value pairs: one date that is always set, dateStarted, and three
        // nullable ones, each guarded by its own id.
        collect004000(cursor, 0, 0, __id5, __id5 != 0 ? dateLastChangedNoTz.longValue() : 0,
                __ID_dateStarted, entity.getDateStarted(), __id29, __id29 != 0 ? dateStartedNoTz.longValue() : 0,
                __id32, __id32 != 0 ? dateEnded.longValue() : 0);

        Long dateEndedNoTz = entity.getDateEndedNoTz();
        int __id34 = dateEndedNoTz != null ? __ID_dateEndedNoTz : 0;
        // Closes the write: passes the current long id and flag 2, and returns the id the record
        // was stored under. The three flags have no null check here and are stored as 1 or 0.
        long __assignedId = collect004000(cursor, entity.getLongId(), 2, __id34, __id34 != 0 ? dateEndedNoTz.longValue() : 0,
                __ID_favorite, entity.getFavorite() ? 1 : 0, __ID_archived, entity.getArchived() ? 1 : 0,
                __ID_isEnd, entity.isEnd() ? 1 : 0);
        // Written back so that getId and any later put of the same object use the id the store
        // assigned.
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    /**
     * Builds a ProgressOBCursor for a given transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<ProgressOB> {
        @Override
        public Cursor<ProgressOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProgressOBCursor(tx, cursor, boxStore);
        }
    }

}
