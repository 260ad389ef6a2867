/*
 * Holds the ObjectBox metadata for RelationshipOB. A single shared instance reports the entity's
 * name, database name, entity id 52 and class, and supplies the cursor factory and id getter that
 * RelationshipOBCursor relies on. The sixteen Property fields name each stored column for queries
 * and give the cursor its property ids. Here each property id is its ordinal plus one, from longId
 * (0, 1) to secondParent (15, 16). All members are static finals, so nothing changes after class
 * initialization.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "RelationshipOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class RelationshipOB_ implements EntityInfo<RelationshipOB> {

    public static final String __ENTITY_NAME = "RelationshipOB";

    public static final String __DB_NAME = "RelationshipOB";

    public static final int __ENTITY_ID = 52;

    public static final Class<RelationshipOB> __ENTITY_CLASS = RelationshipOB.class;

    /**
     * Used by the store to open a RelationshipOBCursor for each transaction that reads or writes
     * this entity.
     */
    public static final CursorFactory<RelationshipOB> __CURSOR_FACTORY = new RelationshipOBCursor.Factory();

    /**
     * Package-private so RelationshipOBCursor can take this exact instance as its ID_GETTER.
     */
    static final RelationshipOBIdGetter __ID_GETTER = new RelationshipOBIdGetter();

    /**
     * Must stay above the Property fields. Static fields initialize in textual order and each
     * Property takes __INSTANCE as its owner, so if this line came later they would receive null.
     */
    public final static RelationshipOB_ __INSTANCE = new RelationshipOB_();

    /**
     * The true flag marks longId as the id property; it is the only property built with that flag,
     * and __ID_PROPERTY points at it.
     */
    public final static Property<RelationshipOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public final static Property<RelationshipOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<RelationshipOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    public final static Property<RelationshipOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

    public final static Property<RelationshipOB> dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

    public final static Property<RelationshipOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

    public final static Property<RelationshipOB> needCheckSync = new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

    public final static Property<RelationshipOB> schema_ = new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");

    public final static Property<RelationshipOB> encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

    public final static Property<RelationshipOB> containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");

    public final static Property<RelationshipOB> title = new Property<>(__INSTANCE, 10, 11, String.class, "title");

    /**
     * type is an Integer, so the cursor leaves it out when it is null, while primitive fields such
     * as needCheckSync are always written.
     */
    public final static Property<RelationshipOB> type = new Property<>(__INSTANCE, 11, 12, Integer.class, "type");

    public final static Property<RelationshipOB> first = new Property<>(__INSTANCE, 12, 13, String.class, "first");

    public final static Property<RelationshipOB> second = new Property<>(__INSTANCE, 13, 14, String.class, "second");

    public final static Property<RelationshipOB> firstParent = new Property<>(__INSTANCE, 14, 15, String.class, "firstParent");

    public final static Property<RelationshipOB> secondParent = new Property<>(__INSTANCE, 15, 16, String.class, "secondParent");

    /**
     * Listed in ordinal order, so index n holds the Property with ordinal n, from longId at 0 to
     * secondParent at 15.
     */
    @SuppressWarnings("unchecked")
    public final static Property<RelationshipOB>[] __ALL_PROPERTIES = new Property[]{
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
            type,
            first,
            second,
            firstParent,
            secondParent
    };

    public final static Property<RelationshipOB> __ID_PROPERTY = longId;

    @Override
    public Property<RelationshipOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<RelationshipOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<RelationshipOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<RelationshipOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<RelationshipOB> getEntityClass() {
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
     * Returns getLongId as-is; the cursor's getId calls this, so an object not yet put reports
     * whatever longId it was built with.
     */
    static final class RelationshipOBIdGetter implements IdGetter<RelationshipOB> {
        @Override
        public long getId(RelationshipOB object) {
            return object.getLongId();
        }
    }

}
