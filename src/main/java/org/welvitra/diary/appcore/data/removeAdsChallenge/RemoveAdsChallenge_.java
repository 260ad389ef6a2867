/*
 * Describes the RemoveAdsChallenge entity to ObjectBox. It gives the database name, entity id 15,
 * seven typed Property definitions with longId as the id, the id reader and the cursor factory.
 * RemoveAdsChallengeCursor reads its column ids from these Property fields, and the EntityInfo
 * getters return the same static objects to the store.
 */
package org.welvitra.diary.appcore.data.removeAdsChallenge;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class RemoveAdsChallenge_ implements EntityInfo<RemoveAdsChallenge> {

    public static final String __DB_NAME = "RemoveAdsChallenge";

    public static final int __ENTITY_ID = 15;

    public static final String __ENTITY_NAME = "RemoveAdsChallenge";

    public static final Class<RemoveAdsChallenge> __ENTITY_CLASS = RemoveAdsChallenge.class;

    /**
     * Refers to the nested factory in RemoveAdsChallengeCursor, which the store calls to build a
     * cursor.
     */
    public static final CursorFactory<RemoveAdsChallenge> __CURSOR_FACTORY = new RemoveAdsChallengeCursor.RemoveAdsChallengeCursorFactory();

    @Internal
    static final RemoveAdsChallengeIdGetter idGetter = new RemoveAdsChallengeIdGetter();

    /**
     * Must be declared before the Property fields, since each one passes __INSTANCE as its owner
     * and would otherwise see null during static initialisation.
     */
    public final static RemoveAdsChallenge_ __INSTANCE = new RemoveAdsChallenge_();

    /**
     * Ordinal 0 and property id 1; the true flag makes longId the id property returned by
     * getIdProperty.
     */
    public final static Property<RemoveAdsChallenge> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public final static Property<RemoveAdsChallenge> dateLastChanged = new Property<>(__INSTANCE, 1, 2, long.class, "dateLastChanged");

    /**
     * Typed as String, so the cursor treats it as nullable text rather than a number.
     */
    public final static Property<RemoveAdsChallenge> dateStarted = new Property<>(__INSTANCE, 2, 3, String.class, "dateStarted");

    /**
     * Both int properties are written by the cursor through its numeric slots.
     */
    public final static Property<RemoveAdsChallenge> numberOfResets = new Property<>(__INSTANCE, 3, 4, int.class, "numberOfResets");

    public final static Property<RemoveAdsChallenge> progress = new Property<>(__INSTANCE, 4, 5, int.class, "progress");

    public final static Property<RemoveAdsChallenge> grabbedReward = new Property<>(__INSTANCE, 5, 6, boolean.class, "grabbedReward");

    public final static Property<RemoveAdsChallenge> givenUp = new Property<>(__INSTANCE, 6, 7, boolean.class, "givenUp");

    @SuppressWarnings("unchecked")
    public final static Property<RemoveAdsChallenge>[] __ALL_PROPERTIES = new Property[]{
            longId,
            dateLastChanged,
            dateStarted,
            numberOfResets,
            progress,
            grabbedReward,
            givenUp
    };

    public final static Property<RemoveAdsChallenge> __ID_PROPERTY = longId;

    @Override
    public Class<RemoveAdsChallenge> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<RemoveAdsChallenge>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RemoveAdsChallenge> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<RemoveAdsChallenge> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<RemoveAdsChallenge> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class RemoveAdsChallengeIdGetter implements IdGetter<RemoveAdsChallenge> {
        /**
         * Reads longId, the same value the cursor passes as the id when it puts the object.
         */
        @Override
        public long getId(RemoveAdsChallenge object) {
            return object.getLongId();
        }
    }

}
