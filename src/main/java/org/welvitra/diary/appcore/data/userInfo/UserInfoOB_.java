/*
 * Describes the UserInfoOB entity to the ObjectBox runtime. A static block creates one shared
 * instance and fifteen Property objects, one per stored field, collects them in __ALL_PROPERTIES
 * and marks longId as the key. The EntityInfo methods return these statics together with the
 * cursor factory and id getter. UserInfoOBCursor reads its column ids from these properties when
 * its class is set up, and a property that its put does not pass is never written.
 */
package org.welvitra.diary.appcore.data.userInfo;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UserInfoOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class UserInfoOB_ implements EntityInfo<UserInfoOB> {

    public static final String __DB_NAME = "UserInfoOB";
    /**
     * Must stay equal to the literal returned by getEntityId.
     */
    public static final int __ENTITY_ID = 13;
    public static final String __ENTITY_NAME = "UserInfoOB";

    public static final io.objectbox.Property<UserInfoOB> longId;
    public static final io.objectbox.Property<UserInfoOB> uid;
    public static final io.objectbox.Property<UserInfoOB> displayName;
    public static final io.objectbox.Property<UserInfoOB> email;
    public static final io.objectbox.Property<UserInfoOB> dateJoined;
    public static final io.objectbox.Property<UserInfoOB> photoUri;
    public static final io.objectbox.Property<UserInfoOB> appPassword;
    public static final io.objectbox.Property<UserInfoOB> removeAdsChallengeCompletedTime;
    public static final io.objectbox.Property<UserInfoOB> favoriteColors;
    public static final io.objectbox.Property<UserInfoOB> devices;
    public static final io.objectbox.Property<UserInfoOB> subscriptionExpiredDate;
    public static final io.objectbox.Property<UserInfoOB> passphraseEncryptedKey;
    public static final io.objectbox.Property<UserInfoOB> passphraseEncryptedUid;
    public static final io.objectbox.Property<UserInfoOB> encryptedUid;
    public static final io.objectbox.Property<UserInfoOB> encryptionEnabled;
    public static final Class<UserInfoOB> __ENTITY_CLASS = UserInfoOB.class;
    /**
     * Gives the runtime a new UserInfoOBCursor for each native cursor it opens.
     */
    public static final CursorFactory<UserInfoOB> __CURSOR_FACTORY = new UserInfoOBCursor.UserInfoOBCursorFactory();
    @Internal

    static final UserInfoOBIdGetter __ID_GETTER = new UserInfoOBIdGetter();

    public static final UserInfoOB_ __INSTANCE;
    public static final io.objectbox.Property<UserInfoOB> __ID_PROPERTY;

    @Internal
    static final class UserInfoOBIdGetter implements IdGetter<UserInfoOB> {
        @Override
        public long getId(UserInfoOB entity) {
            return entity.getLongId();
        }
    }

    public static final io.objectbox.Property<UserInfoOB>[] __ALL_PROPERTIES;
    static {
        __INSTANCE = new UserInfoOB_();
        // The arguments are owner, ordinal, property id, type and name, and true marks the id
        // property. Ordinals run from 0 to 14 in declaration order, but property ids do not:
        // passphraseEncryptedKey has id 14, passphraseEncryptedUid 15, encryptedUid 13 and
        // encryptionEnabled 16.
        longId = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");
        uid = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "uid");
        displayName = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "displayName");
        email = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "email");
        dateJoined = new io.objectbox.Property<>(__INSTANCE, 4, 5, long.class, "dateJoined");
        photoUri = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "photoUri");
        appPassword = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "appPassword");
        removeAdsChallengeCompletedTime = new io.objectbox.Property<>(__INSTANCE, 7, 8, long.class, "removeAdsChallengeCompletedTime");
        favoriteColors = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "favoriteColors");
        devices = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "devices");
        subscriptionExpiredDate = new io.objectbox.Property<>(__INSTANCE, 10, 11, long.class, "subscriptionExpiredDate");
        passphraseEncryptedKey = new io.objectbox.Property<>(__INSTANCE, 11, 14, String.class, "passphraseEncryptedKey");
        passphraseEncryptedUid = new io.objectbox.Property<>(__INSTANCE, 12, 15, String.class, "passphraseEncryptedUid");
        encryptedUid = new io.objectbox.Property<>(__INSTANCE, 13, 13, String.class, "encryptedUid");
        encryptionEnabled = new io.objectbox.Property<>(__INSTANCE, 14, 16, boolean.class, "encryptionEnabled");
        // Entries follow ordinal order, so the entry at position i is the property whose ordinal
        // is i.
        __ALL_PROPERTIES = new io.objectbox.Property[]{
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
                encryptionEnabled
        };
        // The key is the numeric longId, not the String uid.
        __ID_PROPERTY = longId;
    }

    @Override
    public Class<UserInfoOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "UserInfoOB";
    }

    @Override
    public io.objectbox.Property<UserInfoOB>[] getAllProperties() {
        // Returns the shared array itself, so writing into it changes it for every caller.
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<UserInfoOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<UserInfoOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<UserInfoOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        // Same literal as __DB_NAME, so the two must be changed together.
        return "UserInfoOB";
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID.
        return 13;
    }

}
