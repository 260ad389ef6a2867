/*
 * Describes the PhotoOB entity to ObjectBox. Static Property constants record each field's
 * ordinal, model id, Java type and name, and the singleton __INSTANCE serves them, the ID getter
 * and the PhotoOBCursor factory to the store through the EntityInfo getters. PhotoOBCursor reads
 * its column ids from these constants and shares this class's ID getter. Nothing here changes
 * after class initialization.
 */
package app.ixbetro.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Provides constants for querying properties of {@link PhotoOB}.
 */
@SuppressWarnings("unused")
public final class PhotoOB_ implements EntityInfo<PhotoOB> {

    public static final String __ENTITY_NAME = "PhotoOB";

    /**
     * Entity id in the ObjectBox model, returned by getEntityId; it is separate from the
     * per-property ids below.
     */
    public static final int __ENTITY_ID = 7;

    public static final String __DB_NAME = "PhotoOB";

    public static final Class<PhotoOB> __ENTITY_CLASS = PhotoOB.class;

    /**
     * The store obtains PhotoOBCursor instances only through this one shared factory.
     */
    public static final CursorFactory<PhotoOB> __CURSOR_FACTORY = new PhotoOBCursor.Factory();

    @Internal
    static final PhotoOBIdGetter __ID_GETTER = new PhotoOBIdGetter();

    /**
     * Must be declared before the Property fields, since static initialization runs top to bottom
     * and each Property takes __INSTANCE as its owner; placed lower, they would receive null.
     */
    public final static PhotoOB_ __INSTANCE = new PhotoOB_();

    /**
     * Arguments are owner, ordinal (index in __ALL_PROPERTIES), model property id, Java type and
     * name; true and "longId" mark the ID property and its database name.
     */
    public static final Property<PhotoOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public static final Property<PhotoOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<PhotoOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * Model ids do not follow ordinals: this is ordinal 3 with id 24, while isSync is ordinal 22
     * with id 13. The cursor writes by id, the array is indexed by ordinal.
     */
    public static final Property<PhotoOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 24, Long.class, "dateCreatedNoTz");

    public static final Property<PhotoOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public static final Property<PhotoOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 25, Long.class, "dateLastChangedNoTz");

    public static final Property<PhotoOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    /**
     * Boxed Integer with its own id 28, separate from the primitive schema at id 16; the cursor
     * writes both, this one only when non-null.
     */
    public static final Property<PhotoOB> schema_ = new Property<>(__INSTANCE, 7, 28, Integer.class, "schema_");

    public static final Property<PhotoOB> encryption = new Property<>(__INSTANCE, 8, 23, boolean.class, "encryption");

    public static final Property<PhotoOB> containers = new Property<>(__INSTANCE, 9, 7, String.class, "containers");

    public static final Property<PhotoOB> title = new Property<>(__INSTANCE, 10, 6, String.class, "title");

    public static final Property<PhotoOB> swatches = new Property<>(__INSTANCE, 11, 8, String.class, "swatches");

    /**
     * Primitive double, so the cursor always writes it, in the double slot of its first mixed
     * batch.
     */
    public static final Property<PhotoOB> order = new Property<>(__INSTANCE, 12, 20, double.class, "order");

    public static final Property<PhotoOB> asset = new Property<>(__INSTANCE, 13, 30, String.class, "asset");

    public static final Property<PhotoOB> thumbnail = new Property<>(__INSTANCE, 14, 31, String.class, "thumbnail");

    public static final Property<PhotoOB> container = new Property<>(__INSTANCE, 15, 27, String.class, "container");

    public static final Property<PhotoOB> dateTaken = new Property<>(__INSTANCE, 16, 10, Long.class, "dateTaken");

    public static final Property<PhotoOB> dateTakenNoTz = new Property<>(__INSTANCE, 17, 26, Long.class, "dateTakenNoTz");

    public static final Property<PhotoOB> group = new Property<>(__INSTANCE, 18, 21, Integer.class, "group");

    /**
     * Primitive int, always written; nullable fields such as group use a boxed type instead.
     */
    public static final Property<PhotoOB> syncState = new Property<>(__INSTANCE, 19, 9, int.class, "syncState");

    public static final Property<PhotoOB> driveId = new Property<>(__INSTANCE, 20, 11, String.class, "driveId");

    public static final Property<PhotoOB> thumbnailDriveId = new Property<>(__INSTANCE, 21, 12, String.class, "thumbnailDriveId");

    /**
     * Stored as a long of 1 or 0 in the cursor's completing call.
     */
    public static final Property<PhotoOB> isSync = new Property<>(__INSTANCE, 22, 13, boolean.class, "isSync");

    public static final Property<PhotoOB> fromDevice = new Property<>(__INSTANCE, 23, 15, String.class, "fromDevice");

    public static final Property<PhotoOB> onDeleting = new Property<>(__INSTANCE, 24, 18, boolean.class, "onDeleting");

    /**
     * Boxed Double, so ratio can be absent; the cursor writes it only when non-null.
     */
    public static final Property<PhotoOB> ratio = new Property<>(__INSTANCE, 25, 19, Double.class, "ratio");

    public static final Property<PhotoOB> schema = new Property<>(__INSTANCE, 26, 16, int.class, "schema");

    @SuppressWarnings("unchecked")
    public static final Property<PhotoOB>[] __ALL_PROPERTIES = new Property[]{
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
        container,
        dateTaken,
        dateTakenNoTz,
        group,
        syncState,
        driveId,
        thumbnailDriveId,
        isSync,
        fromDevice,
        onDeleting,
        ratio,
        schema
    };

    /**
     * Declared after longId so it copies an already-set reference.
     */
    public static final Property<PhotoOB> __ID_PROPERTY = longId;

    @Override
    public Class<PhotoOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<PhotoOB>[] getAllProperties() {
        // Returns the shared array itself, so writing into it changes what every later caller
        // sees.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PhotoOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PhotoOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PhotoOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Internal
    static final class PhotoOBIdGetter implements IdGetter<PhotoOB> {
        @Override
        public long getId(PhotoOB object) {
            // A longId of 0 marks an object not yet stored.
            return object.getLongId();
        }
    }

}
