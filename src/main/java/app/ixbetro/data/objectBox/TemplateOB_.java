/*
 * Describes the TemplateOB entity to ObjectBox: its name, entity id 5, id getter, cursor factory
 * and one Property per stored field. Each Property pairs a position in __ALL_PROPERTIES with a
 * model property id. TemplateOBCursor copies those ids to label the values it writes, and query
 * code can use the same constants to name fields. The overridden methods only return these static
 * values, so the constants and the methods must stay in step.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TemplateOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TemplateOB_ implements EntityInfo<TemplateOB> {

    public static final String __DB_NAME = "TemplateOB";

    /**
     * getEntityId returns this same literal, so the two must agree.
     */
    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "TemplateOB";

    public static final Class<TemplateOB> __ENTITY_CLASS = TemplateOB.class;

    /**
     * Built before __INSTANCE and returned by getCursorFactory; the store calls it to get a
     * TemplateOBCursor.
     */
    public static final CursorFactory<TemplateOB> __CURSOR_FACTORY = new TemplateOBCursor.Factory();

    static final TemplateOBIdGetter __ID_GETTER = new TemplateOBIdGetter();

    // Must be initialized before the properties, which reference it
    public static final TemplateOB_ __INSTANCE = new TemplateOB_();

    /**
     * Arguments are the owning entity info, the position in __ALL_PROPERTIES, the model property
     * id, the Java type and the name. true marks this long as the entity id, the value
     * TemplateOBCursor.put sets after each write.
     */
    public static final Property<TemplateOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    /**
     * This String id is an ordinary stored property with model id 2, separate from the numeric
     * longId key.
     */
    public static final Property<TemplateOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<TemplateOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * Positions and model ids do not line up: dateCreatedNoTz has ordinal 3 but model id 17. Code
     * that labels stored values must use .id, as TemplateOBCursor does. The boxed Long type lets
     * the value be null, and then the cursor leaves it out of the record.
     */
    public static final Property<TemplateOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 17, Long.class, "dateCreatedNoTz");

    public static final Property<TemplateOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public static final Property<TemplateOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 18, Long.class, "dateLastChangedNoTz");

    public static final Property<TemplateOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    /**
     * Integer rather than int, so a null schema_ is skipped on put instead of being stored as 0.
     */
    public static final Property<TemplateOB> schema_ = new Property<>(__INSTANCE, 7, 20, Integer.class, "schema_");

    public static final Property<TemplateOB> encryption = new Property<>(__INSTANCE, 8, 16, boolean.class, "encryption");

    public static final Property<TemplateOB> containers = new Property<>(__INSTANCE, 9, 7, String.class, "containers");

    public static final Property<TemplateOB> title = new Property<>(__INSTANCE, 10, 6, String.class, "title");

    public static final Property<TemplateOB> progresses = new Property<>(__INSTANCE, 11, 10, String.class, "progresses");

    public static final Property<TemplateOB> activities = new Property<>(__INSTANCE, 12, 15, String.class, "activities");

    public static final Property<TemplateOB> tags = new Property<>(__INSTANCE, 13, 12, String.class, "tags");

    public static final Property<TemplateOB> categories = new Property<>(__INSTANCE, 14, 13, String.class, "categories");

    public static final Property<TemplateOB> people = new Property<>(__INSTANCE, 15, 14, String.class, "people");

    public static final Property<TemplateOB> otherOrganizers = new Property<>(__INSTANCE, 16, 24, String.class, "otherOrganizers");

    public static final Property<TemplateOB> places = new Property<>(__INSTANCE, 17, 11, String.class, "places");

    /**
     * order is the only Double, and it fills the cursor's single double slot.
     */
    public static final Property<TemplateOB> order = new Property<>(__INSTANCE, 18, 23, Double.class, "order");

    public static final Property<TemplateOB> type = new Property<>(__INSTANCE, 19, 25, Integer.class, "type");

    public static final Property<TemplateOB> entryTitle = new Property<>(__INSTANCE, 20, 8, String.class, "entryTitle");

    public static final Property<TemplateOB> entryBody = new Property<>(__INSTANCE, 21, 22, String.class, "entryBody");

    public static final Property<TemplateOB> entryText = new Property<>(__INSTANCE, 22, 9, String.class, "entryText");

    public static final Property<TemplateOB> elementsJson = new Property<>(__INSTANCE, 23, 26, String.class, "elementsJson");

    /**
     * Listed in ordinal order, from 0 for longId to 23 for elementsJson, so each Property's
     * ordinal equals its index in this array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<TemplateOB>[] __ALL_PROPERTIES = new Property[]{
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
            order,
            type,
            entryTitle,
            entryBody,
            entryText,
            elementsJson
    };

    /**
     * The key property is longId, the only one flagged true; getIdProperty returns it.
     */
    public static final Property<TemplateOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        return "TemplateOB";
    }

    @Override
    public String getDbName() {
        // Same value as __DB_NAME and the entity name.
        return "TemplateOB";
    }

    @Override
    public Class<TemplateOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    @Override
    public IdGetter<TemplateOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TemplateOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<TemplateOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<TemplateOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Returns longId, the number TemplateOBCursor.put assigns and getId reports.
     */
    static final class TemplateOBIdGetter implements IdGetter<TemplateOB> {
        @Override
        public long getId(TemplateOB object) {
            return object.getLongId();
        }
    }

}
