/*
 * Describes the PersonOB entity to ObjectBox. Static Property constants give each stored field its
 * position, model id, Java type and name, and the singleton __INSTANCE hands these, the ID getter
 * and the cursor factory to the store through the EntityInfo getters. The same constants serve as
 * query handles on PersonOB fields. Nothing here changes after class initialization, and every
 * getter returns a shared static value.
 */
package app.ixbetro.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Provides constants for querying properties of {@link PersonOB}.
 */
@SuppressWarnings("unused")
public final class PersonOB_ implements EntityInfo<PersonOB> {

    public static final String __ENTITY_NAME = "PersonOB";

    /**
     * Entity id in the ObjectBox model, returned by getEntityId; it is separate from the
     * per-property model ids declared below.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __DB_NAME = "PersonOB";

    public static final Class<PersonOB> __ENTITY_CLASS = PersonOB.class;

    /**
     * The store gets PersonOB cursors through this single shared factory instance, which
     * getCursorFactory returns.
     */
    public static final CursorFactory<PersonOB> __CURSOR_FACTORY = new PersonOBCursor.Factory();

    @Internal
    static final PersonOBIdGetter __ID_GETTER = new PersonOBIdGetter();

    /**
     * Must stay declared above the Property fields: static fields initialize top to bottom and
     * each Property takes __INSTANCE as its owner, so moving this line lower would give them null.
     */
    public final static PersonOB_ __INSTANCE = new PersonOB_();

    /**
     * Arguments are owner, ordinal (the index in __ALL_PROPERTIES), model property id, Java type
     * and name; the extra true and "longId" mark this as the ID property and give its database
     * name. Ordinal and model id need not match, e.g. dateCreatedNoTz is ordinal 3 but id 12.
     */
    public static final Property<PersonOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public static final Property<PersonOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<PersonOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * Boxed Long, unlike the primitive dateCreated, so this column can be left without a value.
     */
    public static final Property<PersonOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 12, Long.class, "dateCreatedNoTz");

    public static final Property<PersonOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public static final Property<PersonOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 13, Long.class, "dateLastChangedNoTz");

    public static final Property<PersonOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    public static final Property<PersonOB> schema_ = new Property<>(__INSTANCE, 7, 15, Integer.class, "schema_");

    public static final Property<PersonOB> encryption = new Property<>(__INSTANCE, 8, 11, boolean.class, "encryption");

    public static final Property<PersonOB> containers = new Property<>(__INSTANCE, 9, 7, String.class, "containers");

    public static final Property<PersonOB> title = new Property<>(__INSTANCE, 10, 6, String.class, "title");

    public static final Property<PersonOB> favorite = new Property<>(__INSTANCE, 11, 8, boolean.class, "favorite");

    public static final Property<PersonOB> swatches = new Property<>(__INSTANCE, 12, 20, String.class, "swatches");

    public static final Property<PersonOB> description = new Property<>(__INSTANCE, 13, 9, String.class, "description");

    public static final Property<PersonOB> photos = new Property<>(__INSTANCE, 14, 10, String.class, "photos");

    /**
     * Boxed Boolean, unlike favorite and encryption, so archived can be absent as well as true or
     * false.
     */
    public static final Property<PersonOB> archived = new Property<>(__INSTANCE, 15, 21, Boolean.class, "archived");

    public static final Property<PersonOB> categories = new Property<>(__INSTANCE, 16, 17, String.class, "categories");

    public static final Property<PersonOB> tags = new Property<>(__INSTANCE, 17, 18, String.class, "tags");

    public static final Property<PersonOB> emails = new Property<>(__INSTANCE, 18, 19, String.class, "emails");

    @SuppressWarnings("unchecked")
    public static final Property<PersonOB>[] __ALL_PROPERTIES = new Property[]{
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
        description,
        photos,
        archived,
        categories,
        tags,
        emails
    };

    /**
     * Same object as longId; it is declared after longId so the field is already set when this one
     * is read.
     */
    public static final Property<PersonOB> __ID_PROPERTY = longId;

    @Override
    public Class<PersonOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<PersonOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PersonOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PersonOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PersonOB> getCursorFactory() {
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
    static final class PersonOBIdGetter implements IdGetter<PersonOB> {
        @Override
        public long getId(PersonOB object) {
            // A longId of 0 means the object has not been stored yet.
            return object.getLongId();
        }
    }

}
