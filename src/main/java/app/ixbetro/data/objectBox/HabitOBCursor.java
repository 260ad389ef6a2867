/*
 * Writes a habit entity into the ObjectBox store by passing its properties to the native cursor in
 * fixed-size batches. The store calls `put` inside a transaction. `put` reads each getter once and
 * hands the values over through a sequence of `collect*` calls. Only the first call carries the
 * start flag, and only the last carries the completion flag, the entity's long key and the
 * returned id. The static property ids are read from the `HabitOB_` metadata and shared by every
 * put. The nested factory lets the store build one of these cursors for a given transaction and
 * native cursor handle.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class HabitOBCursor extends Cursor<HabitOB> {
/**
 * Reads the entity's numeric key through the `HabitOB_` metadata; `getId` delegates to it.
 */
private static final HabitOB_.HabitOBIdGetter ID_GETTER = HabitOB_.__ID_GETTER;

/**
 * Each property id is read from `HabitOB_` once, when the class loads. Every `collect*` slot pairs
 * one of these ids with a value, so an id here must match the stored model or the value lands in
 * another property.
 */
private final static int __ID_id = HabitOB_.id.id;
private final static int __ID_dateCreated = HabitOB_.dateCreated.id;
private final static int __ID_dateCreatedNoTz = HabitOB_.dateCreatedNoTz.id;
private final static int __ID_dateLastChanged = HabitOB_.dateLastChanged.id;
private final static int __ID_dateLastChangedNoTz = HabitOB_.dateLastChangedNoTz.id;
private final static int __ID_needCheckSync = HabitOB_.needCheckSync.id;
private final static int __ID_schema_ = HabitOB_.schema_.id;
private final static int __ID_encryption = HabitOB_.encryption.id;
private final static int __ID_containers = HabitOB_.containers.id;
private final static int __ID_title = HabitOB_.title.id;
private final static int __ID_progresses = HabitOB_.progresses.id;
private final static int __ID_activities = HabitOB_.activities.id;
private final static int __ID_tags = HabitOB_.tags.id;
private final static int __ID_categories = HabitOB_.categories.id;
private final static int __ID_people = HabitOB_.people.id;
private final static int __ID_otherOrganizers = HabitOB_.otherOrganizers.id;
private final static int __ID_places = HabitOB_.places.id;
private final static int __ID_order = HabitOB_.order.id;
private final static int __ID_description = HabitOB_.description.id;
private final static int __ID_scheduleType = HabitOB_.scheduleType.id;
private final static int __ID_scheduleWeekDays = HabitOB_.scheduleWeekDays.id;
private final static int __ID_everyNumberOfDays_NumberOfDays = HabitOB_.everyNumberOfDays_NumberOfDays.id;
private final static int __ID_numberOfDaysPerPeriod_NumberOfDays = HabitOB_.numberOfDaysPerPeriod_NumberOfDays.id;
private final static int __ID_numberOfDaysPerPeriod_PeriodType = HabitOB_.numberOfDaysPerPeriod_PeriodType.id;
private final static int __ID_numberOfDaysPerPeriod_StartDateOffset = HabitOB_.numberOfDaysPerPeriod_StartDateOffset.id;
private final static int __ID_numberOfDaysPerPeriod_Interval = HabitOB_.numberOfDaysPerPeriod_Interval.id;
private final static int __ID_atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays = HabitOB_.atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays.id;
private final static int __ID_dateStarted = HabitOB_.dateStarted.id;
private final static int __ID_dateStartedNoTz = HabitOB_.dateStartedNoTz.id;
private final static int __ID_endPolicyType = HabitOB_.endPolicyType.id;
private final static int __ID_endPolicyNumber = HabitOB_.endPolicyNumber.id;
private final static int __ID_endPolicyEndDate = HabitOB_.endPolicyEndDate.id;
private final static int __ID_endPolicyEndDateNoTz = HabitOB_.endPolicyEndDateNoTz.id;
private final static int __ID_slots = HabitOB_.slots.id;
private final static int __ID_archived = HabitOB_.archived.id;
private final static int __ID_state = HabitOB_.state.id;
private final static int __ID_dateEndedNoTz = HabitOB_.dateEndedNoTz.id;
private final static int __ID_dateEnded = HabitOB_.dateEnded.id;
private final static int __ID_color = HabitOB_.color.id;
private final static int __ID_pauseFrom = HabitOB_.pauseFrom.id;
private final static int __ID_pauseFromNoTz = HabitOB_.pauseFromNoTz.id;
private final static int __ID_pauseTo = HabitOB_.pauseTo.id;
private final static int __ID_pauseToNoTz = HabitOB_.pauseToNoTz.id;
private final static int __ID_connectedTracker = HabitOB_.connectedTracker.id;
private final static int __ID_attachments = HabitOB_.attachments.id;
private final static int __ID_autoAddExclusions = HabitOB_.autoAddExclusions.id;
private final static int __ID_viewConfigs = HabitOB_.viewConfigs.id;
private final static int __ID_actions = HabitOB_.actions.id;
private final static int __ID_startingDate = HabitOB_.startingDate.id;
private final static int __ID_dayCompletionsGoal = HabitOB_.dayCompletionsGoal.id;
private final static int __ID_endPolicy = HabitOB_.endPolicy.id;
private final static int __ID_unit = HabitOB_.unit.id;
private final static int __ID_dayCompletionsGoalJson = HabitOB_.dayCompletionsGoalJson.id;
private final static int __ID_defaultTimeOfDay = HabitOB_.defaultTimeOfDay.id;
private final static int __ID_endDate = HabitOB_.endDate.id;
private final static int __ID_endConditionJson = HabitOB_.endConditionJson.id;
private final static int __ID_futureGoalOverridesJson = HabitOB_.futureGoalOverridesJson.id;
private final static int __ID_linkedCollectionsJson = HabitOB_.linkedCollectionsJson.id;
private final static int __ID_kpiInfos = HabitOB_.kpiInfos.id;
private final static int __ID_subtaskDisplayMode = HabitOB_.subtaskDisplayMode.id;

