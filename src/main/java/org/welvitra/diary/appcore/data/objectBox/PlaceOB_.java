/*
 * Describes the PlaceOB entity to the ObjectBox store: one static Property per stored field, their
 * ordered array, the id property, an id getter and the factory for PlaceOBCursor. PlaceOBCursor
 * copies each property's id from the constants here and uses __ID_GETTER to read an entity's key,
 * so an id changed here changes what put writes. The EntityInfo getters only return static fields
 * set when the class loads.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PlaceOB_ implements EntityInfo<PlaceOB> {

    // Must be initialized before the properties, which refer to it.
    @SuppressWarnings("unchecked")
    public final static PlaceOB_ __INSTANCE = new PlaceOB_();

    /**
     * Position 0 and model id 1; true flags longId as the id property, the same field
     * PlaceOBIdGetter reads.
     */
    public final static io.objectbox.Property<PlaceOB> longId = new io.objectbox.Property<>(__INSTANCE,
            0, 1, long.class, "longId", true, "longId");

    public final static io.objectbox.Property<PlaceOB> id = new io.objectbox.Property<>(__INSTANCE, 1,
            2, String.class, "id");

    public final static io.objectbox.Property<PlaceOB> dateCreated = new io.objectbox.Property<>(__INSTANCE,
            2, 3, long.class, "dateCreated");

    /**
     * Boxed Long fields may hold null, and PlaceOBCursor then passes id 0 so the value is skipped;
     * their model ids, 17 and 18, are unrelated to their positions 3 and 5.
     */
    public final static io.objectbox.Property<PlaceOB> dateCreatedNoTz = new io.objectbox.Property<>(__INSTANCE,
            3, 17, Long.class, "dateCreatedNoTz");

    public final static io.objectbox.Property<PlaceOB> dateLastChanged = new io.objectbox.Property<>(__INSTANCE,
            4, 4, long.class, "dateLastChanged");

    public final static io.objectbox.Property<PlaceOB> dateLastChangedNoTz = new io.objectbox.Property<>(__INSTANCE,
            5, 18, Long.class, "dateLastChangedNoTz");

    public final static io.objectbox.Property<PlaceOB> needCheckSync = new io.objectbox.Property<>(__INSTANCE,
            6, 5, boolean.class, "needCheckSync");

    public final static io.objectbox.Property<PlaceOB> schema_ = new io.objectbox.Property<>(__INSTANCE,
            7, 20, Integer.class, "schema_");

    public final static io.objectbox.Property<PlaceOB> title = new io.objectbox.Property<>(__INSTANCE,
            8, 6, String.class, "title");

    public final static io.objectbox.Property<PlaceOB> encryption = new io.objectbox.Property<>(__INSTANCE,
            9, 16, boolean.class, "encryption");

    public final static io.objectbox.Property<PlaceOB> containers = new io.objectbox.Property<>(__INSTANCE,
            10, 7, String.class, "containers");

    /**
     * favorite, like acquainted, needCheckSync and encryption, is a boolean that PlaceOBCursor
     * stores as 1 or 0.
     */
    public final static io.objectbox.Property<PlaceOB> favorite = new io.objectbox.Property<>(__INSTANCE,
            11, 8, boolean.class, "favorite");

    /**
     * latitude and longitude are the only doubles, so each goes into the single double slot of a
     * different collect call in PlaceOBCursor.put.
     */
    public final static io.objectbox.Property<PlaceOB> latitude = new io.objectbox.Property<>(__INSTANCE,
            12, 9, double.class, "latitude");

    public final static io.objectbox.Property<PlaceOB> longitude = new io.objectbox.Property<>(__INSTANCE,
            13, 10, double.class, "longitude");

    /**
     * type is a primitive int, so it is always written with its own id, even when it is 0.
     */
    public final static io.objectbox.Property<PlaceOB> type = new io.objectbox.Property<>(__INSTANCE,
            14, 11, int.class, "type");

    public final static io.objectbox.Property<PlaceOB> placeId = new io.objectbox.Property<>(__INSTANCE,
            15, 12, String.class, "placeId");

    public final static io.objectbox.Property<PlaceOB> address = new io.objectbox.Property<>(__INSTANCE,
            16, 13, String.class, "address");

    public final static io.objectbox.Property<PlaceOB> acquainted = new io.objectbox.Property<>(__INSTANCE,
            17, 14, boolean.class, "acquainted");


    /**
     * Entry k must be the property built with position k; the array runs from longId at 0 to
     * acquainted at 17, 18 entries in all.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<PlaceOB>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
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
            favorite,
            latitude,
            longitude,
            type,
            placeId,
            address,
            acquainted
    };

    /**
     * The same object as longId, so the reported id property and the one flagged true cannot drift
     * apart.
     */
    public final static io.objectbox.Property<PlaceOB> __ID_PROPERTY = longId;

    /**
     * The store calls createCursor on this shared factory to get a PlaceOBCursor for a
     * transaction.
     */
    public final static CursorFactory<PlaceOB> __CURSOR_FACTORY = new PlaceOBCursor.Factory();

    /**
     * Returned by getIdGetter and also read directly by PlaceOBCursor, whose getId delegates here
     * and so yields the entity's longId.
     */
    static final class PlaceOBIdGetter implements IdGetter<PlaceOB> {

        public long getId(PlaceOB entity) {
            return entity.getLongId();
        }
    }

    final static PlaceOBIdGetter __ID_GETTER = new PlaceOBIdGetter();

    @Override
    public io.objectbox.Property<PlaceOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PlaceOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return "PlaceOB";
    }

    @Override
    public IdGetter<PlaceOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<PlaceOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<PlaceOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Entity id 3 is the model id the store knows PlaceOB by; getDbName returns the same text as
     * __DB_NAME from a literal of its own.
     */
    public final static int __ENTITY_ID = 3;
    public final static String __ENTITY_NAME = "PlaceOB";
    public final static Class<PlaceOB> __ENTITY_CLASS = PlaceOB.class;
    public final static String __DB_NAME = "PlaceOB";
}
