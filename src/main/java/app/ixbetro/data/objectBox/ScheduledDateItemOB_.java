/*
 * Describes the ScheduledDateItemOB entity to the ObjectBox library through the EntityInfo
 * interface: its name, its numeric entity id, one Property descriptor per persisted field, which
 * property is the id, how to read an object's id, and which factory builds cursors. All state is
 * static and is built once during class initialization, in declaration order. The shared instance
 * comes first, then the property descriptors that point back at it, then the array and the id
 * property that collect them. The getters at the end only return these prebuilt values, so every
 * caller gets the same objects.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * The getters return only constants and static fields, so any instance answers the same way; the
 * property descriptors below all reference the single instance held in __INSTANCE.
 */
public final class ScheduledDateItemOB_ implements EntityInfo<ScheduledDateItemOB> {

    /**
     * Lets the library read an entity's id by calling the entity's own getter.
     */
    static final class ScheduledDateItemOBIdGetter implements IdGetter<ScheduledDateItemOB> {

        @Override
        public long getId(ScheduledDateItemOB object) {
            // Returns the value behind longId, the same property that __ID_PROPERTY names below; a
            // null object would throw NullPointerException here.
            return object.getLongId();
        }
    }

    /**
     * getDbName returns this same literal rather than the field, so a rename must change both
     * places.
     */
    public static final String __DB_NAME = "ScheduledDateItemOB";

    /**
     * getEntityId repeats the literal 43, so the two values must stay equal.
     */
    public static final int __ENTITY_ID = 43;

    /**
     * Repeated as a literal in getEntityName, so keep the two identical.
     */
    public static final String __ENTITY_NAME = "ScheduledDateItemOB";

    public static final Class<ScheduledDateItemOB> __ENTITY_CLASS = ScheduledDateItemOB.class;

    /** Internal CursorFactory to create cursors for data-layer access. */
    public static final CursorFactory<ScheduledDateItemOB> __CURSOR_FACTORY = new ScheduledDateItemOBCursor.Factory();

    /** Internal ID getter for {@link ScheduledDateItemOB}. */
    static final ScheduledDateItemOBIdGetter __ID_GETTER = new ScheduledDateItemOBIdGetter();

    /**
     * Must stay above every Property field: static initializers run top to bottom, so moving it
     * lower would hand null to those constructors as their owning entity.
     */
    public final static ScheduledDateItemOB_ __INSTANCE = new ScheduledDateItemOB_();

    /**
     * The arguments are the owner, the ordinal, the property id, the Java type, the name, an id
     * flag, and the database name; the flag is true only here, and the type is primitive long, so
     * this value can never be null.
     */
    public final static Property<ScheduledDateItemOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    /**
     * From here on the five-argument constructor is used, which leaves the id flag off; the
     * ordinal is the property's position (1) and the property id is a separate number (2).
     */
    public final static Property<ScheduledDateItemOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<ScheduledDateItemOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * Boxed types such as Long can hold null, while primitives cannot; so dateCreated (long)
     * always has a value, but dateCreatedNoTz may be null.
     */
    public final static Property<ScheduledDateItemOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

    public final static Property<ScheduledDateItemOB> dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

    public final static Property<ScheduledDateItemOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

    public final static Property<ScheduledDateItemOB> needCheckSync = new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

    public final static Property<ScheduledDateItemOB> schema_ = new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");

    public final static Property<ScheduledDateItemOB> encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

    public final static Property<ScheduledDateItemOB> containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");

    public final static Property<ScheduledDateItemOB> title = new Property<>(__INSTANCE, 10, 11, String.class, "title");

    /**
     * From here on, property ids no longer follow the ordinals: order has ordinal 11 but id 30,
     * and otherOrganizers has id 77 while its neighbours have 39 and 40. An id therefore can't be
     * derived from a property's position.
     */
    public final static Property<ScheduledDateItemOB> order = new Property<>(__INSTANCE, 11, 30, Double.class, "order");

    public final static Property<ScheduledDateItemOB> swatches = new Property<>(__INSTANCE, 12, 34, String.class, "swatches");

