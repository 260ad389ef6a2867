/*
 * Describes the ReminderOB entity to the ObjectBox store: its names, numeric entity id, Java
 * class, cursor factory, id getter and one Property per persisted field. Queries and boxes read
 * the static Property constants, and the EntityInfo getters give the store these same static
 * values. The single __INSTANCE must exist before any Property is built, because each Property
 * keeps a reference to it.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ReminderOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ReminderOB_ implements EntityInfo<ReminderOB> {

// Constants for DB name, entity id and property name.
public static final String __DB_NAME = "ReminderOB";

/**
 * Returned by getEntityId so the store can match this metadata to its ReminderOB entity.
 */
public static final int __ENTITY_ID = 12;

public static final String __ENTITY_NAME = "ReminderOB";

public static final Class<ReminderOB> __ENTITY_CLASS = ReminderOB.class;

/**
 * Given to the store through getCursorFactory, so every cursor for ReminderOB is made by
 * ReminderOBCursor.Factory.
 */
public static final CursorFactory<ReminderOB> __CURSOR_FACTORY = new ReminderOBCursor.Factory();

/**
 * Package-private and shared through getIdGetter; its getId reads the key from getLongId, not from
 * the String id field.
 */
static final ReminderOBIdGetter __ID_GETTER = new ReminderOBIdGetter();

/**
 * Must stay above the Property fields: Java runs static initializers in text order, so a Property
 * built earlier would receive null as its entity.
 */
public final static ReminderOB_ __INSTANCE = new ReminderOB_();

/**
 * The Property arguments are the owning entity, the ordinal (its position in __ALL_PROPERTIES),
 * the model property id, the Java type and the name; the extra true and name mark longId as the id
 * property and give its DB name.
 */
public final static Property<ReminderOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

public final static Property<ReminderOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

public final static Property<ReminderOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

/**
 * Ordinal and property id differ here: ordinals run 0 to 24 in field order, while ids such as 25
 * do not follow it. The boxed Long, unlike the primitive long of dateCreated, lets the value be
 * null.
 */
public final static Property<ReminderOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 25, Long.class, "dateCreatedNoTz");

public final static Property<ReminderOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

public final static Property<ReminderOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 26, Long.class, "dateLastChangedNoTz");

public final static Property<ReminderOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

/**
 * The Integer type allows a null value, and the trailing underscore is part of the stored name.
 */
public final static Property<ReminderOB> schema_ = new Property<>(__INSTANCE, 7, 36, Integer.class, "schema_");

public final static Property<ReminderOB> encryption = new Property<>(__INSTANCE, 8, 22, boolean.class, "encryption");

public final static Property<ReminderOB> containers = new Property<>(__INSTANCE, 9, 7, String.class, "containers");

public final static Property<ReminderOB> title = new Property<>(__INSTANCE, 10, 6, String.class, "title");

public final static Property<ReminderOB> done = new Property<>(__INSTANCE, 11, 17, boolean.class, "done");

public final static Property<ReminderOB> info = new Property<>(__INSTANCE, 12, 29, String.class, "info");

public final static Property<ReminderOB> type = new Property<>(__INSTANCE, 13, 38, int.class, "type");

public final static Property<ReminderOB> info_date = new Property<>(__INSTANCE, 14, 30, Long.class, "info_date");

public final static Property<ReminderOB> info_entity = new Property<>(__INSTANCE, 15, 31, String.class, "info_entity");

public final static Property<ReminderOB> info_slotIndex = new Property<>(__INSTANCE, 16, 34, Integer.class, "info_slotIndex");

public final static Property<ReminderOB> reminderTime = new Property<>(__INSTANCE, 17, 9, long.class, "reminderTime");

public final static Property<ReminderOB> reminderTimeNoTz = new Property<>(__INSTANCE, 18, 27, Long.class, "reminderTimeNoTz");

public final static Property<ReminderOB> targetTime = new Property<>(__INSTANCE, 19, 21, Long.class, "targetTime");

public final static Property<ReminderOB> targetTimeNoTz = new Property<>(__INSTANCE, 20, 28, Long.class, "targetTimeNoTz");

public final static Property<ReminderOB> scheduledDevices = new Property<>(__INSTANCE, 21, 11, String.class, "scheduledDevices");

public final static Property<ReminderOB> itemToOpen = new Property<>(__INSTANCE, 22, 14, String.class, "itemToOpen");

public final static Property<ReminderOB> slotIndex = new Property<>(__INSTANCE, 23, 19, Integer.class, "slotIndex");

public final static Property<ReminderOB> slotDate = new Property<>(__INSTANCE, 24, 20, String.class, "slotDate");

/**
 * The order must match each Property's ordinal, from longId at 0 to slotDate at 24. A new field
 * goes at the end with the next ordinal.
 */
@SuppressWarnings("unchecked")
public final static Property<ReminderOB>[] __ALL_PROPERTIES = new Property[]{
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
    done,
    info,
    type,
    info_date,
    info_entity,
    info_slotIndex,
    reminderTime,
    reminderTimeNoTz,
    targetTime,
    targetTimeNoTz,
    scheduledDevices,
    itemToOpen,
    slotIndex,
    slotDate
};

/**
 * The store keys ReminderOB by longId, not by the String property named id.
 */
public final static Property<ReminderOB> __ID_PROPERTY = longId;

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public Class<ReminderOB> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Property<ReminderOB>[] getAllProperties() {
    // Returns the shared static array itself, not a copy.
    return __ALL_PROPERTIES;
}

@Override
public Property<ReminderOB> getIdProperty() {
    return __ID_PROPERTY;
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
    return __ENTITY_ID;
}

/**
 * Gives the store the entity's long key for puts and id lookups.
 */
static final class ReminderOBIdGetter implements IdGetter<ReminderOB> {
    @Override
    public long getId(ReminderOB object) {
        return object.getLongId();
    }
}

}
