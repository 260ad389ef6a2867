/*
 * Describes the PersonOB entity to the ObjectBox store. Static constants hold its name, entity id,
 * class, cursor factory and id getter, plus one Property object per stored field, and the
 * EntityInfo methods only hand these constants out. Each Property is built against the single
 * __INSTANCE and carries two numbers: an ordinal equal to its position in __ALL_PROPERTIES, and a
 * separate property id. Java runs static initializers top to bottom, so the instance must exist
 * before the properties, and the array and id property must come after them.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PersonOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PersonOB_ implements EntityInfo<PersonOB> {

    public static final String __DB_NAME = "PersonOB";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "PersonOB";

    public static final Class<PersonOB> __ENTITY_CLASS = PersonOB.class;

    /**
     * The factory builds PersonOBCursor objects; the store obtains it through getCursorFactory.
     */
    public static final CursorFactory<PersonOB> __CURSOR_FACTORY = new PersonOBCursor.Factory();

    /**
     * Reads the entity's longId, so the id the store sees for a PersonOB is always that field.
     */
    static final PersonOBIdGetter __ID_GETTER = new PersonOBIdGetter();

    /**
     * Declared before every Property field because each property constructor receives __INSTANCE.
     * If this line moved below them, they would be built with null, since static fields are
     * initialized in textual order.
     */
    public static final PersonOB_ __INSTANCE = new PersonOB_();

    /**
     * The trailing true marks longId as the id property, matching __ID_PROPERTY below, and the
     * last string gives its database name. 0 is its ordinal and 1 its property id.
     */
    public static final Property<PersonOB> longId =
            new Property<PersonOB>(__INSTANCE, 0, 1, long.class, "longId", true,
                    "longId");

    public static final Property<PersonOB> id = new Property<PersonOB>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<PersonOB> dateCreated = new Property<PersonOB>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * The second number is the ordinal and the third the property id, and the two need not agree:
     * here ordinal 3 pairs with id 12. The boxed Long type, unlike dateCreated's long, allows a
     * null value.
     */
    public static final Property<PersonOB> dateCreatedNoTz = new Property<PersonOB>(__INSTANCE, 3, 12, Long.class, "dateCreatedNoTz");

    public static final Property<PersonOB> dateLastChanged = new Property<PersonOB>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public static final Property<PersonOB> dateLastChangedNoTz = new Property<PersonOB>(__INSTANCE, 5, 13, Long.class, "dateLastChangedNoTz");

    public static final Property<PersonOB> needCheckSync = new Property<PersonOB>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    public static final Property<PersonOB> schema_ = new Property<PersonOB>(__INSTANCE, 7, 15, Integer.class, "schema_");

    public static final Property<PersonOB> encryption = new Property<PersonOB>(__INSTANCE, 8, 11, boolean.class, "encryption");

    public static final Property<PersonOB> containers = new Property<PersonOB>(__INSTANCE, 9, 7, String.class, "containers");

    public static final Property<PersonOB> title = new Property<PersonOB>(__INSTANCE, 10, 6, String.class, "title");

    public static final Property<PersonOB> favorite = new Property<PersonOB>(__INSTANCE, 11, 8, boolean.class, "favorite");

    public static final Property<PersonOB> autoAddExclusions = new Property<PersonOB>(__INSTANCE, 12, 23, String.class, "autoAddExclusions");

    public static final Property<PersonOB> viewConfigs = new Property<PersonOB>(__INSTANCE, 13, 24, String.class, "viewConfigs");

    public static final Property<PersonOB> swatches = new Property<PersonOB>(__INSTANCE, 14, 20, String.class, "swatches");

    public static final Property<PersonOB> description = new Property<PersonOB>(__INSTANCE, 15, 9, String.class, "description");

    public static final Property<PersonOB> photos = new Property<PersonOB>(__INSTANCE, 16, 10, String.class, "photos");

    public static final Property<PersonOB> archived = new Property<PersonOB>(__INSTANCE, 17, 21, Boolean.class, "archived");

    public static final Property<PersonOB> categories = new Property<PersonOB>(__INSTANCE, 18, 17, String.class, "categories");

    public static final Property<PersonOB> tags = new Property<PersonOB>(__INSTANCE, 19, 18, String.class, "tags");

    public static final Property<PersonOB> emails = new Property<PersonOB>(__INSTANCE, 20, 19, String.class, "emails");

    public static final Property<PersonOB> attachments = new Property<PersonOB>(__INSTANCE, 21, 22, String.class, "attachments");

    /**
     * Entry n must be the property whose ordinal is n; for example archived, built with ordinal
     * 17, sits at index 17. The array must be declared after all the properties, or it would hold
     * nulls.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PersonOB>[] __ALL_PROPERTIES = new Property[]{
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
            description,
            photos,
            archived,
            categories,
            tags,
            emails,
            attachments
    };

    /**
     * Must stay below longId for the same initialization-order reason; it refers to the same
     * Property object.
     */
    public static final Property<PersonOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<PersonOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PersonOB>[] getAllProperties() {
        // Returns the shared static array itself, so a caller that writes into it changes it for
        // every other caller.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PersonOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PersonOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PersonOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class PersonOBIdGetter implements IdGetter<PersonOB> {
        @Override
        public long getId(PersonOB object) {
            return object.getLongId();
        }
    }
}