    public final static Property<ScheduledDateItemOB> progresses = new Property<>(__INSTANCE, 13, 35, String.class, "progresses");

    public final static Property<ScheduledDateItemOB> activities = new Property<>(__INSTANCE, 14, 36, String.class, "activities");

    public final static Property<ScheduledDateItemOB> tags = new Property<>(__INSTANCE, 15, 37, String.class, "tags");

    public final static Property<ScheduledDateItemOB> categories = new Property<>(__INSTANCE, 16, 38, String.class, "categories");

    public final static Property<ScheduledDateItemOB> people = new Property<>(__INSTANCE, 17, 39, String.class, "people");

    public final static Property<ScheduledDateItemOB> otherOrganizers = new Property<>(__INSTANCE, 18, 77, String.class, "otherOrganizers");

    public final static Property<ScheduledDateItemOB> places = new Property<>(__INSTANCE, 19, 40, String.class, "places");

    public final static Property<ScheduledDateItemOB> scheduleInfo = new Property<>(__INSTANCE, 20, 12, String.class, "scheduleInfo");

    public final static Property<ScheduledDateItemOB> sessionInfo = new Property<>(__INSTANCE, 21, 53, String.class, "sessionInfo");

    /**
     * The sessionInfo_ properties are separate entries, each with its own ordinal and id, and are
     * declared independently of the sessionInfo string above.
     */
    public final static Property<ScheduledDateItemOB> sessionInfo_intValue = new Property<>(__INSTANCE, 22, 54, Integer.class, "sessionInfo_intValue");

    public final static Property<ScheduledDateItemOB> sessionInfo_scheduler = new Property<>(__INSTANCE, 23, 55, String.class, "sessionInfo_scheduler");

    public final static Property<ScheduledDateItemOB> sessionInfo_date = new Property<>(__INSTANCE, 24, 56, Long.class, "sessionInfo_date");

    public final static Property<ScheduledDateItemOB> sessionInfo_base = new Property<>(__INSTANCE, 25, 81, String.class, "sessionInfo_base");

    public final static Property<ScheduledDateItemOB> sessionInfo_itemType = new Property<>(__INSTANCE, 26, 82, Integer.class, "sessionInfo_itemType");

    public final static Property<ScheduledDateItemOB> item = new Property<>(__INSTANCE, 27, 16, String.class, "item");

    public final static Property<ScheduledDateItemOB> timeOfDay = new Property<>(__INSTANCE, 28, 17, String.class, "timeOfDay");

    /**
     * After encryption, only this field and state use a primitive type, so they are the only later
     * properties with no null case.
     */
    public final static Property<ScheduledDateItemOB> timeOfDay_fromDayStart = new Property<>(__INSTANCE, 29, 24, long.class, "timeOfDay_fromDayStart");

    public final static Property<ScheduledDateItemOB> timeOfDay_block = new Property<>(__INSTANCE, 30, 74, String.class, "timeOfDay_block");

    public final static Property<ScheduledDateItemOB> reminderTimes = new Property<>(__INSTANCE, 31, 18, String.class, "reminderTimes");

    /**
     * Declared as int, not Integer, so unlike completableState or type it always holds a number.
     */
    public final static Property<ScheduledDateItemOB> state = new Property<>(__INSTANCE, 32, 19, int.class, "state");

    public final static Property<ScheduledDateItemOB> date = new Property<>(__INSTANCE, 33, 26, Long.class, "date");

    public final static Property<ScheduledDateItemOB> span = new Property<>(__INSTANCE, 34, 27, String.class, "span");

    public final static Property<ScheduledDateItemOB> modifier = new Property<>(__INSTANCE, 35, 28, String.class, "modifier");

    public final static Property<ScheduledDateItemOB> dayTheme = new Property<>(__INSTANCE, 36, 32, String.class, "dayTheme");

    public final static Property<ScheduledDateItemOB> dueDate = new Property<>(__INSTANCE, 37, 33, Long.class, "dueDate");

