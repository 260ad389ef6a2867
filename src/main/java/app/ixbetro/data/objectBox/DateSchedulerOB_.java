/*
 * Describes the DateSchedulerOB entity to ObjectBox. It holds the entity's class, names and
 * numeric entity id, one Property descriptor per stored field, the id property, an id getter and
 * the cursor factory, all as static finals. The EntityInfo getters hand these out. A single shared
 * instance, __INSTANCE, is passed into every Property, so each descriptor points back to this
 * metadata. Queries name fields through the public Property constants, and the array, id getter
 * and factory are what the store reads when it works with DateSchedulerOB objects.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Apart from its static constants the class holds no state, and __INSTANCE is its one shared
 * object, so every getter returns the same objects to every caller.
 */
public final class DateSchedulerOB_ implements EntityInfo<DateSchedulerOB> {

    /**
     * getEntityName and getDbName return separate constants, so changing one of the two names
     * leaves the other as it is.
     */
    public static final Class<DateSchedulerOB> __ENTITY_CLASS = DateSchedulerOB.class;
    public static final String __ENTITY_NAME = "DateSchedulerOB";
    public static final String __DB_NAME = "DateSchedulerOB";
    /**
     * Returned unchanged by getEntityId.
     */
    public static final int __ENTITY_ID = 42;
    /**
     * One factory object serves every request made through getCursorFactory, and each cursor it
     * creates is a DateSchedulerOBCursor.
     */
    public static final CursorFactory<DateSchedulerOB> __CURSOR_FACTORY = new DateSchedulerOBCursor.Factory();
    /**
     * Package-private so that cursor code in this package can read ids through it directly, as
     * DayBlockInfoOBCursor does with DayBlockInfoOB_.__ID_GETTER.
     */
    static final DateSchedulerOBIdGetter __ID_GETTER = new DateSchedulerOBIdGetter();
    /**
     * Must stay above the Property constants: Java runs static initializers in text order, so if
     * this line were moved below them, each property would get null as its owning entity info.
     */
    public static final DateSchedulerOB_ __INSTANCE = new DateSchedulerOB_();

