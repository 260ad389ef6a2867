/*
 * Describes the NoteOB entity to the ObjectBox store. It holds the entity's database name, entity
 * id, every stored property with its ordinal and property id, which property is the key, how to
 * read that key from an object, and which factory builds its cursors. The static fields are
 * created once when the class loads and are shared by every box and query over notes; the getters
 * only hand them back. Queries and cursors refer to the Property constants, so a property id
 * changed here changes which stored field they address.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class NoteOB_ implements EntityInfo<NoteOB> {

    public final static String __DB_NAME = "NoteOB";
    /**
     * Entity id in the store's model, identifying the NoteOB type apart from its name.
     */
    public static final int __ENTITY_ID = 22;
    public final static String __ENTITY_NAME = "NoteOB";
    public final static Class<NoteOB> __ENTITY_CLASS = NoteOB.class;
    public final static CursorFactory<NoteOB> __CURSOR_FACTORY = new NoteOBCursor.Factory();
    /**
     * Shared getter returned by getIdGetter; it reads the key from the longId field.
     */
    static final NoteOBIdGetter __ID_GETTER = new NoteOBIdGetter();
    /**
     * Must be initialized before the Property fields below. Java runs static initializers in
     * textual order, so a Property declared above this line would receive a null owner.
     */
    public final static NoteOB_ __INSTANCE = new NoteOB_();

    /**
     * The arguments are owner, ordinal, property id, Java type and name, then, for the key only, a
     * flag marking it as the id and its stored name. The ordinal counts 0 to 27 in declaration
     * order, while the property id is separate: longId is ordinal 0 with id 1, but dateCreatedNoTz
     * is ordinal 3 with id 26.
     */
    public final static Property<NoteOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");
    public final static Property<NoteOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    public final static Property<NoteOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");
    /**
     * Declared with the boxed type Long, unlike dateCreated's primitive long, so a note may hold
     * no value here.
     */
    public final static Property<NoteOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 26, Long.class, "dateCreatedNoTz");
    public final static Property<NoteOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");
    public final static Property<NoteOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 27, Long.class, "dateLastChangedNoTz");
    public final static Property<NoteOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");
    public final static Property<NoteOB> schema_ = new Property<>(__INSTANCE, 7, 30, Integer.class, "schema_");
    public final static Property<NoteOB> title = new Property<>(__INSTANCE, 8, 6, String.class, "title");
    public final static Property<NoteOB> encryption = new Property<>(__INSTANCE, 9, 25, boolean.class, "encryption");
    public final static Property<NoteOB> type = new Property<>(__INSTANCE, 10, 7, int.class, "type");
    public final static Property<NoteOB> text = new Property<>(__INSTANCE, 11, 8, String.class, "text");
    public final static Property<NoteOB> pinned = new Property<>(__INSTANCE, 12, 9, boolean.class, "pinned");
    public final static Property<NoteOB> archived = new Property<>(__INSTANCE, 13, 10, boolean.class, "archived");
    public final static Property<NoteOB> withCheckboxes = new Property<>(__INSTANCE, 14, 11, boolean.class, "withCheckboxes");
    public final static Property<NoteOB> visibility = new Property<>(__INSTANCE, 15, 12, int.class, "visibility");
    public final static Property<NoteOB> containers = new Property<>(__INSTANCE, 16, 13, String.class, "containers");
    public final static Property<NoteOB> swatches = new Property<>(__INSTANCE, 17, 14, String.class, "swatches");
    public final static Property<NoteOB> progresses = new Property<>(__INSTANCE, 18, 15, String.class, "progresses");
    public final static Property<NoteOB> places = new Property<>(__INSTANCE, 19, 16, String.class, "places");
    public final static Property<NoteOB> tags = new Property<>(__INSTANCE, 20, 17, String.class, "tags");
    public final static Property<NoteOB> categories = new Property<>(__INSTANCE, 21, 18, String.class, "categories");
    public final static Property<NoteOB> people = new Property<>(__INSTANCE, 22, 19, String.class, "people");
    public final static Property<NoteOB> photos = new Property<>(__INSTANCE, 23, 20, String.class, "photos");
    public final static Property<NoteOB> videos = new Property<>(__INSTANCE, 24, 32, String.class, "videos");
    public final static Property<NoteOB> activities = new Property<>(__INSTANCE, 25, 21, String.class, "activities");
    public final static Property<NoteOB> order = new Property<>(__INSTANCE, 26, 24, double.class, "order");
    public final static Property<NoteOB> body = new Property<>(__INSTANCE, 27, 28, String.class, "body");

    /**
     * Listed in ordinal order, so index n holds the property with ordinal n. The array must stay
     * after every property field, because a field declared later would still be null when the
     * array is built.
     */
    @SuppressWarnings("unchecked")
    public final static Property<NoteOB>[] __ALL_PROPERTIES = new Property[]{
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
            type,
            text,
            pinned,
            archived,
            withCheckboxes,
            visibility,
            containers,
            swatches,
            progresses,
            places,
            tags,
            categories,
            people,
            photos,
            videos,
            activities,
            order,
            body
    };

    /**
     * The key is the numeric longId, not the String id property.
     */
    public final static Property<NoteOB> __ID_PROPERTY = longId;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<NoteOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NoteOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<NoteOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NoteOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<NoteOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns getLongId(), the same field that __ID_PROPERTY names as the key.
     */
    static final class NoteOBIdGetter implements IdGetter<NoteOB> {
        @Override
        public long getId(NoteOB object) {
            return object.getLongId();
        }
    }

}
