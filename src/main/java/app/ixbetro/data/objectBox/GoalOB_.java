/*
 * Describes the GoalOB entity to the ObjectBox library: its name, database name, model entity id,
 * typed Property handles for each stored field, and the hooks the box needs to read ids and create
 * cursors. The static Property constants serve both as query keys (passed to QueryBuilder) and as
 * the metadata that the EntityInfo getters below hand back. All getters return the shared static
 * fields, so every caller sees the same singleton metadata. Declaration order matters: __INSTANCE
 * is built before any Property because each Property constructor receives it.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GoalOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class GoalOB_ implements EntityInfo<GoalOB> {

    /**
     * The entity name and the database name are the same string, so name lookups and the value
     * returned by getDbName agree.
     */
    public static final String __ENTITY_NAME = "GoalOB";

    public static final String __DB_NAME = "GoalOB";

    /**
     * Model-level entity id, returned by getEntityId; ObjectBox matches the stored entity by this
     * number rather than by class name.
     */
    public static final int __ENTITY_ID = 50;

    public static final Class<GoalOB> __ENTITY_CLASS = GoalOB.class;

    /**
     * The box asks this factory for cursors whenever it reads or writes GoalOB objects.
     */
    public static final CursorFactory<GoalOB> __CURSOR_FACTORY = new GoalOBCursor.Factory();

    static final GoalOBIdGetter __ID_GETTER = new GoalOBIdGetter();

    /**
     * Static fields initialise top to bottom, so this must stay above the Property fields; moved
     * below them, each Property would receive null as its entity.
     */
    public final static GoalOB_ __INSTANCE = new GoalOB_();

    /**
     * Arguments are ordinal 0, property id 1, Java type, name, true to mark it as the id property,
     * and database name; a primitive long id cannot be null.
     */
    public final static Property<GoalOB> longId =
            new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    /**
     * For the remaining properties the first number is the ordinal (index in __ALL_PROPERTIES) and
     * the second is the model property id that ties the field to stored data.
     */
    public final static Property<GoalOB> id =
            new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public final static Property<GoalOB> dateCreated =
            new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    /**
     * Boxed Long, unlike the primitive dateCreated above, lets this field hold null.
     */
    public final static Property<GoalOB> dateCreatedNoTz =
            new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

    public final static Property<GoalOB> dateLastChanged =
            new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

    public final static Property<GoalOB> dateLastChangedNoTz =
            new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

    public final static Property<GoalOB> needCheckSync =
            new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

    public final static Property<GoalOB> schema_ =
            new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");

    public final static Property<GoalOB> encryption =
            new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

    public final static Property<GoalOB> containers =
            new Property<>(__INSTANCE, 9, 10, String.class, "containers");

    public final static Property<GoalOB> title =
            new Property<>(__INSTANCE, 10, 11, String.class, "title");

    public final static Property<GoalOB> progresses =
            new Property<>(__INSTANCE, 11, 12, String.class, "progresses");

    public final static Property<GoalOB> activities =
            new Property<>(__INSTANCE, 12, 13, String.class, "activities");

    public final static Property<GoalOB> tags =
            new Property<>(__INSTANCE, 13, 14, String.class, "tags");

    public final static Property<GoalOB> categories =
            new Property<>(__INSTANCE, 14, 15, String.class, "categories");

    public final static Property<GoalOB> people =
            new Property<>(__INSTANCE, 15, 16, String.class, "people");

    /**
     * Here the ordinal (16) and the model id (32) diverge: the ordinal follows list position while
     * the id stays fixed, so the ids must not be renumbered to match.
     */
    public final static Property<GoalOB> otherOrganizers =
            new Property<>(__INSTANCE, 16, 32, String.class, "otherOrganizers");

    /**
     * From places onward the ordinal and id coincide again (17/17 through attachments 31/31).
     */
    public final static Property<GoalOB> places =
            new Property<>(__INSTANCE, 17, 17, String.class, "places");

    public final static Property<GoalOB> swatches =
            new Property<>(__INSTANCE, 18, 18, String.class, "swatches");

    public final static Property<GoalOB> order =
            new Property<>(__INSTANCE, 19, 19, Double.class, "order");

    public final static Property<GoalOB> state =
            new Property<>(__INSTANCE, 20, 20, String.class, "state");

    public final static Property<GoalOB> state_intValue =
            new Property<>(__INSTANCE, 21, 21, Integer.class, "state_intValue");

    public final static Property<GoalOB> state_finalizedAt =
            new Property<>(__INSTANCE, 22, 22, Long.class, "state_finalizedAt");

    public final static Property<GoalOB> dateStarted =
            new Property<>(__INSTANCE, 23, 23, Long.class, "dateStarted");

    public final static Property<GoalOB> comment =
            new Property<>(__INSTANCE, 24, 24, String.class, "comment");

    public final static Property<GoalOB> primaryKPIs =
            new Property<>(__INSTANCE, 25, 25, String.class, "primaryKPIs");

    public final static Property<GoalOB> otherKPIs =
            new Property<>(__INSTANCE, 26, 26, String.class, "otherKPIs");

    public final static Property<GoalOB> dueDate =
            new Property<>(__INSTANCE, 27, 27, Long.class, "dueDate");

    public final static Property<GoalOB> timeOfDay =
            new Property<>(__INSTANCE, 28, 28, String.class, "timeOfDay");

    public final static Property<GoalOB> repeat =
            new Property<>(__INSTANCE, 29, 29, String.class, "repeat");

    public final static Property<GoalOB> type =
            new Property<>(__INSTANCE, 30, 30, Integer.class, "type");

    public final static Property<GoalOB> attachments =
            new Property<>(__INSTANCE, 31, 31, String.class, "attachments");

    /**
     * Ordinal 32 but id 33, since id 32 already belongs to otherOrganizers; viewConfigs continues
     * the same offset with 33/34.
     */
    public final static Property<GoalOB> autoAddExclusions =
            new Property<>(__INSTANCE, 32, 33, String.class, "autoAddExclusions");

    public final static Property<GoalOB> viewConfigs =
            new Property<>(__INSTANCE, 33, 34, String.class, "viewConfigs");

    /**
     * Entries must stay in ordinal order: each property's position here equals its first
     * constructor argument, from longId at 0 to viewConfigs at 33.
     */
    @SuppressWarnings("unchecked")
    public final static Property<GoalOB>[] __ALL_PROPERTIES = new Property[]{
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
            swatches,
            order,
            state,
            state_intValue,
            state_finalizedAt,
            dateStarted,
            comment,
            primaryKPIs,
            otherKPIs,
            dueDate,
            timeOfDay,
            repeat,
            type,
            attachments,
            autoAddExclusions,
            viewConfigs
    };

    /**
     * The same object as longId, so the id property reported to ObjectBox and the field read by
     * GoalOBIdGetter refer to one column.
     */
    @SuppressWarnings("unchecked")
    public final static Property<GoalOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<GoalOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<GoalOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GoalOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GoalOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GoalOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Gives ObjectBox the id of an object by calling getLongId; passing a null object throws
     * NullPointerException.
     */
    static final class GoalOBIdGetter implements IdGetter<GoalOB> {
        @Override
        public long getId(GoalOB object) {
            return object.getLongId();
        }
    }

}
