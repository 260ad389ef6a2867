/*
 * Describes the TrackerOB entity to ObjectBox: its names, model entity ID, ID property, the cursor
 * factory used for writes, and one Property constant per stored field. Each Property pairs a
 * position (ordinal) with a model ID. TrackerOBCursor writes by ID, while queries and
 * getAllProperties use these constants. Every accessor returns a static constant, so a single
 * shared instance serves all callers.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TrackerOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TrackerOB_ implements EntityInfo<TrackerOB> {

    /**
     * Name used in the database. It matches the entity name, so the two are interchangeable for
     * this type.
     */
    public static final String __DB_NAME = "TrackerOB";

    /**
     * Identifies this entity type in the store's model, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 36;

    public static final String __ENTITY_NAME = "TrackerOB";

    public static final Class<TrackerOB> __ENTITY_CLASS = TrackerOB.class;

    /**
     * Creating the Factory does not load TrackerOBCursor; that class loads only when the store
     * first asks for a cursor.
     */
    public static final CursorFactory<TrackerOB> __CURSOR_FACTORY = new TrackerOBCursor.Factory();

    /**
     * Package-private so TrackerOBCursor can reuse the same instance for getId.
     */
    static final TrackerOBIdGetter __ID_GETTER = new TrackerOBIdGetter();

    /**
     * Declared before the Property fields, because static fields initialise in order. Moving it
     * below them would pass null as the owning entity to every Property.
     */
    public final static TrackerOB_ __INSTANCE = new TrackerOB_();

    /**
     * The extra true marks this as the ID property, and "longId" is its database name. It has
     * ordinal 0 and model ID 1.
     */
    public final static Property<TrackerOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    /**
     * Arguments are owner, ordinal, model ID, Java type and name. A wrapper type such as Long or
     * Integer marks a nullable field, while a primitive is always written.
     */
    public final static Property<TrackerOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<TrackerOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    public final static Property<TrackerOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

    public final static Property<TrackerOB> dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

    public final static Property<TrackerOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

    public final static Property<TrackerOB> needCheckSync = new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

    public final static Property<TrackerOB> schema_ = new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");

    public final static Property<TrackerOB> encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

    public final static Property<TrackerOB> containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");

    public final static Property<TrackerOB> title = new Property<>(__INSTANCE, 10, 11, String.class, "title");

    public final static Property<TrackerOB> description = new Property<>(__INSTANCE, 11, 12, String.class, "description");

    public final static Property<TrackerOB> swatches = new Property<>(__INSTANCE, 12, 13, String.class, "swatches");

    public final static Property<TrackerOB> progresses = new Property<>(__INSTANCE, 13, 14, String.class, "progresses");

    public final static Property<TrackerOB> activities = new Property<>(__INSTANCE, 14, 15, String.class, "activities");

    /**
     * Ordinals run 0 to 27 without gaps, but model IDs do not follow them. tags is ordinal 15 with
     * ID 17, and places is ordinal 19 with ID 16, so code must not assume the two numbers match.
     */
    public final static Property<TrackerOB> tags = new Property<>(__INSTANCE, 15, 17, String.class, "tags");

    public final static Property<TrackerOB> categories = new Property<>(__INSTANCE, 16, 18, String.class, "categories");

    public final static Property<TrackerOB> people = new Property<>(__INSTANCE, 17, 19, String.class, "people");

    public final static Property<TrackerOB> otherOrganizers = new Property<>(__INSTANCE, 18, 27, String.class, "otherOrganizers");

    public final static Property<TrackerOB> places = new Property<>(__INSTANCE, 19, 16, String.class, "places");

    public final static Property<TrackerOB> order = new Property<>(__INSTANCE, 20, 22, double.class, "order");

    public final static Property<TrackerOB> archived = new Property<>(__INSTANCE, 21, 25, boolean.class, "archived");

    public final static Property<TrackerOB> sections = new Property<>(__INSTANCE, 22, 21, String.class, "sections");

    public final static Property<TrackerOB> summations = new Property<>(__INSTANCE, 23, 23, String.class, "summations");

    public final static Property<TrackerOB> charts = new Property<>(__INSTANCE, 24, 26, String.class, "charts");

    public final static Property<TrackerOB> attachments = new Property<>(__INSTANCE, 25, 28, String.class, "attachments");

    public final static Property<TrackerOB> autoAddExclusions = new Property<>(__INSTANCE, 26, 29, String.class, "autoAddExclusions");

    public final static Property<TrackerOB> viewConfigs = new Property<>(__INSTANCE, 27, 30, String.class, "viewConfigs");

    /**
     * Listed in ordinal order, so index i holds the property whose ordinal is i, from longId at 0
     * to viewConfigs at 27.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TrackerOB>[] __ALL_PROPERTIES = new Property[]{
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
            description,
            swatches,
            progresses,
            activities,
            tags,
            categories,
            people,
            otherOrganizers,
            places,
            order,
            archived,
            sections,
            summations,
            charts,
            attachments,
            autoAddExclusions,
            viewConfigs
    };

    /**
     * Same object as longId; getIdProperty and queries on the key use it.
     */
    public final static Property<TrackerOB> __ID_PROPERTY = longId;

    /**
     * This and the following overrides just expose the static constants through the EntityInfo
     * interface, so repeated calls return identical objects.
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<TrackerOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<TrackerOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TrackerOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TrackerOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TrackerOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads longId, the numeric key, rather than the String id field, which is stored as an
     * ordinary property.
     */
    static final class TrackerOBIdGetter implements IdGetter<TrackerOB> {
        @Override
        public long getId(TrackerOB object) {
            return object.getLongId();
        }
    }

}
