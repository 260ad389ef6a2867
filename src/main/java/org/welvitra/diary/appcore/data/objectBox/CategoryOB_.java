/*
 * Metadata for the CategoryOB entity: database name, entity id, class, the twelve Property
 * descriptors with longId as the key, and the cursor factory and id getter. CategoryOBCursor reads
 * the property ids from here, and queries use the static Property fields.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "CategoryOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CategoryOB_ implements EntityInfo<CategoryOB> {

    public static final String __DB_NAME = "CategoryOB";

    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "CategoryOB";

    public static final Class<CategoryOB> __ENTITY_CLASS = CategoryOB.class;

    public static final CursorFactory<CategoryOB> __CURSOR_FACTORY = new CategoryOBCursor.Factory();

    static final CategoryOBIdGetter __ID_GETTER = new CategoryOBIdGetter();

    /**
     * This is declared ahead of the Property fields because each one passes __INSTANCE to its
     * constructor. Java sets static fields from top to bottom, so placing it later would give them
     * null.
     */
    public final static CategoryOB_ __INSTANCE = new CategoryOB_();

    /**
     * The arguments are entity, position in __ALL_PROPERTIES, property id, type and name; the
     * extra true and column name mark longId as the key. Positions and ids do not line up: schema_
     * is at position 7 with id 13, and the cursor uses only the id when it writes.
     */
    public final static Property<CategoryOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public final static Property<CategoryOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<CategoryOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * A boxed Long, so the value may be null; the cursor then leaves it unwritten.
     */
    public final static Property<CategoryOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 10, Long.class, "dateCreatedNoTz");

    public final static Property<CategoryOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public final static Property<CategoryOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 11, Long.class, "dateLastChangedNoTz");

    public final static Property<CategoryOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    public final static Property<CategoryOB> schema_ = new Property<>(__INSTANCE, 7, 13, Integer.class, "schema_");

    public final static Property<CategoryOB> title = new Property<>(__INSTANCE, 8, 6, String.class, "title");

    public final static Property<CategoryOB> encryption = new Property<>(__INSTANCE, 9, 9, boolean.class, "encryption");

    public final static Property<CategoryOB> containers = new Property<>(__INSTANCE, 10, 7, String.class, "containers");

    public final static Property<CategoryOB> favorite = new Property<>(__INSTANCE, 11, 8, boolean.class, "favorite");

    /**
     * Listed in position order, 0 to 11, and returned as-is by getAllProperties.
     */
    @SuppressWarnings("unchecked")
    public final static Property<CategoryOB>[] __ALL_PROPERTIES = new Property[]{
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
            favorite
    };

    public final static Property<CategoryOB> __ID_PROPERTY = longId;

    @Override
    public Property<CategoryOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CategoryOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<CategoryOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<CategoryOB> getIdGetter() {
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
    public Class<CategoryOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * The key is the numeric longId, not the string id property.
     */
    static final class CategoryOBIdGetter implements IdGetter<CategoryOB> {
        @Override
        public long getId(CategoryOB entity) {
            return entity.getLongId();
        }
    }
}
