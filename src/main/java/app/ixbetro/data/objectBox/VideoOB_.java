/*
 * Describes the VideoOB entity to ObjectBox: its names, entity id 35, sixteen properties and which
 * of them is the key. It also supplies the id getter and cursor factory the store uses to read
 * keys and write records. VideoOBCursor reads the property ids defined here to address columns.
 * Each Property records its ordinal (its position in __ALL_PROPERTIES), its model id, its Java
 * type and its name.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for {@link VideoOB}.
 */
public final class VideoOB_ implements EntityInfo<VideoOB> {

    /**
     * The database name and the entity name are the same string.
     */
    public static final String __DB_NAME = "VideoOB";

    /**
     * Model id that identifies this entity type in the store; getEntityId returns it.
     */
    public static final int __ENTITY_ID = 35;

    public static final String __ENTITY_NAME = "VideoOB";

    public static final Class<VideoOB> __ENTITY_CLASS = VideoOB.class;

    /**
     * One factory shared by all uses of this entity; each createCursor call on it builds a new
     * VideoOBCursor.
     */
    public static final CursorFactory<VideoOB> __CURSOR_FACTORY = new VideoOBCursor.Factory();

    static final VideoOBIdGetter __ID_GETTER = new VideoOBIdGetter();

    /**
     * Declared before the properties because each Property constructor receives it; static fields
     * initialize in textual order, so moving it below them would pass null.
     */
    public final static VideoOB_ __INSTANCE = new VideoOB_();

    /**
     * Flagged as the ID property and stored under the name longId; the id getter below and
     * VideoOBCursor.put read and write it through getLongId and setLongId.
     */
    public final static Property<VideoOB> longId =
            new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public final static Property<VideoOB> id =
            new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<VideoOB> dateCreated =
            new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * Boxed types such as Long and Integer mark nullable columns, which the cursor skips when
     * null; primitive ones like dateCreated are always written.
     */
    public final static Property<VideoOB> dateCreatedNoTz =
            new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

    public final static Property<VideoOB> dateLastChanged =
            new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

    public final static Property<VideoOB> dateLastChangedNoTz =
            new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

    public final static Property<VideoOB> needCheckSync =
            new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

    public final static Property<VideoOB> schema_ =
            new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");

    public final static Property<VideoOB> encryption =
            new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

    public final static Property<VideoOB> containers =
            new Property<>(__INSTANCE, 9, 10, String.class, "containers");

    public final static Property<VideoOB> title =
            new Property<>(__INSTANCE, 10, 11, String.class, "title");

    public final static Property<VideoOB> swatches =
            new Property<>(__INSTANCE, 11, 12, String.class, "swatches");

    public final static Property<VideoOB> order =
            new Property<>(__INSTANCE, 12, 13, double.class, "order");

    public final static Property<VideoOB> asset =
            new Property<>(__INSTANCE, 13, 15, String.class, "asset");

    public final static Property<VideoOB> thumbnail =
            new Property<>(__INSTANCE, 14, 16, String.class, "thumbnail");

    /**
     * Ordinal 15 but id 14: the cursor and store address the column by id, while the ordinal is
     * only the array position.
     */
    public final static Property<VideoOB> container =
            new Property<>(__INSTANCE, 15, 14, String.class, "container");

    /**
     * Array order must match the ordinals, so index i holds the property with ordinal i.
     */
    @SuppressWarnings("unchecked")
    public final static Property<VideoOB>[] __ALL_PROPERTIES = new Property[]{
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
            swatches,
            order,
            asset,
            thumbnail,
            container
    };

    /**
     * Same object as longId, returned by getIdProperty.
     */
    public final static Property<VideoOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<VideoOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<VideoOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VideoOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VideoOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VideoOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key through getLongId; VideoOBCursor.getId delegates here.
     */
    static final class VideoOBIdGetter implements IdGetter<VideoOB> {
        @Override
        public long getId(VideoOB object) {
            return object.getLongId();
        }
    }
}
