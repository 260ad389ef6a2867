/*
 * Describes RemoveAdsChallengeOB to ObjectBox: its names, entity id, class, cursor factory, id
 * getter and seven Property constants used for queries. The cursor class reads its property ids
 * and __ID_GETTER from here, and its factory is created here, so the two classes refer to each
 * other during static setup. Each Property keeps a reference to __INSTANCE, so __INSTANCE has to
 * be declared above them.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "RemoveAdsChallengeOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class RemoveAdsChallengeOB_ implements EntityInfo<RemoveAdsChallengeOB> {

// Constants for DB name, entity id and property name.
public static final String __DB_NAME = "RemoveAdsChallengeOB";

public static final int __ENTITY_ID = 29;

public static final String __ENTITY_NAME = "RemoveAdsChallengeOB";

public static final Class<RemoveAdsChallengeOB> __ENTITY_CLASS = RemoveAdsChallengeOB.class;

/**
 * Creates RemoveAdsChallengeOBCursor instances, whose put sends values tagged with the ids of the
 * Property constants below.
 */
public static final CursorFactory<RemoveAdsChallengeOB> __CURSOR_FACTORY = new RemoveAdsChallengeOBCursor.Factory();

static final RemoveAdsChallengeOBIdGetter __ID_GETTER = new RemoveAdsChallengeOBIdGetter();

/**
 * Must stay above the Properties: static fields initialize in text order, and a Property built
 * first would hold a null entity.
 */
public final static RemoveAdsChallengeOB_ __INSTANCE = new RemoveAdsChallengeOB_();

/**
 * The arguments are the owning entity, the ordinal (its position in __ALL_PROPERTIES), the model
 * property id, the Java type and the name; true and the last name mark the id property and its DB
 * name.
 */
public final static Property<RemoveAdsChallengeOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

public final static Property<RemoveAdsChallengeOB> dateLastChanged = new Property<>(__INSTANCE, 1, 2, long.class, "dateLastChanged");

public final static Property<RemoveAdsChallengeOB> dateStarted = new Property<>(__INSTANCE, 2, 3, String.class, "dateStarted");

/**
 * Ordinal 3 and property id 4: in this entity each id runs one ahead of its ordinal, since longId
 * has id 1 at ordinal 0.
 */
public final static Property<RemoveAdsChallengeOB> numberOfResets = new Property<>(__INSTANCE, 3, 4, int.class, "numberOfResets");

public final static Property<RemoveAdsChallengeOB> progress = new Property<>(__INSTANCE, 4, 5, int.class, "progress");

public final static Property<RemoveAdsChallengeOB> grabbedReward = new Property<>(__INSTANCE, 5, 6, boolean.class, "grabbedReward");

public final static Property<RemoveAdsChallengeOB> givenUp = new Property<>(__INSTANCE, 6, 7, boolean.class, "givenUp");

/**
 * The order follows the ordinals 0 to 6, so a new field goes at the end with ordinal 7.
 */
@SuppressWarnings("unchecked")
public final static Property<RemoveAdsChallengeOB>[] __ALL_PROPERTIES = new Property[]{
    longId,
    dateLastChanged,
    dateStarted,
    numberOfResets,
    progress,
    grabbedReward,
    givenUp
};

/**
 * longId is the key; the cursor's put returns it and writes it back into the entity.
 */
public final static Property<RemoveAdsChallengeOB> __ID_PROPERTY = longId;

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public Class<RemoveAdsChallengeOB> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Property<RemoveAdsChallengeOB>[] getAllProperties() {
    // Returns the shared static array itself, not a copy.
    return __ALL_PROPERTIES;
}

@Override
public Property<RemoveAdsChallengeOB> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<RemoveAdsChallengeOB> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<RemoveAdsChallengeOB> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

/**
 * Reads the key from getLongId; the cursor's getId uses it, and getIdGetter hands it out.
 */
static final class RemoveAdsChallengeOBIdGetter implements IdGetter<RemoveAdsChallengeOB> {
    @Override
    public long getId(RemoveAdsChallengeOB object) {
        return object.getLongId();
    }
}

}
