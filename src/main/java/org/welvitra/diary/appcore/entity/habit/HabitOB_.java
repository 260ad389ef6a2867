/*
 * Describes the HabitOB entity to ObjectBox. Each static Property pairs an ordinal (its position
 * in the property list) with a schema ID, a Java type and a name. The EntityInfo methods hand
 * these shared constants to the store. The store gets cursors through HabitOBCursor.Factory and
 * reads an object's ID through the nested getter, which returns getLongId(). Every field is static
 * final and is built once, in declaration order, when the class loads.
 */
package org.welvitra.diary.appcore.entity.habit;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "HabitOB".
 */
public final class HabitOB_ implements EntityInfo<HabitOB> {

    /**
     * The entity name and the database name are separate constants that happen to hold the same
     * string; getEntityName returns one and getDbName the other.
     */
    public static final String __ENTITY_NAME = "HabitOB";

    public static final String __DB_NAME = "HabitOB";

    /**
     * Schema ID of the HabitOB type, returned by getEntityId; it identifies the type, not a stored
     * row.
     */
    public static final int __ENTITY_ID = 25;

    public static final Class<HabitOB> __ENTITY_CLASS = HabitOB.class;

    /**
     * One factory object shared by every caller; the store asks it for cursors over HabitOB.
     */
    public static final CursorFactory<HabitOB> __CURSOR_FACTORY = new HabitOBCursor.Factory();

    /**
     * Typed as the concrete nested class and package-private, so code in this package can reach it
     * directly; getIdGetter returns the same object through the IdGetter interface.
     */
    static final HabitOBIdGetter __ID_GETTER = new HabitOBIdGetter();

    /**
     * Must stay above the Property fields, because static fields initialise in textual order and
     * each Property captures __INSTANCE, which would still be null if this line came later.
     */
    public final static HabitOB_ __INSTANCE = new HabitOB_();

