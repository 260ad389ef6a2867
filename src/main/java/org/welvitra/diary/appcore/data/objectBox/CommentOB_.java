/*
 * Describes the stored shape of CommentOB records to the ObjectBox store: the entity's names and
 * model id, every persisted property and its type, which property is the key, and how to reach its
 * cursor factory and id getter. The static fields are built once, in order, when the class loads.
 * The EntityInfo methods just hand those constants back, so all callers share the same Property
 * objects. The Property constants are also what query code uses to name a field of this entity.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Has no per-instance state: each override returns a static constant, so the single __INSTANCE
 * serves every caller.
 */
public final class CommentOB_ implements EntityInfo<CommentOB> {

    public static final String __DB_NAME = "CommentOB";
    public static final String __ENTITY_NAME = "CommentOB";
    /**
     * The entity's id in the store model, handed back by getEntityId; it must match the model the
     * store was built with.
     */
    public static final int __ENTITY_ID = 24;
    public static final CursorFactory<CommentOB> __CURSOR_FACTORY = new CommentOBCursor.Factory();
    public static final Class<CommentOB> __ENTITY_CLASS = CommentOB.class;
    /**
     * Package-private rather than private, so code in this package can reach it directly, as the
     * cursor classes here do with their own entity's getter.
     */
    static final CommentOBIdGetter __ID_GETTER = new CommentOBIdGetter();
    /**
     * Must stay above the Property fields. Java runs static initialisers in textual order, so
     * moving it below them would pass null as their owning entity.
     */
    public static final CommentOB_ __INSTANCE = new CommentOB_();

    /**
     * Arguments are: owning entity, ordinal (position in __ALL_PROPERTIES), model property id,
     * Java type, name, an is-id flag, and the stored name. Only longId sets the flag, which makes
     * it the record key.
     */
    public static final Property<CommentOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");
    public static final Property<CommentOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    public static final Property<CommentOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");
    /**
     * Ordinal and model id can differ. Here ordinal 3 sits next to dateCreated, but the model id
     * is 18. The boxed Long type means the value may be null, unlike the primitive long of
     * dateCreated.
     */
    public static final Property<CommentOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 18, Long.class, "dateCreatedNoTz");
    public static final Property<CommentOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");
    public static final Property<CommentOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 19, Long.class, "dateLastChangedNoTz");
    public static final Property<CommentOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");
    public static final Property<CommentOB> schema_ = new Property<>(__INSTANCE, 7, 21, Integer.class, "schema_");
    public static final Property<CommentOB> title = new Property<>(__INSTANCE, 8, 6, String.class, "title");
    public static final Property<CommentOB> encryption = new Property<>(__INSTANCE, 9, 17, boolean.class, "encryption");
    public static final Property<CommentOB> text = new Property<>(__INSTANCE, 10, 7, String.class, "text");
    public static final Property<CommentOB> containers = new Property<>(__INSTANCE, 11, 8, String.class, "containers");
    public static final Property<CommentOB> notes = new Property<>(__INSTANCE, 12, 9, String.class, "notes");
    public static final Property<CommentOB> entries = new Property<>(__INSTANCE, 13, 10, String.class, "entries");
    public static final Property<CommentOB> todoSections = new Property<>(__INSTANCE, 14, 11, String.class, "todoSections");
    public static final Property<CommentOB> habitRecords = new Property<>(__INSTANCE, 15, 15, String.class, "habitRecords");
    public static final Property<CommentOB> trackingRecords = new Property<>(__INSTANCE, 16, 24, String.class, "trackingRecords");
    public static final Property<CommentOB> taskInstances = new Property<>(__INSTANCE, 17, 22, String.class, "taskInstances");
    public static final Property<CommentOB> mood = new Property<>(__INSTANCE, 18, 12, Integer.class, "mood");
    public static final Property<CommentOB> feels = new Property<>(__INSTANCE, 19, 16, String.class, "feels");
    /**
     * Lists properties in ordinal order, 0 through 19, so each property's ordinal is its index
     * here. Adding a property means adding it both as a field and here at its ordinal.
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
            title,
            encryption,
            text,
            containers,
            notes,
            entries,
            todoSections,
            habitRecords,
            trackingRecords,
            taskInstances,
            mood,
            feels
    };

    /**
     * Is declared after longId on purpose; placed above it, it would capture null during static
     * initialisation.
     */
    public static final Property<CommentOB> __ID_PROPERTY = longId;

    @Override
    public Property<CommentOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CommentOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<CommentOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public CursorFactory<CommentOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<CommentOB> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns the key from getLongId. The argument must not be null, because the call is made on
     * it with no check.
     */
    @SuppressWarnings("NullableProblems")
    static final class CommentOBIdGetter implements IdGetter<CommentOB> {
        @Override
        public long getId(CommentOB object) {
            return object.getLongId();
        }
    }


}
