/*
 * Describes the InboxItemOB entity to ObjectBox: its name, numeric entity id, one Property per
 * stored field, the key property, a way to read the key from an object and the factory that builds
 * InboxItemOBCursor. InboxItemOBCursor copies the property ids from the static fields here when it
 * initialises, so the ids below decide which slot each value is written to. The singleton
 * __INSTANCE links every Property back to this class, so the static fields rely on their
 * declaration order.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class InboxItemOB_ implements EntityInfo<InboxItemOB> {

    public static final String __DB_NAME = "InboxItemOB";

    /**
     * Model id of the entity; getEntityId returns the same literal 54, so both must change
     * together.
     */
    public static final int __ENTITY_ID = 54;

    public static final String __ENTITY_NAME = "InboxItemOB";

    public static final Class<InboxItemOB> __ENTITY_CLASS = InboxItemOB.class;

    /**
     * Initialised before __INSTANCE; the store asks getCursorFactory for it to create a cursor per
     * transaction.
     */
    public static final CursorFactory<InboxItemOB> __CURSOR_FACTORY = new InboxItemOBCursor.Factory();

    /**
     * Also referenced by InboxItemOBCursor, so both classes read the key the same way.
     */
    static final InboxItemOBIdGetter __ID_GETTER = new InboxItemOBIdGetter();

    // Must be initialized before the properties, which all reference it
    public static final InboxItemOB_ __INSTANCE = new InboxItemOB_();

    /**
     * Second argument is the index in __ALL_PROPERTIES, third the property id in the stored model;
     * longId alone passes true for the id flag and so is the key.
     */
    public static final io.objectbox.Property<InboxItemOB> longId = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public static final io.objectbox.Property<InboxItemOB> id = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final io.objectbox.Property<InboxItemOB> dateCreated = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * Nullable Long, unlike dateCreated, so the cursor writes it only when it is non-null.
     */
    public static final io.objectbox.Property<InboxItemOB> dateCreatedNoTz = new io.objectbox.Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

    public static final io.objectbox.Property<InboxItemOB> dateLastChanged = new io.objectbox.Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

    public static final io.objectbox.Property<InboxItemOB> dateLastChangedNoTz = new io.objectbox.Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

    public static final io.objectbox.Property<InboxItemOB> needCheckSync = new io.objectbox.Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

    public static final io.objectbox.Property<InboxItemOB> schema_ = new io.objectbox.Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");

    /**
     * Primitive boolean, so it is always written, as 1 or 0.
     */
    public static final io.objectbox.Property<InboxItemOB> encryption = new io.objectbox.Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

    /**
     * containers through places, note, timeOfDay, text and files are Strings; the cursor skips any
     * that are null.
     */
    public static final io.objectbox.Property<InboxItemOB> containers = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "containers");

    public static final io.objectbox.Property<InboxItemOB> title = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "title");

    public static final io.objectbox.Property<InboxItemOB> progresses = new io.objectbox.Property<>(__INSTANCE, 11, 12, String.class, "progresses");

    public static final io.objectbox.Property<InboxItemOB> activities = new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "activities");

    public static final io.objectbox.Property<InboxItemOB> tags = new io.objectbox.Property<>(__INSTANCE, 13, 14, String.class, "tags");

    public static final io.objectbox.Property<InboxItemOB> categories = new io.objectbox.Property<>(__INSTANCE, 14, 15, String.class, "categories");

    public static final io.objectbox.Property<InboxItemOB> people = new io.objectbox.Property<>(__INSTANCE, 15, 16, String.class, "people");

    public static final io.objectbox.Property<InboxItemOB> otherOrganizers = new io.objectbox.Property<>(__INSTANCE, 16, 17, String.class, "otherOrganizers");

    public static final io.objectbox.Property<InboxItemOB> places = new io.objectbox.Property<>(__INSTANCE, 17, 18, String.class, "places");

    /**
     * Boxed Boolean, so archived can be null and is then left unwritten, unlike encryption.
     */
    public static final io.objectbox.Property<InboxItemOB> archived = new io.objectbox.Property<>(__INSTANCE, 18, 19, Boolean.class, "archived");

    /**
     * Nullable Integer, written to an int slot only when set.
     */
    public static final io.objectbox.Property<InboxItemOB> type = new io.objectbox.Property<>(__INSTANCE, 19, 20, Integer.class, "type");

    public static final io.objectbox.Property<InboxItemOB> note = new io.objectbox.Property<>(__INSTANCE, 20, 21, String.class, "note");

    public static final io.objectbox.Property<InboxItemOB> date = new io.objectbox.Property<>(__INSTANCE, 21, 22, Long.class, "date");

    public static final io.objectbox.Property<InboxItemOB> timeOfDay = new io.objectbox.Property<>(__INSTANCE, 22, 23, String.class, "timeOfDay");

    public static final io.objectbox.Property<InboxItemOB> text = new io.objectbox.Property<>(__INSTANCE, 23, 24, String.class, "text");

    /**
     * Ids here run from 1 to 24 in index order, but files uses id 26, so the index is not a guide
     * to the stored id.
     */
    public static final io.objectbox.Property<InboxItemOB> files = new io.objectbox.Property<>(__INSTANCE, 24, 26, String.class, "files");

    /**
     * Entry n must be the property whose index argument is n; for example archived, built with
     * index 18, sits at position 18.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<InboxItemOB> [] __ALL_PROPERTIES = new io.objectbox.Property[]{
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
            archived,
            type,
            note,
            date,
            timeOfDay,
            text,
            files
    };

    /**
     * getIdProperty returns this, so it must be the same object as longId, the property flagged as
     * key.
     */
    public static final io.objectbox.Property<InboxItemOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        // Same text as __ENTITY_NAME and as getDbName, so the entity and its stored name match.
        return "InboxItemOB";
    }

    @Override
    public Class<InboxItemOB> getEntityClass() {
        return InboxItemOB.class;
    }

    @Override
    public String getDbName() {
        return "InboxItemOB";
    }

    @Override
    public io.objectbox.Property<InboxItemOB> [] getAllProperties() {
        // Returns the shared array itself, in index order.
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<InboxItemOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<InboxItemOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<InboxItemOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID.
        return 54;
    }

    static final class InboxItemOBIdGetter implements IdGetter<InboxItemOB> {
        @Override
        public long getId(InboxItemOB object) {
            // Returns whatever longId the object holds; InboxItemOBCursor.put writes the key it
            // gets back into this field.
            return object.getLongId();
        }
    }

}
