/*
 * Describes the ScheduledDateItemOB entity to the ObjectBox store. One shared instance carries a
 * Property descriptor for each of the 62 stored fields, marks longId as the identifier, and
 * supplies the cursor factory, id getter, numeric entity id and names. ObjectBox reads all of this
 * through the EntityInfo getters, while queries and sorts use the public static Property fields
 * directly. Everything lives in static finals built during class initialization, so declaration
 * order matters: __INSTANCE must exist before any Property is built, and __ALL_PROPERTIES must
 * follow the fields it lists.
 */
package app.ixbetro.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Holds no per-object state; every getter returns a static constant, so all callers of the single
 * __INSTANCE see the same values.
 */
public final class ScheduledDateItemOB_ implements EntityInfo<ScheduledDateItemOB> {

    // Leave INSTANCE first to prevent NPE in FIELDS / Properties
    public static final ScheduledDateItemOB_ __INSTANCE = new ScheduledDateItemOB_();

    /**
     * In each descriptor the first number is the ordinal, which equals the property's index in
     * __ALL_PROPERTIES, and the second is the property's id in the store model. Here the trailing
     * true marks this property as the identifier, and the last string names its column.
     */
    public static final Property<ScheduledDateItemOB> longId = new Property<>(__INSTANCE, 0, 1, long.class,
            "longId", true, "longId");

