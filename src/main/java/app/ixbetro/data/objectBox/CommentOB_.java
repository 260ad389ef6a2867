/*
 * Declares the CommentOB entity's metadata for ObjectBox: twenty-one Property constants, an array
 * of them in ordinal order, the key property, an id getter and the cursor factory. These are
 * served through the EntityInfo overrides. CommentOBCursor copies the property ids from these
 * constants to label each value it writes. Every Property and every cursor shares the single
 * __INSTANCE.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ENTITY
 */
public final class CommentOB_ implements EntityInfo<CommentOB> {

    public static final String __DB_NAME = "CommentOB";

    public static final int __ENTITY_ID = 24;

    public static final String __ENTITY_NAME = "CommentOB";

    public static final Class<CommentOB> __ENTITY_CLASS = CommentOB.class;

    /**
     * Creates CommentOBCursor instances when the store opens cursors for this entity.
     */
    public static final CursorFactory<CommentOB> __CURSOR_FACTORY = new CommentOBCursor.Factory();

    /**
     * Backs CommentOBCursor.getId by returning getLongId.
     */
    @Internal
    static final CommentOBIdGetter __ID_GETTER = new CommentOBIdGetter();

    /**
     * This must come before the Property fields. Static initialisers run top to bottom, so a later
     * declaration would hand each Property a null entity.
     */
    public static final CommentOB_ __INSTANCE = new CommentOB_();

    /**
     * The arguments are the entity, the ordinal, the property id, the Java type and the name, and
     * true marks the key property. The ordinal and the id differ: mood has ordinal 11 but id 12,
     * and the id is the label the cursor writes under.
     */
    public static final Property<CommentOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public static final Property<CommentOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<CommentOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    public static final Property<CommentOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 18, Long.class, "dateCreatedNoTz");

    public static final Property<CommentOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public static final Property<CommentOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 19, Long.class, "dateLastChangedNoTz");

    public static final Property<CommentOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    public static final Property<CommentOB> schema_ = new Property<>(__INSTANCE, 7, 21, Integer.class, "schema_");

    public static final Property<CommentOB> encryption = new Property<>(__INSTANCE, 8, 17, boolean.class, "encryption");

    public static final Property<CommentOB> containers = new Property<>(__INSTANCE, 9, 8, String.class, "containers");

    public static final Property<CommentOB> title = new Property<>(__INSTANCE, 10, 6, String.class, "title");

    /**
     * Integer rather than int makes mood nullable. The cursor omits mood from the record when it
     * is null and otherwise writes it in a long slot.
     */
    public static final Property<CommentOB> mood = new Property<>(__INSTANCE, 11, 12, Integer.class, "mood");

    public static final Property<CommentOB> feels = new Property<>(__INSTANCE, 12, 16, String.class, "feels");

    public static final Property<CommentOB> text = new Property<>(__INSTANCE, 13, 7, String.class, "text");

    public static final Property<CommentOB> notes = new Property<>(__INSTANCE, 14, 9, String.class, "notes");

    public static final Property<CommentOB> entries = new Property<>(__INSTANCE, 15, 10, String.class, "entries");

    public static final Property<CommentOB> todoSections = new Property<>(__INSTANCE, 16, 11, String.class, "todoSections");

    public static final Property<CommentOB> habitRecords = new Property<>(__INSTANCE, 17, 15, String.class, "habitRecords");

    public static final Property<CommentOB> taskInstances = new Property<>(__INSTANCE, 18, 22, String.class, "taskInstances");

    public static final Property<CommentOB> trackingRecords = new Property<>(__INSTANCE, 19, 24, String.class, "trackingRecords");

    public static final Property<CommentOB> tasks = new Property<>(__INSTANCE, 20, 25, String.class, "tasks");

    /**
     * Entries are listed in ordinal order, so each index equals that property's ordinal, from 0
     * for longId through 20 for tasks.
     */
    @SuppressWarnings("unchecked")
    public static final Property<CommentOB>[] __ALL_PROPERTIES = new Property[]{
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
            mood,
            feels,
            text,
            notes,
            entries,
            todoSections,
            habitRecords,
            taskInstances,
            trackingRecords,
            tasks
    };

    /**
     * This is the longId object itself, and getIdProperty returns it.
     */
    public static final Property<CommentOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<CommentOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<CommentOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CommentOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CommentOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CommentOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * ObjectBox reads an object's key through this getter, and a key of 0 marks an object that has
     * not been stored yet.
     */
    @Internal
    static final class CommentOBIdGetter implements IdGetter<CommentOB> {
        @Override
        public long getId(CommentOB object) {
            return object.getLongId();
        }
    }
}
