/*
 * Describes the PhotoOB entity to the ObjectBox store: one static Property per stored field, the
 * ordered array of them, which one is the id, how to read an entity's id and which factory opens a
 * cursor for it. The store reaches all of this through the EntityInfo getters, which only return
 * static fields set up when the class loads. A cursor takes its property ids from these constants,
 * as PlaceOBCursor does with PlaceOB_.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PhotoOB_ implements EntityInfo<PhotoOB> {

    // Must be initialized before the properties, which refer to it.
    @SuppressWarnings("unchecked")
    public final static PhotoOB_ __INSTANCE = new PhotoOB_();

    /**
     * The first number is the property's position in __ALL_PROPERTIES and the second is its id in
     * the store model; the trailing true marks longId as the id property, the same value
     * PhotoOBIdGetter reads through getLongId.
     */
    public final static io.objectbox.Property<PhotoOB> longId = new io.objectbox.Property<>(__INSTANCE,
            0, 1, long.class, "longId", true, "longId");

    public final static io.objectbox.Property<PhotoOB> id = new io.objectbox.Property<>(__INSTANCE, 1,
            2, String.class, "id");

    public final static io.objectbox.Property<PhotoOB> dateCreated = new io.objectbox.Property<>(__INSTANCE,
            2, 3, long.class, "dateCreated");

    /**
     * Position and model id need not match: dateCreatedNoTz sits at position 3 but has id 24, so
     * code that writes or queries a field must use the id, not the position.
     */
    public final static io.objectbox.Property<PhotoOB> dateCreatedNoTz = new io.objectbox.Property<>(__INSTANCE,
            3, 24, Long.class, "dateCreatedNoTz");

    public final static io.objectbox.Property<PhotoOB> dateLastChanged = new io.objectbox.Property<>(__INSTANCE,
            4, 4, long.class, "dateLastChanged");

    public final static io.objectbox.Property<PhotoOB> dateLastChangedNoTz = new io.objectbox.Property<>(__INSTANCE,
            5, 25, Long.class, "dateLastChangedNoTz");

    public final static io.objectbox.Property<PhotoOB> needCheckSync = new io.objectbox.Property<>(__INSTANCE,
            6, 5, boolean.class, "needCheckSync");

    /**
     * schema_ (Integer, id 28) and schema (int, id 16) are two separate properties with separate
     * ids; the boxed type lets the entity hold null here, unlike the primitive schema.
     */
    public final static io.objectbox.Property<PhotoOB> schema_ = new io.objectbox.Property<>(__INSTANCE,
            7, 28, Integer.class, "schema_");

    public final static io.objectbox.Property<PhotoOB> title = new io.objectbox.Property<>(__INSTANCE,
            8, 6, String.class, "title");

    public final static io.objectbox.Property<PhotoOB> encryption = new io.objectbox.Property<>(__INSTANCE,
            9, 23, boolean.class, "encryption");

    public final static io.objectbox.Property<PhotoOB> containers = new io.objectbox.Property<>(__INSTANCE,
            10, 7, String.class, "containers");

    public final static io.objectbox.Property<PhotoOB> swatches = new io.objectbox.Property<>(__INSTANCE,
            11, 8, String.class, "swatches");

    public final static io.objectbox.Property<PhotoOB> order = new io.objectbox.Property<>(__INSTANCE,
            12, 20, double.class, "order");

    public final static io.objectbox.Property<PhotoOB> syncState = new io.objectbox.Property<>(__INSTANCE,
            13, 9, int.class, "syncState");

    /**
     * dateTaken and dateTakenNoTz are boxed Long, so a photo may leave them null, while
     * dateCreated and dateLastChanged are primitive long and always carry a number.
     */
    public final static io.objectbox.Property<PhotoOB> dateTaken = new io.objectbox.Property<>(__INSTANCE,
            14, 10, Long.class, "dateTaken");

    public final static io.objectbox.Property<PhotoOB> dateTakenNoTz = new io.objectbox.Property<>(__INSTANCE,
            15, 26, Long.class, "dateTakenNoTz");

    public final static io.objectbox.Property<PhotoOB> driveId = new io.objectbox.Property<>(__INSTANCE,
            16, 11, String.class, "driveId");

    public final static io.objectbox.Property<PhotoOB> thumbnailDriveId = new io.objectbox.Property<>(__INSTANCE,
            17, 12, String.class, "thumbnailDriveId");

    public final static io.objectbox.Property<PhotoOB> isSync = new io.objectbox.Property<>(__INSTANCE,
            18, 13, boolean.class, "isSync");

    public final static io.objectbox.Property<PhotoOB> fromDevice = new io.objectbox.Property<>(__INSTANCE,
            19, 15, String.class, "fromDevice");

    public final static io.objectbox.Property<PhotoOB> onDeleting = new io.objectbox.Property<>(__INSTANCE,
            20, 18, boolean.class, "onDeleting");

    public final static io.objectbox.Property<PhotoOB> ratio = new io.objectbox.Property<>(__INSTANCE,
            21, 19, Double.class, "ratio");

    public final static io.objectbox.Property<PhotoOB> group = new io.objectbox.Property<>(__INSTANCE,
            22, 21, Integer.class, "group");

    public final static io.objectbox.Property<PhotoOB> schema = new io.objectbox.Property<>(__INSTANCE,
            23, 16, int.class, "schema");

    public final static io.objectbox.Property<PhotoOB> container = new io.objectbox.Property<>(__INSTANCE,
            24, 27, String.class, "container");

    public final static io.objectbox.Property<PhotoOB> asset = new io.objectbox.Property<>(__INSTANCE,
            25, 30, String.class, "asset");

    public final static io.objectbox.Property<PhotoOB> thumbnail = new io.objectbox.Property<>(__INSTANCE,
            26, 31, String.class, "thumbnail");


    /**
     * The order must follow each property's first constructor argument: entry k is the property
     * built with position k, from longId at 0 to thumbnail at 26, 27 entries in all.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<PhotoOB>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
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
            swatches,
            order,
            syncState,
            dateTaken,
            dateTakenNoTz,
            driveId,
            thumbnailDriveId,
            isSync,
            fromDevice,
            onDeleting,
            ratio,
            group,
            schema,
            container,
            asset,
            thumbnail
    };

    /**
     * This is the same object as longId, so the id property reported to the store and the one
     * flagged true above cannot drift apart.
     */
    public final static io.objectbox.Property<PhotoOB> __ID_PROPERTY = longId;

    /**
     * One shared PhotoOBCursor.Factory instance is returned by every call to getCursorFactory.
     */
    public final static CursorFactory<PhotoOB> __CURSOR_FACTORY = new PhotoOBCursor.Factory();

    /**
     * Supplies an entity's store id by reading longId, the field the id property is bound to;
     * __ID_GETTER holds the single instance.
     */
    static final class PhotoOBIdGetter implements IdGetter<PhotoOB> {

        public long getId(PhotoOB entity) {
            return entity.getLongId();
        }
    }

    final static PhotoOBIdGetter __ID_GETTER = new PhotoOBIdGetter();

    @Override
    public io.objectbox.Property<PhotoOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PhotoOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        // Returns a literal with the same text as __DB_NAME rather than the field, so renaming one
        // without the other would make them differ.
        return "PhotoOB";
    }

    @Override
    public IdGetter<PhotoOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<PhotoOB> getCursorFactory() {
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
    public Class<PhotoOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Entity id 7 is the model id the store knows PhotoOB by, as 3 is for PlaceOB; getEntityId,
     * getEntityName and getEntityClass return these fields.
     */
    public final static int __ENTITY_ID = 7;
    public final static String __ENTITY_NAME = "PhotoOB";
    public final static Class<PhotoOB> __ENTITY_CLASS = PhotoOB.class;
    public final static String __DB_NAME = "PhotoOB";
}
