/*
 * Describes the AidingOB entity to ObjectBox with one shared instance, a Property for each stored
 * field, the longId key property, a cursor factory and an ID getter. Each Property records its
 * position in __ALL_PROPERTIES and a separate property ID, which AidingOBCursor reads to tag the
 * values it writes. The EntityInfo methods simply return these static fields.
 */
package app.ixbetro.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AidingOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AidingOB_ implements EntityInfo<AidingOB> {

    // Must be initialized before the properties, which reference it.
    public final static AidingOB_ __INSTANCE = new AidingOB_();

    /**
     * longId alone carries the ID flag. Its value is the key the cursor hands over on the
     * completing call and the one the ID getter returns.
     */
    public final static Property<AidingOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");
    public final static Property<AidingOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    public final static Property<AidingOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");
    /**
     * Position and property ID drift apart further down, for example schema_ sits at 7 with ID 14
     * and title at 10 with ID 7. The cursor uses .id, not the position, to name stored columns.
     */
    public final static Property<AidingOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");
    public final static Property<AidingOB> dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");
    public final static Property<AidingOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");
    public final static Property<AidingOB> needCheckSync = new Property<>(__INSTANCE, 6, 8, boolean.class, "needCheckSync");
    public final static Property<AidingOB> schema_ = new Property<>(__INSTANCE, 7, 14, Integer.class, "schema_");
    public final static Property<AidingOB> encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");
    public final static Property<AidingOB> containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");
    public final static Property<AidingOB> title = new Property<>(__INSTANCE, 10, 7, String.class, "title");
    public final static Property<AidingOB> info = new Property<>(__INSTANCE, 11, 11, String.class, "info");
    /**
     * info_type is a primitive int, so the cursor always writes it; the other info_ fields are
     * String or boxed Long and may be absent.
     */
    public final static Property<AidingOB> info_type = new Property<>(__INSTANCE, 12, 12, int.class, "info_type");
    public final static Property<AidingOB> info_item = new Property<>(__INSTANCE, 13, 16, String.class, "info_item");
    public final static Property<AidingOB> info_itemModel = new Property<>(__INSTANCE, 14, 17, String.class, "info_itemModel");
    /**
     * info_time is a boxed Long, written only when it is not null.
     */
    public final static Property<AidingOB> info_time = new Property<>(__INSTANCE, 15, 18, Long.class, "info_time");

    /**
     * Kept in position order, 0 for longId through 15 for info_time.
     */
    public final static Property<AidingOB>[] __ALL_PROPERTIES = new Property[] {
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
            info,
            info_type,
            info_item,
            info_itemModel,
            info_time
    };

    public final static Property<AidingOB> __ID_PROPERTY = longId;

    /**
     * Factory builds an AidingOBCursor for each transaction; __ID_GETTER reads getLongId.
     */
    public final static CursorFactory<AidingOB> __CURSOR_FACTORY = new AidingOBCursor.Factory();
    final static AidingOBIdGetter __ID_GETTER = new AidingOBIdGetter();

    @Override
    public Class<AidingOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<AidingOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AidingOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AidingOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AidingOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    static final class AidingOBIdGetter implements IdGetter<AidingOB> {
        @Override
        public long getId(AidingOB object) {
            return object.getLongId();
        }
    }

    public final static Class<AidingOB> __ENTITY_CLASS = AidingOB.class;

    public final static String __DB_NAME = "AidingOB";

    public final static String __ENTITY_NAME = "AidingOB";

    /**
     * Value reported by getEntityId; __DB_NAME and __ENTITY_NAME are both "AidingOB".
     */
    public final static int __ENTITY_ID = 33;

}
