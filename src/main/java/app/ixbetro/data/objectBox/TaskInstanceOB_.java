/*
 * Describes the stored TaskInstanceOB entity to ObjectBox: its model entity id, its name, each of
 * its 21 properties with ordinal and model property id, the key property, the key reader, and the
 * cursor factory that yields TaskInstanceOBCursor. TaskInstanceOBCursor reads the property ids and
 * the id getter from here, so changing an id here changes which column put writes. The EntityInfo
 * methods only return the static fields.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TaskInstanceOB_ implements EntityInfo<TaskInstanceOB> {

    public static final String __DB_NAME = "TaskInstanceOB";

    /**
     * Model id of this entity, distinct from TaskInfoOB_'s 31.
     */
    public static final int __ENTITY_ID = 32;

    public static final String __ENTITY_NAME = "TaskInstanceOB";

    public static final Class<TaskInstanceOB> __ENTITY_CLASS = TaskInstanceOB.class;

    public static final CursorFactory<TaskInstanceOB> __CURSOR_FACTORY = new TaskInstanceOBCursor.Factory();

    /**
     * Package-visible so TaskInstanceOBCursor can reuse the same getter instead of creating its
     * own.
     */
    static final TaskInstanceOBIdGetter __ID_GETTER = new TaskInstanceOBIdGetter();

    /**
     * Must stay above the Property fields, because each one receives it during static
     * initialization, which runs in textual order.
     */
    public static final TaskInstanceOB_ __INSTANCE = new TaskInstanceOB_();

    /**
     * Ordinal 0 and model property id 1, with true marking the id property. put passes this value
     * as the key of its final collect call.
     */
    public static final io.objectbox.Property<TaskInstanceOB> longId =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public static final io.objectbox.Property<TaskInstanceOB> id =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final io.objectbox.Property<TaskInstanceOB> dateCreated =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * Property ids belong to one entity, so this field has id 4 here and 18 in TaskInfoOB_. It is
     * a boxed Long, and the cursor skips it when it is null.
     */
    public static final io.objectbox.Property<TaskInstanceOB> dateCreatedNoTz =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

    public static final io.objectbox.Property<TaskInstanceOB> dateLastChanged =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

    public static final io.objectbox.Property<TaskInstanceOB> dateLastChangedNoTz =
            new io.objectbox.Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

    public static final io.objectbox.Property<TaskInstanceOB> needCheckSync =
            new io.objectbox.Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

    /**
     * Model id 27. It is a boxed Integer and goes into an int slot in the cursor's put.
     */
    public static final io.objectbox.Property<TaskInstanceOB> schema_ =
            new io.objectbox.Property<>(__INSTANCE, 7, 27, Integer.class, "schema_");

    public static final io.objectbox.Property<TaskInstanceOB> encryption =
            new io.objectbox.Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

    public static final io.objectbox.Property<TaskInstanceOB> containers =
            new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "containers");

    public static final io.objectbox.Property<TaskInstanceOB> title =
            new io.objectbox.Property<>(__INSTANCE, 10, 8, String.class, "title");

    /**
     * A primitive int, always written by the cursor.
     */
    public static final io.objectbox.Property<TaskInstanceOB> type =
            new io.objectbox.Property<>(__INSTANCE, 11, 22, int.class, "type");

    /**
     * Stored as a String, and skipped by put when it is null.
     */
    public static final io.objectbox.Property<TaskInstanceOB> taskInfo =
            new io.objectbox.Property<>(__INSTANCE, 12, 11, String.class, "taskInfo");

    public static final io.objectbox.Property<TaskInstanceOB> subTasks =
            new io.objectbox.Property<>(__INSTANCE, 13, 12, String.class, "subTasks");

    public static final io.objectbox.Property<TaskInstanceOB> startDate =
            new io.objectbox.Property<>(__INSTANCE, 14, 14, long.class, "startDate");

    public static final io.objectbox.Property<TaskInstanceOB> span =
            new io.objectbox.Property<>(__INSTANCE, 15, 29, String.class, "span");

    /**
     * A boxed Integer beside the String span. Each of them is written only when it is non-null.
     */
    public static final io.objectbox.Property<TaskInstanceOB> span_intValue =
            new io.objectbox.Property<>(__INSTANCE, 16, 30, Integer.class, "span_intValue");

    public static final io.objectbox.Property<TaskInstanceOB> state =
            new io.objectbox.Property<>(__INSTANCE, 17, 19, String.class, "state");

    /**
     * A primitive int, so put always writes it, in the final, completing collect call.
     */
    public static final io.objectbox.Property<TaskInstanceOB> state_intValue =
            new io.objectbox.Property<>(__INSTANCE, 18, 25, int.class, "state_intValue");

    /**
     * Boxed Long values, written only when non-null.
     */
    public static final io.objectbox.Property<TaskInstanceOB> state_ended_date =
            new io.objectbox.Property<>(__INSTANCE, 19, 21, Long.class, "state_ended_date");

    public static final io.objectbox.Property<TaskInstanceOB> calculatedDate =
            new io.objectbox.Property<>(__INSTANCE, 20, 23, Long.class, "calculatedDate");

    /**
     * 21 entries, and each entry's position equals its ordinal, from longId at 0 to calculatedDate
     * at 20. A new property needs a matching ordinal and slot here, and a matching write in
     * TaskInstanceOBCursor.put.
     */
    public static final io.objectbox.Property<TaskInstanceOB>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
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
            taskInfo,
            subTasks,
            startDate,
            span,
            span_intValue,
            state,
            state_intValue,
            state_ended_date,
            calculatedDate
    };

    /**
     * The same object as longId, so getIdProperty matches the key used by the cursor.
     */
    public static final io.objectbox.Property<TaskInstanceOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<TaskInstanceOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared array, not a copy.
     */
    @Override
    public io.objectbox.Property<TaskInstanceOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<TaskInstanceOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TaskInstanceOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TaskInstanceOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads getLongId with no null check, so a null object raises a NullPointerException.
     */
    static final class TaskInstanceOBIdGetter implements IdGetter<TaskInstanceOB> {
        @Override
        public long getId(TaskInstanceOB object) {
            return object.getLongId();
        }
    }
}
