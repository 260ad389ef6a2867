/*
 * Describes to the ObjectBox database how HabitOB objects map to stored properties, with one
 * Property per persisted field giving its ordinal, property id, Java type and name. The EntityInfo
 * getters at the bottom simply return the static fields declared here. Through them the library
 * reaches the property list, the id property, the id getter and the HabitOBCursor factory. Every
 * Property points back to the shared __INSTANCE, so the static fields depend on being initialized
 * in the textual order they are written.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Metadata holder handed to ObjectBox as the EntityInfo for HabitOB; it keeps no per-object state,
 * only static constants.
 */
public final class HabitOB_ implements EntityInfo<HabitOB> {

    /**
     * getDbName returns this value while getEntityName returns __ENTITY_NAME, so the two strings
     * are separate fields and editing one leaves the other unchanged.
     */
    public static final String __DB_NAME = "HabitOB";

    /**
     * Returned by getEntityId as the numeric identity of this entity type, so it has to stay the
     * same for data already stored under it.
     */
    public static final int __ENTITY_ID = 25;

    public static final String __ENTITY_NAME = "HabitOB";

    public static final Class<HabitOB> __ENTITY_CLASS = HabitOB.class;

    /**
     * getCursorFactory hands this to the library, which uses it to build a HabitOBCursor whenever
     * it needs to read or write HabitOB objects inside a transaction.
     */
    public static final CursorFactory<HabitOB> __CURSOR_FACTORY = new HabitOBCursor.Factory();

    /**
     * Package-private rather than private so the cursor class in this package can reach the same
     * getter instance.
     */
    static final HabitOBIdGetter __ID_GETTER = new HabitOBIdGetter();

    /**
     * Must stay above every Property field: static fields initialize top to bottom and each
     * Property receives __INSTANCE as its owner, so declared later it would still be null when the
     * properties are built.
     */
    public final static HabitOB_ __INSTANCE = new HabitOB_();

