package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TodoOB_ implements EntityInfo<TodoOB> {

    /**
     * Must stay above the properties. Static fields initialise in source order, and each Property
     * below receives this instance, which would still be null if it were declared later.
     */
    public static final TodoOB_ __INSTANCE = new TodoOB_();

// Properties
    public static final Property<TodoOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");
    /**
     * The arguments are the ordinal (the position in the all-properties array), the property id in
     * the stored model, the Java type and the name. Unlike longId above, no id flag and no
     * separate database name are given.
     */
    public static final Property<TodoOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    public static final Property<TodoOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");
    /**
     * This is a boxed Long, unlike the primitive dateCreated, so the value can be null. Its model
     * id 54 differs from its ordinal 3, so the two numbers must not be swapped.
     */
    public static final Property<TodoOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 54, Long.class, "dateCreatedNoTz");
    public static final Property<TodoOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");
    public static final Property<TodoOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 55, Long.class, "dateLastChangedNoTz");
    public static final Property<TodoOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");
    public static final Property<TodoOB> schema_ = new Property<>(__INSTANCE, 7, 59, Integer.class, "schema_");
    public static final Property<TodoOB> title = new Property<>(__INSTANCE, 8, 6, String.class, "title");
    public static final Property<TodoOB> encryption = new Property<>(__INSTANCE, 9, 53, boolean.class, "encryption");
    public static final Property<TodoOB> containers = new Property<>(__INSTANCE, 10, 7, String.class, "containers");
    public static final Property<TodoOB> type = new Property<>(__INSTANCE, 11, 8, int.class, "type");
    public static final Property<TodoOB> isEnd = new Property<>(__INSTANCE, 12, 10, boolean.class, "isEnd");
    public static final Property<TodoOB> dateStarted = new Property<>(__INSTANCE, 13, 11, long.class, "dateStarted");
    public static final Property<TodoOB> dateStartedNoTz = new Property<>(__INSTANCE, 14, 56, Long.class, "dateStartedNoTz");
    public static final Property<TodoOB> dateStartedChar = new Property<>(__INSTANCE, 15, 12, String.class, "dateStartedChar");
    public static final Property<TodoOB> dateEnded = new Property<>(__INSTANCE, 16, 13, long.class, "dateEnded");
    public static final Property<TodoOB> dateEndedNoTz = new Property<>(__INSTANCE, 17, 57, Long.class, "dateEndedNoTz");
    public static final Property<TodoOB> dateEndedChar = new Property<>(__INSTANCE, 18, 14, String.class, "dateEndedChar");
    public static final Property<TodoOB> sectionType = new Property<>(__INSTANCE, 19, 15, int.class, "sectionType");
    public static final Property<TodoOB> lastCycleOrdinal = new Property<>(__INSTANCE, 20, 18, Integer.class, "lastCycleOrdinal");
    public static final Property<TodoOB> sectionIntervalType = new Property<>(__INSTANCE, 21, 19, int.class, "sectionIntervalType");
    public static final Property<TodoOB> sectionIntervalLength = new Property<>(__INSTANCE, 22, 20, int.class, "sectionIntervalLength");
    public static final Property<TodoOB> repeatIntervalType = new Property<>(__INSTANCE, 23, 21, int.class, "repeatIntervalType");
    public static final Property<TodoOB> repeatIntervalLength = new Property<>(__INSTANCE, 24, 22, int.class, "repeatIntervalLength");
    public static final Property<TodoOB> visibility = new Property<>(__INSTANCE, 25, 23, int.class, "visibility");
    public static final Property<TodoOB> timeOfDayFrom = new Property<>(__INSTANCE, 26, 48, String.class, "timeOfDayFrom");
    public static final Property<TodoOB> timeOfDayTo = new Property<>(__INSTANCE, 27, 49, String.class, "timeOfDayTo");
    public static final Property<TodoOB> textNote = new Property<>(__INSTANCE, 28, 50, String.class, "textNote");
    public static final Property<TodoOB> todoReminders = new Property<>(__INSTANCE, 29, 51, String.class, "todoReminders");
    public static final Property<TodoOB> places = new Property<>(__INSTANCE, 30, 41, String.class, "places");
    public static final Property<TodoOB> progresses = new Property<>(__INSTANCE, 31, 24, String.class, "progresses");
    public static final Property<TodoOB> activities = new Property<>(__INSTANCE, 32, 25, String.class, "activities");
    public static final Property<TodoOB> tags = new Property<>(__INSTANCE, 33, 42, String.class, "tags");
    public static final Property<TodoOB> categories = new Property<>(__INSTANCE, 34, 43, String.class, "categories");
    public static final Property<TodoOB> people = new Property<>(__INSTANCE, 35, 44, String.class, "people");
    public static final Property<TodoOB> templates = new Property<>(__INSTANCE, 36, 26, String.class, "templates");
    public static final Property<TodoOB> noteItems = new Property<>(__INSTANCE, 37, 45, String.class, "noteItems");
    public static final Property<TodoOB> notes = new Property<>(__INSTANCE, 38, 46, String.class, "notes");
    public static final Property<TodoOB> photos = new Property<>(__INSTANCE, 39, 52, String.class, "photos");

    /**
     * A raw array is created because Java cannot create a generic array. The order must match the
     * ordinals: for example, photos has ordinal 39 and sits at index 39, the last of 40 entries.
     */
    public static final Property<TodoOB>[] __ALL_PROPERTIES = new Property[]{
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
        type,
        isEnd,
        dateStarted,
        dateStartedNoTz,
        dateStartedChar,
        dateEnded,
        dateEndedNoTz,
        dateEndedChar,
        sectionType,
        lastCycleOrdinal,
        sectionIntervalType,
        sectionIntervalLength,
        repeatIntervalType,
        repeatIntervalLength,
        visibility,
        timeOfDayFrom,
        timeOfDayTo,
        textNote,
        todoReminders,
        places,
        progresses,
        activities,
        tags,
        categories,
        people,
        templates,
        noteItems,
        notes,
        photos
    };

    /**
     * longId is the only property built with the id flag, and the id getter reads the same field,
     * so both must change together.
     */
    public static final Property<TodoOB> __ID_PROPERTY = longId;

    /**
     * The database name and the entity name are the same string here, but getDbName and
     * getEntityName return them separately.
     */
    public static final String __DB_NAME = "TodoOB";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "TodoOB";

    public static final Class<TodoOB> __ENTITY_CLASS = TodoOB.class;

    public static final CursorFactory<TodoOB> __CURSOR_FACTORY = new TodoOBCursor.Factory();
    /**
     * Package-private rather than public, so only classes in this package can refer to the
     * concrete getter type.
     */
    static final TodoOBIdGetter __ID_GETTER = new TodoOBIdGetter();

    @Override
    public Property<TodoOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TodoOB> getIdProperty() {
        return __ID_PROPERTY;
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

    @Override
    public Class<TodoOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<TodoOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TodoOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id from getLongId, the field behind __ID_PROPERTY. A null object throws
     * NullPointerException, and ObjectBox treats an id of 0 as an object not yet stored.
     */
    static final class TodoOBIdGetter implements IdGetter<TodoOB> {
        @Override
        public long getId(TodoOB object) {
            return object.getLongId();
        }
    }


}
