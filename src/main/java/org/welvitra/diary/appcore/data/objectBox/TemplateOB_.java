/*
 * Describes the TemplateOB entity to ObjectBox: its database name, its entity id and class, each
 * property with its type and model id, which property is the key, how to read an object's id, and
 * how to make a cursor for it. Static fields are initialised in declaration order, so the factory,
 * id getter and singleton exist before the Property objects that refer to the singleton.
 * TemplateOBCursor reads the property ids from these fields to label the values it writes, and the
 * store reaches the cursor factory and id getter through the accessor methods.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TemplateOB_ implements EntityInfo<TemplateOB> {

    public static final String __DB_NAME = "TemplateOB";
    /**
     * Numeric id of this entity in the store's model, returned by getEntityId; it is separate from
     * the name strings.
     */
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "TemplateOB";
    public static final Class<TemplateOB> __ENTITY_CLASS = TemplateOB.class;
    public static final CursorFactory<TemplateOB> __CURSOR_FACTORY = new TemplateOBCursor.Factory();
    static final TemplateOB_.TemplateOBIdGetter __ID_GETTER = new TemplateOB_.TemplateOBIdGetter();
    // Must be created before the properties, which reference it
    public static final TemplateOB_ __INSTANCE = new TemplateOB_();

    /**
     * The arguments are the entity info, the ordinal, the property id, the type and the name; for
     * longId they are followed by an id flag and a database name. The ordinal runs 0 to 19 in list
     * order while the property id is independent; for example, entryBody has ordinal 19 but id 22,
     * and the cursor writes under that id.
     */
    public static final Property<TemplateOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");
    public static final Property<TemplateOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    /**
     * Primitive long and boolean properties are always written by the cursor, whereas boxed Long,
     * Integer and String properties are left out when null.
     */
    public static final Property<TemplateOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");
    public static final Property<TemplateOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 17, Long.class, "dateCreatedNoTz");
    public static final Property<TemplateOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");
    public static final Property<TemplateOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 18, Long.class, "dateLastChangedNoTz");
    public static final Property<TemplateOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");
    public static final Property<TemplateOB> schema_ = new Property<>(__INSTANCE, 7, 20, Integer.class, "schema_");
    public static final Property<TemplateOB> title = new Property<>(__INSTANCE, 8, 6, String.class, "title");
    public static final Property<TemplateOB> encryption = new Property<>(__INSTANCE, 9, 16, boolean.class, "encryption");
    public static final Property<TemplateOB> containers = new Property<>(__INSTANCE, 10, 7, String.class, "containers");
    public static final Property<TemplateOB> progresses = new Property<>(__INSTANCE, 11, 10, String.class, "progresses");
    public static final Property<TemplateOB> places = new Property<>(__INSTANCE, 12, 11, String.class, "places");
    public static final Property<TemplateOB> tags = new Property<>(__INSTANCE, 13, 12, String.class, "tags");
    public static final Property<TemplateOB> categories = new Property<>(__INSTANCE, 14, 13, String.class, "categories");
    public static final Property<TemplateOB> people = new Property<>(__INSTANCE, 15, 14, String.class, "people");
    public static final Property<TemplateOB> activities = new Property<>(__INSTANCE, 16, 15, String.class, "activities");
    public static final Property<TemplateOB> entryTitle = new Property<>(__INSTANCE, 17, 8, String.class, "entryTitle");
    public static final Property<TemplateOB> entryText = new Property<>(__INSTANCE, 18, 9, String.class, "entryText");
    public static final Property<TemplateOB> entryBody = new Property<>(__INSTANCE, 19, 22, String.class, "entryBody");

    /**
     * The array is listed in ordinal order, so each property's index here equals its ordinal; a
     * new property must keep both in step.
     */
    @SuppressWarnings("unchecked")
    public static final Property<TemplateOB>[] __ALL_PROPERTIES = new Property[]{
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
            progresses,
            places,
            tags,
            categories,
            people,
            activities,
            entryTitle,
            entryText,
            entryBody
    };
    /**
     * longId is the only property built with the id flag set, so it is the key; the String id
     * property is an ordinary column.
     */
    public static final Property<TemplateOB> __ID_PROPERTY = longId;

    /**
     * TemplateOBCursor.getId delegates here, so the store's notion of an object's id is whatever
     * getLongId returns.
     */
    static final class TemplateOBIdGetter implements IdGetter<TemplateOB> {
        @Override
        public long getId(TemplateOB object) {
            return object.getLongId();
        }
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<TemplateOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<TemplateOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<TemplateOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    /**
     * Returns the single shared getter, the same instance TemplateOBCursor holds as ID_GETTER.
     */
    @Override
    public IdGetter<TemplateOB> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * The factory builds a TemplateOBCursor from a transaction, a native cursor handle and the
     * store.
     */
    @Override
    public CursorFactory<TemplateOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
