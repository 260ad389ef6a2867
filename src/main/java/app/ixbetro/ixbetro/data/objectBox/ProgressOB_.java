/*
 * Describes the ProgressOB entity to ObjectBox. It holds entity id 10, the db and entity name, a
 * factory that builds ProgressOBCursor, and 28 Property constants. ProgressOBCursor reads each
 * constant's id when it writes values, and queries can use the constants to name fields. The
 * EntityInfo overrides only return the static fields. The nested id getter, like __ID_PROPERTY,
 * makes longId the key.
 */
package app.ixbetro.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ProgressOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ProgressOB_ implements EntityInfo<ProgressOB> {

    public static final String __DB_NAME = "ProgressOB";
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "ProgressOB";
    public static final Class<ProgressOB> __ENTITY_CLASS = ProgressOB.class;
    public static final CursorFactory<ProgressOB> __CURSOR_FACTORY = new ProgressOBCursor.Factory();
    static final ProgressOBIdGetter __ID_GETTER = new ProgressOBIdGetter();
    /**
     * Has to stay above the Property fields. They receive it as their entity, and static
     * initializers run top to bottom, so a later position would leave them holding null.
     */
    public static final ProgressOB_ __INSTANCE = new ProgressOB_();

    /**
     * The true flag and db name make longId the id property. It is not among the collect slots in
     * ProgressOBCursor; its value goes in as the key of the final collect call.
     */
    public static final Property<ProgressOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public static final Property<ProgressOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<ProgressOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * The first number is the ordinal (0 to 27, in declaration order) and the second is the
     * property id. Here they differ: ordinal 3, id 21. ProgressOBCursor sends only the id.
     */
    public static final Property<ProgressOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 21, Long.class, "dateCreatedNoTz");

    public static final Property<ProgressOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public static final Property<ProgressOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 22, Long.class, "dateLastChangedNoTz");

    public static final Property<ProgressOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    /**
     * Integer, and therefore nullable. The cursor sends id 0 for a null value and otherwise puts
     * the unboxed int into an int slot.
     */
    public static final Property<ProgressOB> schema_ = new Property<>(__INSTANCE, 7, 26, Integer.class, "schema_");

    public static final Property<ProgressOB> encryption = new Property<>(__INSTANCE, 8, 20, boolean.class, "encryption");

    public static final Property<ProgressOB> containers = new Property<>(__INSTANCE, 9, 7, String.class, "containers");

    public static final Property<ProgressOB> title = new Property<>(__INSTANCE, 10, 6, String.class, "title");

    public static final Property<ProgressOB> favorite = new Property<>(__INSTANCE, 11, 8, boolean.class, "favorite");

    public static final Property<ProgressOB> swatches = new Property<>(__INSTANCE, 12, 9, String.class, "swatches");

    public static final Property<ProgressOB> photos = new Property<>(__INSTANCE, 13, 17, String.class, "photos");

    public static final Property<ProgressOB> description = new Property<>(__INSTANCE, 14, 10, String.class, "description");

    /**
     * The only double field of this entity. It fills the single double slot of the collect313311
     * call in ProgressOBCursor.
     */
    public static final Property<ProgressOB> order = new Property<>(__INSTANCE, 15, 18, double.class, "order");

    public static final Property<ProgressOB> archived = new Property<>(__INSTANCE, 16, 19, boolean.class, "archived");

    /**
     * Its getter is isEnd() rather than getIsEnd(). The cursor sends it as 1 or 0 in a long slot
     * of the final collect call.
     */
    public static final Property<ProgressOB> isEnd = new Property<>(__INSTANCE, 17, 11, boolean.class, "isEnd");

    public static final Property<ProgressOB> dateStarted = new Property<>(__INSTANCE, 18, 12, long.class, "dateStarted");

    public static final Property<ProgressOB> dateStartedNoTz = new Property<>(__INSTANCE, 19, 23, Long.class, "dateStartedNoTz");

    /**
     * Unlike dateStarted, which is a primitive long, dateEnded is a Long and may be null. The
     * cursor checks it before unboxing.
     */
    public static final Property<ProgressOB> dateEnded = new Property<>(__INSTANCE, 20, 13, Long.class, "dateEnded");

    public static final Property<ProgressOB> dateEndedNoTz = new Property<>(__INSTANCE, 21, 24, Long.class, "dateEndedNoTz");

    public static final Property<ProgressOB> tags = new Property<>(__INSTANCE, 22, 14, String.class, "tags");

    public static final Property<ProgressOB> categories = new Property<>(__INSTANCE, 23, 15, String.class, "categories");

    public static final Property<ProgressOB> people = new Property<>(__INSTANCE, 24, 16, String.class, "people");

    public static final Property<ProgressOB> progresses = new Property<>(__INSTANCE, 25, 28, String.class, "progresses");

    public static final Property<ProgressOB> activities = new Property<>(__INSTANCE, 26, 29, String.class, "activities");

    public static final Property<ProgressOB> places = new Property<>(__INSTANCE, 27, 30, String.class, "places");

    /**
     * Kept in ordinal order, so index n holds the property whose ordinal is n. It comes after all
     * 28 fields so it captures initialized values.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ProgressOB>[] __ALL_PROPERTIES = new Property[]{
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
            photos,
            description,
            order,
            archived,
            isEnd,
            dateStarted,
            dateStartedNoTz,
            dateEnded,
            dateEndedNoTz,
            tags,
            categories,
            people,
            progresses,
            activities,
            places
    };

    /**
     * Same instance as longId, declared after it so it is not null.
     */
    public static final Property<ProgressOB> __ID_PROPERTY = longId;


    @Override
    public Class<ProgressOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<ProgressOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProgressOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProgressOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProgressOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        // The literal 10 duplicates __ENTITY_ID and must be changed together with it.
        return 10;
    }

    /**
     * Returns longId. ProgressOBCursor reuses this instance through __ID_GETTER for its own getId.
     */
    static final class ProgressOBIdGetter implements IdGetter<ProgressOB> {
        @Override
        public long getId(ProgressOB object) {
            return object.getLongId();
        }
    }


}
