/*
 * Describes SnapshotOB to the ObjectBox store: its name and entity id, one Property per stored
 * field, the ordered property array, the key property, a cursor factory and an id getter. The
 * EntityInfo methods at the bottom compute nothing and only return these static values. The public
 * Property fields are also the handles that ObjectBox queries take for conditions on a field.
 * SnapshotOBCursor.Factory is what the store uses to open a cursor that reads and writes
 * SnapshotOB rows.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SnapshotOB_ implements EntityInfo<SnapshotOB> {

    public static final String __DB_NAME = "SnapshotOB";

    public static final int __ENTITY_ID = 51;

    public static final String __ENTITY_NAME = "SnapshotOB";

    public static final Class<SnapshotOB> __ENTITY_CLASS = SnapshotOB.class;

    /**
     * Static fields initialize from top to bottom, so this instance must stay above the Property
     * fields. Each Property receives it as its owning entity and would get null if it were
     * declared later.
     */
    @SuppressWarnings("unchecked")
    public static final SnapshotOB_ __INSTANCE = new SnapshotOB_();

    /**
     * The Property arguments are the owning info, the ordinal (the position in __ALL_PROPERTIES),
     * the model property id, the Java type and the field name. This one also sets the id flag and
     * a database name, which makes longId the numeric key of each row.
     */
    public static final Property<SnapshotOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    /**
     * A String field kept apart from the numeric longId key; as a reference type it may be null,
     * while the primitive key always holds a number.
     */
    public static final Property<SnapshotOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    /**
     * A primitive long always has a value, while the NoTz variant declared next as Long may be
     * null. dateLastChanged and dateLastChangedNoTz follow the same pairing.
     */
    public static final Property<SnapshotOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    public static final Property<SnapshotOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

    public static final Property<SnapshotOB> dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

    public static final Property<SnapshotOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

    /**
     * needCheckSync and encryption are primitive booleans, while isFinalized, withCheckboxes and
     * recordsTruncated use Boolean and so may be null.
     */
    public static final Property<SnapshotOB> needCheckSync = new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

    public static final Property<SnapshotOB> schema_ = new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");

    public static final Property<SnapshotOB> encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

    public static final Property<SnapshotOB> containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");

    public static final Property<SnapshotOB> title = new Property<>(__INSTANCE, 10, 11, String.class, "title");

    public static final Property<SnapshotOB> type = new Property<>(__INSTANCE, 11, 12, Integer.class, "type");

    public static final Property<SnapshotOB> parent = new Property<>(__INSTANCE, 12, 13, String.class, "parent");

    public static final Property<SnapshotOB> goalState = new Property<>(__INSTANCE, 13, 14, String.class, "goalState");

    /**
     * From here the model ids stop following the ordinals: previousGoalState has ordinal 14 but id
     * 27, and primaryKPIs has ordinal 15 and id 15. The ordinal must match the array position,
     * while the id names the field in the stored model, so neither may be renumbered when fields
     * are reordered. Across all 56 properties each id appears exactly once.
     */
    public static final Property<SnapshotOB> previousGoalState = new Property<>(__INSTANCE, 14, 27, String.class, "previousGoalState");

    public static final Property<SnapshotOB> primaryKPIs = new Property<>(__INSTANCE, 15, 15, String.class, "primaryKPIs");

    public static final Property<SnapshotOB> otherKPIs = new Property<>(__INSTANCE, 16, 16, String.class, "otherKPIs");

    public static final Property<SnapshotOB> kpis = new Property<>(__INSTANCE, 17, 29, String.class, "kpis");

    public static final Property<SnapshotOB> comment = new Property<>(__INSTANCE, 18, 17, String.class, "comment");

    public static final Property<SnapshotOB> representativeMedias = new Property<>(__INSTANCE, 19, 18, String.class, "representativeMedias");

    /**
     * Ids jump here: ordinals 20 to 25 map to ids 38, 39, 40, 43, 41 and 42, in that order.
     */
    public static final Property<SnapshotOB> projects = new Property<>(__INSTANCE, 20, 38, String.class, "projects");

    public static final Property<SnapshotOB> activities = new Property<>(__INSTANCE, 21, 39, String.class, "activities");

    public static final Property<SnapshotOB> tasks = new Property<>(__INSTANCE, 22, 40, String.class, "tasks");

    public static final Property<SnapshotOB> goals = new Property<>(__INSTANCE, 23, 43, String.class, "goals");

    public static final Property<SnapshotOB> blocks = new Property<>(__INSTANCE, 24, 41, String.class, "blocks");

    public static final Property<SnapshotOB> themes = new Property<>(__INSTANCE, 25, 42, String.class, "themes");

    public static final Property<SnapshotOB> content = new Property<>(__INSTANCE, 26, 19, String.class, "content");

    public static final Property<SnapshotOB> range = new Property<>(__INSTANCE, 27, 20, String.class, "range");

    public static final Property<SnapshotOB> mediaCount = new Property<>(__INSTANCE, 28, 21, Integer.class, "mediaCount");

    public static final Property<SnapshotOB> entryCount = new Property<>(__INSTANCE, 29, 22, Integer.class, "entryCount");

    public static final Property<SnapshotOB> notes = new Property<>(__INSTANCE, 30, 28, String.class, "notes");

    public static final Property<SnapshotOB> calendarSessions = new Property<>(__INSTANCE, 31, 31, String.class, "calendarSessions");

    public static final Property<SnapshotOB> taskStage = new Property<>(__INSTANCE, 32, 32, String.class, "taskStage");

    public static final Property<SnapshotOB> isFinalized = new Property<>(__INSTANCE, 33, 33, Boolean.class, "isFinalized");

    public static final Property<SnapshotOB> snapshotRange = new Property<>(__INSTANCE, 34, 34, String.class, "snapshotRange");

    /**
     * A nullable Long with id 48, stored beside the String snapshotRange field.
     */
    public static final Property<SnapshotOB> snapshotRange_from = new Property<>(__INSTANCE, 35, 48, Long.class, "snapshotRange_from");

    public static final Property<SnapshotOB> onDueNoteItems = new Property<>(__INSTANCE, 36, 35, String.class, "onDueNoteItems");

    public static final Property<SnapshotOB> finishedNoteItems = new Property<>(__INSTANCE, 37, 36, String.class, "finishedNoteItems");

    public static final Property<SnapshotOB> withCheckboxes = new Property<>(__INSTANCE, 38, 37, Boolean.class, "withCheckboxes");

    public static final Property<SnapshotOB> nodes = new Property<>(__INSTANCE, 39, 44, String.class, "nodes");

    public static final Property<SnapshotOB> viewSettings = new Property<>(__INSTANCE, 40, 45, String.class, "viewSettings");

    public static final Property<SnapshotOB> completion = new Property<>(__INSTANCE, 41, 46, String.class, "completion");

    public static final Property<SnapshotOB> subtasks = new Property<>(__INSTANCE, 42, 47, String.class, "subtasks");

    public static final Property<SnapshotOB> span = new Property<>(__INSTANCE, 43, 49, String.class, "span");

    public static final Property<SnapshotOB> whiteboardElements = new Property<>(__INSTANCE, 44, 50, String.class, "whiteboardElements");

    public static final Property<SnapshotOB> viewConfig = new Property<>(__INSTANCE, 45, 51, String.class, "viewConfig");

    public static final Property<SnapshotOB> habit = new Property<>(__INSTANCE, 46, 52, String.class, "habit");

    public static final Property<SnapshotOB> previousSnapshotId = new Property<>(__INSTANCE, 47, 53, String.class, "previousSnapshotId");

    public static final Property<SnapshotOB> habitRecords = new Property<>(__INSTANCE, 48, 54, String.class, "habitRecords");

    public static final Property<SnapshotOB> dayGoalsHistory = new Property<>(__INSTANCE, 49, 55, String.class, "dayGoalsHistory");

    public static final Property<SnapshotOB> linkedCollectionItemsCompleted = new Property<>(__INSTANCE, 50, 56, String.class, "linkedCollectionItemsCompleted");

    public static final Property<SnapshotOB> habitState = new Property<>(__INSTANCE, 51, 57, String.class, "habitState");

    public static final Property<SnapshotOB> recordsTruncated = new Property<>(__INSTANCE, 52, 58, Boolean.class, "recordsTruncated");

    /**
     * streakAtSnapshot uses Integer, and completionsCount on the next line is the only field typed
     * as Double, so both may be null.
     */
    public static final Property<SnapshotOB> streakAtSnapshot = new Property<>(__INSTANCE, 53, 59, Integer.class, "streakAtSnapshot");

    public static final Property<SnapshotOB> completionsCount = new Property<>(__INSTANCE, 54, 60, Double.class, "completionsCount");

    public static final Property<SnapshotOB> endConditionJson = new Property<>(__INSTANCE, 55, 61, String.class, "endConditionJson");

    /**
     * Holds all 56 properties in ordinal order, from longId at 0 to endConditionJson at 55.
     * getAllProperties returns this same array, so any caller that writes into it changes it for
     * everyone.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SnapshotOB>[] __ALL_PROPERTIES = new Property[]{
        longId,
        id,
        dateCreated,
        dateCreatedNoTz,
        dateLastChanged,
        dateLastChangedNoTz,
        needCheckSync,
        schema_,
        encryption,
        containers,
        title,
        type,
        parent,
        goalState,
        previousGoalState,
        primaryKPIs,
        otherKPIs,
        kpis,
        comment,
        representativeMedias,
        projects,
        activities,
        tasks,
        goals,
        blocks,
        themes,
        content,
        range,
        mediaCount,
        entryCount,
        notes,
        calendarSessions,
        taskStage,
        isFinalized,
        snapshotRange,
        snapshotRange_from,
        onDueNoteItems,
        finishedNoteItems,
        withCheckboxes,
        nodes,
        viewSettings,
        completion,
        subtasks,
        span,
        whiteboardElements,
        viewConfig,
        habit,
        previousSnapshotId,
        habitRecords,
        dayGoalsHistory,
        linkedCollectionItemsCompleted,
        habitState,
        recordsTruncated,
        streakAtSnapshot,
        completionsCount,
        endConditionJson
    };

    /**
     * Points at longId, the only property built with the id flag.
     */
    public static final Property<SnapshotOB> __ID_PROPERTY = longId;

    /**
     * The store calls this factory to create a SnapshotOBCursor for each transaction that reads or
     * writes this entity.
     */
    public static final CursorFactory<SnapshotOB> __CURSOR_FACTORY = new SnapshotOBCursor.Factory();

    /**
     * Package-private so that the cursor class in this package can read it, just as
     * StickerOBCursor reads StickerOB_.__ID_GETTER.
     */
    static final SnapshotOBIdGetter __ID_GETTER = new SnapshotOBIdGetter();

    @Override
    public Property<SnapshotOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<SnapshotOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<SnapshotOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SnapshotOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the same literal as __ENTITY_ID; getEntityName and getEntityClass likewise repeat
     * __ENTITY_NAME and __ENTITY_CLASS, so each pair has to stay equal.
     */
    @Override
    public int getEntityId() {
        return 51;
    }

    @Override
    public String getEntityName() {
        return "SnapshotOB";
    }

    @Override
    public Class<SnapshotOB> getEntityClass() {
        return SnapshotOB.class;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the key straight from the object through getLongId; a value of 0 is how ObjectBox
     * marks an object that has not yet been put.
     */
    static final class SnapshotOBIdGetter implements IdGetter<SnapshotOB> {
        @Override
        public long getId(SnapshotOB object) {
            return object.getLongId();
        }
    }

}