    public final static Property<ScheduledDateItemOB> subTasks = new Property<>(__INSTANCE, 38, 43, String.class, "subTasks");

    public final static Property<ScheduledDateItemOB> textNote = new Property<>(__INSTANCE, 39, 44, String.class, "textNote");

    public final static Property<ScheduledDateItemOB> comment = new Property<>(__INSTANCE, 40, 64, String.class, "comment");

    public final static Property<ScheduledDateItemOB> noteMedias = new Property<>(__INSTANCE, 41, 45, String.class, "noteMedias");

    public final static Property<ScheduledDateItemOB> commentMedias = new Property<>(__INSTANCE, 42, 70, String.class, "commentMedias");

    public final static Property<ScheduledDateItemOB> timeSpent = new Property<>(__INSTANCE, 43, 46, String.class, "timeSpent");

    public final static Property<ScheduledDateItemOB> customTitle = new Property<>(__INSTANCE, 44, 47, String.class, "customTitle");

    public final static Property<ScheduledDateItemOB> sessionType = new Property<>(__INSTANCE, 45, 48, Integer.class, "sessionType");

    public final static Property<ScheduledDateItemOB> onGoogleCalendarData = new Property<>(__INSTANCE, 46, 49, String.class, "onGoogleCalendarData");

    public final static Property<ScheduledDateItemOB> googleCalendar = new Property<>(__INSTANCE, 47, 51, String.class, "googleCalendar");

    public final static Property<ScheduledDateItemOB> googleEvent = new Property<>(__INSTANCE, 48, 52, String.class, "googleEvent");

    public final static Property<ScheduledDateItemOB> planningItem = new Property<>(__INSTANCE, 49, 65, String.class, "planningItem");

    public final static Property<ScheduledDateItemOB> parent = new Property<>(__INSTANCE, 50, 73, String.class, "parent");

    public final static Property<ScheduledDateItemOB> participants = new Property<>(__INSTANCE, 51, 50, String.class, "participants");

    public final static Property<ScheduledDateItemOB> schedulingDate = new Property<>(__INSTANCE, 52, 59, String.class, "schedulingDate");

    public final static Property<ScheduledDateItemOB> schedulingDate_intValue = new Property<>(__INSTANCE, 53, 63, Integer.class, "schedulingDate_intValue");

    public final static Property<ScheduledDateItemOB> schedulingDate_month = new Property<>(__INSTANCE, 54, 61, Long.class, "schedulingDate_month");

    public final static Property<ScheduledDateItemOB> schedulingDate_week = new Property<>(__INSTANCE, 55, 62, Long.class, "schedulingDate_week");

    public final static Property<ScheduledDateItemOB> completableState = new Property<>(__INSTANCE, 56, 60, Integer.class, "completableState");

    public final static Property<ScheduledDateItemOB> type = new Property<>(__INSTANCE, 57, 66, Integer.class, "type");

    /**
     * Boolean rather than boolean, so unlike needCheckSync and encryption this property and
     * addToTimeline can be null.
     */
    public final static Property<ScheduledDateItemOB> needUpdateGoogleCalendar = new Property<>(__INSTANCE, 58, 67, Boolean.class, "needUpdateGoogleCalendar");

    public final static Property<ScheduledDateItemOB> priority = new Property<>(__INSTANCE, 59, 68, Integer.class, "priority");

    public final static Property<ScheduledDateItemOB> addToTimeline = new Property<>(__INSTANCE, 60, 69, Boolean.class, "addToTimeline");

    public final static Property<ScheduledDateItemOB> note = new Property<>(__INSTANCE, 61, 71, String.class, "note");

    public final static Property<ScheduledDateItemOB> comment2 = new Property<>(__INSTANCE, 62, 72, String.class, "comment2");

    public final static Property<ScheduledDateItemOB> subtasks2 = new Property<>(__INSTANCE, 63, 75, String.class, "subtasks2");

    public final static Property<ScheduledDateItemOB> subtaskSnapshots = new Property<>(__INSTANCE, 64, 76, String.class, "subtaskSnapshots");

