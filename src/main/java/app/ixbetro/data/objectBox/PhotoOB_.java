/*
 * Describes the PhotoOB entity to the store. Static constants hold a fixed name, entity id and
 * class, a factory that builds PhotoOBCursor, and an id getter that reads longId. There is one
 * Property per field, all collected in __ALL_PROPERTIES, and the EntityInfo methods return these
 * constants. PhotoOBCursor copies the property ids from these objects into its own constants, so
 * the id set here is the id every put writes under. Static fields initialize in textual order, so
 * __INSTANCE precedes the properties, and the array and __ID_PROPERTY follow them.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PhotoOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PhotoOB_ implements EntityInfo<PhotoOB> {

    public static final String __DB_NAME = "PhotoOB";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "PhotoOB";

    public static final Class<PhotoOB> __ENTITY_CLASS = PhotoOB.class;

    /**
     * Handed to the store through getCursorFactory; its Factory creates the PhotoOBCursor whose
     * put writes these properties.
     */
    public static final CursorFactory<PhotoOB> __CURSOR_FACTORY = new PhotoOBCursor.Factory();

    /**
     * PhotoOBCursor copies this same getter into its ID_GETTER field, so both report longId as the
     * object's id.
     */
    static final PhotoOBIdGetter __ID_GETTER = new PhotoOBIdGetter();

    /**
     * Built before the properties that take it as their first argument; placed lower, they would
     * receive null.
     */
    public static final PhotoOB_ __INSTANCE = new PhotoOB_();

    /**
     * true marks longId as the id property, matching __ID_PROPERTY. 0 is its ordinal and 1 its
     * property id.
     */
    public static final Property<PhotoOB> longId =
            new Property<PhotoOB>(__INSTANCE, 0, 1, long.class, "longId", true,
                    "longId");

    public static final Property<PhotoOB> id = new Property<PhotoOB>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<PhotoOB> dateCreated = new Property<PhotoOB>(__INSTANCE, 2, 3, long.class, "dateCreated");

    public static final Property<PhotoOB> dateCreatedNoTz = new Property<PhotoOB>(__INSTANCE, 3, 24, Long.class, "dateCreatedNoTz");

    public static final Property<PhotoOB> dateLastChanged = new Property<PhotoOB>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public static final Property<PhotoOB> dateLastChangedNoTz = new Property<PhotoOB>(__INSTANCE, 5, 25, Long.class, "dateLastChangedNoTz");

    public static final Property<PhotoOB> needCheckSync = new Property<PhotoOB>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    /**
     * schema_ is a boxed Integer, so the cursor writes it only when non-null. schema further down
     * is a primitive int and is written on every put.
     */
    public static final Property<PhotoOB> schema_ = new Property<PhotoOB>(__INSTANCE, 7, 28, Integer.class, "schema_");

    public static final Property<PhotoOB> encryption = new Property<PhotoOB>(__INSTANCE, 8, 23, boolean.class, "encryption");

    public static final Property<PhotoOB> containers = new Property<PhotoOB>(__INSTANCE, 9, 7, String.class, "containers");

    public static final Property<PhotoOB> title = new Property<PhotoOB>(__INSTANCE, 10, 6, String.class, "title");

    public static final Property<PhotoOB> swatches = new Property<PhotoOB>(__INSTANCE, 11, 8, String.class, "swatches");

    /**
     * Declared as double, which matches the cursor sending order in its double slot on every put.
     * ratio, by contrast, is a nullable Double.
     */
    public static final Property<PhotoOB> order = new Property<PhotoOB>(__INSTANCE, 12, 20, double.class, "order");

    public static final Property<PhotoOB> asset = new Property<PhotoOB>(__INSTANCE, 13, 30, String.class, "asset");

    public static final Property<PhotoOB> thumbnail = new Property<PhotoOB>(__INSTANCE, 14, 31, String.class, "thumbnail");

    public static final Property<PhotoOB> container = new Property<PhotoOB>(__INSTANCE, 15, 27, String.class, "container");

    public static final Property<PhotoOB> progresses = new Property<PhotoOB>(__INSTANCE, 16, 32, String.class, "progresses");

    public static final Property<PhotoOB> activities = new Property<PhotoOB>(__INSTANCE, 17, 33, String.class, "activities");

    public static final Property<PhotoOB> tags = new Property<PhotoOB>(__INSTANCE, 18, 34, String.class, "tags");

    public static final Property<PhotoOB> categories = new Property<PhotoOB>(__INSTANCE, 19, 35, String.class, "categories");

    public static final Property<PhotoOB> people = new Property<PhotoOB>(__INSTANCE, 20, 36, String.class, "people");

    public static final Property<PhotoOB> otherOrganizers = new Property<PhotoOB>(__INSTANCE, 21, 43, String.class, "otherOrganizers");

    public static final Property<PhotoOB> places = new Property<PhotoOB>(__INSTANCE, 22, 37, String.class, "places");

    /**
     * Boolean rather than boolean. A null archived is sent with id 0, while false is sent with its
     * id and 0, so put keeps null apart from false.
     */
    public static final Property<PhotoOB> archived = new Property<PhotoOB>(__INSTANCE, 23, 39, Boolean.class, "archived");

    /**
     * dateTaken and dateTakenNoTz are both boxed Long, so either can be null on its own; the
     * cursor guards each one before unboxing.
     */
    public static final Property<PhotoOB> dateTaken = new Property<PhotoOB>(__INSTANCE, 24, 10, Long.class, "dateTaken");

    public static final Property<PhotoOB> dateTakenNoTz = new Property<PhotoOB>(__INSTANCE, 25, 26, Long.class, "dateTakenNoTz");

    public static final Property<PhotoOB> group = new Property<PhotoOB>(__INSTANCE, 26, 21, Integer.class, "group");

    public static final Property<PhotoOB> syncState = new Property<PhotoOB>(__INSTANCE, 27, 9, int.class, "syncState");

    public static final Property<PhotoOB> driveId = new Property<PhotoOB>(__INSTANCE, 28, 11, String.class, "driveId");

    public static final Property<PhotoOB> thumbnailDriveId = new Property<PhotoOB>(__INSTANCE, 29, 12, String.class, "thumbnailDriveId");

    public static final Property<PhotoOB> isSync = new Property<PhotoOB>(__INSTANCE, 30, 13, boolean.class, "isSync");

    public static final Property<PhotoOB> fromDevice = new Property<PhotoOB>(__INSTANCE, 31, 15, String.class, "fromDevice");

    public static final Property<PhotoOB> onDeleting = new Property<PhotoOB>(__INSTANCE, 32, 18, boolean.class, "onDeleting");

    public static final Property<PhotoOB> ratio = new Property<PhotoOB>(__INSTANCE, 33, 19, Double.class, "ratio");

    public static final Property<PhotoOB> schema = new Property<PhotoOB>(__INSTANCE, 34, 16, int.class, "schema");

    public static final Property<PhotoOB> fileData = new Property<PhotoOB>(__INSTANCE, 35, 38, String.class, "fileData");

    public static final Property<PhotoOB> type = new Property<PhotoOB>(__INSTANCE, 36, 40, Integer.class, "type");

    public static final Property<PhotoOB> folder = new Property<PhotoOB>(__INSTANCE, 37, 41, String.class, "folder");

    public static final Property<PhotoOB> ext = new Property<PhotoOB>(__INSTANCE, 38, 42, String.class, "ext");

    /**
     * This is the last ordinal, 39. With longId at 0, that gives 40 properties, matching the 40
     * entries of __ALL_PROPERTIES below.
     */
    public static final Property<PhotoOB> fileManagerInfo = new Property<PhotoOB>(__INSTANCE, 39, 44, String.class, "fileManagerInfo");

    /**
     * Index n holds the property with ordinal n; for example ratio, ordinal 33, sits at index 33.
     * A new property goes at the end here with the next ordinal.
     */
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
            progresses,
            activities,
            tags,
            categories,
            people,
            otherOrganizers,
            places,
            archived,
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
            schema,
            fileData,
            type,
            folder,
            ext,
            fileManagerInfo
    };

    public static final Property<PhotoOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<PhotoOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PhotoOB>[] getAllProperties() {
        // Returns the static array itself, so writes into it affect every caller.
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

    static final class PhotoOBIdGetter implements IdGetter<PhotoOB> {
        @Override
        public long getId(PhotoOB object) {
            // This is the same field PhotoOBCursor.put assigns after storing, so once put returns,
            // this reports the stored id.
            return object.getLongId();
        }
    }
}
