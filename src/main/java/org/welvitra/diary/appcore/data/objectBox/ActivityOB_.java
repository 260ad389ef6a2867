/*
 * Describes the ActivityOB entity to ObjectBox: its database name, entity id, Java class, the
 * ordered Property descriptors, which property is the key, and how to get cursors and ids. Queries
 * use the static Property fields, while ActivityOBCursor reads their numeric ids to place values
 * when writing. All members are static constants shared through the single __INSTANCE.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ActivityOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ActivityOB_ implements EntityInfo<ActivityOB> {

    public static final String __DB_NAME = "ActivityOB";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "ActivityOB";

    public static final Class<ActivityOB> __ENTITY_CLASS = ActivityOB.class;

    public static final CursorFactory<ActivityOB> __CURSOR_FACTORY = new ActivityOBCursor.Factory();

    static final ActivityOBIdGetter __ID_GETTER = new ActivityOBIdGetter();

    /**
     * This must come before the Property fields below, since each passes __INSTANCE to its
     * constructor. Static fields are set up in textual order, so moving this line below them would
     * leave them holding null.
     */
    public final static ActivityOB_ __INSTANCE = new ActivityOB_();

    /**
     * Each Property takes the entity, its position in __ALL_PROPERTIES, its property id, Java type
     * and name; longId also passes true and a column name, marking it as the key. Position and id
     * differ elsewhere: dateCreatedNoTz sits at position 3 but has id 14, and the cursor writes by
     * id.
     */
    public final static Property<ActivityOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    /**
     * The String id is an ordinary property, separate from the numeric key longId.
     */
    public final static Property<ActivityOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<ActivityOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * A boxed Long, so the value may be null; the cursor then leaves it unwritten.
     */
    public final static Property<ActivityOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 14, Long.class, "dateCreatedNoTz");

    public final static Property<ActivityOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public final static Property<ActivityOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 15, Long.class, "dateLastChangedNoTz");

    public final static Property<ActivityOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    public final static Property<ActivityOB> schema_ = new Property<>(__INSTANCE, 7, 17, Integer.class, "schema_");

    public final static Property<ActivityOB> title = new Property<>(__INSTANCE, 8, 6, String.class, "title");

    public final static Property<ActivityOB> encryption = new Property<>(__INSTANCE, 9, 13, boolean.class, "encryption");

    public final static Property<ActivityOB> containers = new Property<>(__INSTANCE, 10, 7, String.class, "containers");

    public final static Property<ActivityOB> favorite = new Property<>(__INSTANCE, 11, 8, boolean.class, "favorite");

    public final static Property<ActivityOB> swatches = new Property<>(__INSTANCE, 12, 9, String.class, "swatches");

    public final static Property<ActivityOB> photos = new Property<>(__INSTANCE, 13, 10, String.class, "photos");

    public final static Property<ActivityOB> order = new Property<>(__INSTANCE, 14, 11, double.class, "order");

    public final static Property<ActivityOB> archived = new Property<>(__INSTANCE, 15, 12, boolean.class, "archived");

    /**
     * The order matches the position argument of each Property, from 0 for longId to 15 for
     * archived.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ActivityOB>[] __ALL_PROPERTIES = new Property[]{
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
            favorite,
            swatches,
            photos,
            order,
            archived
    };

    public final static Property<ActivityOB> __ID_PROPERTY = longId;

    @Override
    public Property<ActivityOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ActivityOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ActivityOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ActivityOB> getIdGetter() {
        return __ID_GETTER;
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
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ActivityOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Reads longId as the entity's key; ActivityOBCursor.getId delegates here.
     */
    static final class ActivityOBIdGetter implements IdGetter<ActivityOB> {
        @Override
        public long getId(ActivityOB entity) {
            return entity.getLongId();
        }
    }
}