    /**
     * Arguments are ordinal, property id, type and name; only longId adds the true flag and a
     * database name, which marks it as the id property (ordinal 0, property id 1).
     */
    public static final Property<HabitOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    /**
     * A String id kept alongside the numeric longId; here ordinal 1 and property id 2 happen to be
     * consecutive, which is not true further down.
     */
    public static final Property<HabitOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<HabitOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * Wrapper types such as Long mark values that can be absent, unlike the primitive dateCreated
     * above. Ordinal 3 pairs with property id 43, so ordinals follow the declaration order while
     * property ids do not and must not be renumbered.
     */
    public static final Property<HabitOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 43, Long.class, "dateCreatedNoTz");

    public static final Property<HabitOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public static final Property<HabitOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 44, Long.class, "dateLastChangedNoTz");

    /**
     * A primitive boolean always has a value, so the stored property can never be null.
     */
    public static final Property<HabitOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    /**
     * Integer rather than int, so schema_ may be null on objects that never set it.
     */
    public static final Property<HabitOB> schema_ = new Property<>(__INSTANCE, 7, 51, Integer.class, "schema_");

    public static final Property<HabitOB> encryption = new Property<>(__INSTANCE, 8, 38, boolean.class, "encryption");

    public static final Property<HabitOB> containers = new Property<>(__INSTANCE, 9, 7, String.class, "containers");

    public static final Property<HabitOB> title = new Property<>(__INSTANCE, 10, 6, String.class, "title");

    public static final Property<HabitOB> progresses = new Property<>(__INSTANCE, 11, 28, String.class, "progresses");

    public static final Property<HabitOB> activities = new Property<>(__INSTANCE, 12, 33, String.class, "activities");

    public static final Property<HabitOB> tags = new Property<>(__INSTANCE, 13, 30, String.class, "tags");

    public static final Property<HabitOB> categories = new Property<>(__INSTANCE, 14, 31, String.class, "categories");

    public static final Property<HabitOB> people = new Property<>(__INSTANCE, 15, 32, String.class, "people");

    public static final Property<HabitOB> otherOrganizers = new Property<>(__INSTANCE, 16, 55, String.class, "otherOrganizers");

    public static final Property<HabitOB> places = new Property<>(__INSTANCE, 17, 29, String.class, "places");

    public static final Property<HabitOB> order = new Property<>(__INSTANCE, 18, 37, double.class, "order");

    public static final Property<HabitOB> description = new Property<>(__INSTANCE, 19, 54, String.class, "description");

    public static final Property<HabitOB> scheduleType = new Property<>(__INSTANCE, 20, 8, int.class, "scheduleType");

    public static final Property<HabitOB> scheduleWeekDays = new Property<>(__INSTANCE, 21, 9, String.class, "scheduleWeekDays");

    public static final Property<HabitOB> everyNumberOfDays_NumberOfDays = new Property<>(__INSTANCE, 22, 20, Integer.class, "everyNumberOfDays_NumberOfDays");

    public static final Property<HabitOB> numberOfDaysPerPeriod_NumberOfDays = new Property<>(__INSTANCE, 23, 21, Integer.class, "numberOfDaysPerPeriod_NumberOfDays");

    public static final Property<HabitOB> numberOfDaysPerPeriod_PeriodType = new Property<>(__INSTANCE, 24, 23, Integer.class, "numberOfDaysPerPeriod_PeriodType");

    public static final Property<HabitOB> numberOfDaysPerPeriod_StartDateOffset = new Property<>(__INSTANCE, 25, 35, Integer.class, "numberOfDaysPerPeriod_StartDateOffset");

    public static final Property<HabitOB> numberOfDaysPerPeriod_Interval = new Property<>(__INSTANCE, 26, 36, Integer.class, "numberOfDaysPerPeriod_Interval");

    public static final Property<HabitOB> atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays = new Property<>(__INSTANCE, 27, 24, Integer.class, "atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays");

    public static final Property<HabitOB> dateStarted = new Property<>(__INSTANCE, 28, 11, long.class, "dateStarted");

    public static final Property<HabitOB> dateStartedNoTz = new Property<>(__INSTANCE, 29, 45, Long.class, "dateStartedNoTz");

    public static final Property<HabitOB> endPolicyType = new Property<>(__INSTANCE, 30, 13, int.class, "endPolicyType");

    public static final Property<HabitOB> endPolicyNumber = new Property<>(__INSTANCE, 31, 14, Integer.class, "endPolicyNumber");

    public static final Property<HabitOB> endPolicyEndDate = new Property<>(__INSTANCE, 32, 15, Long.class, "endPolicyEndDate");

    public static final Property<HabitOB> endPolicyEndDateNoTz = new Property<>(__INSTANCE, 33, 46, Long.class, "endPolicyEndDateNoTz");

    public static final Property<HabitOB> slots = new Property<>(__INSTANCE, 34, 34, String.class, "slots");

    public static final Property<HabitOB> archived = new Property<>(__INSTANCE, 35, 18, boolean.class, "archived");

    public static final Property<HabitOB> state = new Property<>(__INSTANCE, 36, 19, int.class, "state");

    /**
     * dateEndedNoTz takes ordinal 37 before dateEnded at 38, the reverse of the other date pairs;
     * __ALL_PROPERTIES keeps this same order.
     */
    public static final Property<HabitOB> dateEndedNoTz = new Property<>(__INSTANCE, 37, 47, Long.class, "dateEndedNoTz");

    public static final Property<HabitOB> dateEnded = new Property<>(__INSTANCE, 38, 25, long.class, "dateEnded");

    public static final Property<HabitOB> color = new Property<>(__INSTANCE, 39, 27, String.class, "color");

    public static final Property<HabitOB> pauseFrom = new Property<>(__INSTANCE, 40, 39, Long.class, "pauseFrom");

    public static final Property<HabitOB> pauseFromNoTz = new Property<>(__INSTANCE, 41, 48, Long.class, "pauseFromNoTz");

    public static final Property<HabitOB> pauseTo = new Property<>(__INSTANCE, 42, 41, Long.class, "pauseTo");

    public static final Property<HabitOB> pauseToNoTz = new Property<>(__INSTANCE, 43, 49, Long.class, "pauseToNoTz");

    public static final Property<HabitOB> connectedTracker = new Property<>(__INSTANCE, 44, 53, String.class, "connectedTracker");

    public static final Property<HabitOB> attachments = new Property<>(__INSTANCE, 45, 56, String.class, "attachments");

    public static final Property<HabitOB> autoAddExclusions = new Property<>(__INSTANCE, 46, 57, String.class, "autoAddExclusions");

    public static final Property<HabitOB> viewConfigs = new Property<>(__INSTANCE, 47, 58, String.class, "viewConfigs");

    public static final Property<HabitOB> actions = new Property<>(__INSTANCE, 48, 59, String.class, "actions");

    public static final Property<HabitOB> startingDate = new Property<>(__INSTANCE, 49, 60, Long.class, "startingDate");

    public static final Property<HabitOB> dayCompletionsGoal = new Property<>(__INSTANCE, 50, 61, Double.class, "dayCompletionsGoal");

    public static final Property<HabitOB> endPolicy = new Property<>(__INSTANCE, 51, 62, String.class, "endPolicy");

    public static final Property<HabitOB> unit = new Property<>(__INSTANCE, 52, 63, String.class, "unit");

    public static final Property<HabitOB> dayCompletionsGoalJson = new Property<>(__INSTANCE, 53, 64, String.class, "dayCompletionsGoalJson");

    public static final Property<HabitOB> defaultTimeOfDay = new Property<>(__INSTANCE, 54, 65, String.class, "defaultTimeOfDay");

    public static final Property<HabitOB> endDate = new Property<>(__INSTANCE, 55, 66, Long.class, "endDate");

    public static final Property<HabitOB> endConditionJson = new Property<>(__INSTANCE, 56, 70, String.class, "endConditionJson");

    public static final Property<HabitOB> futureGoalOverridesJson = new Property<>(__INSTANCE, 57, 67, String.class, "futureGoalOverridesJson");

    public static final Property<HabitOB> linkedCollectionsJson = new Property<>(__INSTANCE, 58, 68, String.class, "linkedCollectionsJson");

    public static final Property<HabitOB> kpiInfos = new Property<>(__INSTANCE, 59, 69, String.class, "kpiInfos");

    /**
     * Highest ordinal is 60, giving 61 properties; a new property would take ordinal 61 and has to
     * be appended to __ALL_PROPERTIES in that position.
     */
    public static final Property<HabitOB> subtaskDisplayMode = new Property<>(__INSTANCE, 60, 71, int.class, "subtaskDisplayMode");


    /**
     * Each element sits at the index equal to its ordinal, from longId at 0 to subtaskDisplayMode
     * at 60. The array must be declared after all Property fields, or it would capture nulls. The
     * warning is suppressed because Java cannot create a generic array directly.
     */
    @SuppressWarnings("unchecked")
    public static final Property<HabitOB>[] __ALL_PROPERTIES = new Property[] {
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
        progresses,
        activities,
        tags,
        categories,
        people,
        otherOrganizers,
        places,
        order,
        description,
        scheduleType,
        scheduleWeekDays,
        everyNumberOfDays_NumberOfDays,
        numberOfDaysPerPeriod_NumberOfDays,
        numberOfDaysPerPeriod_PeriodType,
        numberOfDaysPerPeriod_StartDateOffset,
        numberOfDaysPerPeriod_Interval,
        atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays,
        dateStarted,
        dateStartedNoTz,
        endPolicyType,
        endPolicyNumber,
        endPolicyEndDate,
        endPolicyEndDateNoTz,
        slots,
        archived,
        state,
        dateEndedNoTz,
        dateEnded,
        color,
        pauseFrom,
        pauseFromNoTz,
        pauseTo,
        pauseToNoTz,
        connectedTracker,
        attachments,
        autoAddExclusions,
        viewConfigs,
        actions,
        startingDate,
        dayCompletionsGoal,
        endPolicy,
        unit,
        dayCompletionsGoalJson,
        defaultTimeOfDay,
        endDate,
        endConditionJson,
        futureGoalOverridesJson,
        linkedCollectionsJson,
        kpiInfos,
        subtaskDisplayMode,
    };

    /**
     * The same object as longId and __ALL_PROPERTIES[0], so all three references agree on which
     * property is the id.
     */
    @SuppressWarnings("unchecked")
    public static final Property<HabitOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<HabitOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared array itself, so any caller that writes into it changes what every other
     * caller sees.
     */
    @Override
    public Property<HabitOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HabitOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Returned to the library so it can read an object's id without going through a cursor.
     */
    @Override
    public IdGetter<HabitOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HabitOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id through getLongId, the same field that __ID_PROPERTY describes, so the
     * library's view of the id and the stored id property stay consistent.
     */
    static final class HabitOBIdGetter implements IdGetter<HabitOB> {
        @Override
        public long getId(HabitOB object) {
            return object.getLongId();
        }
    }

}
