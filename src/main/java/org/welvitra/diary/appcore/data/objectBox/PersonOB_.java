/*
 * Holds the ObjectBox metadata for PersonOB: its database and entity names, entity id 2, the
 * fourteen stored properties and the key property longId. PersonOBCursor reads its property ids
 * from these constants and reuses this id getter. Changing a property id here therefore changes
 * which stored field a put writes. The getters return the shared static instances.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PersonOB_ implements EntityInfo<PersonOB> {

    public final static String __DB_NAME = "PersonOB";
    public static final int __ENTITY_ID = 2;
    public final static String __ENTITY_NAME = "PersonOB";
    public final static Class<PersonOB> __ENTITY_CLASS = PersonOB.class;
    public final static CursorFactory<PersonOB> __CURSOR_FACTORY = new PersonOBCursor.Factory();
    /**
     * Package-private so PersonOBCursor can keep the same getter in its ID_GETTER field.
     */
    static final PersonOBIdGetter __ID_GETTER = new PersonOBIdGetter();
    /**
     * Declared before the properties because each Property receives this instance while the class
     * initializes; placed after them, it would still be null.
     */
    public final static PersonOB_ __INSTANCE = new PersonOB_();

    /**
     * Only longId is built with the id flag set. Ordinals run 0 to 13 in declaration order, while
     * property ids do not follow them: schema_ has ordinal 7 and property id 15.
     */
    public final static Property<PersonOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");
    public final static Property<PersonOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    public final static Property<PersonOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");
    public final static Property<PersonOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 12, Long.class, "dateCreatedNoTz");
    public final static Property<PersonOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");
    public final static Property<PersonOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 13, Long.class, "dateLastChangedNoTz");
    public final static Property<PersonOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");
    /**
     * Boxed Integer, so the cursor writes this value only when it is non-null.
     */
    public final static Property<PersonOB> schema_ = new Property<>(__INSTANCE, 7, 15, Integer.class, "schema_");
    public final static Property<PersonOB> title = new Property<>(__INSTANCE, 8, 6, String.class, "title");
    public final static Property<PersonOB> encryption = new Property<>(__INSTANCE, 9, 11, boolean.class, "encryption");
    public final static Property<PersonOB> containers = new Property<>(__INSTANCE, 10, 7, String.class, "containers");
    public final static Property<PersonOB> favorite = new Property<>(__INSTANCE, 11, 8, boolean.class, "favorite");
    public final static Property<PersonOB> description = new Property<>(__INSTANCE, 12, 9, String.class, "description");
    public final static Property<PersonOB> photos = new Property<>(__INSTANCE, 13, 10, String.class, "photos");

    /**
     * The array order follows the ordinals, so index n holds the property with ordinal n. It must
     * come after every property field it lists.
     */
    @SuppressWarnings("unchecked") public final static Property<PersonOB>[] __ALL_PROPERTIES = new Property[]{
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
        favorite,
        description,
        photos
    };

    /**
     * Key property; the id getter below reads the same longId field from an object.
     */
    public final static Property<PersonOB> __ID_PROPERTY = longId;

    @Override
    public String getDbName() {
        return __DB_NAME;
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
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<PersonOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns getLongId(); PersonOBCursor.getId delegates here.
     */
    static final class PersonOBIdGetter implements IdGetter<PersonOB> {
        @Override
        public long getId(PersonOB object) {
            return object.getLongId();
        }
    }

}
