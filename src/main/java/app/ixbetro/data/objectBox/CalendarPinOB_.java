/*
 * Describes the CalendarPinOB entity to ObjectBox: its names, its entity id, one Property per
 * stored field, and the objects that read ids and open cursors. Each EntityInfo method returns one
 * of these static fields. CalendarPinOBCursor takes each Property's id from here when writing, so
 * editing an id changes which stored property put fills.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class CalendarPinOB_ implements EntityInfo<CalendarPinOB> {

    // Entity
    public static final String __DB_NAME = "CalendarPinOB";

    public static final int __ENTITY_ID = 40;

    public static final String __ENTITY_NAME = "CalendarPinOB";

    public static final Class<CalendarPinOB> __ENTITY_CLASS = CalendarPinOB.class;

    public static final CursorFactory<CalendarPinOB> __CURSOR_FACTORY = new CalendarPinOBCursor.Factory();

    @Internal
    static final CalendarPinOBIdGetter __ID_GETTER = new CalendarPinOBIdGetter();

    /**
     * This must precede the Property fields, which receive __INSTANCE in their constructors.
     * Static initialization runs from top to bottom, so placing it later would hand them null.
     */
    public static final CalendarPinOB_ __INSTANCE = new CalendarPinOB_();

    /**
     * The arguments are owner, ordinal, model id, Java type and name. The trailing true and name
     * mark longId as the id property.
     */
    public static final Property<CalendarPinOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public static final Property<CalendarPinOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<CalendarPinOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    public static final Property<CalendarPinOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

    public static final Property<CalendarPinOB> dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

    public static final Property<CalendarPinOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

    public static final Property<CalendarPinOB> needCheckSync = new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

    public static final Property<CalendarPinOB> schema_ = new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");

    public static final Property<CalendarPinOB> encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

    public static final Property<CalendarPinOB> containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");

    public static final Property<CalendarPinOB> title = new Property<>(__INSTANCE, 10, 11, String.class, "title");

    /**
     * After title the ids stop following the ordinals: date is 14 and item keeps 13, while type
     * and the three dayStructure fields take ids 20 through 23.
     */
    public static final Property<CalendarPinOB> date = new Property<>(__INSTANCE, 11, 14, long.class, "date");

    public static final Property<CalendarPinOB> type = new Property<>(__INSTANCE, 12, 20, Integer.class, "type");

    public static final Property<CalendarPinOB> item = new Property<>(__INSTANCE, 13, 13, String.class, "item");

    public static final Property<CalendarPinOB> dayStructure = new Property<>(__INSTANCE, 14, 21, String.class, "dayStructure");

    public static final Property<CalendarPinOB> dayStructure_themes = new Property<>(__INSTANCE, 15, 22, String.class, "dayStructure_themes");

    public static final Property<CalendarPinOB> dayStructure_blocks = new Property<>(__INSTANCE, 16, 23, String.class, "dayStructure_blocks");

    /**
     * The properties are listed in ordinal order, so each array index equals the ordinal, from 0
     * for longId to 16 for dayStructure_blocks.
     */
    @SuppressWarnings("unchecked")
    public static final Property<CalendarPinOB>[] __ALL_PROPERTIES = new Property[]{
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
            date,
            type,
            item,
            dayStructure,
            dayStructure_themes,
            dayStructure_blocks
    };

    /**
     * getIdProperty returns this field, and the cursor's put and getId work on this same numeric
     * key.
     */
    public static final Property<CalendarPinOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<CalendarPinOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<CalendarPinOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CalendarPinOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CalendarPinOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CalendarPinOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class CalendarPinOBIdGetter implements IdGetter<CalendarPinOB> {
        @Override
        public long getId(CalendarPinOB object) {
            return object.getLongId();
        }
    }
}
