/*
 * Describes the UserInfoOB entity to the ObjectBox store: its names, numeric entity id, class, id
 * getter, cursor factory and one Property per stored field. Each Property pairs an ordinal, its
 * index in __ALL_PROPERTIES, with a property id that UserInfoOBCursor copies to tag the values
 * put() writes. The store reads all of this through the EntityInfo getters on the single
 * __INSTANCE, and the Property constants can also be used in queries.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UserInfoOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserInfoOB_ implements EntityInfo<UserInfoOB> {

    public static final String __ENTITY_NAME = "UserInfoOB";

    public static final String __DB_NAME = "UserInfoOB";

    public static final int __ENTITY_ID = 13;

    public static final Class<UserInfoOB> __ENTITY_CLASS = UserInfoOB.class;

    public static final CursorFactory<UserInfoOB> __CURSOR_FACTORY = new UserInfoOBCursor.Factory();

    /**
     * The cursor copies this getter into its own ID_GETTER.
     */
    static final UserInfoOBIdGetter __ID_GETTER = new UserInfoOBIdGetter();

    /**
     * Declared before the Property fields because static fields initialize top to bottom and every
     * Property is built with this instance. Moved below them, the properties would receive null.
     */
    public final static UserInfoOB_ __INSTANCE = new UserInfoOB_();

    /**
     * Ordinal 0, property id 1, flagged as the id and stored as longId. __ID_PROPERTY refers to
     * it.
     */
    public final static Property<UserInfoOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public final static Property<UserInfoOB> uid = new Property<>(__INSTANCE, 1, 2, String.class, "uid");

    public final static Property<UserInfoOB> displayName = new Property<>(__INSTANCE, 2, 3, String.class, "displayName");

    public final static Property<UserInfoOB> email = new Property<>(__INSTANCE, 3, 4, String.class, "email");

    public final static Property<UserInfoOB> dateJoined = new Property<>(__INSTANCE, 4, 5, long.class, "dateJoined");

    public final static Property<UserInfoOB> photoUri = new Property<>(__INSTANCE, 5, 6, String.class, "photoUri");

    public final static Property<UserInfoOB> appPassword = new Property<>(__INSTANCE, 6, 7, String.class, "appPassword");

    public final static Property<UserInfoOB> removeAdsChallengeCompletedTime = new Property<>(__INSTANCE, 7, 8, long.class, "removeAdsChallengeCompletedTime");

    public final static Property<UserInfoOB> favoriteColors = new Property<>(__INSTANCE, 8, 9, String.class, "favoriteColors");

    public final static Property<UserInfoOB> devices = new Property<>(__INSTANCE, 9, 10, String.class, "devices");

    public final static Property<UserInfoOB> subscriptionExpiredDate = new Property<>(__INSTANCE, 10, 11, long.class, "subscriptionExpiredDate");

    /**
     * Ordinals and ids diverge here: ordinal 11 has id 14, ordinal 12 has id 15 and ordinal 13 has
     * id 13, and no property uses id 12. The cursor writes under the id, so renumbering these to
     * match the ordinals would tag values differently from records already stored.
     */
    public final static Property<UserInfoOB> passphraseEncryptedKey = new Property<>(__INSTANCE, 11, 14, String.class, "passphraseEncryptedKey");

    public final static Property<UserInfoOB> passphraseEncryptedUid = new Property<>(__INSTANCE, 12, 15, String.class, "passphraseEncryptedUid");

    public final static Property<UserInfoOB> encryptedUid = new Property<>(__INSTANCE, 13, 13, String.class, "encryptedUid");

    public final static Property<UserInfoOB> encryptionEnabled = new Property<>(__INSTANCE, 14, 16, boolean.class, "encryptionEnabled");

    public final static Property<UserInfoOB> connectWithGoogleCalendar = new Property<>(__INSTANCE, 15, 17, boolean.class, "connectWithGoogleCalendar");

    /**
     * Declared as Integer, so a null provider is left out when the cursor writes. The primitive
     * long and boolean properties are always written.
     */
    public final static Property<UserInfoOB> provider = new Property<>(__INSTANCE, 16, 18, Integer.class, "provider");

    /**
     * Listed in ordinal order, so index i holds the property whose ordinal is i.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UserInfoOB>[] __ALL_PROPERTIES = new Property[]{
            longId,
            uid,
            displayName,
            email,
            dateJoined,
            photoUri,
            appPassword,
            removeAdsChallengeCompletedTime,
            favoriteColors,
            devices,
            subscriptionExpiredDate,
            passphraseEncryptedKey,
            passphraseEncryptedUid,
            encryptedUid,
            encryptionEnabled,
            connectWithGoogleCalendar,
            provider
    };

    public final static Property<UserInfoOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<UserInfoOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<UserInfoOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserInfoOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserInfoOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserInfoOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns getLongId() as is. UserInfoOBCursor.getId delegates to this same instance.
     */
    static final class UserInfoOBIdGetter implements IdGetter<UserInfoOB> {

        @Override
        public long getId(UserInfoOB entity) {
            return entity.getLongId();
        }
    }
}
