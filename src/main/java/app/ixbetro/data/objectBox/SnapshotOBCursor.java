/*
 * Writes SnapshotOB entities into an ObjectBox store by streaming their property values to the
 * native cursor in several fixed-size batches. The static ids copied from the SnapshotOB_ metadata
 * tell the store which property each value belongs to. put reads every getter and turns a null
 * value into an id of 0 so that slot is skipped. It then sends the batches in sequence, where the
 * first call opens the write and the last completes it with the entity's long key and returns the
 * stored id. Factory lets the store build a cursor bound to a given transaction and native cursor
 * handle.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor specialised for SnapshotOB: it supplies the entity's id lookup and a put that maps each
 * getter onto the store's batched collect calls, relying on the base Cursor for the native handle
 * and transaction.
 */
@SuppressWarnings("unused")
public final class SnapshotOBCursor extends Cursor<SnapshotOB> {
    /**
     * Id accessor taken from the SnapshotOB_ metadata; getId delegates to it so the base cursor
     * can read an entity's key without knowing the entity class.
     */
    private final static SnapshotOB_.SnapshotOBIdGetter ID_GETTER = SnapshotOB_.__ID_GETTER;

    /**
     * Property ids are resolved once at class load from SnapshotOB_ and passed next to each value
     * in put; passing 0 instead of one of these ids tells the store that the slot carries nothing.
     */
    private final static int __ID_id = SnapshotOB_.id.id;
    private final static int __ID_dateCreated = SnapshotOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = SnapshotOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = SnapshotOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = SnapshotOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = SnapshotOB_.needCheckSync.id;
    private final static int __ID_schema_ = SnapshotOB_.schema_.id;
    private final static int __ID_encryption = SnapshotOB_.encryption.id;
    private final static int __ID_containers = SnapshotOB_.containers.id;
    private final static int __ID_title = SnapshotOB_.title.id;
    private final static int __ID_type = SnapshotOB_.type.id;
    private final static int __ID_parent = SnapshotOB_.parent.id;
    private final static int __ID_goalState = SnapshotOB_.goalState.id;
    private final static int __ID_previousGoalState = SnapshotOB_.previousGoalState.id;
    private final static int __ID_primaryKPIs = SnapshotOB_.primaryKPIs.id;
    private final static int __ID_otherKPIs = SnapshotOB_.otherKPIs.id;
    private final static int __ID_kpis = SnapshotOB_.kpis.id;
    private final static int __ID_comment = SnapshotOB_.comment.id;
    private final static int __ID_representativeMedias = SnapshotOB_.representativeMedias.id;
    private final static int __ID_projects = SnapshotOB_.projects.id;
    private final static int __ID_activities = SnapshotOB_.activities.id;
    private final static int __ID_tasks = SnapshotOB_.tasks.id;
    private final static int __ID_goals = SnapshotOB_.goals.id;
    private final static int __ID_blocks = SnapshotOB_.blocks.id;
    private final static int __ID_themes = SnapshotOB_.themes.id;
    private final static int __ID_content = SnapshotOB_.content.id;
    private final static int __ID_range = SnapshotOB_.range.id;
    private final static int __ID_mediaCount = SnapshotOB_.mediaCount.id;
    private final static int __ID_entryCount = SnapshotOB_.entryCount.id;
    private final static int __ID_notes = SnapshotOB_.notes.id;
    private final static int __ID_calendarSessions = SnapshotOB_.calendarSessions.id;
    private final static int __ID_taskStage = SnapshotOB_.taskStage.id;
    private final static int __ID_isFinalized = SnapshotOB_.isFinalized.id;
    private final static int __ID_snapshotRange = SnapshotOB_.snapshotRange.id;
    private final static int __ID_snapshotRange_from = SnapshotOB_.snapshotRange_from.id;
    private final static int __ID_onDueNoteItems = SnapshotOB_.onDueNoteItems.id;
    private final static int __ID_finishedNoteItems = SnapshotOB_.finishedNoteItems.id;
    private final static int __ID_withCheckboxes = SnapshotOB_.withCheckboxes.id;
    private final static int __ID_nodes = SnapshotOB_.nodes.id;
    private final static int __ID_viewSettings = SnapshotOB_.viewSettings.id;
    private final static int __ID_completion = SnapshotOB_.completion.id;
    private final static int __ID_subtasks = SnapshotOB_.subtasks.id;
    private final static int __ID_span = SnapshotOB_.span.id;
    private final static int __ID_whiteboardElements = SnapshotOB_.whiteboardElements.id;
    private final static int __ID_viewConfig = SnapshotOB_.viewConfig.id;
    private final static int __ID_habit = SnapshotOB_.habit.id;
    private final static int __ID_previousSnapshotId = SnapshotOB_.previousSnapshotId.id;
    private final static int __ID_habitRecords = SnapshotOB_.habitRecords.id;
    private final static int __ID_dayGoalsHistory = SnapshotOB_.dayGoalsHistory.id;
    private final static int __ID_linkedCollectionItemsCompleted = SnapshotOB_.linkedCollectionItemsCompleted.id;
    private final static int __ID_habitState = SnapshotOB_.habitState.id;
    private final static int __ID_recordsTruncated = SnapshotOB_.recordsTruncated.id;
    private final static int __ID_streakAtSnapshot = SnapshotOB_.streakAtSnapshot.id;
    private final static int __ID_completionsCount = SnapshotOB_.completionsCount.id;
    private final static int __ID_endConditionJson = SnapshotOB_.endConditionJson.id;

