/*
 * Describes the TrashItemOB entity to the ObjectBox store: its names, numeric entity id, class, id
 * getter, cursor factory and one Property per persisted field. Each Property pairs an ordinal, its
 * index in __ALL_PROPERTIES, with a property id. TrashItemOBCursor copies these ids into its
 * constants to tag values in put(). The store reaches all of this through the EntityInfo getters
 * on the single __INSTANCE, and the Property constants also serve for building queries.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TrashItemOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TrashItemOB_ implements EntityInfo<TrashItemOB> {

    /**
     * __ENTITY_NAME and __DB_NAME hold the same text, so the Java name and the stored name agree.
     */
    public static final String __ENTITY_NAME = "TrashItemOB";

    public static final String __DB_NAME = "TrashItemOB";

    public static final int __ENTITY_ID = 55;

    public static final Class<TrashItemOB> __ENTITY_CLASS = TrashItemOB.class;

    public static final CursorFactory<TrashItemOB> __CURSOR_FACTORY = new TrashItemOBCursor.Factory();

    /**
     * TrashItemOBCursor copies this getter into its ID_GETTER, so both classes resolve ids the
     * same way.
     */
    static final TrashItemOBIdGetter __ID_GETTER = new TrashItemOBIdGetter();

    /**
     * Must be declared before the Property fields below. Static initializers run top to bottom and
     * each Property takes this instance as its entity, so declared later it would still be null.
     */
    public final static TrashItemOB_ __INSTANCE = new TrashItemOB_();

    /**
     * The id property: ordinal 0, property id 1, flagged as the id with stored name longId.
     * __ID_PROPERTY points to it.
     */
    public final static Property<TrashItemOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    /**
     * From here on the second number is the ordinal and the third the property id, which here
     * always runs one higher. The cursor writes each value under that id, so changing it would tag
     * values differently from records already stored.
     */
    public final static Property<TrashItemOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<TrashItemOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * Declared as Long rather than long, so the cursor treats null as absent. The same holds for
     * the other wrapper-typed properties: dateLastChangedNoTz, schema_ and deletedOn.
     */
    public final static Property<TrashItemOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

    public final static Property<TrashItemOB> dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

    public final static Property<TrashItemOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

    public final static Property<TrashItemOB> needCheckSync = new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

    public final static Property<TrashItemOB> schema_ = new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");

    public final static Property<TrashItemOB> encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

    public final static Property<TrashItemOB> containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");

    public final static Property<TrashItemOB> title = new Property<>(__INSTANCE, 10, 11, String.class, "title");

    public final static Property<TrashItemOB> entityId_ = new Property<>(__INSTANCE, 11, 12, String.class, "entityId_");

    public final static Property<TrashItemOB> entityModel = new Property<>(__INSTANCE, 12, 13, String.class, "entityModel");

    public final static Property<TrashItemOB> displayTitle = new Property<>(__INSTANCE, 13, 14, String.class, "displayTitle");

    public final static Property<TrashItemOB> color = new Property<>(__INSTANCE, 14, 15, String.class, "color");

    public final static Property<TrashItemOB> deletedOn = new Property<>(__INSTANCE, 15, 16, Long.class, "deletedOn");

    public final static Property<TrashItemOB> schemaVersion = new Property<>(__INSTANCE, 16, 17, int.class, "schemaVersion");

    public final static Property<TrashItemOB> serializedEntity = new Property<>(__INSTANCE, 17, 18, String.class, "serializedEntity");

    public final static Property<TrashItemOB> serializedCascadeData = new Property<>(__INSTANCE, 18, 19, String.class, "serializedCascadeData");

    public final static Property<TrashItemOB> degraded = new Property<>(__INSTANCE, 19, 20, boolean.class, "degraded");

    /**
     * Listed in ordinal order, so index i holds the property whose ordinal is i.
     */
    @SuppressWarnings("unchecked")
    public final static Property<TrashItemOB>[] __ALL_PROPERTIES = new Property[]{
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
            entityId_,
            entityModel,
            displayTitle,
            color,
            deletedOn,
            schemaVersion,
            serializedEntity,
            serializedCascadeData,
            degraded
    };

    public final static Property<TrashItemOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<TrashItemOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<TrashItemOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TrashItemOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TrashItemOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TrashItemOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns getLongId() unchanged. TrashItemOBCursor.getId delegates to this same instance, so
     * both report the same value.
     */
    static final class TrashItemOBIdGetter implements IdGetter<TrashItemOB> {

        @Override
        public long getId(TrashItemOB entity) {
            return entity.getLongId();
        }
    }
}
