/*
 * Describes the TagOB entity to ObjectBox: its names, its model entity id, a Property handle for
 * each of its 23 fields, which of them is the key, how to read that key and which factory builds
 * cursors. The store reads these through the EntityInfo getters. TagOBCursor takes its property
 * ids and id getter from here, and the Property fields can also serve as query conditions.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TagOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TagOB_ implements EntityInfo<TagOB> {
    public static final int __ENTITY_ID = 8;
    public static final Class<TagOB> __ENTITY_CLASS = TagOB.class;
    public static final String __DB_NAME = "TagOB";
    public static final String __ENTITY_NAME = "TagOB";
    /**
     * Making the Factory opens nothing; the store calls it with a live transaction and handle.
     */
    public static final CursorFactory<TagOB> __CURSOR_FACTORY = new TagOBCursor.Factory();

    static final TagOBIdGetter __ID_GETTER = new TagOBIdGetter();

    /**
     * Must stay above the Property fields. Static fields initialize in textual order, and each
     * Property takes __INSTANCE as its entity, which would still be null if this line came later.
     */
    public final static TagOB_ __INSTANCE = new TagOB_();

    /**
     * Arguments are entity, ordinal, model property id, Java type and name; longId also sets the
     * id flag and a database name. Ordinals follow the position in __ALL_PROPERTIES, but model ids
     * do not: dateCreatedNoTz is ordinal 3 with id 10. TagOBCursor writes by model id.
     */
    public final static Property<TagOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");
    public final static Property<TagOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    public final static Property<TagOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");
    /**
     * Boxed types (Long, Integer, Double, Boolean) mark properties that may be null, and
     * TagOBCursor skips them on put when they are null. Primitive long and boolean properties are
     * always written.
     */
    public final static Property<TagOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 10, Long.class, "dateCreatedNoTz");
    public final static Property<TagOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");
    public final static Property<TagOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 11, Long.class, "dateLastChangedNoTz");
    public final static Property<TagOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");
    public final static Property<TagOB> schema_ = new Property<>(__INSTANCE, 7, 13, Integer.class, "schema_");
    public final static Property<TagOB> encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");
    public final static Property<TagOB> containers = new Property<>(__INSTANCE, 9, 7, String.class, "containers");
    public final static Property<TagOB> title = new Property<>(__INSTANCE, 10, 6, String.class, "title");
    public final static Property<TagOB> favorite = new Property<>(__INSTANCE, 11, 8, boolean.class, "favorite");
    public final static Property<TagOB> autoAddExclusions = new Property<>(__INSTANCE, 12, 24, String.class, "autoAddExclusions");
    public final static Property<TagOB> viewConfigs = new Property<>(__INSTANCE, 13, 25, String.class, "viewConfigs");
    public final static Property<TagOB> swatches = new Property<>(__INSTANCE, 14, 17, String.class, "swatches");
    public final static Property<TagOB> archived = new Property<>(__INSTANCE, 15, 18, Boolean.class, "archived");
    public final static Property<TagOB> order = new Property<>(__INSTANCE, 16, 19, Double.class, "order");
    public final static Property<TagOB> categories = new Property<>(__INSTANCE, 17, 15, String.class, "categories");
    public final static Property<TagOB> parents = new Property<>(__INSTANCE, 18, 16, String.class, "parents");
    public final static Property<TagOB> type = new Property<>(__INSTANCE, 19, 20, Integer.class, "type");
    public final static Property<TagOB> parent = new Property<>(__INSTANCE, 20, 21, String.class, "parent");
    public final static Property<TagOB> companions = new Property<>(__INSTANCE, 21, 22, String.class, "companions");
    public final static Property<TagOB> attachments = new Property<>(__INSTANCE, 22, 23, String.class, "attachments");

    /**
     * Order must match the ordinals above, from longId at 0 to attachments at 22.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TagOB>[] __ALL_PROPERTIES = new Property[]{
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
            archived,
            order,
            categories,
            parents,
            type,
            parent,
            companions,
            attachments
    };

    /**
     * The numeric longId, not the String id, is the store's key.
     */
    public final static Property<TagOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<TagOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<TagOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TagOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TagOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TagOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the numeric key, which TagOBCursor.put sets once the store assigns it.
     */
    static final class TagOBIdGetter implements IdGetter<TagOB> {
        @Override
        public long getId(TagOB object) {
            return object.getLongId();
        }
    }

}
