/*
 * Writes UserInfoOB objects into the ObjectBox store within a transaction. Property ids come from
 * UserInfoOB_ as static constants. put() sends the entity's fields to the native cursor in three
 * batched calls; the third both finishes the write and returns the record id, which is set back on
 * the object. The nested Factory builds a cursor per transaction handle, and getId reads through
 * the id getter shared with UserInfoOB_.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "UserInfoOB".
 */
public final class UserInfoOBCursor extends Cursor<UserInfoOB> {
/**
 * Same instance as UserInfoOB_.getIdGetter(), so both id paths read getLongId().
 */
private static final UserInfoOB_.UserInfoOBIdGetter ID_GETTER = UserInfoOB_.__ID_GETTER;


/**
 * Ids cached from UserInfoOB_. They do not follow field order there (encryptedUid has a lower id
 * than the two passphrase fields), so values must be tagged by these constants and never by
 * position.
 */
private static final int __ID_uid = UserInfoOB_.uid.id;
private static final int __ID_displayName = UserInfoOB_.displayName.id;
private static final int __ID_email = UserInfoOB_.email.id;
private static final int __ID_dateJoined = UserInfoOB_.dateJoined.id;
private static final int __ID_photoUri = UserInfoOB_.photoUri.id;
private static final int __ID_appPassword = UserInfoOB_.appPassword.id;
private static final int __ID_removeAdsChallengeCompletedTime = UserInfoOB_.removeAdsChallengeCompletedTime.id;
private static final int __ID_favoriteColors = UserInfoOB_.favoriteColors.id;
private static final int __ID_devices = UserInfoOB_.devices.id;
private static final int __ID_subscriptionExpiredDate = UserInfoOB_.subscriptionExpiredDate.id;
private static final int __ID_passphraseEncryptedKey = UserInfoOB_.passphraseEncryptedKey.id;
private static final int __ID_passphraseEncryptedUid = UserInfoOB_.passphraseEncryptedUid.id;
private static final int __ID_encryptedUid = UserInfoOB_.encryptedUid.id;
private static final int __ID_encryptionEnabled = UserInfoOB_.encryptionEnabled.id;
private static final int __ID_connectWithGoogleCalendar = UserInfoOB_.connectWithGoogleCalendar.id;
private static final int __ID_provider = UserInfoOB_.provider.id;

    public UserInfoOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserInfoOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UserInfoOB entity) {
            return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box and sets the assigned ID on it.
     * Null properties are passed with property ID 0 so they are skipped.
     */
    @Override
    public long put(UserInfoOB entity) {
        // The eight string fields are sent four at a time. Each is read into a local, so its null
        // check and the value sent match.
        String uid = entity.getUid();
        int __id1 = uid != null ? __ID_uid : 0;
        String displayName = entity.getDisplayName();
        int __id2 = displayName != null ? __ID_displayName : 0;
        String email = entity.getEmail();
        int __id3 = email != null ? __ID_email : 0;
        String photoUri = entity.getPhotoUri();
        int __id6 = photoUri != null ? __ID_photoUri : 0;

        // Flag 1 opens the batched put. The key is only used by the completing call, so 0 is
        // passed.
        collect400000(cursor, 0, 1,
                __id1, uid, __id2, displayName, __id3, email, __id6, photoUri);

        String appPassword = entity.getAppPassword();
        int __id7 = appPassword != null ? __ID_appPassword : 0;
        String favoriteColors = entity.getFavoriteColors();
        int __id9 = favoriteColors != null ? __ID_favoriteColors : 0;
        String devices = entity.getDevices();
        int __id10 = devices != null ? __ID_devices : 0;
        String passphraseEncryptedKey = entity.getPassphraseEncryptedKey();
        int __id12 = passphraseEncryptedKey != null ? __ID_passphraseEncryptedKey : 0;

        // Flag 0: a middle call that adds four more strings.
        collect400000(cursor, 0, 0,
                __id7, appPassword, __id9, favoriteColors, __id10, devices, __id12, passphraseEncryptedKey);

        String passphraseEncryptedUid = entity.getPassphraseEncryptedUid();
        int __id13 = passphraseEncryptedUid != null ? __ID_passphraseEncryptedUid : 0;
        String encryptedUid = entity.getEncryptedUid();
        int __id11 = encryptedUid != null ? __ID_encryptedUid : 0;
        Integer provider = entity.getProvider();
        int __id18 = provider != null ? __ID_provider : 0;

        // Flag 2 makes this the last call, so it carries the entity's longId as key: 0 lets the
        // store assign a new id, and any other value replaces that record. Two string slots are
        // used and two are padded. Then come the three long dates and three ints: provider
        // (written only if not null) and both booleans as 1 or 0. The float and double slots stay
        // empty.
        long __assignedId = collect313311(cursor, entity.getLongId(), 2,
                __id13, passphraseEncryptedUid, __id11, encryptedUid, 0, null, 0, null,
                __ID_dateJoined, entity.getDateJoined(),
                __ID_removeAdsChallengeCompletedTime, entity.getRemoveAdsChallengeCompletedTime(),
                __ID_subscriptionExpiredDate, entity.getSubscriptionExpiredDate(),
                __id18, __id18 != 0 ? provider.intValue() : 0,
                __ID_encryptionEnabled, entity.getEncryptionEnabled() ? 1 : 0,
                __ID_connectWithGoogleCalendar, entity.getConnectWithGoogleCalendar() ? 1 : 0,
                0, 0.0F, 0, 0.0);
        // Without this, putting the same object again would insert a new record instead of
        // updating it.
        entity.setLongId(__assignedId);

        return __assignedId;
    }

    /**
     * Held by UserInfoOB_.__CURSOR_FACTORY. Building this nested class does not initialize
     * UserInfoOBCursor, so its id constants are read only once the first cursor is created.
     */
    static final class Factory implements CursorFactory<UserInfoOB> {
        @Override
        public Cursor<UserInfoOB> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserInfoOBCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
