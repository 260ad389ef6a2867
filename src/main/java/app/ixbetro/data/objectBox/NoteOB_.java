/*
 * Describes the NoteOB entity to ObjectBox: its name, entity id, every persisted property with its
 * ordinal, model id and Java type, and which property is the key. The store reads this through the
 * EntityInfo getters. NoteOBCursor copies the property ids out of the static Property fields when
 * it writes. The static fields depend on one another during class initialization, so their textual
 * order matters. The id getter reads longId, which is also the declared id property, so the key
 * used by the cursor matches the model.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class NoteOB_ implements EntityInfo<NoteOB> {

    // Leave initializers in this order:

    public static final String __DB_NAME = "NoteOB";
    public static final int __ENTITY_ID = 22;
    /**
     * The entity name and the database name are the same string, "NoteOB".
     */
    public static final String __ENTITY_NAME = NoteOB_.__DB_NAME;
    public static final Class<NoteOB> __ENTITY_CLASS = NoteOB.class;

    /**
     * Holds no state, so one factory is shared by every cursor the store creates for this entity.
     */
    public static final CursorFactory<NoteOB> __CURSOR_FACTORY = new NoteOBCursor.Factory();

    final static NoteOBIdGetter __ID_GETTER = new NoteOBIdGetter();

    /**
     * Must be initialized before any Property below. Each Property stores __INSTANCE, and static
     * fields initialize top to bottom, so moving this line lower would give those properties a
     * null entity.
     */
    public final static NoteOB_ __INSTANCE = new NoteOB_();

    /**
     * Property arguments are the owning entity, the ordinal (position in __ALL_PROPERTIES), the
     * model id, the Java type and the name. For longId they also include the id flag and the db
     * name. longId is the only property marked as id, and its primitive long type means it is
     * never null.
     */
    public final static io.objectbox.Property<NoteOB> longId = new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.TYPE, "longId", true, "longId");

    /**
     * Model ids do not follow ordinal order: dateCreatedNoTz has ordinal 3 but id 26. Code that
     * maps values to properties must therefore use .id, as NoteOBCursor does, not the position.
     */
    public final static io.objectbox.Property<NoteOB> id = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static io.objectbox.Property<NoteOB> dateCreated = new io.objectbox.Property<>(__INSTANCE, 2, 3, Long.TYPE, "dateCreated");

    /**
     * Wrapper types such as Long.class mark nullable properties, which the cursor skips when null.
     * Long.TYPE properties such as dateCreated are written on every put.
     */
    public final static io.objectbox.Property<NoteOB> dateCreatedNoTz = new io.objectbox.Property<>(__INSTANCE, 3, 26, Long.class, "dateCreatedNoTz");

    public final static io.objectbox.Property<NoteOB> dateLastChanged = new io.objectbox.Property<>(__INSTANCE, 4, 4, Long.TYPE, "dateLastChanged");

    public final static io.objectbox.Property<NoteOB> dateLastChangedNoTz = new io.objectbox.Property<>(__INSTANCE, 5, 27, Long.class, "dateLastChangedNoTz");

    public final static io.objectbox.Property<NoteOB> needCheckSync = new io.objectbox.Property<>(__INSTANCE, 6, 5, Boolean.TYPE, "needCheckSync");

    public final static io.objectbox.Property<NoteOB> schema_ = new io.objectbox.Property<>(__INSTANCE, 7, 30, Integer.class, "schema_");

    public final static io.objectbox.Property<NoteOB> encryption = new io.objectbox.Property<>(__INSTANCE, 8, 25, Boolean.TYPE, "encryption");

    public final static io.objectbox.Property<NoteOB> containers = new io.objectbox.Property<>(__INSTANCE, 9, 13, String.class, "containers");

    public final static io.objectbox.Property<NoteOB> title = new io.objectbox.Property<>(__INSTANCE, 10, 6, String.class, "title");

    public final static io.objectbox.Property<NoteOB> progresses = new io.objectbox.Property<>(__INSTANCE, 11, 15, String.class, "progresses");

    public final static io.objectbox.Property<NoteOB> activities = new io.objectbox.Property<>(__INSTANCE, 12, 21, String.class, "activities");

    public final static io.objectbox.Property<NoteOB> tags = new io.objectbox.Property<>(__INSTANCE, 13, 17, String.class, "tags");

    public final static io.objectbox.Property<NoteOB> categories = new io.objectbox.Property<>(__INSTANCE, 14, 18, String.class, "categories");

    public final static io.objectbox.Property<NoteOB> people = new io.objectbox.Property<>(__INSTANCE, 15, 19, String.class, "people");

    public final static io.objectbox.Property<NoteOB> otherOrganizers = new io.objectbox.Property<>(__INSTANCE, 16, 37, String.class, "otherOrganizers");

    public final static io.objectbox.Property<NoteOB> places = new io.objectbox.Property<>(__INSTANCE, 17, 16, String.class, "places");

    public final static io.objectbox.Property<NoteOB> photos = new io.objectbox.Property<>(__INSTANCE, 18, 20, String.class, "photos");

    public final static io.objectbox.Property<NoteOB> videos = new io.objectbox.Property<>(__INSTANCE, 19, 32, String.class, "videos");

    public final static io.objectbox.Property<NoteOB> swatches = new io.objectbox.Property<>(__INSTANCE, 20, 14, String.class, "swatches");

    /**
     * order is the only double property, which is why the cursor sends it in the double slot of
     * collect313311.
     */
    public final static io.objectbox.Property<NoteOB> order = new io.objectbox.Property<>(__INSTANCE, 21, 24, Double.TYPE, "order");

    public final static io.objectbox.Property<NoteOB> archived = new io.objectbox.Property<>(__INSTANCE, 22, 10, Boolean.TYPE, "archived");

    public final static io.objectbox.Property<NoteOB> visibility = new io.objectbox.Property<>(__INSTANCE, 23, 12, Integer.TYPE, "visibility");

    public final static io.objectbox.Property<NoteOB> type = new io.objectbox.Property<>(__INSTANCE, 24, 7, Integer.TYPE, "type");

    public final static io.objectbox.Property<NoteOB> pinned = new io.objectbox.Property<>(__INSTANCE, 25, 9, Boolean.TYPE, "pinned");

    public final static io.objectbox.Property<NoteOB> withCheckboxes = new io.objectbox.Property<>(__INSTANCE, 26, 11, Boolean.TYPE, "withCheckboxes");

    public final static io.objectbox.Property<NoteOB> body = new io.objectbox.Property<>(__INSTANCE, 27, 28, String.class, "body");

    public final static io.objectbox.Property<NoteOB> text = new io.objectbox.Property<>(__INSTANCE, 28, 8, String.class, "text");

    public final static io.objectbox.Property<NoteOB> properties = new io.objectbox.Property<>(__INSTANCE, 29, 33, String.class, "properties");

    public final static io.objectbox.Property<NoteOB> viewConfig = new io.objectbox.Property<>(__INSTANCE, 30, 34, String.class, "viewConfig");

    public final static io.objectbox.Property<NoteOB> attachments = new io.objectbox.Property<>(__INSTANCE, 31, 35, String.class, "attachments");

    /**
     * titleWidth is a nullable Integer, but the cursor stores it through a long slot of
     * collect004000.
     */
    public final static io.objectbox.Property<NoteOB> titleWidth = new io.objectbox.Property<>(__INSTANCE, 32, 36, Integer.class, "titleWidth");

    public final static io.objectbox.Property<NoteOB> folder = new io.objectbox.Property<>(__INSTANCE, 33, 38, String.class, "folder");

    /**
     * Must stay after every Property declaration, or the array would capture null for a field not
     * yet initialized. Entries run in ordinal order, 0 through 33.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<NoteOB>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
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
        photos,
        videos,
        swatches,
        order,
        archived,
        visibility,
        type,
        pinned,
        withCheckboxes,
        body,
        text,
        properties,
        viewConfig,
        attachments,
        titleWidth,
        folder
    };

    /**
     * Aliases longId, so getIdProperty and the id getter both point at the same field.
     */
    public final static io.objectbox.Property<NoteOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<NoteOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<NoteOB>[] getAllProperties() {
        // Returns the same static array on every call, not a copy.
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<NoteOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * The same instance NoteOBCursor reads through its ID_GETTER constant.
     */
    @Override
    public IdGetter<NoteOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NoteOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Uses the numeric longId, not the String id field, as the store key.
     */
    static final class NoteOBIdGetter implements IdGetter<NoteOB> {
        @Override
        public long getId(NoteOB object) {
            return object.getLongId();
        }
    }
}