    /**
     * The arguments are the owner, the ordinal, the property id, the Java type and the name; the
     * extra true and dbName mark longId as the id property. Long.TYPE is primitive long, so this
     * field has no null state, unlike the fields declared with Long.class.
     */
    public static final Property<DateSchedulerOB> longId = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "longId", true, "longId");
    public static final Property<DateSchedulerOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    /**
     * dateCreated is a primitive long and always holds a value, while dateCreatedNoTz is a boxed
     * Long and may be null; dateLastChanged and dateLastChangedNoTz repeat the same split.
     */
    public static final Property<DateSchedulerOB> dateCreated = new Property<>(__INSTANCE, 2, 3, Long.TYPE, "dateCreated");
    public static final Property<DateSchedulerOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");
    public static final Property<DateSchedulerOB> dateLastChanged = new Property<>(__INSTANCE, 4, 5, Long.TYPE, "dateLastChanged");
    public static final Property<DateSchedulerOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");
    public static final Property<DateSchedulerOB> needCheckSync = new Property<>(__INSTANCE, 6, 7, Boolean.TYPE, "needCheckSync");
    public static final Property<DateSchedulerOB> schema_ = new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");
    public static final Property<DateSchedulerOB> encryption = new Property<>(__INSTANCE, 8, 9, Boolean.TYPE, "encryption");
    public static final Property<DateSchedulerOB> containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");
    public static final Property<DateSchedulerOB> title = new Property<>(__INSTANCE, 10, 11, String.class, "title");
    /**
     * From here on the property id no longer follows the ordinal: order has ordinal 11 but id 26.
     * The ordinal is the position in __ALL_PROPERTIES, while cursor code such as
     * DayBlockInfoOBCursor reads the id field, so the two numbers must not be swapped.
     */
    public static final Property<DateSchedulerOB> order = new Property<>(__INSTANCE, 11, 26, Double.class, "order");
    public static final Property<DateSchedulerOB> swatches = new Property<>(__INSTANCE, 12, 27, String.class, "swatches");
    public static final Property<DateSchedulerOB> progresses = new Property<>(__INSTANCE, 13, 28, String.class, "progresses");
    public static final Property<DateSchedulerOB> activities = new Property<>(__INSTANCE, 14, 29, String.class, "activities");
    public static final Property<DateSchedulerOB> tags = new Property<>(__INSTANCE, 15, 30, String.class, "tags");
    public static final Property<DateSchedulerOB> categories = new Property<>(__INSTANCE, 16, 31, String.class, "categories");
    public static final Property<DateSchedulerOB> people = new Property<>(__INSTANCE, 17, 32, String.class, "people");
    /**
     * Ids here are unique but not in ordinal order (otherOrganizers is ordinal 18 with id 54), and
     * some numbers below the highest id, 60, belong to no property.
     */
    public static final Property<DateSchedulerOB> otherOrganizers = new Property<>(__INSTANCE, 18, 54, String.class, "otherOrganizers");
    public static final Property<DateSchedulerOB> places = new Property<>(__INSTANCE, 19, 33, String.class, "places");
    public static final Property<DateSchedulerOB> state = new Property<>(__INSTANCE, 20, 12, String.class, "state");
    public static final Property<DateSchedulerOB> state_intValue = new Property<>(__INSTANCE, 21, 13, Integer.class, "state_intValue");
    public static final Property<DateSchedulerOB> item = new Property<>(__INSTANCE, 22, 14, String.class, "item");
    public static final Property<DateSchedulerOB> itemInfo = new Property<>(__INSTANCE, 23, 58, String.class, "itemInfo");
    public static final Property<DateSchedulerOB> itemInfo1 = new Property<>(__INSTANCE, 24, 56, String.class, "itemInfo1");
    public static final Property<DateSchedulerOB> itemInfo_intValue = new Property<>(__INSTANCE, 25, 24, Integer.class, "itemInfo_intValue");
    public static final Property<DateSchedulerOB> itemInfo_item = new Property<>(__INSTANCE, 26, 25, String.class, "itemInfo_item");
    public static final Property<DateSchedulerOB> repeat = new Property<>(__INSTANCE, 27, 15, String.class, "repeat");
    public static final Property<DateSchedulerOB> itemSpan = new Property<>(__INSTANCE, 28, 59, String.class, "itemSpan");
    public static final Property<DateSchedulerOB> repeat1 = new Property<>(__INSTANCE, 29, 57, String.class, "repeat1");
    public static final Property<DateSchedulerOB> itemSpan_intValue = new Property<>(__INSTANCE, 30, 60, Integer.class, "itemSpan_intValue");
    public static final Property<DateSchedulerOB> timeOfDay = new Property<>(__INSTANCE, 31, 19, String.class, "timeOfDay");
    /**
     * Declared with Long.TYPE, so unlike most numeric fields here, which use boxed types, it
     * always holds a value.
     */
    public static final Property<DateSchedulerOB> timeOfDay_fromDayStart = new Property<>(__INSTANCE, 32, 20, Long.TYPE, "timeOfDay_fromDayStart");
    public static final Property<DateSchedulerOB> reminderTimes = new Property<>(__INSTANCE, 33, 18, String.class, "reminderTimes");
    public static final Property<DateSchedulerOB> type = new Property<>(__INSTANCE, 34, 34, Integer.class, "type");
    public static final Property<DateSchedulerOB> dayTheme = new Property<>(__INSTANCE, 35, 35, String.class, "dayTheme");
    public static final Property<DateSchedulerOB> planningItemType = new Property<>(__INSTANCE, 36, 36, Integer.class, "planningItemType");
    public static final Property<DateSchedulerOB> source = new Property<>(__INSTANCE, 37, 37, Integer.class, "source");
    public static final Property<DateSchedulerOB> baseSession = new Property<>(__INSTANCE, 38, 38, String.class, "baseSession");
    public static final Property<DateSchedulerOB> derivedSessions = new Property<>(__INSTANCE, 39, 39, String.class, "derivedSessions");
    public static final Property<DateSchedulerOB> planningItemTitle = new Property<>(__INSTANCE, 40, 40, String.class, "planningItemTitle");
    public static final Property<DateSchedulerOB> calendarId = new Property<>(__INSTANCE, 41, 41, String.class, "calendarId");
    public static final Property<DateSchedulerOB> calendarDescription = new Property<>(__INSTANCE, 42, 42, String.class, "calendarDescription");
    public static final Property<DateSchedulerOB> calendarAccessRole = new Property<>(__INSTANCE, 43, 43, Integer.class, "calendarAccessRole");
    /**
     * This boxed Boolean can be null, whereas needCheckSync and encryption use Boolean.TYPE and
     * always hold true or false.
     */
    public static final Property<DateSchedulerOB> calendarIsDeleted = new Property<>(__INSTANCE, 44, 44, Boolean.class, "calendarIsDeleted");
    public static final Property<DateSchedulerOB> calendarIsPrimary = new Property<>(__INSTANCE, 45, 45, Boolean.class, "calendarIsPrimary");
    public static final Property<DateSchedulerOB> calendarOriginalApiData = new Property<>(__INSTANCE, 46, 46, String.class, "calendarOriginalApiData");
    public static final Property<DateSchedulerOB> planningItemInfo = new Property<>(__INSTANCE, 47, 47, String.class, "planningItemInfo");
    public static final Property<DateSchedulerOB> sync = new Property<>(__INSTANCE, 48, 48, Boolean.class, "sync");
    public static final Property<DateSchedulerOB> priority = new Property<>(__INSTANCE, 49, 49, Integer.class, "priority");
    public static final Property<DateSchedulerOB> task = new Property<>(__INSTANCE, 50, 50, String.class, "task");
    public static final Property<DateSchedulerOB> defaultBlock = new Property<>(__INSTANCE, 51, 51, String.class, "defaultBlock");
    public static final Property<DateSchedulerOB> parent = new Property<>(__INSTANCE, 52, 52, String.class, "parent");
    public static final Property<DateSchedulerOB> timeZone = new Property<>(__INSTANCE, 53, 53, Integer.class, "timeZone");
    public static final Property<DateSchedulerOB> startingDate = new Property<>(__INSTANCE, 54, 55, String.class, "startingDate");

    /**
     * The annotation is there because Java cannot create a generic array directly, so a raw
     * Property array is assigned to the typed field. The entries run in ordinal order from 0 to
     * 54, 55 in all, so each element's index equals its ordinal, and a new property belongs at the
     * index given as its ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DateSchedulerOB>[] __ALL_PROPERTIES = new Property[] {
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
        state,
        state_intValue,
        item,
        itemInfo,
        itemInfo1,
        itemInfo_intValue,
        itemInfo_item,
        repeat,
        itemSpan,
        repeat1,
        itemSpan_intValue,
        timeOfDay,
        timeOfDay_fromDayStart,
        reminderTimes,
        type,
        dayTheme,
        planningItemType,
        source,
        baseSession,
        derivedSessions,
        planningItemTitle,
        calendarId,
        calendarDescription,
        calendarAccessRole,
        calendarIsDeleted,
        calendarIsPrimary,
        calendarOriginalApiData,
        planningItemInfo,
        sync,
        priority,
        task,
        defaultBlock,
        parent,
        timeZone,
        startingDate
    };

    /**
     * longId is the one descriptor created with the isId flag, and this constant points at it.
     */
    public static final Property<DateSchedulerOB> __ID_PROPERTY = longId;

    /**
     * Each getter below returns its static constant directly, so callers share the same objects
     * and any change to a constant shows through its getter.
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DateSchedulerOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the shared array itself rather than a copy, so a caller writing into it would change
     * it for every other user.
     */
    @Override
    public Property<DateSchedulerOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DateSchedulerOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DateSchedulerOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DateSchedulerOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from the entity's longId, the same field that __ID_PROPERTY names.
     */
    static final class DateSchedulerOBIdGetter implements IdGetter<DateSchedulerOB> {
        @Override
        public long getId(DateSchedulerOB object) {
            // There is no null check, so passing a null object throws NullPointerException.
            return object.getLongId();
        }
    }
}
