/*
 * Describes the CategoryOB entity to ObjectBox. It holds one Property per stored field, the
 * ordered array of those properties, the key property, an id getter and the cursor factory, and
 * exposes them through the EntityInfo overrides. CategoryOBCursor copies the property ids from
 * these constants to label each value it writes. The single __INSTANCE is shared by every Property
 * and by each cursor.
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
public final class CategoryOB_ implements EntityInfo<CategoryOB> {

    public static final String __DB_NAME = "CategoryOB";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "CategoryOB";

    public static final Class<CategoryOB> __ENTITY_CLASS = CategoryOB.class;

    /**
     * The store calls this factory to create CategoryOBCursor instances for its transactions.
     */
    public static final CursorFactory<CategoryOB> __CURSOR_FACTORY = new CategoryOBCursor.Factory();

    /**
     * Reads the key from getLongId. CategoryOBCursor.getId goes through this getter.
     */
    @Internal
    static final CategoryOBIdGetter __ID_GETTER = new CategoryOBIdGetter();

    /**
     * Static fields initialise in textual order, so this must stay above the Property fields that
     * pass it to their constructors; otherwise they would receive null.
     */
    public static final CategoryOB_ __INSTANCE = new CategoryOB_();

    /**
     * The arguments are the owning entity, the ordinal, the property id, the Java type and the
     * name, and true marks longId as the key. The ordinal and the id differ: title has ordinal 10
     * but id 6, and the id is what CategoryOBCursor uses as the slot label.
     */
    public static final Property<CategoryOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public static final Property<CategoryOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<CategoryOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * Boxed types such as Long mark fields that may be null, and the cursor omits them when they
     * are. Primitive fields such as dateCreated are always written.
     */
    public static final Property<CategoryOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 10, Long.class, "dateCreatedNoTz");

    public static final Property<CategoryOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public static final Property<CategoryOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 11, Long.class, "dateLastChangedNoTz");

    public static final Property<CategoryOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    public static final Property<CategoryOB> schema_ = new Property<>(__INSTANCE, 7, 13, Integer.class, "schema_");

    public static final Property<CategoryOB> encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

    public static final Property<CategoryOB> containers = new Property<>(__INSTANCE, 9, 7, String.class, "containers");

    public static final Property<CategoryOB> title = new Property<>(__INSTANCE, 10, 6, String.class, "title");

    public static final Property<CategoryOB> favorite = new Property<>(__INSTANCE, 11, 8, boolean.class, "favorite");

    public static final Property<CategoryOB> autoAddExclusions = new Property<>(__INSTANCE, 12, 19, String.class, "autoAddExclusions");

    public static final Property<CategoryOB> viewConfigs = new Property<>(__INSTANCE, 13, 20, String.class, "viewConfigs");

    public static final Property<CategoryOB> swatches = new Property<>(__INSTANCE, 14, 16, String.class, "swatches");

    public static final Property<CategoryOB> order = new Property<>(__INSTANCE, 15, 15, Double.class, "order");

    public static final Property<CategoryOB> archived = new Property<>(__INSTANCE, 16, 17, Boolean.class, "archived");

    public static final Property<CategoryOB> attachments = new Property<>(__INSTANCE, 17, 18, String.class, "attachments");

    /**
     * Entries are listed in ordinal order, so each index equals that property's ordinal, from 0
     * for longId to 17 for attachments.
     */
    @SuppressWarnings("unchecked")
    public static final Property<CategoryOB>[] __ALL_PROPERTIES = new Property[]{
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
            order,
            archived,
            attachments
    };

    /**
     * This is the longId object itself, and getIdProperty returns it.
     */
    public static final Property<CategoryOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<CategoryOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<CategoryOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CategoryOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CategoryOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CategoryOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class CategoryOBIdGetter implements IdGetter<CategoryOB> {
        @Override
        public long getId(CategoryOB object) {
            return object.getLongId();
        }
    }
}
