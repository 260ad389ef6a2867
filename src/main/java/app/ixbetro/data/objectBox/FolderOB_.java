/*
 * Describes the FolderOB entity to ObjectBox: its entity id and name, one Property per persisted
 * field, which property is the key, how to read the key from an object, and which factory builds
 * cursors. The static fields are initialized in declaration order, so __INSTANCE exists before the
 * Property constants that reference it, and __ALL_PROPERTIES and __ID_PROPERTY come after the
 * properties they collect. FolderOBCursor reads its property ids from here, and the interface
 * getters return these statics.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class FolderOB_ implements EntityInfo<FolderOB> {

    public static final String __DB_NAME = "FolderOB";

    /**
     * getEntityId returns the literal 53 rather than this constant, so the two values must be
     * changed together.
     */
    public static final int __ENTITY_ID = 53;

    public static final String __ENTITY_NAME = "FolderOB";

    public static final Class<FolderOB> __ENTITY_CLASS = FolderOB.class;

    public static final CursorFactory<FolderOB> __CURSOR_FACTORY = new FolderOBCursor.Factory();

    static final FolderOBIdGetter __ID_GETTER = new FolderOBIdGetter();

    /**
     * Each Property below takes __INSTANCE as its owner, so this field has to be initialized
     * before them.
     */
    public final static FolderOB_ __INSTANCE = new FolderOB_();

    /**
     * The arguments are owner, ordinal, property id, Java type and name; the extra true marks this
     * as the id property, and the last value is its database name.
     */
    public static final Property<FolderOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public static final Property<FolderOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<FolderOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    public static final Property<FolderOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

    public static final Property<FolderOB> dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

    public static final Property<FolderOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

    public static final Property<FolderOB> needCheckSync = new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

    public static final Property<FolderOB> schema_ = new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");

    public static final Property<FolderOB> encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

    public static final Property<FolderOB> containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");

    public static final Property<FolderOB> title = new Property<>(__INSTANCE, 10, 11, String.class, "title");

    public static final Property<FolderOB> progresses = new Property<>(__INSTANCE, 11, 12, String.class, "progresses");

    public static final Property<FolderOB> activities = new Property<>(__INSTANCE, 12, 13, String.class, "activities");

    public static final Property<FolderOB> tags = new Property<>(__INSTANCE, 13, 14, String.class, "tags");

    public static final Property<FolderOB> categories = new Property<>(__INSTANCE, 14, 15, String.class, "categories");

    public static final Property<FolderOB> people = new Property<>(__INSTANCE, 15, 16, String.class, "people");

    /**
     * From here ordinal and id diverge: otherOrganizers has ordinal 16 but id 19, places and
     * parent keep 17 and 18, and type takes 20. Cursors write by id, so changing an id here would
     * point writes at a different stored property.
     */
    public static final Property<FolderOB> otherOrganizers = new Property<>(__INSTANCE, 16, 19, String.class, "otherOrganizers");

    public static final Property<FolderOB> places = new Property<>(__INSTANCE, 17, 17, String.class, "places");

    public static final Property<FolderOB> parent = new Property<>(__INSTANCE, 18, 18, String.class, "parent");

    public static final Property<FolderOB> type = new Property<>(__INSTANCE, 19, 20, Integer.class, "type");

    /**
     * Listed in ordinal order, which matches the second constructor argument of each property.
     */
    @SuppressWarnings("unchecked")
    public static final Property<FolderOB>[] __ALL_PROPERTIES = new Property[]{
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
        progresses,
        activities,
        tags,
        categories,
        people,
        otherOrganizers,
        places,
        parent,
        type
    };

    public static final Property<FolderOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        return "FolderOB";
    }

    @Override
    public int getEntityId() {
        return 53;
    }

    @Override
    public Class<FolderOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "FolderOB";
    }

    @Override
    public Property<FolderOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FolderOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FolderOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FolderOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Takes the numeric primary key from longId, not from the String id field.
     */
    static final class FolderOBIdGetter implements IdGetter<FolderOB> {
        @Override
        public long getId(FolderOB object) {
            return object.getLongId();
        }
    }
}