    /**
     * Hands the SnapshotOB_ entity info to the base cursor so it knows which entity type and
     * properties this native cursor writes.
     */
    public SnapshotOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SnapshotOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SnapshotOB entity) {
        // Key lookup goes through ID_GETTER, while put reads and writes the key through getLongId
        // and setLongId; the String id stored under __ID_id is written as an ordinary property.
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(SnapshotOB entity) {
        // Every nullable property follows the same pattern: read the getter, then pick its
        // property id or 0. For example, a null title gives __id7 = 0, the store ignores that
        // pair, and no title is written for this put.
        String id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id6 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id7 = title != null ? __ID_title : 0;
        String parent = entity.getParent();
        int __id9 = parent != null ? __ID_parent : 0;
        // First batch of four string pairs; flag 1 marks the start of a multi-call put, so this
        // call has to run before any of the others.
        collect400000(cursor, 0, 1, __id, id, __id6, containers, __id7, title, __id9, parent);
        String goalState = entity.getGoalState();
        int __id10 = goalState != null ? __ID_goalState : 0;
        String previousGoalState = entity.getPreviousGoalState();
        int __id11 = previousGoalState != null ? __ID_previousGoalState : 0;
        String primaryKPIs = entity.getPrimaryKPIs();
        int __id12 = primaryKPIs != null ? __ID_primaryKPIs : 0;
        String otherKPIs = entity.getOtherKPIs();
        int __id13 = otherKPIs != null ? __ID_otherKPIs : 0;
        // Middle batches use flag 0, meaning the put is still open; each carries four more string
        // pairs and their order among themselves does not matter to the result.
        collect400000(cursor, 0, 0, __id10, goalState, __id11, previousGoalState, __id12, primaryKPIs, __id13, otherKPIs);
        String kpis = entity.getKpis();
        int __id17 = kpis != null ? __ID_kpis : 0;
        String comment = entity.getComment();
        int __id18 = comment != null ? __ID_comment : 0;
        String representativeMedias = entity.getRepresentativeMedias();
        int __id19 = representativeMedias != null ? __ID_representativeMedias : 0;
        String projects = entity.getProjects();
        int __id20 = projects != null ? __ID_projects : 0;
        collect400000(cursor, 0, 0, __id17, kpis, __id18, comment, __id19, representativeMedias, __id20, projects);
        String activities = entity.getActivities();
        int __id21 = activities != null ? __ID_activities : 0;
        String tasks = entity.getTasks();
        int __id22 = tasks != null ? __ID_tasks : 0;
        String goals = entity.getGoals();
        int __id23 = goals != null ? __ID_goals : 0;
        String blocks = entity.getBlocks();
        int __id24 = blocks != null ? __ID_blocks : 0;
        collect400000(cursor, 0, 0, __id21, activities, __id22, tasks, __id23, goals, __id24, blocks);
        String themes = entity.getThemes();
        int __id25 = themes != null ? __ID_themes : 0;
        String content = entity.getContent();
        int __id26 = content != null ? __ID_content : 0;
        String range = entity.getRange();
        int __id27 = range != null ? __ID_range : 0;
        String notes = entity.getNotes();
        int __id28 = notes != null ? __ID_notes : 0;
        collect400000(cursor, 0, 0, __id25, themes, __id26, content, __id27, range, __id28, notes);
        String calendarSessions = entity.getCalendarSessions();
        int __id29 = calendarSessions != null ? __ID_calendarSessions : 0;
        String taskStage = entity.getTaskStage();
        int __id30 = taskStage != null ? __ID_taskStage : 0;
        String snapshotRange = entity.getSnapshotRange();
        int __id31 = snapshotRange != null ? __ID_snapshotRange : 0;
        String onDueNoteItems = entity.getOnDueNoteItems();
        int __id32 = onDueNoteItems != null ? __ID_onDueNoteItems : 0;
        collect400000(cursor, 0, 0, __id29, calendarSessions, __id30, taskStage, __id31, snapshotRange, __id32, onDueNoteItems);
        String finishedNoteItems = entity.getFinishedNoteItems();
        int __id33 = finishedNoteItems != null ? __ID_finishedNoteItems : 0;
        String nodes = entity.getNodes();
        int __id34 = nodes != null ? __ID_nodes : 0;
        String viewSettings = entity.getViewSettings();
        int __id35 = viewSettings != null ? __ID_viewSettings : 0;
        String completion = entity.getCompletion();
        int __id36 = completion != null ? __ID_completion : 0;
        collect400000(cursor, 0, 0, __id33, finishedNoteItems, __id34, nodes, __id35, viewSettings, __id36, completion);
        String subtasks = entity.getSubtasks();
        int __id37 = subtasks != null ? __ID_subtasks : 0;
        String span = entity.getSpan();
        int __id38 = span != null ? __ID_span : 0;
        String whiteboardElements = entity.getWhiteboardElements();
        int __id39 = whiteboardElements != null ? __ID_whiteboardElements : 0;
        String viewConfig = entity.getViewConfig();
        int __id40 = viewConfig != null ? __ID_viewConfig : 0;
        collect400000(cursor, 0, 0, __id37, subtasks, __id38, span, __id39, whiteboardElements, __id40, viewConfig);
        String habit = entity.getHabit();
        int __id41 = habit != null ? __ID_habit : 0;
        String previousSnapshotId = entity.getPreviousSnapshotId();
        int __id42 = previousSnapshotId != null ? __ID_previousSnapshotId : 0;
        String habitRecords = entity.getHabitRecords();
        int __id43 = habitRecords != null ? __ID_habitRecords : 0;
        String dayGoalsHistory = entity.getDayGoalsHistory();
        int __id44 = dayGoalsHistory != null ? __ID_dayGoalsHistory : 0;
        collect400000(cursor, 0, 0, __id41, habit, __id42, previousSnapshotId, __id43, habitRecords, __id44, dayGoalsHistory);
        String linkedCollectionItemsCompleted = entity.getLinkedCollectionItemsCompleted();
        int __id45 = linkedCollectionItemsCompleted != null ? __ID_linkedCollectionItemsCompleted : 0;
        String habitState = entity.getHabitState();
        int __id46 = habitState != null ? __ID_habitState : 0;
        String endConditionJson = entity.getEndConditionJson();
        int __id47 = endConditionJson != null ? __ID_endConditionJson : 0;
        // Numeric wrappers are guarded the same way, and in the call below each value is unboxed
        // only when its id is nonzero. If schema_ is null, __id4 is 0 and the ternary yields 0
        // without calling intValue, so no NullPointerException occurs.
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id3 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id4 = schema_ != null ? __ID_schema_ : 0;
        Integer type = entity.getType();
        int __id8 = type != null ? __ID_type : 0;
        Integer mediaCount = entity.getMediaCount();
        int __id14 = mediaCount != null ? __ID_mediaCount : 0;
        Double completionsCount = entity.getCompletionsCount();
        int __id48 = completionsCount != null ? __ID_completionsCount : 0;
        // Sends the last three strings together with numbers: the unused slots get 0 and null.
        // dateCreated and dateLastChanged are passed with their fixed ids, so they are written on
        // every put, unlike their nullable NoTz counterparts.
        collect313311(cursor, 0, 0, __id45, linkedCollectionItemsCompleted, __id46, habitState, __id47, endConditionJson, 0, null, __ID_dateCreated, entity.getDateCreated(), __id3, __id3 != 0 ? dateCreatedNoTz.longValue() : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id4, __id4 != 0 ? schema_.intValue() : 0, __id8, __id8 != 0 ? type.intValue() : 0, __id14, __id14 != 0 ? mediaCount.intValue() : 0, 0, 0, __id48, __id48 != 0 ? completionsCount.doubleValue() : 0);
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id2 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long snapshotRange_from = entity.getSnapshotRange_from();
        int __id15 = snapshotRange_from != null ? __ID_snapshotRange_from : 0;
        Integer entryCount = entity.getEntryCount();
        int __id16 = entryCount != null ? __ID_entryCount : 0;
        Integer streakAtSnapshot = entity.getStreakAtSnapshot();
        int __id49 = streakAtSnapshot != null ? __ID_streakAtSnapshot : 0;
        // Batch with no strings: it sends the remaining numeric values, and needCheckSync and
        // encryption always carry their ids, so they are stored as 1 or 0 on every put.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id2, __id2 != 0 ? dateLastChangedNoTz.longValue() : 0, __id15, __id15 != 0 ? snapshotRange_from.longValue() : 0, __id16, __id16 != 0 ? entryCount.intValue() : 0, __id49, __id49 != 0 ? streakAtSnapshot.intValue() : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, 0, 0, 0, 0);
        // For nullable Booleans the || tests the id first, so a null never reaches the unboxing in
        // !isFinalized. Both null and false send the value 0, but null also sends id 0, so nothing
        // is stored for it.
        Boolean isFinalized = entity.isFinalized();
        int __id5 = isFinalized != null ? __ID_isFinalized : 0;
        Boolean withCheckboxes = entity.getWithCheckboxes();
        int __id50 = withCheckboxes != null ? __ID_withCheckboxes : 0;
        Boolean recordsTruncated = entity.getRecordsTruncated();
        int __id51 = recordsTruncated != null ? __ID_recordsTruncated : 0;
        // Completing call: flag 2 closes the put and passes the entity's long key, and the value
        // it returns is the key the record now has; a key of 0 asks the store to assign a new one.
        long insertId = collect004000(cursor, entity.getLongId(), 2, __id5, (__id5 == 0 || !isFinalized) ? 0 : 1, __id50, (__id50 == 0 || !withCheckboxes) ? 0 : 1, __id51, (__id51 == 0 || !recordsTruncated) ? 0 : 1, 0, 0);
        // Writing the key back means a later put of the same object updates this record instead of
        // inserting another.
        entity.setLongId(insertId);
        return insertId;
    }

    /**
     * Lets the store create SnapshotOBCursor instances on demand, binding each new cursor to the
     * transaction and native cursor handle it is given.
     */
    static final class Factory implements CursorFactory<SnapshotOB> {
        @Override
        public Cursor<SnapshotOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SnapshotOBCursor(tx, cursor, boxStore);
        }
    }
}
