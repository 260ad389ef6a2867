/*
 * Describes the NoteItemOB entity to ObjectBox: its names, numeric entity id, one Property per
 * stored field, the id getter and the cursor factory. The singleton __INSTANCE is handed to every
 * Property constructor and to NoteItemOBCursor, whose put method reads each Property's id to label
 * the values it writes. The EntityInfo methods only return static constants, so all state lives in
 * the static fields.
 */
package app.ixbetro.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "NoteItemOB".
 */
public final class NoteItemOB_ implements EntityInfo<NoteItemOB> {

    public static final String __DB_NAME = "NoteItemOB";

    public static final int __ENTITY_ID = 23;

    public static final String __ENTITY_NAME = "NoteItemOB";

    public static final Class<NoteItemOB> __ENTITY_CLASS = NoteItemOB.class;

    /**
     * Shared across transactions; each createCursor call on it builds a fresh NoteItemOBCursor.
     */
    public static final CursorFactory<NoteItemOB> __CURSOR_FACTORY = new NoteItemOBCursor.Factory();

    /**
     * Package-private so NoteItemOBCursor can reuse it as its ID_GETTER.
     */
    static final NoteItemOBIdGetter __ID_GETTER = new NoteItemOBIdGetter();

    /**
     * Declared before the Property fields because static initializers run in text order; if it
     * came later, each Property would be built with a null entity reference.
     */
    public final static NoteItemOB_ __INSTANCE = new NoteItemOB_();

    /**
     * Arguments are entity, ordinal, property id, Java type and name; longId alone passes true as
     * the id flag and is the key that put assigns. The ordinal is the position in __ALL_PROPERTIES
     * and runs from 0 to 37, while the property id is a separate number. For example, title has
     * ordinal 10 but id 6, and only the id is sent to the native layer.
     */
    public final static Property<NoteItemOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");
    public final static Property<NoteItemOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    public final static Property<NoteItemOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");
    /**
     * Boxed types such as Long mark columns that may be null, and the cursor drops those when they
     * are null; primitive long columns like dateCreated are always written.
     */
    public final static Property<NoteItemOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 13, Long.class, "dateCreatedNoTz");
    public final static Property<NoteItemOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");
    public final static Property<NoteItemOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 14, Long.class, "dateLastChangedNoTz");
    public final static Property<NoteItemOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");
    public final static Property<NoteItemOB> schema_ = new Property<>(__INSTANCE, 7, 17, Integer.class, "schema_");
    public final static Property<NoteItemOB> encryption = new Property<>(__INSTANCE, 8, 11, boolean.class, "encryption");
    public final static Property<NoteItemOB> containers = new Property<>(__INSTANCE, 9, 7, String.class, "containers");
    public final static Property<NoteItemOB> title = new Property<>(__INSTANCE, 10, 6, String.class, "title");
    public final static Property<NoteItemOB> order = new Property<>(__INSTANCE, 11, 8, double.class, "order");
    public final static Property<NoteItemOB> archived = new Property<>(__INSTANCE, 12, 27, Boolean.class, "archived");
    public final static Property<NoteItemOB> notes = new Property<>(__INSTANCE, 13, 9, String.class, "notes");
    public final static Property<NoteItemOB> state = new Property<>(__INSTANCE, 14, 10, int.class, "state");
    public final static Property<NoteItemOB> snoozeUntilNoTz = new Property<>(__INSTANCE, 15, 15, Long.class, "snoozeUntilNoTz");
    public final static Property<NoteItemOB> type = new Property<>(__INSTANCE, 16, 19, Integer.class, "type");
    public final static Property<NoteItemOB> parent = new Property<>(__INSTANCE, 17, 20, String.class, "parent");
    public final static Property<NoteItemOB> parent2 = new Property<>(__INSTANCE, 18, 23, String.class, "parent2");
    public final static Property<NoteItemOB> parent_index = new Property<>(__INSTANCE, 19, 24, String.class, "parent_index");
    public final static Property<NoteItemOB> richContent = new Property<>(__INSTANCE, 20, 21, String.class, "richContent");
    public final static Property<NoteItemOB> swatch = new Property<>(__INSTANCE, 21, 22, String.class, "swatch");
    public final static Property<NoteItemOB> panelConfigs = new Property<>(__INSTANCE, 22, 25, String.class, "panelConfigs");
    public final static Property<NoteItemOB> comments = new Property<>(__INSTANCE, 23, 26, String.class, "comments");
    public final static Property<NoteItemOB> properties = new Property<>(__INSTANCE, 24, 28, String.class, "properties");
    public final static Property<NoteItemOB> archivedAt = new Property<>(__INSTANCE, 25, 29, Long.class, "archivedAt");
    public final static Property<NoteItemOB> completedAt = new Property<>(__INSTANCE, 26, 30, Long.class, "completedAt");
    public final static Property<NoteItemOB> weight = new Property<>(__INSTANCE, 27, 31, Integer.class, "weight");
    public final static Property<NoteItemOB> kpiInfos = new Property<>(__INSTANCE, 28, 32, String.class, "kpiInfos");
    public final static Property<NoteItemOB> isCompletable = new Property<>(__INSTANCE, 29, 33, Boolean.class, "isCompletable");
    public final static Property<NoteItemOB> linkedItems = new Property<>(__INSTANCE, 30, 35, String.class, "linkedItems");
    public final static Property<NoteItemOB> original = new Property<>(__INSTANCE, 31, 36, String.class, "original");
    public final static Property<NoteItemOB> richContent2 = new Property<>(__INSTANCE, 32, 37, String.class, "richContent2");
    public final static Property<NoteItemOB> range = new Property<>(__INSTANCE, 33, 38, String.class, "range");
    public final static Property<NoteItemOB> startingDate = new Property<>(__INSTANCE, 34, 39, Long.class, "startingDate");
    public final static Property<NoteItemOB> repeatable = new Property<>(__INSTANCE, 35, 40, Boolean.class, "repeatable");
    public final static Property<NoteItemOB> repeatingGoal = new Property<>(__INSTANCE, 36, 41, Integer.class, "repeatingGoal");
    public final static Property<NoteItemOB> dueDate = new Property<>(__INSTANCE, 37, 42, Long.class, "dueDate");

    /**
     * Listed in ordinal order so that each property's ordinal matches its index. It must come
     * after the Property fields, or static initialization would fill the array with nulls.
     */
    @SuppressWarnings("unchecked")
    public final static Property<NoteItemOB>[] __ALL_PROPERTIES = new Property[]{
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
            order,
            archived,
            notes,
            state,
            snoozeUntilNoTz,
            type,
            parent,
            parent2,
            parent_index,
            richContent,
            swatch,
            panelConfigs,
            comments,
            properties,
            archivedAt,
            completedAt,
            weight,
            kpiInfos,
            isCompletable,
            linkedItems,
            original,
            richContent2,
            range,
            startingDate,
            repeatable,
            repeatingGoal,
            dueDate
    };

    /**
     * Same object as longId, so getIdProperty and the id getter both refer to the numeric key
     * rather than to the String id property.
     */
    public final static Property<NoteItemOB> __ID_PROPERTY = longId;

    @Override
    public Class<NoteItemOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<NoteItemOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NoteItemOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<NoteItemOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NoteItemOB> getCursorFactory() {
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

    /**
     * Reads getLongId, so the key that the cursor assigns and stores with setLongId is what
     * ObjectBox sees as this object's id.
     */
    static final class NoteItemOBIdGetter implements IdGetter<NoteItemOB> {
        @Override
        public long getId(NoteItemOB object) {
            return object.getLongId();
        }
    }

}
