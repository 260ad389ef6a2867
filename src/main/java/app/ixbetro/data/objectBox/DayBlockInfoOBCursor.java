/*
 * Writes DayBlockInfoOB entities into an ObjectBox store. A nested factory builds the cursor, and
 * static fields cache each property's id from DayBlockInfoOB_. put reads every getter, turns each
 * null into a skipped slot, and sends the values through three collect400000 calls and one
 * collect313311 call. A final collect004000 call returns the id, which put stores back on the
 * entity. getId goes through the id getter shared from DayBlockInfoOB_.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DayBlockInfoOBCursor extends Cursor<DayBlockInfoOB> {

    /**
     * Builds one cursor per request from the transaction, the native cursor handle and the store
     * it is given.
     */
    static final class Factory implements CursorFactory<DayBlockInfoOB> {
        @Override
        public Cursor<DayBlockInfoOB> createCursor(Transaction tx, long cursorPtr, BoxStore boxStore) {
            return new DayBlockInfoOBCursor(tx, cursorPtr, boxStore);
        }
    }

    /**
     * Reused from DayBlockInfoOB_ rather than building a second getter; getId delegates to it.
     */
    private static final DayBlockInfoOB_.DayBlockInfoOBIdGetter ID_GETTER = DayBlockInfoOB_.__ID_GETTER;

    /**
     * Each constant caches a property's id, not its ordinal, because the collect calls in put take
     * ids; they are read once, when the class loads. There is none for longId, since put passes it
     * as the key of the last call instead.
     */
    private static final int __ID_id = DayBlockInfoOB_.id.id;
    private static final int __ID_dateCreated = DayBlockInfoOB_.dateCreated.id;
    private static final int __ID_dateCreatedNoTz = DayBlockInfoOB_.dateCreatedNoTz.id;
    private static final int __ID_dateLastChanged = DayBlockInfoOB_.dateLastChanged.id;
    private static final int __ID_dateLastChangedNoTz = DayBlockInfoOB_.dateLastChangedNoTz.id;
    private static final int __ID_needCheckSync = DayBlockInfoOB_.needCheckSync.id;
    private static final int __ID_schema_ = DayBlockInfoOB_.schema_.id;
    private static final int __ID_encryption = DayBlockInfoOB_.encryption.id;
    private static final int __ID_containers = DayBlockInfoOB_.containers.id;
    private static final int __ID_title = DayBlockInfoOB_.title.id;
    private static final int __ID_swatches = DayBlockInfoOB_.swatches.id;
    private static final int __ID_order = DayBlockInfoOB_.order.id;
    private static final int __ID_progresses = DayBlockInfoOB_.progresses.id;
    private static final int __ID_activities = DayBlockInfoOB_.activities.id;
    private static final int __ID_tags = DayBlockInfoOB_.tags.id;
    private static final int __ID_categories = DayBlockInfoOB_.categories.id;
    private static final int __ID_people = DayBlockInfoOB_.people.id;
    private static final int __ID_otherOrganizers = DayBlockInfoOB_.otherOrganizers.id;
    private static final int __ID_places = DayBlockInfoOB_.places.id;
    private static final int __ID_archived = DayBlockInfoOB_.archived.id;
    private static final int __ID_timerPreferences = DayBlockInfoOB_.timerPreferences.id;
    private static final int __ID_isDefault = DayBlockInfoOB_.isDefault.id;
    private static final int __ID_defaultTimeRanges = DayBlockInfoOB_.defaultTimeRanges.id;

    public DayBlockInfoOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Passing DayBlockInfoOB_.__INSTANCE tells the base cursor which entity's metadata it
        // works with.
        super(tx, cursor, DayBlockInfoOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DayBlockInfoOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity in batches of properties; a property id of 0 skips a null value.
     * The ID assigned by the store is set on the entity and returned.
     **/
    @Override
    public long put(DayBlockInfoOB entity) {
        String id = entity.getId();
        // A null string gets id 0, which makes the collect call skip that slot rather than write a
        // value; the same pattern repeats for every nullable field below.
        int __idId = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __idContainers = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __idTitle = title != null ? __ID_title : 0;
        String swatches = entity.getSwatches();
        int __idSwatches = swatches != null ? __ID_swatches : 0;
        // The flag 1 marks the first call of the sequence, and the key 0 means no id is given yet;
        // the last call passes flag 2 with the entity's longId.
        collect400000(cursor, 0, 1, __idId, id, __idContainers, containers, __idTitle, title, __idSwatches, swatches);
        String progresses = entity.getProgresses();
        int __idProgresses = progresses != null ? __ID_progresses : 0;
        String activities = entity.getActivities();
        int __idActivities = activities != null ? __ID_activities : 0;
        String tags = entity.getTags();
        int __idTags = tags != null ? __ID_tags : 0;
        String categories = entity.getCategories();
        int __idCategories = categories != null ? __ID_categories : 0;
        // The middle calls pass flag 0, and values come in fours because collect400000 takes four
        // string slots.
        collect400000(cursor, 0, 0, __idProgresses, progresses, __idActivities, activities, __idTags, tags, __idCategories, categories);
        String people = entity.getPeople();
        int __idPeople = people != null ? __ID_people : 0;
        String otherOrganizers = entity.getOtherOrganizers();
        int __idOtherOrganizers = otherOrganizers != null ? __ID_otherOrganizers : 0;
        String places = entity.getPlaces();
        int __idPlaces = places != null ? __ID_places : 0;
        String timerPreferences = entity.getTimerPreferences();
        int __idTimerPreferences = timerPreferences != null ? __ID_timerPreferences : 0;
        collect400000(cursor, 0, 0, __idPeople, people, __idOtherOrganizers, otherOrganizers, __idPlaces, places, __idTimerPreferences, timerPreferences);
        String defaultTimeRanges = entity.getDefaultTimeRanges();
        int __idDefaultTimeRanges = defaultTimeRanges != null ? __ID_defaultTimeRanges : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __idDateCreatedNoTz = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __idSchema = schema_ != null ? __ID_schema_ : 0;
        Double order = entity.getOrder();
        int __idOrder = order != null ? __ID_order : 0;
        // The argument groups follow the digits of the method name: three strings (only
        // defaultTimeRanges is used), one byte array (unused), three longs, three ints, one float
        // (unused) and one double. Booleans go in as ints 1 or 0. Each boxed value is unboxed only
        // when its id is non-zero, so null never reaches longValue, intValue or doubleValue; for
        // example, a null schema_ gives __idSchema 0 and the value 0, which is skipped.
        // dateCreated and dateLastChanged always use their real ids because they are primitives.
        collect313311(cursor, 0, 0, __idDefaultTimeRanges, defaultTimeRanges, 0, null, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(), __idDateCreatedNoTz, __idDateCreatedNoTz != 0 ? dateCreatedNoTz.longValue() : 0L,
                __ID_dateLastChanged, entity.getDateLastChanged(), __idSchema, __idSchema != 0 ? schema_.intValue() : 0,
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0,
                0, 0.0F, __idOrder, __idOrder != 0 ? order.doubleValue() : 0.0);
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __idDateLastChangedNoTz = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        // archived and isDefault are boxed Booleans: null maps to id 0, and the && below keeps
        // booleanValue from running on null.
        Boolean archived = entity.getArchived();
        int __idArchived = archived != null ? __ID_archived : 0;
        Boolean isDefault = entity.isDefault();
        int __idIsDefault = isDefault != null ? __ID_isDefault : 0;
        // This last call closes the sequence with flag 2 and passes entity.getLongId() as the key;
        // its fourth long slot is unused. It returns the id the store used, so a new entity whose
        // longId is 0 receives a fresh id here.
        long __assignedId = collect004000(cursor, entity.getLongId(), 2,
                __idDateLastChangedNoTz, __idDateLastChangedNoTz != 0 ? dateLastChangedNoTz.longValue() : 0L,
                __idArchived, __idArchived != 0 && archived.booleanValue() ? 1L : 0L,
                __idIsDefault, __idIsDefault != 0 && isDefault.booleanValue() ? 1L : 0L, 0, 0L);
        // Writing the id back lets a later put of the same object update that row instead of
        // inserting a second one.
        entity.setLongId(__assignedId);
        return __assignedId;
    }
}
