/*
 * Describes the PlaceOB entity to ObjectBox: its names, its entity id, one Property per stored
 * field, the property that holds the object id, how to read that id and which factory builds its
 * cursor. The static fields initialize from top to bottom, so __INSTANCE exists before the
 * Property fields that refer to it, and __ALL_PROPERTIES gathers them in ordinal order.
 * PlaceOBCursor copies each Property's id when its own class loads and uses those ids when it
 * writes. Changing an id or ordinal here therefore changes how every PlaceOB is stored and read.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PlaceOB_ implements EntityInfo<PlaceOB> {

    public static final String __DB_NAME = "PlaceOB";

    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "PlaceOB";

    public static final Class<PlaceOB> __ENTITY_CLASS = PlaceOB.class;

    /**
     * One shared factory; getCursorFactory returns this same object on every call.
     */
    public static final CursorFactory<PlaceOB> __CURSOR_FACTORY = new PlaceOBCursor.Factory();

    /**
     * Package-private so PlaceOBCursor can reuse the same getter instead of making its own.
     */
    static final PlaceOBIdGetter __ID_GETTER = new PlaceOBIdGetter();

    /**
     * Must stay above the Property fields, because each of them passes __INSTANCE to its
     * constructor and static fields initialize in order. If it were moved below them, they would
     * receive null.
     */
    public final static PlaceOB_ __INSTANCE = new PlaceOB_();

    /**
     * The arguments are the owning entity, ordinal, property id, Java type and name. Ordinals run
     * from 0 to 25 in declaration order, but ids do not; title, for example, has ordinal 10 and id
     * 6. The extra true marks longId as the id property, which matches __ID_PROPERTY.
     */
    public final static Property<PlaceOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public final static Property<PlaceOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<PlaceOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * The boxed Long and Integer properties, and the Boolean archived, are nullable, so the cursor
     * leaves them out when they are null; primitive-typed properties are written on every put.
     */
    public final static Property<PlaceOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 17, Long.class, "dateCreatedNoTz");

    public final static Property<PlaceOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public final static Property<PlaceOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 18, Long.class, "dateLastChangedNoTz");

    public final static Property<PlaceOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    public final static Property<PlaceOB> schema_ = new Property<>(__INSTANCE, 7, 20, Integer.class, "schema_");

    public final static Property<PlaceOB> encryption = new Property<>(__INSTANCE, 8, 16, boolean.class, "encryption");

    public final static Property<PlaceOB> containers = new Property<>(__INSTANCE, 9, 7, String.class, "containers");

    public final static Property<PlaceOB> title = new Property<>(__INSTANCE, 10, 6, String.class, "title");

    public final static Property<PlaceOB> favorite = new Property<>(__INSTANCE, 11, 8, boolean.class, "favorite");

    public final static Property<PlaceOB> autoAddExclusions = new Property<>(__INSTANCE, 12, 28, String.class, "autoAddExclusions");

    public final static Property<PlaceOB> viewConfigs = new Property<>(__INSTANCE, 13, 29, String.class, "viewConfigs");

    public final static Property<PlaceOB> swatches = new Property<>(__INSTANCE, 14, 25, String.class, "swatches");

    public final static Property<PlaceOB> archived = new Property<>(__INSTANCE, 15, 26, Boolean.class, "archived");

    /**
     * latitude and longitude are the two double properties; the cursor sends each one through the
     * double slot of a different collect call.
     */
    public final static Property<PlaceOB> latitude = new Property<>(__INSTANCE, 16, 9, double.class, "latitude");

    public final static Property<PlaceOB> longitude = new Property<>(__INSTANCE, 17, 10, double.class, "longitude");

    public final static Property<PlaceOB> type = new Property<>(__INSTANCE, 18, 11, int.class, "type");

    public final static Property<PlaceOB> placeId = new Property<>(__INSTANCE, 19, 12, String.class, "placeId");

    public final static Property<PlaceOB> address = new Property<>(__INSTANCE, 20, 13, String.class, "address");

    public final static Property<PlaceOB> acquainted = new Property<>(__INSTANCE, 21, 14, boolean.class, "acquainted");

    public final static Property<PlaceOB> source = new Property<>(__INSTANCE, 22, 22, String.class, "source");

    public final static Property<PlaceOB> categories = new Property<>(__INSTANCE, 23, 23, String.class, "categories");

    public final static Property<PlaceOB> tags = new Property<>(__INSTANCE, 24, 24, String.class, "tags");

    public final static Property<PlaceOB> attachments = new Property<>(__INSTANCE, 25, 27, String.class, "attachments");

    /**
     * Listed in ordinal order, so each entry's index equals its Property's ordinal. A new property
     * has to be added both as a field and here, in the right position.
     */
    @SuppressWarnings("unchecked")
    public final static Property<PlaceOB>[] __ALL_PROPERTIES = new Property[]{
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
        latitude,
        longitude,
        type,
        placeId,
        address,
        acquainted,
        source,
        categories,
        tags,
        attachments
    };

    /**
     * The numeric longId, not the String id property, is the id ObjectBox uses for PlaceOB
     * objects.
     */
    public final static Property<PlaceOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<PlaceOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared static array itself, so changing an element affects every caller.
     */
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

    /**
     * Returns the fixed __ENTITY_ID for every instance.
     */
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the longId that PlaceOBCursor.put writes back after storing; an object that was never
     * put returns whatever longId it holds.
     */
    static final class PlaceOBIdGetter implements IdGetter<PlaceOB> {
        @Override
        public long getId(PlaceOB object) {
            return object.getLongId();
        }
    }

}
