/*
 * Describes the ActivityOB entity to ObjectBox through one shared instance, a Property for each
 * persisted field, the ID property, the cursor factory and the ID getter. Each Property takes the
 * shared instance, its position in __ALL_PROPERTIES, its property ID, its Java type and its name.
 * ActivityOBCursor reads those IDs to label the values it writes. The EntityInfo getters only
 * return these static fields, so the same objects serve both query building and writes.
 */
package app.ixbetro.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ActivityOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ActivityOB_ implements EntityInfo<ActivityOB> {

    // Must be initialized before the properties, which reference it.
    public final static ActivityOB_ __INSTANCE = new ActivityOB_();

    /**
     * longId is the only property built with the ID flag and an explicit database name. Its value
     * is the key the cursor passes on its completing call.
     */
    public final static Property<ActivityOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");
    public final static Property<ActivityOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    /**
     * The first number follows array position and the second is the property ID that the cursor
     * reads through .id. The two differ, for example dateCreatedNoTz sits at position 3 with ID
     * 14.
     */
    public final static Property<ActivityOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");
    /**
     * A boxed Long here, and Integer for schema_, marks a field that may be null; the cursor
     * writes it only when it is set.
     */
    public final static Property<ActivityOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 14, Long.class, "dateCreatedNoTz");
    public final static Property<ActivityOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");
    public final static Property<ActivityOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 15, Long.class, "dateLastChangedNoTz");
    public final static Property<ActivityOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");
    public final static Property<ActivityOB> schema_ = new Property<>(__INSTANCE, 7, 17, Integer.class, "schema_");
    public final static Property<ActivityOB> encryption = new Property<>(__INSTANCE, 8, 13, boolean.class, "encryption");
    public final static Property<ActivityOB> containers = new Property<>(__INSTANCE, 9, 7, String.class, "containers");
    public final static Property<ActivityOB> title = new Property<>(__INSTANCE, 10, 6, String.class, "title");
    public final static Property<ActivityOB> favorite = new Property<>(__INSTANCE, 11, 8, boolean.class, "favorite");
    public final static Property<ActivityOB> swatches = new Property<>(__INSTANCE, 12, 9, String.class, "swatches");
    public final static Property<ActivityOB> photos = new Property<>(__INSTANCE, 13, 10, String.class, "photos");
    public final static Property<ActivityOB> description = new Property<>(__INSTANCE, 14, 26, String.class, "description");
    /**
     * order is the only double property; the cursor puts it in the single double slot of its mixed
     * collect call.
     */
    public final static Property<ActivityOB> order = new Property<>(__INSTANCE, 15, 11, double.class, "order");
    public final static Property<ActivityOB> archived = new Property<>(__INSTANCE, 16, 12, boolean.class, "archived");
    public final static Property<ActivityOB> progresses = new Property<>(__INSTANCE, 17, 19, String.class, "progresses");
    public final static Property<ActivityOB> tags = new Property<>(__INSTANCE, 18, 20, String.class, "tags");
    public final static Property<ActivityOB> categories = new Property<>(__INSTANCE, 19, 21, String.class, "categories");
    public final static Property<ActivityOB> people = new Property<>(__INSTANCE, 20, 22, String.class, "people");
    public final static Property<ActivityOB> places = new Property<>(__INSTANCE, 21, 24, String.class, "places");
    public final static Property<ActivityOB> activities = new Property<>(__INSTANCE, 22, 25, String.class, "activities");

    /**
     * Listed in the same order as each property's first constructor argument, 0 for longId through
     * 22 for activities.
     */
    public final static Property<ActivityOB>[] __ALL_PROPERTIES = new Property[] {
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
            favorite,
            swatches,
            photos,
            description,
            order,
            archived,
            progresses,
            tags,
            categories,
            people,
            places,
            activities
    };

    public final static Property<ActivityOB> __ID_PROPERTY = longId;

    /**
     * Factory creates an ActivityOBCursor for each transaction. The ID getter returns longId, the
     * same value the cursor's getId uses.
     */
    public final static CursorFactory<ActivityOB> __CURSOR_FACTORY = new ActivityOBCursor.Factory();
    final static ActivityOBIdGetter __ID_GETTER = new ActivityOBIdGetter();

    @Override
    public Class<ActivityOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<ActivityOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ActivityOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ActivityOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ActivityOB> getCursorFactory() {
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

    static final class ActivityOBIdGetter implements IdGetter<ActivityOB> {
        @Override
        public long getId(ActivityOB object) {
            return object.getLongId();
        }
    }

    public final static Class<ActivityOB> __ENTITY_CLASS = ActivityOB.class;

    public final static String __DB_NAME = "ActivityOB";

    public final static String __ENTITY_NAME = "ActivityOB";

    /**
     * Value reported by getEntityId; __DB_NAME and __ENTITY_NAME are both "ActivityOB".
     */
    public final static int __ENTITY_ID = 4;

}
