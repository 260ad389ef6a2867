/*
 * Describes the PlaceOB entity to the ObjectBox library: its name, entity id, cursor factory, id
 * getter and one Property constant per stored field. The EntityInfo methods at the bottom only
 * return these static fields, so the library and query code see the same objects. Each Property is
 * built from this class's single instance, an ordinal that is its position in __ALL_PROPERTIES, a
 * property id, a Java type and a name. The cursor factory and id getter tie the entity to its
 * cursor, and the id getter makes longId the key the store uses.
 */
package app.ixbetro.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PlaceOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PlaceOB_ implements EntityInfo<PlaceOB> {

    public static final String __DB_NAME = "PlaceOB";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "PlaceOB";
    public static final Class<PlaceOB> __ENTITY_CLASS = PlaceOB.class;
    public static final CursorFactory<PlaceOB> __CURSOR_FACTORY = new PlaceOBCursor.Factory();
    static final PlaceOBIdGetter __ID_GETTER = new PlaceOBIdGetter();
    /**
     * Must be initialized before the Property fields below. Static fields initialize in textual
     * order, so moving this line down would hand every Property a null entity.
     */
    public static final PlaceOB_ __INSTANCE = new PlaceOB_();

    /**
     * Ordinal 0 and id 1. The extra true flag and db name mark longId as the id property, which is
     * the same field named by __ID_PROPERTY and read by the id getter.
     */
    public static final Property<PlaceOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public static final Property<PlaceOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<PlaceOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * Ordinals run from 0 to 22 in declaration order, but ids do not follow them: here ordinal 3
     * carries id 17. Cursors pass the id (Property.id) to the store, so the two numbers must not
     * be swapped.
     */
    public static final Property<PlaceOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 17, Long.class, "dateCreatedNoTz");

    public static final Property<PlaceOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public static final Property<PlaceOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 18, Long.class, "dateLastChangedNoTz");

    public static final Property<PlaceOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    /**
     * The boxed types, Integer here and Long and Boolean elsewhere, are the fields that can hold
     * null. The primitive long, boolean, double and int fields always have a value.
     */
    public static final Property<PlaceOB> schema_ = new Property<>(__INSTANCE, 7, 20, Integer.class, "schema_");

    public static final Property<PlaceOB> encryption = new Property<>(__INSTANCE, 8, 16, boolean.class, "encryption");

    public static final Property<PlaceOB> containers = new Property<>(__INSTANCE, 9, 7, String.class, "containers");

    public static final Property<PlaceOB> title = new Property<>(__INSTANCE, 10, 6, String.class, "title");

    public static final Property<PlaceOB> favorite = new Property<>(__INSTANCE, 11, 8, boolean.class, "favorite");

    public static final Property<PlaceOB> swatches = new Property<>(__INSTANCE, 12, 25, String.class, "swatches");

    public static final Property<PlaceOB> archived = new Property<>(__INSTANCE, 13, 26, Boolean.class, "archived");

    public static final Property<PlaceOB> latitude = new Property<>(__INSTANCE, 14, 9, double.class, "latitude");

    public static final Property<PlaceOB> longitude = new Property<>(__INSTANCE, 15, 10, double.class, "longitude");

    public static final Property<PlaceOB> type = new Property<>(__INSTANCE, 16, 11, int.class, "type");

    public static final Property<PlaceOB> placeId = new Property<>(__INSTANCE, 17, 12, String.class, "placeId");

    public static final Property<PlaceOB> address = new Property<>(__INSTANCE, 18, 13, String.class, "address");

    public static final Property<PlaceOB> acquainted = new Property<>(__INSTANCE, 19, 14, boolean.class, "acquainted");

    public static final Property<PlaceOB> source = new Property<>(__INSTANCE, 20, 22, String.class, "source");

    public static final Property<PlaceOB> categories = new Property<>(__INSTANCE, 21, 23, String.class, "categories");

    public static final Property<PlaceOB> tags = new Property<>(__INSTANCE, 22, 24, String.class, "tags");

    /**
     * Listed in ordinal order, so each property's ordinal equals its index in this array. It is
     * declared after every Property, so no entry is still null when the array is built.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PlaceOB>[] __ALL_PROPERTIES = new Property[]{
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
            swatches,
            archived,
            latitude,
            longitude,
            type,
            placeId,
            address,
            acquainted,
            source,
            categories,
            tags
    };

    /**
     * Points at the same object as longId, so comparisons by identity with the id property hold.
     */
    public static final Property<PlaceOB> __ID_PROPERTY = longId;


    @Override
    public Class<PlaceOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<PlaceOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PlaceOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PlaceOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PlaceOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the literal 3 instead of reading the field, so it has to be kept equal to
     * __ENTITY_ID by hand.
     */
    @Override
    public int getEntityId() {
        return 3;
    }

    /**
     * Reads the key straight from the entity's longId. It is exposed through getIdGetter so the
     * library can get an object's id without reflection.
     */
    static final class PlaceOBIdGetter implements IdGetter<PlaceOB> {
        @Override
        public long getId(PlaceOB object) {
            return object.getLongId();
        }
    }


}