    public final static Property<ScheduledDateItemOB> slots = new Property<>(__INSTANCE, 65, 78, String.class, "slots");

    public final static Property<ScheduledDateItemOB> actions = new Property<>(__INSTANCE, 66, 79, String.class, "actions");

    /**
     * Double like order, so it is nullable, and it is the only other floating-point property.
     */
    public final static Property<ScheduledDateItemOB> completions = new Property<>(__INSTANCE, 67, 80, Double.class, "completions");

    /**
     * This has the highest ordinal, 68; a new property would take ordinal 69, needs an unused
     * property id, and must be appended at index 69 of __ALL_PROPERTIES.
     */
    public final static Property<ScheduledDateItemOB> slotsConfig = new Property<>(__INSTANCE, 68, 83, String.class, "slotsConfig");

    /**
     * Must be declared after every Property field, or it would capture nulls. Each entry's index
     * equals its ordinal, giving 69 entries at indexes 0 through 68. A raw array with the
     * unchecked suppression is used because Java cannot create a generic array directly.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ScheduledDateItemOB>[] __ALL_PROPERTIES = new Property[]{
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
        order,
        swatches,
        progresses,
        activities,
        tags,
        categories,
        people,
        otherOrganizers,
        places,
        scheduleInfo,
        sessionInfo,
        sessionInfo_intValue,
        sessionInfo_scheduler,
        sessionInfo_date,
        sessionInfo_base,
        sessionInfo_itemType,
        item,
        timeOfDay,
        timeOfDay_fromDayStart,
        timeOfDay_block,
        reminderTimes,
        state,
        date,
        span,
        modifier,
        dayTheme,
        dueDate,
        subTasks,
        textNote,
        comment,
        noteMedias,
        commentMedias,
        timeSpent,
        customTitle,
        sessionType,
        onGoogleCalendarData,
        googleCalendar,
        googleEvent,
        planningItem,
        parent,
        participants,
        schedulingDate,
        schedulingDate_intValue,
        schedulingDate_month,
        schedulingDate_week,
        completableState,
        type,
        needUpdateGoogleCalendar,
        priority,
        addToTimeline,
        note,
        comment2,
        subtasks2,
        subtaskSnapshots,
        slots,
        actions,
        completions,
        slotsConfig
    };

    /**
     * Refers to the same object as longId, which is the only descriptor built with the id flag
     * set.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ScheduledDateItemOB> __ID_PROPERTY = longId;

    /**
     * Returns the literal rather than __ENTITY_NAME, so the two must be changed together.
     */
    @Override
    public String getEntityName() { return "ScheduledDateItemOB"; }

    /**
     * Returns the class token that ties the descriptors to ScheduledDateItemOB.
     */
    @Override
    public Class<ScheduledDateItemOB> getEntityClass() { return __ENTITY_CLASS; }

    /**
     * Returns the literal rather than __ENTITY_ID, so the two must be changed together.
     */
    @Override
    public int getEntityId() { return 43; }

    /**
     * Returns the literal rather than __DB_NAME, so the two must be changed together.
     */
    @Override
    public String getDbName() { return "ScheduledDateItemOB"; }

    /**
     * Returns the shared static array itself, so a write into it by any caller changes it for
     * every other caller.
     */
    @Override
    public Property<ScheduledDateItemOB>[] getAllProperties() { return __ALL_PROPERTIES; }

    /**
     * Returns longId through __ID_PROPERTY.
     */
    @Override
    public Property<ScheduledDateItemOB> getIdProperty() { return __ID_PROPERTY; }

    /**
     * Returns the single shared getter, which has no fields, so it can serve every call.
     */
    @Override
    public IdGetter<ScheduledDateItemOB> getIdGetter() { return __ID_GETTER; }

    /**
     * Returns the single ScheduledDateItemOBCursor.Factory created during class initialization.
     */
    @Override
    public CursorFactory<ScheduledDateItemOB> getCursorFactory() { return __CURSOR_FACTORY; }
}