/**
 * Binds this cursor to an open transaction and the native cursor handle, using the `HabitOB_`
 * entity info to describe the stored type.
 */
public HabitOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, HabitOB_.__INSTANCE, boxStore);
}

/**
 * Returns the long key used by the store. It is not the String returned by `entity.getId()`, which
 * is stored as an ordinary string property.
 */
@Override
public long getId(HabitOB entity) {
    return ID_GETTER.getId(entity);
}

/**
 * Streams every property to the native cursor in eight `collect*` calls and returns the id the
 * store assigned. The calls must run in this order: the first passes flag 1 to begin a put, the
 * middle ones pass 0, and the last passes flag 2 with the key to finish it. If an exception is
 * thrown between them, the put never completes.
 */
@Override
public long put(HabitOB entity) {
    // Each nullable value is paired with its property id only when non-null. Otherwise id 0 is
    // passed, and the native side skips that slot. For example, a null title gives `__id3 = 0`, so
    // no title is written.
    String id = entity.getId();
    int __id = id != null ? __ID_id : 0;
    String containers = entity.getContainers();
    int __id2 = containers != null ? __ID_containers : 0;
    String title = entity.getTitle();
    int __id3 = title != null ? __ID_title : 0;
    String progresses = entity.getProgresses();
    int __id4 = progresses != null ? __ID_progresses : 0;
    // Starts the put (flag 1) with the first four string properties. The key argument is 0 here,
    // since only the finishing call supplies it.
    collect400000(cursor, 0, 1,
            __id, id, __id2, containers, __id3, title, __id4, progresses);
    String activities = entity.getActivities();
    int __id5 = activities != null ? __ID_activities : 0;
    String tags = entity.getTags();
    int __id6 = tags != null ? __ID_tags : 0;
    String categories = entity.getCategories();
    int __id7 = categories != null ? __ID_categories : 0;
    String people = entity.getPeople();
    int __id8 = people != null ? __ID_people : 0;
    // Intermediate batches pass flag 0 and key 0, adding four more strings each without finishing
    // the put.
    collect400000(cursor, 0, 0,
            __id5, activities, __id6, tags, __id7, categories, __id8, people);
    String otherOrganizers = entity.getOtherOrganizers();
    int __id9 = otherOrganizers != null ? __ID_otherOrganizers : 0;
    String places = entity.getPlaces();
    int __id10 = places != null ? __ID_places : 0;
    String description = entity.getDescription();
    int __id11 = description != null ? __ID_description : 0;
    String scheduleWeekDays = entity.getScheduleWeekDays();
    int __id12 = scheduleWeekDays != null ? __ID_scheduleWeekDays : 0;
    collect400000(cursor, 0, 0,
            __id9, otherOrganizers, __id10, places, __id11, description, __id12, scheduleWeekDays);
    String slots = entity.getSlots();
    int __id13 = slots != null ? __ID_slots : 0;
    String color = entity.getColor();
    int __id14 = color != null ? __ID_color : 0;
    String connectedTracker = entity.getConnectedTracker();
    int __id15 = connectedTracker != null ? __ID_connectedTracker : 0;
    String attachments = entity.getAttachments();
    int __id16 = attachments != null ? __ID_attachments : 0;
    collect400000(cursor, 0, 0,
            __id13, slots, __id14, color, __id15, connectedTracker, __id16, attachments);
    String autoAddExclusions = entity.getAutoAddExclusions();
    int __id17 = autoAddExclusions != null ? __ID_autoAddExclusions : 0;
    String viewConfigs = entity.getViewConfigs();
    int __id18 = viewConfigs != null ? __ID_viewConfigs : 0;
    String actions = entity.getActions();
    int __id19 = actions != null ? __ID_actions : 0;
    String endPolicy = entity.getEndPolicy();
    int __id20 = endPolicy != null ? __ID_endPolicy : 0;
    collect400000(cursor, 0, 0,
            __id17, autoAddExclusions, __id18, viewConfigs, __id19, actions, __id20, endPolicy);
    String unit = entity.getUnit();
    int __id21 = unit != null ? __ID_unit : 0;
    String dayCompletionsGoalJson = entity.getDayCompletionsGoalJson();
    int __id22 = dayCompletionsGoalJson != null ? __ID_dayCompletionsGoalJson : 0;
    String defaultTimeOfDay = entity.getDefaultTimeOfDay();
    int __id23 = defaultTimeOfDay != null ? __ID_defaultTimeOfDay : 0;
    String endConditionJson = entity.getEndConditionJson();
    int __id24 = endConditionJson != null ? __ID_endConditionJson : 0;
    collect400000(cursor, 0, 0,
            __id21, unit, __id22, dayCompletionsGoalJson, __id23, defaultTimeOfDay, __id24, endConditionJson);
    String futureGoalOverridesJson = entity.getFutureGoalOverridesJson();
    int __id25 = futureGoalOverridesJson != null ? __ID_futureGoalOverridesJson : 0;
    String linkedCollectionsJson = entity.getLinkedCollectionsJson();
    int __id26 = linkedCollectionsJson != null ? __ID_linkedCollectionsJson : 0;
    String kpiInfos = entity.getKpiInfos();
    int __id27 = kpiInfos != null ? __ID_kpiInfos : 0;
    // Wrapper-typed values are guarded twice: the id goes to 0 when null, and the value expression
    // below avoids unboxing null. For example, a null `dateCreatedNoTz` gives `__id28 = 0` and a
    // value of 0 instead of a `NullPointerException`.
    Long dateCreatedNoTz = entity.getDateCreatedNoTz();
    int __id28 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
    Integer schema_ = entity.getSchema_();
    int __id29 = schema_ != null ? __ID_schema_ : 0;
    Integer everyNumberOfDays_NumberOfDays = entity.getEveryNumberOfDays_NumberOfDays();
    int __id30 = everyNumberOfDays_NumberOfDays != null ? __ID_everyNumberOfDays_NumberOfDays : 0;
    // The mixed-type batch takes its slots in the order of its argument list: three strings, one
    // byte array, three longs, three ints, one float and one double. This call fills the
    // byte-array and float slots with id 0 and null or 0, so they write nothing. `dateCreated`,
    // `dateLastChanged`, `scheduleType` and `order` are passed without a null check, so their
    // getters must yield a value.
    collect313311(cursor, 0, 0,
            __id25, futureGoalOverridesJson, __id26, linkedCollectionsJson, __id27, kpiInfos, 0, null,
            __ID_dateCreated, entity.getDateCreated(),
            __id28, __id28 != 0 ? dateCreatedNoTz : 0,
            __ID_dateLastChanged, entity.getDateLastChanged(),
            __id29, __id29 != 0 ? schema_ : 0,
            __ID_scheduleType, entity.getScheduleType(),
            __id30, __id30 != 0 ? everyNumberOfDays_NumberOfDays : 0,
            0, 0,
            __ID_order, entity.getOrder());
    // Second mixed batch. All four string and byte-array slots are empty (id 0), and
    // `dayCompletionsGoal` fills the double slot.
    Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
    int __id31 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
    Long dateStartedNoTz = entity.getDateStartedNoTz();
    int __id32 = dateStartedNoTz != null ? __ID_dateStartedNoTz : 0;
    Integer numberOfDaysPerPeriod_NumberOfDays = entity.getNumberOfDaysPerPeriod_NumberOfDays();
    int __id33 = numberOfDaysPerPeriod_NumberOfDays != null ? __ID_numberOfDaysPerPeriod_NumberOfDays : 0;
    Integer numberOfDaysPerPeriod_PeriodType = entity.getNumberOfDaysPerPeriod_PeriodType();
    int __id34 = numberOfDaysPerPeriod_PeriodType != null ? __ID_numberOfDaysPerPeriod_PeriodType : 0;
    Integer numberOfDaysPerPeriod_StartDateOffset = entity.getNumberOfDaysPerPeriod_StartDateOffset();
    int __id35 = numberOfDaysPerPeriod_StartDateOffset != null ? __ID_numberOfDaysPerPeriod_StartDateOffset : 0;
    Double dayCompletionsGoal = entity.getDayCompletionsGoal();
    int __id36 = dayCompletionsGoal != null ? __ID_dayCompletionsGoal : 0;
    // The long slots carry `dateLastChangedNoTz`, `dateStarted` and `dateStartedNoTz`. The int
    // slots carry the three `numberOfDaysPerPeriod` values, and the float slot is left empty.
    collect313311(cursor, 0, 0,
            0, null, 0, null, 0, null, 0, null,
            __id31, __id31 != 0 ? dateLastChangedNoTz : 0,
            __ID_dateStarted, entity.getDateStarted(),
            __id32, __id32 != 0 ? dateStartedNoTz : 0,
            __id33, __id33 != 0 ? numberOfDaysPerPeriod_NumberOfDays : 0,
            __id34, __id34 != 0 ? numberOfDaysPerPeriod_PeriodType : 0,
            __id35, __id35 != 0 ? numberOfDaysPerPeriod_StartDateOffset : 0,
            0, 0,
            __id36, __id36 != 0 ? dayCompletionsGoal : 0);
    // Collects the end-policy dates, `dateEndedNoTz` and two more Integer schedule values, each
    // with the same null-to-id-0 rule.
    Long endPolicyEndDate = entity.getEndPolicyEndDate();
    int __id37 = endPolicyEndDate != null ? __ID_endPolicyEndDate : 0;
    Long endPolicyEndDateNoTz = entity.getEndPolicyEndDateNoTz();
    int __id38 = endPolicyEndDateNoTz != null ? __ID_endPolicyEndDateNoTz : 0;
    Long dateEndedNoTz = entity.getDateEndedNoTz();
    int __id39 = dateEndedNoTz != null ? __ID_dateEndedNoTz : 0;
    Integer numberOfDaysPerPeriod_Interval = entity.getNumberOfDaysPerPeriod_Interval();
    int __id40 = numberOfDaysPerPeriod_Interval != null ? __ID_numberOfDaysPerPeriod_Interval : 0;
    Integer atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays = entity.getAtLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays();
    int __id41 = atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays != null ? __ID_atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays : 0;
    // Three nullable longs fill the long slots, and the two Integers plus `endPolicyType` fill the
    // int slots. The float and double slots are passed as id 0, value 0.
    collect313311(cursor, 0, 0,
            0, null, 0, null, 0, null, 0, null,
            __id37, __id37 != 0 ? endPolicyEndDate : 0,
            __id38, __id38 != 0 ? endPolicyEndDateNoTz : 0,
            __id39, __id39 != 0 ? dateEndedNoTz : 0,
            __id40, __id40 != 0 ? numberOfDaysPerPeriod_Interval : 0,
            __id41, __id41 != 0 ? atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays : 0,
            __ID_endPolicyType, entity.getEndPolicyType(),
            0, 0,
            0, 0);
    // Collects the pause start values and `endPolicyNumber` for the next batch.
    Long pauseFrom = entity.getPauseFrom();
    int __id42 = pauseFrom != null ? __ID_pauseFrom : 0;
    Long pauseFromNoTz = entity.getPauseFromNoTz();
    int __id43 = pauseFromNoTz != null ? __ID_pauseFromNoTz : 0;
    Integer endPolicyNumber = entity.getEndPolicyNumber();
    int __id44 = endPolicyNumber != null ? __ID_endPolicyNumber : 0;
    // `dateEnded` takes a long slot, and `state` and `subtaskDisplayMode` take int slots directly,
    // with no null check. `pauseFrom`, `pauseFromNoTz` and `endPolicyNumber` use the guarded form.
    collect313311(cursor, 0, 0,
            0, null, 0, null, 0, null, 0, null,
            __ID_dateEnded, entity.getDateEnded(),
            __id42, __id42 != 0 ? pauseFrom : 0,
            __id43, __id43 != 0 ? pauseFromNoTz : 0,
            __id44, __id44 != 0 ? endPolicyNumber : 0,
            __ID_state, entity.getState(),
            __ID_subtaskDisplayMode, entity.getSubtaskDisplayMode(),
            0, 0,
            0, 0);
    // Collects the remaining four nullable Long values.
    Long pauseTo = entity.getPauseTo();
    int __id45 = pauseTo != null ? __ID_pauseTo : 0;
    Long pauseToNoTz = entity.getPauseToNoTz();
    int __id46 = pauseToNoTz != null ? __ID_pauseToNoTz : 0;
    Long startingDate = entity.getStartingDate();
    int __id47 = startingDate != null ? __ID_startingDate : 0;
    Long endDate = entity.getEndDate();
    int __id48 = endDate != null ? __ID_endDate : 0;
    // The four-long batch writes the pause end and the starting and end dates. Any of them that is
    // null is skipped through id 0.
    collect004000(cursor, 0, 0,
            __id45, __id45 != 0 ? pauseTo : 0,
            __id46, __id46 != 0 ? pauseToNoTz : 0,
            __id47, __id47 != 0 ? startingDate : 0,
            __id48, __id48 != 0 ? endDate : 0);
    // Finishing call with flag 2: the booleans are stored as longs 1 or 0, and the unused fourth
    // slot gets id 0. It passes `entity.getLongId()` as the key and returns the id the store used;
    // in ObjectBox, a key of 0 requests a newly assigned id.
    long __assignedId = collect004000(cursor, entity.getLongId(), 2,
            __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
            __ID_encryption, entity.getEncryption() ? 1 : 0,
            __ID_archived, entity.getArchived() ? 1 : 0,
            0, 0);
    // Writes the assigned id back, so the entity object carries its stored key after the put and a
    // later put updates it.
    entity.setLongId(__assignedId);
    return __assignedId;
}
/**
 * Creates a `HabitOBCursor` for each transaction and native cursor handle the store supplies.
 */
static final class Factory implements CursorFactory<HabitOB> {
    @Override
    public Cursor<HabitOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
        return new HabitOBCursor(tx, cursor, boxStore);
    }
}
}
