/*
 * Describes the ProgressOB entity to ObjectBox. One shared instance exposes the entity's name,
 * database name, numeric entity id, class, cursor factory, id getter and one Property per stored
 * field. Queries use the static Property fields to name columns, while the store reads the same
 * objects through the EntityInfo getters. Each Property carries its position in __ALL_PROPERTIES,
 * its model property id, its Java type and its name, and longId is the one flagged as the id
 * property. Every getter returns a static final value, so the getters share no mutable state and
 * can be called in any order.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ProgressOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ProgressOB_ implements EntityInfo<ProgressOB> {

    /**
     * Entity name and database name are the same string, returned by getEntityName and getDbName.
     */
    public static final String __ENTITY_NAME = "ProgressOB";

    public static final String __DB_NAME = "ProgressOB";

    public static final int __ENTITY_ID = 10;

    public static final Class<ProgressOB> __ENTITY_CLASS = ProgressOB.class;

    /**
     * Single factory that the store uses to build ProgressOBCursor instances bound to a
     * transaction; getCursorFactory hands out this one object each time.
     */
    public static final CursorFactory<ProgressOB> __CURSOR_FACTORY = new ProgressOBCursor.Factory();

    /**
     * Package-private, so classes in this package can read ids through this instance without
     * calling getIdGetter.
     */
    static final ProgressOBIdGetter __ID_GETTER = new ProgressOBIdGetter();

    /**
     * Must be created before the Property fields below. Static initializers run in textual order
     * and each Property receives __INSTANCE as its owner, so moving this line after them would
     * hand them null.
     */
    public final static ProgressOB_ __INSTANCE = new ProgressOB_();

    /**
     * The two numbers are the ordinal (position 0 in __ALL_PROPERTIES) and the model property id
     * (1). The true flag marks longId as the id property, and "longId" is also passed as its
     * database name.
     */
    public final static Property<ProgressOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public final static Property<ProgressOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<ProgressOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * Ordinals run 0 to 31 in declaration order, but property ids do not. For example,
     * dateCreatedNoTz sits at ordinal 3 but has id 21, so code that needs the stored id must read
     * the Property's id, not its position.
     */
    public final static Property<ProgressOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 21, Long.class, "dateCreatedNoTz");

    public final static Property<ProgressOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public final static Property<ProgressOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 22, Long.class, "dateLastChangedNoTz");

    public final static Property<ProgressOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    /**
     * Boxed types such as Integer and Long let a field hold null, unlike the primitive long,
     * boolean and double fields.
     */
    public final static Property<ProgressOB> schema_ = new Property<>(__INSTANCE, 7, 26, Integer.class, "schema_");

    public final static Property<ProgressOB> encryption = new Property<>(__INSTANCE, 8, 20, boolean.class, "encryption");

    public final static Property<ProgressOB> containers = new Property<>(__INSTANCE, 9, 7, String.class, "containers");

    public final static Property<ProgressOB> title = new Property<>(__INSTANCE, 10, 6, String.class, "title");

    public final static Property<ProgressOB> favorite = new Property<>(__INSTANCE, 11, 8, boolean.class, "favorite");

    public final static Property<ProgressOB> autoAddExclusions = new Property<>(__INSTANCE, 12, 33, String.class, "autoAddExclusions");

    public final static Property<ProgressOB> viewConfigs = new Property<>(__INSTANCE, 13, 34, String.class, "viewConfigs");

    public final static Property<ProgressOB> swatches = new Property<>(__INSTANCE, 14, 9, String.class, "swatches");

    public final static Property<ProgressOB> photos = new Property<>(__INSTANCE, 15, 17, String.class, "photos");

    public final static Property<ProgressOB> description = new Property<>(__INSTANCE, 16, 10, String.class, "description");

    public final static Property<ProgressOB> order = new Property<>(__INSTANCE, 17, 18, double.class, "order");

    public final static Property<ProgressOB> archived = new Property<>(__INSTANCE, 18, 19, boolean.class, "archived");

    public final static Property<ProgressOB> isEnd = new Property<>(__INSTANCE, 19, 11, boolean.class, "isEnd");

    public final static Property<ProgressOB> dateStarted = new Property<>(__INSTANCE, 20, 12, long.class, "dateStarted");

    public final static Property<ProgressOB> dateStartedNoTz = new Property<>(__INSTANCE, 21, 23, Long.class, "dateStartedNoTz");

    public final static Property<ProgressOB> dateEnded = new Property<>(__INSTANCE, 22, 13, Long.class, "dateEnded");

    public final static Property<ProgressOB> dateEndedNoTz = new Property<>(__INSTANCE, 23, 24, Long.class, "dateEndedNoTz");

    public final static Property<ProgressOB> tags = new Property<>(__INSTANCE, 24, 14, String.class, "tags");

    public final static Property<ProgressOB> categories = new Property<>(__INSTANCE, 25, 15, String.class, "categories");

    public final static Property<ProgressOB> people = new Property<>(__INSTANCE, 26, 16, String.class, "people");

    public final static Property<ProgressOB> progresses = new Property<>(__INSTANCE, 27, 28, String.class, "progresses");

    public final static Property<ProgressOB> activities = new Property<>(__INSTANCE, 28, 29, String.class, "activities");

    public final static Property<ProgressOB> places = new Property<>(__INSTANCE, 29, 30, String.class, "places");

    public final static Property<ProgressOB> kpiInfos = new Property<>(__INSTANCE, 30, 31, String.class, "kpiInfos");

    public final static Property<ProgressOB> attachments = new Property<>(__INSTANCE, 31, 32, String.class, "attachments");

    /**
     * Array order follows the ordinals 0 to 31, so index n holds the Property with ordinal n. A
     * new field needs the next ordinal and its place at the end of this list.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ProgressOB>[] __ALL_PROPERTIES = new Property[]{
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
            autoAddExclusions,
            viewConfigs,
            swatches,
            photos,
            description,
            order,
            archived,
            isEnd,
            dateStarted,
            dateStartedNoTz,
            dateEnded,
            dateEndedNoTz,
            tags,
            categories,
            people,
            progresses,
            activities,
            places,
            kpiInfos,
            attachments
    };

    /**
     * Alias for longId, the only property built with the id flag set; getIdProperty returns it.
     */
    public final static Property<ProgressOB> __ID_PROPERTY = longId;

    @Override
    public Property<ProgressOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<ProgressOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<ProgressOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProgressOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ProgressOB> getEntityClass() {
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

    /**
     * Reads the id straight from getLongId, so the store sees whatever longId the object holds at
     * that moment, including 0 for an object never put.
     */
    static final class ProgressOBIdGetter implements IdGetter<ProgressOB> {
        @Override
        public long getId(ProgressOB object) {
            return object.getLongId();
        }
    }

}
