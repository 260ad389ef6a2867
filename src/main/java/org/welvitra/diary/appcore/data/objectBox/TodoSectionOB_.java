package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TodoSectionOB_ implements EntityInfo<TodoSectionOB> {

    /**
     * Must come before the properties, because each Property is built with this instance and
     * static fields initialise in source order.
     */
    public static final TodoSectionOB_ __INSTANCE = new TodoSectionOB_();

// Properties
    public static final Property<TodoSectionOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");
    /**
     * The arguments are the ordinal, the property id in the model, the Java type and the name. The
     * cursor copies the second number, for example title's 6, into its own constant such as
     * __ID_title.
     */
    public static final Property<TodoSectionOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    public static final Property<TodoSectionOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");
    /**
     * This is a Long rather than a long, so it may be null; when it is, the cursor gives it
     * property id 0 and writes nothing for it.
     */
    public static final Property<TodoSectionOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 22, Long.class, "dateCreatedNoTz");
    public static final Property<TodoSectionOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");
    public static final Property<TodoSectionOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 23, Long.class, "dateLastChangedNoTz");
    public static final Property<TodoSectionOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");
    public static final Property<TodoSectionOB> schema_ = new Property<>(__INSTANCE, 7, 28, Integer.class, "schema_");
    public static final Property<TodoSectionOB> title = new Property<>(__INSTANCE, 8, 6, String.class, "title");
    public static final Property<TodoSectionOB> encryption = new Property<>(__INSTANCE, 9, 21, boolean.class, "encryption");
    public static final Property<TodoSectionOB> containers = new Property<>(__INSTANCE, 10, 7, String.class, "containers");
    public static final Property<TodoSectionOB> type = new Property<>(__INSTANCE, 11, 8, int.class, "type");
    /**
     * state is a primitive int, so the cursor always writes it without a null check.
     */
    public static final Property<TodoSectionOB> state = new Property<>(__INSTANCE, 12, 9, int.class, "state");
    public static final Property<TodoSectionOB> intervalStart = new Property<>(__INSTANCE, 13, 10, long.class, "intervalStart");
    public static final Property<TodoSectionOB> intervalStartNoTz = new Property<>(__INSTANCE, 14, 25, Long.class, "intervalStartNoTz");
    public static final Property<TodoSectionOB> intervalStartChar = new Property<>(__INSTANCE, 15, 11, String.class, "intervalStartChar");
    public static final Property<TodoSectionOB> intervalEnd = new Property<>(__INSTANCE, 16, 12, long.class, "intervalEnd");
    public static final Property<TodoSectionOB> intervalEndNoTz = new Property<>(__INSTANCE, 17, 26, Long.class, "intervalEndNoTz");
    public static final Property<TodoSectionOB> intervalEndChar = new Property<>(__INSTANCE, 18, 13, String.class, "intervalEndChar");
    public static final Property<TodoSectionOB> dateConsume = new Property<>(__INSTANCE, 19, 14, long.class, "dateConsume");
    public static final Property<TodoSectionOB> dateConsumeNoTz = new Property<>(__INSTANCE, 20, 24, Long.class, "dateConsumeNoTz");
    public static final Property<TodoSectionOB> dateConsumeChar = new Property<>(__INSTANCE, 21, 15, String.class, "dateConsumeChar");
    /**
     * A primitive int like state, written by the cursor in an int slot of its second mixed batch.
     */
    public static final Property<TodoSectionOB> dateCycleStartOrdinal = new Property<>(__INSTANCE, 22, 16, int.class, "dateCycleStartOrdinal");
    public static final Property<TodoSectionOB> todos = new Property<>(__INSTANCE, 23, 17, String.class, "todos");
    public static final Property<TodoSectionOB> entries = new Property<>(__INSTANCE, 24, 18, String.class, "entries");

    /**
     * The order must follow the ordinals, from 0 for longId through 24 for entries, 25 entries in
     * all.
     */
    public static final Property<TodoSectionOB>[] __ALL_PROPERTIES = new Property[]{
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
        state,
        intervalStart,
        intervalStartNoTz,
        intervalStartChar,
        intervalEnd,
        intervalEndNoTz,
        intervalEndChar,
        dateConsume,
        dateConsumeNoTz,
        dateConsumeChar,
        dateCycleStartOrdinal,
        todos,
        entries
    };

    /**
     * This is the same property as longId; its value is what the cursor's final call receives as
     * the key.
     */
    public static final Property<TodoSectionOB> __ID_PROPERTY = longId;

    public static final String __DB_NAME = "TodoSectionOB";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "TodoSectionOB";

    public static final Class<TodoSectionOB> __ENTITY_CLASS = TodoSectionOB.class;

    public static final CursorFactory<TodoSectionOB> __CURSOR_FACTORY = new TodoSectionOBCursor.Factory();
    static final TodoSectionOBIdGetter __ID_GETTER = new TodoSectionOBIdGetter();

    @Override
    public Property<TodoSectionOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TodoSectionOB> getIdProperty() {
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
    public Class<TodoSectionOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<TodoSectionOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TodoSectionOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns getLongId, so this getter, the id property and the cursor's completing call all use
     * the same field.
     */
    static final class TodoSectionOBIdGetter implements IdGetter<TodoSectionOB> {
        @Override
        public long getId(TodoSectionOB object) {
            return object.getLongId();
        }
    }


}
