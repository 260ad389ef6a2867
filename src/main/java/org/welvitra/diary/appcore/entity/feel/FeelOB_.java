/*
 * Describes the stored schema of the FeelOB entity for ObjectBox: its entity and database names,
 * its entity id, eleven Property descriptors, and the cursor factory and id getter. FeelOBCursor
 * reads its property ids and id getter from here. The EntityInfo methods return these same
 * constants, so the store sees one consistent model.
 */
package org.welvitra.diary.appcore.entity.feel;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "FeelOB".
 */
public final class FeelOB_ implements EntityInfo<FeelOB> {

    public static final String __DB_NAME = "FeelOB";

    public static final int __ENTITY_ID = 28;

    public static final String __ENTITY_NAME = "FeelOB";

    public static final Class<FeelOB> __ENTITY_CLASS = FeelOB.class;

    public static final CursorFactory<FeelOB> __CURSOR_FACTORY = new FeelOBCursor.Factory();

    static final FeelOBIdGetter __ID_GETTER = new FeelOBIdGetter();

    /**
     * This must be created before the Property fields below. Static fields initialize in textual
     * order and each Property receives this instance, so moving it down would hand them null.
     */
    public final static FeelOB_ __INSTANCE = new FeelOB_();

    /**
     * The arguments are the owning entity, the position in __ALL_PROPERTIES, the model property
     * id, the Java type and the name; longId is also flagged as the id property. Positions run 0
     * to 10 in array order while property ids do not, so dateCreatedNoTz is position 3 but id 9.
     */
    public final static Property<FeelOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public final static Property<FeelOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<FeelOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    public final static Property<FeelOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 9, Long.class, "dateCreatedNoTz");

    public final static Property<FeelOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public final static Property<FeelOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 10, Long.class, "dateLastChangedNoTz");

    public final static Property<FeelOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    public final static Property<FeelOB> schema_ = new Property<>(__INSTANCE, 7, 12, Integer.class, "schema_");

    public final static Property<FeelOB> title = new Property<>(__INSTANCE, 8, 6, String.class, "title");

    public final static Property<FeelOB> encryption = new Property<>(__INSTANCE, 9, 8, boolean.class, "encryption");

    public final static Property<FeelOB> containers = new Property<>(__INSTANCE, 10, 7, String.class, "containers");

    /**
     * The order of this array must match each Property's position argument, from 0 to 10.
     */
    public final static Property<FeelOB>[] __ALL_PROPERTIES = new Property[]{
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
            containers
    };

    public final static Property<FeelOB> __ID_PROPERTY = longId;

    @Override
    public String getDbName() {
        // Returns a literal equal to __DB_NAME, so the two have to change together.
        return "FeelOB";
    }

    @Override
    public String getEntityName() {
        return "FeelOB";
    }

    @Override
    public Property<FeelOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<FeelOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        // Returns the same value as __ENTITY_ID; keep the two in step.
        return 28;
    }

    @Override
    public Property<FeelOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<FeelOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<FeelOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Maps an entity to its numeric key longId, not to the String id field.
     */
    static final class FeelOBIdGetter implements IdGetter<FeelOB> {
        @Override
        public long getId(FeelOB entity) {
            return entity.getLongId();
        }
    }
}