    /**
     * A String id kept beside the numeric longId; only longId acts as the store identifier,
     * through __ID_PROPERTY and the id getter.
     */
    public static final Property<ScheduledDateItemOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<ScheduledDateItemOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class,
            "dateCreated");

    /**
     * Declared as boxed Long, unlike dateCreated's primitive long, so this column can hold null.
     * The same boxed-versus-primitive choice decides whether null is possible for every descriptor
     * in this class.
     */
    public static final Property<ScheduledDateItemOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4,
            Long.class, "dateCreatedNoTz");

    public static final Property<ScheduledDateItemOB> dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class,
            "dateLastChanged");

    public static final Property<ScheduledDateItemOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6,
            Long.class, "dateLastChangedNoTz");

    public static final Property<ScheduledDateItemOB> needCheckSync = new Property<>(__INSTANCE, 6, 7, boolean.class,
            "needCheckSync");

    /**
     * Boxed Integer, so the stored value may be null as well as any int.
     */
    public static final Property<ScheduledDateItemOB> schema_ = new Property<>(__INSTANCE, 7, 8, Integer.class,
            "schema_");

    public static final Property<ScheduledDateItemOB> encryption = new Property<>(__INSTANCE, 8, 9, boolean.class,
            "encryption");

    public static final Property<ScheduledDateItemOB> containers = new Property<>(__INSTANCE, 9, 10, String.class,
            "containers");

    public static final Property<ScheduledDateItemOB> title = new Property<>(__INSTANCE, 10, 11, String.class,
            "title");

    /**
     * Ordinal and id do not move together. order has ordinal 11 but id 30, while scheduleInfo has
     * ordinal 19 but id 12, so code that indexes __ALL_PROPERTIES must use the ordinal, not the
     * id.
     */
    public static final Property<ScheduledDateItemOB> order = new Property<>(__INSTANCE, 11, 30, Double.class,
            "order");

    public static final Property<ScheduledDateItemOB> swatches = new Property<>(__INSTANCE, 12, 34, String.class,
            "swatches");

    public static final Property<ScheduledDateItemOB> progresses = new Property<>(__INSTANCE, 13, 35, String.class,
            "progresses");

    public static final Property<ScheduledDateItemOB> activities = new Property<>(__INSTANCE, 14, 36, String.class,
            "activities");

    public static final Property<ScheduledDateItemOB> tags = new Property<>(__INSTANCE, 15, 37, String.class,
            "tags");

    public static final Property<ScheduledDateItemOB> categories = new Property<>(__INSTANCE, 16, 38, String.class,
            "categories");

    public static final Property<ScheduledDateItemOB> people = new Property<>(__INSTANCE, 17, 39, String.class,
            "people");

    public static final Property<ScheduledDateItemOB> places = new Property<>(__INSTANCE, 18, 40, String.class,
            "places");

    public static final Property<ScheduledDateItemOB> scheduleInfo = new Property<>(__INSTANCE, 19, 12, String.class,
            "scheduleInfo");

    public static final Property<ScheduledDateItemOB> sessionInfo = new Property<>(__INSTANCE, 20, 53, String.class,
            "sessionInfo");

    /**
     * Each sessionInfo_ descriptor is its own column with its own id, 54 through 58, so each can
     * be queried separately from the sessionInfo string.
     */
    public static final Property<ScheduledDateItemOB> sessionInfo_intValue = new Property<>(__INSTANCE, 21, 54, Integer.class,
            "sessionInfo_intValue");

    public static final Property<ScheduledDateItemOB> sessionInfo_scheduler = new Property<>(__INSTANCE, 22, 55, String.class,
            "sessionInfo_scheduler");

    public static final Property<ScheduledDateItemOB> sessionInfo_date = new Property<>(__INSTANCE, 23, 56, Long.class,
            "sessionInfo_date");

    public static final Property<ScheduledDateItemOB> sessionInfo_base = new Property<>(__INSTANCE, 24, 57, String.class,
            "sessionInfo_base");

    public static final Property<ScheduledDateItemOB> sessionInfo_itemType = new Property<>(__INSTANCE, 25, 58, Integer.class,
            "sessionInfo_itemType");

    public static final Property<ScheduledDateItemOB> item = new Property<>(__INSTANCE, 26, 16, String.class,
            "item");

    public static final Property<ScheduledDateItemOB> timeOfDay = new Property<>(__INSTANCE, 27, 17, String.class,
            "timeOfDay");

    /**
     * Primitive long, so unlike timeOfDay and timeOfDay_block this column always holds a number
     * and cannot be null.
     */
    public static final Property<ScheduledDateItemOB> timeOfDay_fromDayStart = new Property<>(__INSTANCE, 28, 24, long.class,
            "timeOfDay_fromDayStart");

    public static final Property<ScheduledDateItemOB> timeOfDay_block = new Property<>(__INSTANCE, 29, 74, String.class,
            "timeOfDay_block");

    public static final Property<ScheduledDateItemOB> reminderTimes = new Property<>(__INSTANCE, 30, 18, String.class,
            "reminderTimes");

    /**
     * Primitive int, so every stored object has a state value, with no null case.
     */
    public static final Property<ScheduledDateItemOB> state = new Property<>(__INSTANCE, 31, 19, int.class,
            "state");

    public static final Property<ScheduledDateItemOB> date = new Property<>(__INSTANCE, 32, 26, Long.class,
            "date");

    public static final Property<ScheduledDateItemOB> span = new Property<>(__INSTANCE, 33, 27, String.class,
            "span");

    public static final Property<ScheduledDateItemOB> modifier = new Property<>(__INSTANCE, 34, 28, String.class,
            "modifier");

    public static final Property<ScheduledDateItemOB> dayTheme = new Property<>(__INSTANCE, 35, 32, String.class,
            "dayTheme");

    public static final Property<ScheduledDateItemOB> dueDate = new Property<>(__INSTANCE, 36, 33, Long.class,
            "dueDate");

    public static final Property<ScheduledDateItemOB> subTasks = new Property<>(__INSTANCE, 37, 43, String.class,
            "subTasks");

    public static final Property<ScheduledDateItemOB> textNote = new Property<>(__INSTANCE, 38, 44, String.class,
            "textNote");

    public static final Property<ScheduledDateItemOB> comment = new Property<>(__INSTANCE, 39, 64, String.class,
            "comment");

    public static final Property<ScheduledDateItemOB> noteMedias = new Property<>(__INSTANCE, 40, 45, String.class,
            "noteMedias");

    public static final Property<ScheduledDateItemOB> commentMedias = new Property<>(__INSTANCE, 41, 70, String.class,
            "commentMedias");

    public static final Property<ScheduledDateItemOB> timeSpent = new Property<>(__INSTANCE, 42, 46, String.class,
            "timeSpent");

    public static final Property<ScheduledDateItemOB> customTitle = new Property<>(__INSTANCE, 43, 47, String.class,
            "customTitle");

    public static final Property<ScheduledDateItemOB> sessionType = new Property<>(__INSTANCE, 44, 48, Integer.class,
            "sessionType");

    public static final Property<ScheduledDateItemOB> onGoogleCalendarData = new Property<>(__INSTANCE, 45, 49, String.class,
            "onGoogleCalendarData");

    public static final Property<ScheduledDateItemOB> googleCalendar = new Property<>(__INSTANCE, 46, 51, String.class,
            "googleCalendar");

    public static final Property<ScheduledDateItemOB> googleEvent = new Property<>(__INSTANCE, 47, 52, String.class,
            "googleEvent");

    public static final Property<ScheduledDateItemOB> planningItem = new Property<>(__INSTANCE, 48, 65, String.class,
            "planningItem");

    public static final Property<ScheduledDateItemOB> parent = new Property<>(__INSTANCE, 49, 73, String.class,
            "parent");

    /**
     * One of the few places where ordinal and id are equal, both 50; this does not hold in
     * general.
     */
    public static final Property<ScheduledDateItemOB> participants = new Property<>(__INSTANCE, 50, 50, String.class,
            "participants");

    public static final Property<ScheduledDateItemOB> schedulingDate = new Property<>(__INSTANCE, 51, 59, String.class,
            "schedulingDate");

    public static final Property<ScheduledDateItemOB> schedulingDate_intValue = new Property<>(__INSTANCE, 52, 63, Integer.class,
            "schedulingDate_intValue");

    public static final Property<ScheduledDateItemOB> schedulingDate_month = new Property<>(__INSTANCE, 53, 61, Long.class,
            "schedulingDate_month");

    public static final Property<ScheduledDateItemOB> schedulingDate_week = new Property<>(__INSTANCE, 54, 62, Long.class,
            "schedulingDate_week");

    public static final Property<ScheduledDateItemOB> completableState = new Property<>(__INSTANCE, 55, 60, Integer.class,
            "completableState");

    public static final Property<ScheduledDateItemOB> type = new Property<>(__INSTANCE, 56, 66, Integer.class,
            "type");

    /**
     * Boxed Boolean, so this flag has three possible values, null, true and false, unlike the
     * primitive boolean columns needCheckSync and encryption.
     */
    public static final Property<ScheduledDateItemOB> needUpdateGoogleCalendar = new Property<>(__INSTANCE, 57, 67, Boolean.class,
            "needUpdateGoogleCalendar");

    public static final Property<ScheduledDateItemOB> priority = new Property<>(__INSTANCE, 58, 68, Integer.class,
            "priority");

    public static final Property<ScheduledDateItemOB> addToTimeline = new Property<>(__INSTANCE, 59, 69, Boolean.class,
            "addToTimeline");

    public static final Property<ScheduledDateItemOB> note = new Property<>(__INSTANCE, 60, 71, String.class,
            "note");

    public static final Property<ScheduledDateItemOB> comment2 = new Property<>(__INSTANCE, 61, 72, String.class,
            "comment2");

    /**
     * Lists all 62 descriptors, each at the index equal to its ordinal, and getAllProperties hands
     * this array to the store as the full field set. The unchecked warning is suppressed because a
     * raw Property array is assigned to a generic array type.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ScheduledDateItemOB>[] __ALL_PROPERTIES = new Property[]{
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
            comment2
    };

    /**
     * Aliases longId instead of building a new descriptor, so the id property and the longId query
     * field are the same object.
     */
    public static final Property<ScheduledDateItemOB> __ID_PROPERTY = longId;

    /**
     * Supplies the cursors that read and write ScheduledDateItemOB objects; this one factory
     * instance serves every cursor the store creates for the entity.
     */
    public static final CursorFactory<ScheduledDateItemOB> __CURSOR_FACTORY = new ScheduledDateItemOBCursor.Factory();

    /**
     * Package-private, so outside code reaches it only through getIdGetter.
     */
    static final ScheduledDateItemOBIdGetter __ID_GETTER = new ScheduledDateItemOBIdGetter();

    /**
     * Numeric entity id in the store model. Together with the property ids it ties this class to
     * the stored data, so it has to match the id recorded for this entity in that model.
     */
    public static final int __ENTITY_ID = 43;

    /**
     * The entity name and the database name are the same string, but getEntityName and getDbName
     * return them separately.
     */
    public static final String __ENTITY_NAME = "ScheduledDateItemOB";

    public static final String __DB_NAME = "ScheduledDateItemOB";

    public static final Class<ScheduledDateItemOB> __ENTITY_CLASS = ScheduledDateItemOB.class;

    /**
     * This getter and the ones after it only return static constants, so repeated calls do no work
     * and always return the same object.
     */
    @Override
    public Class<ScheduledDateItemOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ScheduledDateItemOB>[] getAllProperties() {
        // Returns the shared array itself, not a copy, so a caller that wrote into it would change
        // what every other caller sees.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ScheduledDateItemOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ScheduledDateItemOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ScheduledDateItemOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Stateless, so the single __ID_GETTER instance serves every id lookup.
     */
    static final class ScheduledDateItemOBIdGetter implements IdGetter<ScheduledDateItemOB> {
        @Override
        public long getId(ScheduledDateItemOB object) {
            // Delegates to getLongId, so the id the store sees is exactly what that method
            // returns; passing a null object throws NullPointerException here.
            return object.getLongId();
        }
    }
}