    /**
     * The only property built with the ID flag set to true and an explicit database name;
     * __ID_PROPERTY points at it and the ID getter reads it. Ordinal 0, schema ID 1.
     */
    public final static Property<HabitOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public final static Property<HabitOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<HabitOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * Ordinal and schema ID need not match: this property sits at position 3 in __ALL_PROPERTIES
     * but has schema ID 43, and cursors pass the schema ID along with the value when writing.
     */
    public final static Property<HabitOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 43, Long.class, "dateCreatedNoTz");

    public final static Property<HabitOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public final static Property<HabitOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 44, Long.class, "dateLastChangedNoTz");

    public final static Property<HabitOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    /**
     * Boxed types such as Integer and Long let a property be null, while primitive ones such as
     * long, int and boolean always carry a value.
     */
    public final static Property<HabitOB> schema_ = new Property<>(__INSTANCE, 7, 51, Integer.class, "schema_");

    public final static Property<HabitOB> title = new Property<>(__INSTANCE, 8, 6, String.class, "title");

    public final static Property<HabitOB> encryption = new Property<>(__INSTANCE, 9, 38, boolean.class, "encryption");

    public final static Property<HabitOB> containers = new Property<>(__INSTANCE, 10, 7, String.class, "containers");

    public final static Property<HabitOB> progresses = new Property<>(__INSTANCE, 11, 28, String.class, "progresses");

    public final static Property<HabitOB> places = new Property<>(__INSTANCE, 12, 29, String.class, "places");

    public final static Property<HabitOB> tags = new Property<>(__INSTANCE, 13, 30, String.class, "tags");

    public final static Property<HabitOB> categories = new Property<>(__INSTANCE, 14, 31, String.class, "categories");

    public final static Property<HabitOB> people = new Property<>(__INSTANCE, 15, 32, String.class, "people");

    public final static Property<HabitOB> activities = new Property<>(__INSTANCE, 16, 33, String.class, "activities");

    public final static Property<HabitOB> order = new Property<>(__INSTANCE, 17, 37, double.class, "order");

    public final static Property<HabitOB> scheduleType = new Property<>(__INSTANCE, 18, 8, int.class, "scheduleType");

    public final static Property<HabitOB> scheduleWeekDays = new Property<>(__INSTANCE, 19, 9, String.class, "scheduleWeekDays");

    public final static Property<HabitOB> everyNumberOfDays_NumberOfDays = new Property<>(__INSTANCE, 20, 20, Integer.class, "everyNumberOfDays_NumberOfDays");

    public final static Property<HabitOB> numberOfDaysPerPeriod_NumberOfDays = new Property<>(__INSTANCE, 21, 21, Integer.class, "numberOfDaysPerPeriod_NumberOfDays");

    public final static Property<HabitOB> numberOfDaysPerPeriod_PeriodType = new Property<>(__INSTANCE, 22, 23, Integer.class, "numberOfDaysPerPeriod_PeriodType");

    public final static Property<HabitOB> numberOfDaysPerPeriod_StartDateOffset = new Property<>(__INSTANCE, 23, 35, Integer.class, "numberOfDaysPerPeriod_StartDateOffset");

    public final static Property<HabitOB> numberOfDaysPerPeriod_Interval = new Property<>(__INSTANCE, 24, 36, Integer.class, "numberOfDaysPerPeriod_Interval");

    public final static Property<HabitOB> atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays = new Property<>(__INSTANCE, 25, 24, Integer.class, "atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays");

    public final static Property<HabitOB> dateStarted = new Property<>(__INSTANCE, 26, 11, long.class, "dateStarted");

    public final static Property<HabitOB> dateStartedNoTz = new Property<>(__INSTANCE, 27, 45, Long.class, "dateStartedNoTz");

    public final static Property<HabitOB> endPolicyType = new Property<>(__INSTANCE, 28, 13, int.class, "endPolicyType");

    public final static Property<HabitOB> endPolicyNumber = new Property<>(__INSTANCE, 29, 14, Integer.class, "endPolicyNumber");

    public final static Property<HabitOB> endPolicyEndDate = new Property<>(__INSTANCE, 30, 15, Long.class, "endPolicyEndDate");

    public final static Property<HabitOB> endPolicyEndDateNoTz = new Property<>(__INSTANCE, 31, 46, Long.class, "endPolicyEndDateNoTz");

    public final static Property<HabitOB> slots = new Property<>(__INSTANCE, 32, 34, String.class, "slots");

    public final static Property<HabitOB> archived = new Property<>(__INSTANCE, 33, 18, boolean.class, "archived");

    public final static Property<HabitOB> state = new Property<>(__INSTANCE, 34, 19, int.class, "state");

    public final static Property<HabitOB> dateEnded = new Property<>(__INSTANCE, 35, 25, long.class, "dateEnded");

    public final static Property<HabitOB> dateEndedNoTz = new Property<>(__INSTANCE, 36, 47, Long.class, "dateEndedNoTz");

    public final static Property<HabitOB> color = new Property<>(__INSTANCE, 37, 27, String.class, "color");

    public final static Property<HabitOB> pauseFrom = new Property<>(__INSTANCE, 38, 39, Long.class, "pauseFrom");

    public final static Property<HabitOB> pauseFromNoTz = new Property<>(__INSTANCE, 39, 48, Long.class, "pauseFromNoTz");

    public final static Property<HabitOB> pauseTo = new Property<>(__INSTANCE, 40, 41, Long.class, "pauseTo");

    public final static Property<HabitOB> pauseToNoTz = new Property<>(__INSTANCE, 41, 49, Long.class, "pauseToNoTz");

    public final static Property<HabitOB> connectedTracker = new Property<>(__INSTANCE, 42, 53, String.class, "connectedTracker");

    /**
     * Listed in ordinal order, so each entry's ordinal equals its index, from longId at 0 to
     * connectedTracker at 42, for 43 entries. The array has to come after every property field, or
     * it would capture nulls while the class initialises.
     */
    @SuppressWarnings("unchecked")
    public final static Property<HabitOB>[] __ALL_PROPERTIES = new Property[]{
            longId,
            id,
            dateCreated,
            dateCreatedNoTz,
            dateLastChanged,
            dateLastChangedNoTz,
            needCheckSync,
            schema_,
            title,
            encryption,
            containers,
            progresses,
            places,
            tags,
            categories,
            people,
            activities,
            order,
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
            dateEnded,
            dateEndedNoTz,
            color,
            pauseFrom,
            pauseFromNoTz,
            pauseTo,
            pauseToNoTz,
            connectedTracker
    };

    /**
     * Same object as longId, which getIdProperty returns.
     */
    public final static Property<HabitOB> __ID_PROPERTY = longId;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<HabitOB>[] getAllProperties() {
        // Returns the shared static array itself, so a caller that writes into it changes what
        // every later caller sees.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HabitOB> getIdProperty() {
        return __ID_PROPERTY;
    }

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
     * @return The entity class.
     */
    @Override
    public Class<HabitOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * @return The entity name.
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static final class HabitOBIdGetter implements IdGetter<HabitOB> {
        @Override
        public long getId(HabitOB object) {
            // Reads the ID straight from the object with no null check, so a null object throws
            // NullPointerException.
            return object.getLongId();
        }
    }

}
