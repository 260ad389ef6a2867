/*
 * Describes the HabitRecordOB entity to ObjectBox: its name, numeric entity id, one Property
 * object per stored field, which property is the key, how to read that key from an object and
 * which factory builds its cursor. The library reads this metadata through the EntityInfo getters,
 * while queries and cursors use the public static Property fields directly. The singleton
 * __INSTANCE ties every Property back to this class, so the static fields rely on their
 * declaration order to initialise correctly.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class HabitRecordOB_ implements EntityInfo<HabitRecordOB> {

    public static final String __DB_NAME = "HabitRecordOB";

    /**
     * Model id of the entity; getEntityId returns the same literal 27, so the two must be kept
     * equal.
     */
    public static final int __ENTITY_ID = 27;

    public static final String __ENTITY_NAME = "HabitRecordOB";

    public static final Class<HabitRecordOB> __ENTITY_CLASS = HabitRecordOB.class;

    /**
     * Initialised before __INSTANCE and handed out by getCursorFactory, which lets the store
     * create a HabitRecordOBCursor for each transaction.
     */
    public static final CursorFactory<HabitRecordOB> __CURSOR_FACTORY = new HabitRecordOBCursor.Factory();

    /**
     * Shared by getIdGetter; its getId reads longId from an object.
     */
    static final HabitRecordOBIdGetter __ID_GETTER = new HabitRecordOBIdGetter();

    // Must be initialized before the properties, which all reference it
    public static final HabitRecordOB_ __INSTANCE = new HabitRecordOB_();

    /**
     * In each Property the second argument is the index in __ALL_PROPERTIES and the third is the
     * property id in the stored model; longId is the only property passing true for the id flag,
     * which makes it the key.
     */
    public static final io.objectbox.Property<HabitRecordOB> longId = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public static final io.objectbox.Property<HabitRecordOB> id = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final io.objectbox.Property<HabitRecordOB> dateCreated = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * The stored id is not derived from the index: dateCreatedNoTz is index 3 but id 16, so ids
     * must be matched to the model, not renumbered. A boxed type such as Long allows null, unlike
     * the primitive long of dateCreated.
     */
    public static final io.objectbox.Property<HabitRecordOB> dateCreatedNoTz = new io.objectbox.Property<>(__INSTANCE, 3, 16, Long.class, "dateCreatedNoTz");

    public static final io.objectbox.Property<HabitRecordOB> dateLastChanged = new io.objectbox.Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

    public static final io.objectbox.Property<HabitRecordOB> dateLastChangedNoTz = new io.objectbox.Property<>(__INSTANCE, 5, 17, Long.class, "dateLastChangedNoTz");

    public static final io.objectbox.Property<HabitRecordOB> needCheckSync = new io.objectbox.Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

    /**
     * schema_ is a nullable Integer with id 20.
     */
    public static final io.objectbox.Property<HabitRecordOB> schema_ = new io.objectbox.Property<>(__INSTANCE, 7, 20, Integer.class, "schema_");

    public static final io.objectbox.Property<HabitRecordOB> encryption = new io.objectbox.Property<>(__INSTANCE, 8, 15, boolean.class, "encryption");

    public static final io.objectbox.Property<HabitRecordOB> containers = new io.objectbox.Property<>(__INSTANCE, 9, 7, String.class, "containers");

    public static final io.objectbox.Property<HabitRecordOB> title = new io.objectbox.Property<>(__INSTANCE, 10, 6, String.class, "title");

    public static final io.objectbox.Property<HabitRecordOB> dateConsumeNoTz = new io.objectbox.Property<>(__INSTANCE, 11, 18, Long.class, "dateConsumeNoTz");

    public static final io.objectbox.Property<HabitRecordOB> dateConsume = new io.objectbox.Property<>(__INSTANCE, 12, 9, long.class, "dateConsume");

    public static final io.objectbox.Property<HabitRecordOB> habits = new io.objectbox.Property<>(__INSTANCE, 13, 8, String.class, "habits");

    public static final io.objectbox.Property<HabitRecordOB> slots = new io.objectbox.Property<>(__INSTANCE, 14, 12, String.class, "slots");

    public static final io.objectbox.Property<HabitRecordOB> success = new io.objectbox.Property<>(__INSTANCE, 15, 14, boolean.class, "success");

    public static final io.objectbox.Property<HabitRecordOB> slotsGoal = new io.objectbox.Property<>(__INSTANCE, 16, 11, int.class, "slotsGoal");

    public static final io.objectbox.Property<HabitRecordOB> outOfFixedSchedule = new io.objectbox.Property<>(__INSTANCE, 17, 13, boolean.class, "outOfFixedSchedule");

    /**
     * completions and goal are the only Double properties, with ids 22 and 23.
     */
    public static final io.objectbox.Property<HabitRecordOB> completions = new io.objectbox.Property<>(__INSTANCE, 18, 22, Double.class, "completions");

    public static final io.objectbox.Property<HabitRecordOB> goal = new io.objectbox.Property<>(__INSTANCE, 19, 23, Double.class, "goal");

    /**
     * Entry n must be the property whose index argument is n; for example slotsGoal, built with
     * index 16, sits at position 16.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<HabitRecordOB>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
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
            dateConsumeNoTz,
            dateConsume,
            habits,
            slots,
            success,
            slotsGoal,
            outOfFixedSchedule,
            completions,
            goal
    };

    /**
     * getIdProperty returns this, so it must stay the same object as longId, the property flagged
     * as key.
     */
    public static final io.objectbox.Property<HabitRecordOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        // Matches __ENTITY_NAME; getDbName returns the same text, so the entity and its stored
        // name are identical.
        return "HabitRecordOB";
    }

    @Override
    public Class<HabitRecordOB> getEntityClass() {
        return HabitRecordOB.class;
    }

    @Override
    public String getDbName() {
        return "HabitRecordOB";
    }

    @Override
    public io.objectbox.Property<HabitRecordOB>[] getAllProperties() {
        // Returns the shared array itself, so callers see every property in index order.
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<HabitRecordOB> getIdProperty() {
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
        // Same value as __ENTITY_ID.
        return 27;
    }

    /**
     * Reads the key straight from longId, so the result is whatever the object currently holds.
     */
    static final class HabitRecordOBIdGetter implements IdGetter<HabitRecordOB> {
        @Override
        public long getId(HabitRecordOB object) {
            return object.getLongId();
        }
    }
}
