/*
 * Describes the stored TaskInfoOB entity to ObjectBox: its model entity id, its name, each stored
 * property with its ordinal and model property id, which property is the key, how to read an
 * object's key, and how to build a cursor for it. The static fields are set once when the class
 * loads, and the EntityInfo methods below only hand those values back. The Property constants can
 * also be used by callers to name fields in queries.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TaskInfoOB_ implements EntityInfo<TaskInfoOB> {

    /**
     * Name of the entity in the database, returned by getDbName. It is the same text as
     * __ENTITY_NAME.
     */
    public static final String __DB_NAME = "TaskInfoOB";

    /**
     * Numeric model id of this entity, returned by getEntityId. Entity ids within one ObjectBox
     * model are unique, and TaskInstanceOB_ uses 32.
     */
    public static final int __ENTITY_ID = 31;

    public static final String __ENTITY_NAME = "TaskInfoOB";

    public static final Class<TaskInfoOB> __ENTITY_CLASS = TaskInfoOB.class;

    /**
     * Returned by getCursorFactory, so the store can open TaskInfoOBCursor objects for this entity
     * inside a transaction.
     */
    public static final CursorFactory<TaskInfoOB> __CURSOR_FACTORY = new TaskInfoOBCursor.Factory();

    /**
     * Shared reader of an object's key, returned by getIdGetter.
     */
    static final TaskInfoOBIdGetter __ID_GETTER = new TaskInfoOBIdGetter();

    /**
     * Must be declared above the Property fields, because each Property constructor receives it
     * and static fields are initialized in textual order. If it were moved below them, every
     * property would get null as its entity.
     */
    public static final TaskInfoOB_ __INSTANCE = new TaskInfoOB_();

    /**
     * Arguments are ordinal 0, model property id 1, Java type, name, true to mark it as the id
     * property, and the database name. It is also exposed as __ID_PROPERTY.
     */
    public static final io.objectbox.Property<TaskInfoOB> longId =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public static final io.objectbox.Property<TaskInfoOB> id =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final io.objectbox.Property<TaskInfoOB> dateCreated =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * The ordinal (3) and the model property id (18) differ, and the ids do not follow ordinal
     * order. Code that matches stored data must use a property's id, not its position. The boxed
     * Long type lets the value be null.
     */
    public static final io.objectbox.Property<TaskInfoOB> dateCreatedNoTz =
            new io.objectbox.Property<>(__INSTANCE, 3, 18, Long.class, "dateCreatedNoTz");

    public static final io.objectbox.Property<TaskInfoOB> dateLastChanged =
            new io.objectbox.Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public static final io.objectbox.Property<TaskInfoOB> dateLastChangedNoTz =
            new io.objectbox.Property<>(__INSTANCE, 5, 19, Long.class, "dateLastChangedNoTz");

    public static final io.objectbox.Property<TaskInfoOB> needCheckSync =
            new io.objectbox.Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    /**
     * The schema_ field is a boxed Integer with model id 41, so it can also be null.
     */
    public static final io.objectbox.Property<TaskInfoOB> schema_ =
            new io.objectbox.Property<>(__INSTANCE, 7, 41, Integer.class, "schema_");

    public static final io.objectbox.Property<TaskInfoOB> encryption =
            new io.objectbox.Property<>(__INSTANCE, 8, 7, boolean.class, "encryption");

    public static final io.objectbox.Property<TaskInfoOB> containers =
            new io.objectbox.Property<>(__INSTANCE, 9, 8, String.class, "containers");

    public static final io.objectbox.Property<TaskInfoOB> title =
            new io.objectbox.Property<>(__INSTANCE, 10, 6, String.class, "title");

    public static final io.objectbox.Property<TaskInfoOB> progresses =
            new io.objectbox.Property<>(__INSTANCE, 11, 34, String.class, "progresses");

    public static final io.objectbox.Property<TaskInfoOB> activities =
            new io.objectbox.Property<>(__INSTANCE, 12, 35, String.class, "activities");

    public static final io.objectbox.Property<TaskInfoOB> tags =
            new io.objectbox.Property<>(__INSTANCE, 13, 36, String.class, "tags");

    public static final io.objectbox.Property<TaskInfoOB> categories =
            new io.objectbox.Property<>(__INSTANCE, 14, 37, String.class, "categories");

    public static final io.objectbox.Property<TaskInfoOB> people =
            new io.objectbox.Property<>(__INSTANCE, 15, 38, String.class, "people");

    public static final io.objectbox.Property<TaskInfoOB> otherOrganizers =
            new io.objectbox.Property<>(__INSTANCE, 16, 45, String.class, "otherOrganizers");

    public static final io.objectbox.Property<TaskInfoOB> places =
            new io.objectbox.Property<>(__INSTANCE, 17, 33, String.class, "places");

    public static final io.objectbox.Property<TaskInfoOB> photos =
            new io.objectbox.Property<>(__INSTANCE, 18, 39, String.class, "photos");

    public static final io.objectbox.Property<TaskInfoOB> videos =
            new io.objectbox.Property<>(__INSTANCE, 19, 44, String.class, "videos");

    /**
     * The state field is a primitive int, so it always has a value, unlike the boxed Integer
     * fields.
     */
    public static final io.objectbox.Property<TaskInfoOB> state =
            new io.objectbox.Property<>(__INSTANCE, 20, 42, int.class, "state");

    public static final io.objectbox.Property<TaskInfoOB> textNote =
            new io.objectbox.Property<>(__INSTANCE, 21, 17, String.class, "textNote");

    public static final io.objectbox.Property<TaskInfoOB> baseInstanceStart =
            new io.objectbox.Property<>(__INSTANCE, 22, 32, long.class, "baseInstanceStart");

    public static final io.objectbox.Property<TaskInfoOB> instanceSpan =
            new io.objectbox.Property<>(__INSTANCE, 23, 46, String.class, "instanceSpan");

    public static final io.objectbox.Property<TaskInfoOB> repeat =
            new io.objectbox.Property<>(__INSTANCE, 24, 48, String.class, "repeat");

    public static final io.objectbox.Property<TaskInfoOB> instanceSpan_intValue =
            new io.objectbox.Property<>(__INSTANCE, 25, 47, Integer.class, "instanceSpan_intValue");

    public static final io.objectbox.Property<TaskInfoOB> subTasks =
            new io.objectbox.Property<>(__INSTANCE, 26, 14, String.class, "subTasks");

    public static final io.objectbox.Property<TaskInfoOB> timeOfDay =
            new io.objectbox.Property<>(__INSTANCE, 27, 15, String.class, "timeOfDay");

    public static final io.objectbox.Property<TaskInfoOB> timeOfDay_fromDayStart =
            new io.objectbox.Property<>(__INSTANCE, 28, 25, long.class, "timeOfDay_fromDayStart");

    public static final io.objectbox.Property<TaskInfoOB> reminderTimes =
            new io.objectbox.Property<>(__INSTANCE, 29, 16, String.class, "reminderTimes");

    public static final io.objectbox.Property<TaskInfoOB> color =
            new io.objectbox.Property<>(__INSTANCE, 30, 29, String.class, "color");

    /**
     * Holds 31 entries, and each property's position in the array equals its ordinal argument,
     * from longId at 0 to color at 30. A new property needs both a new ordinal and a matching slot
     * here. The raw array creation is needed because Java cannot create a generic array directly.
     */
    public static final io.objectbox.Property<TaskInfoOB>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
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
            photos,
            videos,
            state,
            textNote,
            baseInstanceStart,
            instanceSpan,
            repeat,
            instanceSpan_intValue,
            subTasks,
            timeOfDay,
            timeOfDay_fromDayStart,
            reminderTimes,
            color
    };

    /**
     * Same object as longId, so getIdProperty and the key argument in longId agree.
     */
    public static final io.objectbox.Property<TaskInfoOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<TaskInfoOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared static array itself. A caller that writes into the returned array changes
     * it for every other user of this entity info.
     */
    @Override
    public io.objectbox.Property<TaskInfoOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<TaskInfoOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TaskInfoOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TaskInfoOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key through getLongId. ObjectBox uses it to learn an object's id without knowing
     * the entity class.
     */
    static final class TaskInfoOBIdGetter implements IdGetter<TaskInfoOB> {
        @Override
        public long getId(TaskInfoOB object) {
            return object.getLongId();
        }
    }
}
