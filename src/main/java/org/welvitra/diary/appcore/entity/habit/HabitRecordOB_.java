/*
 * Holds the metadata ObjectBox uses to map HabitRecordOB objects. Nineteen static Property
 * constants give each field its ordinal, schema ID, Java type and name, and the EntityInfo methods
 * return these shared constants. HabitRecordOBCursor reads its property IDs and ID getter from
 * here and is created through the cursor factory declared below.
 */
package org.welvitra.diary.appcore.entity.habit;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "HabitRecordOB".
 */
public final class HabitRecordOB_ implements EntityInfo<HabitRecordOB> {

    public static final String __ENTITY_NAME = "HabitRecordOB";

    public static final String __DB_NAME = "HabitRecordOB";

    /**
     * Schema ID of the HabitRecordOB type, distinct from the 25 used for HabitOB.
     */
    public static final int __ENTITY_ID = 27;

    public static final Class<HabitRecordOB> __ENTITY_CLASS = HabitRecordOB.class;

    /**
     * The store calls createCursor on this shared factory to get a HabitRecordOBCursor bound to a
     * transaction.
     */
    public static final CursorFactory<HabitRecordOB> __CURSOR_FACTORY = new HabitRecordOBCursor.Factory();

    /**
     * HabitRecordOBCursor copies this object into its own ID_GETTER, so both read IDs the same way
     * through getLongId().
     */
    static final HabitRecordOBIdGetter __ID_GETTER = new HabitRecordOBIdGetter();

    /**
     * Declared ahead of the properties because each Property stores this instance when it is
     * constructed, and static fields initialise from top to bottom.
     */
    public final static HabitRecordOB_ __INSTANCE = new HabitRecordOB_();

    /**
     * longId is the only property with the ID flag set. put sends its value as the entity ID
     * argument rather than through a property slot.
     */
    public final static Property<HabitRecordOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public final static Property<HabitRecordOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<HabitRecordOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * Position 3 but schema ID 16; the cursor sends 16 alongside this value.
     */
    public final static Property<HabitRecordOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 16, Long.class, "dateCreatedNoTz");

    public final static Property<HabitRecordOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public final static Property<HabitRecordOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 17, Long.class, "dateLastChangedNoTz");

    public final static Property<HabitRecordOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    public final static Property<HabitRecordOB> schema_ = new Property<>(__INSTANCE, 7, 20, Integer.class, "schema_");

    public final static Property<HabitRecordOB> title = new Property<>(__INSTANCE, 8, 6, String.class, "title");

    public final static Property<HabitRecordOB> encryption = new Property<>(__INSTANCE, 9, 15, boolean.class, "encryption");

    public final static Property<HabitRecordOB> containers = new Property<>(__INSTANCE, 10, 7, String.class, "containers");

    public final static Property<HabitRecordOB> habits = new Property<>(__INSTANCE, 11, 8, String.class, "habits");

    public final static Property<HabitRecordOB> dateConsume = new Property<>(__INSTANCE, 12, 9, long.class, "dateConsume");

    public final static Property<HabitRecordOB> dateConsumeNoTz = new Property<>(__INSTANCE, 13, 18, Long.class, "dateConsumeNoTz");

    public final static Property<HabitRecordOB> dateConsumeChar = new Property<>(__INSTANCE, 14, 10, String.class, "dateConsumeChar");

    public final static Property<HabitRecordOB> slotsGoal = new Property<>(__INSTANCE, 15, 11, int.class, "slotsGoal");

    public final static Property<HabitRecordOB> outOfFixedSchedule = new Property<>(__INSTANCE, 16, 13, boolean.class, "outOfFixedSchedule");

    public final static Property<HabitRecordOB> slots = new Property<>(__INSTANCE, 17, 12, String.class, "slots");

    public final static Property<HabitRecordOB> success = new Property<>(__INSTANCE, 18, 14, boolean.class, "success");

    /**
     * Array order follows the ordinals, so index n holds the property built with ordinal n, from
     * longId at 0 to success at 18.
     */
    @SuppressWarnings("unchecked")
    public final static Property<HabitRecordOB>[] __ALL_PROPERTIES = new Property[]{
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
            habits,
            dateConsume,
            dateConsumeNoTz,
            dateConsumeChar,
            slotsGoal,
            outOfFixedSchedule,
            slots,
            success
    };

    public final static Property<HabitRecordOB> __ID_PROPERTY = longId;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<HabitRecordOB>[] getAllProperties() {
        // Hands out the shared array itself, so writing into it changes the metadata every later
        // caller sees.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HabitRecordOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HabitRecordOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HabitRecordOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * @return The entity class.
     */
    @Override
    public Class<HabitRecordOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * @return The entity name.
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static final class HabitRecordOBIdGetter implements IdGetter<HabitRecordOB> {
        @Override
        public long getId(HabitRecordOB object) {
            // No null check: a null object throws NullPointerException.
            return object.getLongId();
        }
    }

}
