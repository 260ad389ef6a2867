/*
 * Describes NoteItemOB records to the ObjectBox store: names, the entity's model id, its sixteen
 * properties with types and model ids, the key property, and how to get its cursor factory and id
 * getter. Everything is a static constant built in declaration order when the class loads. The
 * EntityInfo overrides return those constants. NoteItemOBCursor reads the property ids and the id
 * getter from here to lay out each put.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class NoteItemOB_ implements EntityInfo<NoteItemOB> {

    public static final String __DB_NAME = "NoteItemOB";
    public static final String __ENTITY_NAME = "NoteItemOB";
    /**
     * Returned by getEntityId; it must agree with the model the store was opened with.
     */
    public static final int __ENTITY_ID = 23;
    public static final CursorFactory<NoteItemOB> __CURSOR_FACTORY = new NoteItemOBCursor.Factory();
    public static final Class<NoteItemOB> __ENTITY_CLASS = NoteItemOB.class;
    static final NoteItemOBIdGetter __ID_GETTER = new NoteItemOBIdGetter();
    /**
     * Declared before the Property fields because each one receives it during static
     * initialisation; placed later, they would get null.
     */
    public static final NoteItemOB_ __INSTANCE = new NoteItemOB_();

    /**
     * The trailing true marks longId as the record key. It is also the only property whose stored
     * name is given explicitly.
     */
    public static final Property<NoteItemOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");
    public static final Property<NoteItemOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    public static final Property<NoteItemOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");
    public static final Property<NoteItemOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 13, Long.class, "dateCreatedNoTz");
    public static final Property<NoteItemOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");
    public static final Property<NoteItemOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 14, Long.class, "dateLastChangedNoTz");
    public static final Property<NoteItemOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");
    public static final Property<NoteItemOB> schema_ = new Property<>(__INSTANCE, 7, 17, Integer.class, "schema_");
    public static final Property<NoteItemOB> title = new Property<>(__INSTANCE, 8, 6, String.class, "title");
    public static final Property<NoteItemOB> encryption = new Property<>(__INSTANCE, 9, 11, boolean.class, "encryption");
    public static final Property<NoteItemOB> containers = new Property<>(__INSTANCE, 10, 7, String.class, "containers");
    /**
     * Stored as a double; NoteItemOBCursor writes it into the double slot of its second collect
     * call.
     */
    public static final Property<NoteItemOB> order = new Property<>(__INSTANCE, 11, 8, double.class, "order");
    public static final Property<NoteItemOB> notes = new Property<>(__INSTANCE, 12, 9, String.class, "notes");
    /**
     * A primitive int, so it is always written, even when it is 0.
     */
    public static final Property<NoteItemOB> state = new Property<>(__INSTANCE, 13, 10, int.class, "state");
    /**
     * Boxed Long fields such as this one may be null; the cursor then omits them rather than
     * storing 0.
     */
    public static final Property<NoteItemOB> snoozeUntil = new Property<>(__INSTANCE, 14, 12, Long.class, "snoozeUntil");
    public static final Property<NoteItemOB> snoozeUntilNoTz = new Property<>(__INSTANCE, 15, 15, Long.class, "snoozeUntilNoTz");
    /**
     * Holds the properties in ordinal order 0 to 15, so a property's ordinal is its index. A new
     * property must appear both as a field and here.
     */
    @SuppressWarnings("unchecked")
    public static final Property<NoteItemOB>[] __ALL_PROPERTIES = new Property[]{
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
            order,
            notes,
            state,
            snoozeUntil,
            snoozeUntilNoTz
    };


    /**
     * Must follow longId's declaration, or it would be initialised to null.
     */
    public static final Property<NoteItemOB> __ID_PROPERTY = longId;

    @Override
    public Property<NoteItemOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NoteItemOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<NoteItemOB> getEntityClass() {
        return __ENTITY_CLASS;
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
    public CursorFactory<NoteItemOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<NoteItemOB> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the key through getLongId with no null check, so the object passed in must be
     * non-null.
     */
    @SuppressWarnings("NullableProblems")
    static final class NoteItemOBIdGetter implements IdGetter<NoteItemOB> {
        @Override
        public long getId(NoteItemOB object) {
            return object.getLongId();
        }
    }

}
