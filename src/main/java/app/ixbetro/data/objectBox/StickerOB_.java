/*
 * Describes StickerOB to the ObjectBox store: its name and entity id, fourteen Property fields,
 * their ordered array, the key property, the cursor factory and an id getter. StickerOBCursor
 * reads the property ids and the id getter defined here while it writes, so changes to the fields
 * must be made in both classes. The EntityInfo methods only return these static values.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class StickerOB_ implements EntityInfo<StickerOB> {

    public static final String __DB_NAME = "StickerOB";

    public static final int __ENTITY_ID = 47;

    public static final String __ENTITY_NAME = "StickerOB";

    public static final Class<StickerOB> __ENTITY_CLASS = StickerOB.class;

    /**
     * Has to be declared above the Property fields, because static initialization runs in order
     * and each Property takes this instance as its owner.
     */
    @SuppressWarnings("unchecked")
    public static final StickerOB_ __INSTANCE = new StickerOB_();

    /**
     * Built with the id flag and a database name, which makes longId the row key. StickerOBCursor
     * passes it as the key of the final collect call and never writes it as a column.
     */
    public static final Property<StickerOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    /**
     * For every property in this entity the model id is the ordinal plus one, for example ordinal
     * 1 and id 2 here, and ordinal 13 and id 14 for source.
     */
    public static final Property<StickerOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<StickerOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    public static final Property<StickerOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

    public static final Property<StickerOB> dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

    public static final Property<StickerOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

    public static final Property<StickerOB> needCheckSync = new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

    public static final Property<StickerOB> schema_ = new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");

    public static final Property<StickerOB> encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

    public static final Property<StickerOB> containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");

    public static final Property<StickerOB> title = new Property<>(__INSTANCE, 10, 11, String.class, "title");

    public static final Property<StickerOB> description = new Property<>(__INSTANCE, 11, 12, String.class, "description");

    public static final Property<StickerOB> resource = new Property<>(__INSTANCE, 12, 13, String.class, "resource");

    public static final Property<StickerOB> source = new Property<>(__INSTANCE, 13, 14, String.class, "source");

    /**
     * Ordered to match the ordinals 0 through 13; getAllProperties hands out this shared array as
     * it is.
     */
    @SuppressWarnings("unchecked")
    public static final Property<StickerOB>[] __ALL_PROPERTIES = new Property[]{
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
        description,
        resource,
        source
    };

    public static final Property<StickerOB> __ID_PROPERTY = longId;

    /**
     * Creates a StickerOBCursor for each transaction; this is the path by which put in that class
     * is reached.
     */
    public static final CursorFactory<StickerOB> __CURSOR_FACTORY = new StickerOBCursor.Factory();

    /**
     * StickerOBCursor stores this instance in ID_GETTER and uses it in its getId.
     */
    static final StickerOBIdGetter __ID_GETTER = new StickerOBIdGetter();

    @Override
    public Property<StickerOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<StickerOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<StickerOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StickerOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the same literal as __ENTITY_ID, so the two must be kept equal.
     */
    @Override
    public int getEntityId() {
        return 47;
    }

    @Override
    public String getEntityName() {
        return "StickerOB";
    }

    @Override
    public Class<StickerOB> getEntityClass() {
        return StickerOB.class;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Reads the key with getLongId; after a put it holds the id that StickerOBCursor wrote back
     * onto the entity.
     */
    static final class StickerOBIdGetter implements IdGetter<StickerOB> {
        @Override
        public long getId(StickerOB object) {
            return object.getLongId();
        }
    }

}
