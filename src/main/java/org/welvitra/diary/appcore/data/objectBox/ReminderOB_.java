/*
 * Describes the ReminderOB entity to ObjectBox: its name, model entity id, class, cursor factory,
 * id getter and one Property per field. The store reads this through the EntityInfo methods, while
 * ReminderOBCursor reads the static Property fields directly. Static fields initialize in textual
 * order, so __INSTANCE is created before the properties that take it as their owner.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ReminderOB".
 */
public final class ReminderOB_ implements EntityInfo<ReminderOB> {

    /**
     * __DB_NAME and __ENTITY_NAME hold the same text that getDbName and getEntityName return as
     * literals, so a rename has to touch all four places.
     */
    public static final String __DB_NAME = "ReminderOB";

    /**
     * Model id of the entity. getEntityId returns the literal 12 rather than this constant, so the
     * two must stay equal.
     */
    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "ReminderOB";

    public static final Class<ReminderOB> __ENTITY_CLASS = ReminderOB.class;

    /**
     * Creating the nested Factory does not initialize ReminderOBCursor itself. Building this class
     * therefore does not depend on the cursor's static fields, which in turn read from this class.
     */
    public static final CursorFactory<ReminderOB> __CURSOR_FACTORY = new ReminderOBCursor.Factory();

    static final ReminderOBIdGetter __ID_GETTER = new ReminderOBIdGetter();

    /**
     * Must precede the Property fields. If it were declared later, it would still be null when
     * they are constructed, leaving each Property without its owning entity.
     */
    public final static ReminderOB_ __INSTANCE = new ReminderOB_();

    /**
     * Arguments are ordinal, model property id, value type, name, an id flag and a database name.
     * Only longId sets the flag, making it the object key; the String id below is an ordinary
     * property. Ordinals run 0 to 32 in declaration order, but model ids are not sequential:
     * dateCreatedNoTz has ordinal 3 and id 25.
     */
    public static final Property<ReminderOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");
    public static final Property<ReminderOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");
    public static final Property<ReminderOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");
    /**
     * Boxed types such as Long mark values that may be null. The cursor leaves a null one out of
     * the stored object, whereas primitive long fields are always written.
     */
    public static final Property<ReminderOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 25, Long.class, "dateCreatedNoTz");
    public static final Property<ReminderOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");
    public static final Property<ReminderOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 26, Long.class, "dateLastChangedNoTz");
    public static final Property<ReminderOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");
    public static final Property<ReminderOB> schema_ = new Property<>(__INSTANCE, 7, 36, Integer.class, "schema_");
    public static final Property<ReminderOB> title = new Property<>(__INSTANCE, 8, 6, String.class, "title");
    public static final Property<ReminderOB> encryption = new Property<>(__INSTANCE, 9, 22, boolean.class, "encryption");
    public static final Property<ReminderOB> containers = new Property<>(__INSTANCE, 10, 7, String.class, "containers");
    public static final Property<ReminderOB> done = new Property<>(__INSTANCE, 11, 17, boolean.class, "done");
    public static final Property<ReminderOB> type = new Property<>(__INSTANCE, 12, 8, int.class, "type");
    public static final Property<ReminderOB> reminderTime = new Property<>(__INSTANCE, 13, 9, long.class, "reminderTime");
    public static final Property<ReminderOB> reminderTimeNoTz = new Property<>(__INSTANCE, 14, 27, Long.class, "reminderTimeNoTz");
    public static final Property<ReminderOB> targetTime = new Property<>(__INSTANCE, 15, 21, Long.class, "targetTime");
    public static final Property<ReminderOB> targetTimeNoTz = new Property<>(__INSTANCE, 16, 28, Long.class, "targetTimeNoTz");
    public static final Property<ReminderOB> text = new Property<>(__INSTANCE, 17, 10, String.class, "text");
    public static final Property<ReminderOB> scheduledDevices = new Property<>(__INSTANCE, 18, 11, String.class, "scheduledDevices");
    public static final Property<ReminderOB> userAction = new Property<>(__INSTANCE, 19, 12, int.class, "userAction");
    public static final Property<ReminderOB> userActionTakenTime = new Property<>(__INSTANCE, 20, 13, long.class, "userActionTakenTime");
    public static final Property<ReminderOB> itemToOpen = new Property<>(__INSTANCE, 21, 14, String.class, "itemToOpen");
    public static final Property<ReminderOB> byUser = new Property<>(__INSTANCE, 22, 18, boolean.class, "byUser");
    public static final Property<ReminderOB> slotIndex = new Property<>(__INSTANCE, 23, 19, Integer.class, "slotIndex");
    public static final Property<ReminderOB> slotDate = new Property<>(__INSTANCE, 24, 20, String.class, "slotDate");
    public static final Property<ReminderOB> nothing6 = new Property<>(__INSTANCE, 25, 23, Integer.class, "nothing6");
    public static final Property<ReminderOB> nothing7 = new Property<>(__INSTANCE, 26, 24, Integer.class, "nothing7");
    public static final Property<ReminderOB> info = new Property<>(__INSTANCE, 27, 29, String.class, "info");
    public static final Property<ReminderOB> info_date = new Property<>(__INSTANCE, 28, 30, Long.class, "info_date");
    public static final Property<ReminderOB> info_entity = new Property<>(__INSTANCE, 29, 31, String.class, "info_entity");
    public static final Property<ReminderOB> info_taskInstance = new Property<>(__INSTANCE, 30, 32, String.class, "info_taskInstance");
    public static final Property<ReminderOB> info_taskReminder = new Property<>(__INSTANCE, 31, 33, String.class, "info_taskReminder");
    public static final Property<ReminderOB> info_slotIndex = new Property<>(__INSTANCE, 32, 34, Integer.class, "info_slotIndex");

    /**
     * Order matches the ordinals, so entry n is the property with ordinal n; for example, index 7
     * is schema_.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ReminderOB>[] __ALL_PROPERTIES = new Property[]{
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
        done,
        type,
        reminderTime,
        reminderTimeNoTz,
        targetTime,
        targetTimeNoTz,
        text,
        scheduledDevices,
        userAction,
        userActionTakenTime,
        itemToOpen,
        byUser,
        slotIndex,
        slotDate,
        nothing6,
        nothing7,
        info,
        info_date,
        info_entity,
        info_taskInstance,
        info_taskReminder,
        info_slotIndex
    };

    /**
     * Same object as longId; getIdProperty hands it to the store as the key property.
     */
    public final static Property<ReminderOB> __ID_PROPERTY = longId;

    @Override
    public Property<ReminderOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<ReminderOB>[] getAllProperties() {
        // Returns the shared static array itself, not a copy, so every caller sees the same
        // instance.
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return "ReminderOB";
    }

    @Override
    public Class<ReminderOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "ReminderOB";
    }

    @Override
    public IdGetter<ReminderOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ReminderOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 12;
    }

    /**
     * Reads longId, the same value ReminderOBCursor.put writes back after storing.
     */
    static final class ReminderOBIdGetter implements IdGetter<ReminderOB> {
        @Override
        public long getId(ReminderOB object) {
            return object.getLongId();
        }
    }
}
