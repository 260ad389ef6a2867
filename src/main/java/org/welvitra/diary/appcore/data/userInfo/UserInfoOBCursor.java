/*
 * Writes UserInfoOB objects into an ObjectBox store one row at a time. put reads each getter and
 * turns every null String into column id 0 so that its slot is skipped. It then streams the
 * fourteen values to the native cursor in three collect calls that must run in this order: the
 * first opens the row, the second adds more strings, and the last supplies the key, the longs and
 * the boolean and returns the row id. The nested factory lets UserInfoOB_ create one cursor for
 * each transaction.
 */
package org.welvitra.diary.appcore.data.userInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link UserInfoOB}. Implements entity operations such as put and delete.
 * Can be used from arbitrary threads but keep in mind that each cursor is bound to a
 * {@link io.objectbox.Transaction}. Make sure to close cursors to free up resources.
 */
public final class UserInfoOBCursor extends Cursor<UserInfoOB> {

  private final static UserInfoOB_.UserInfoOBIdGetter idGetter = UserInfoOB_.__ID_GETTER;


  /**
   * Column ids come from the property ids in UserInfoOB_, not from ordinals, so encryptedUid uses
   * 13 and passphraseEncryptedUid uses 15.
   */
  private final static int uidColumn = UserInfoOB_.uid.id;
  private final static int displayNameColumn = UserInfoOB_.displayName.id;
  private final static int emailColumn = UserInfoOB_.email.id;
  private final static int dateJoinedColumn = UserInfoOB_.dateJoined.id;
  private final static int photoUriColumn = UserInfoOB_.photoUri.id;
  private final static int appPasswordColumn = UserInfoOB_.appPassword.id;
  private final static int removeAdsChallengeCompletedTimeColumn = UserInfoOB_.removeAdsChallengeCompletedTime.id;
  private final static int favoriteColorsColumn = UserInfoOB_.favoriteColors.id;
  private final static int devicesColumn = UserInfoOB_.devices.id;
  private final static int subscriptionExpiredDateColumn = UserInfoOB_.subscriptionExpiredDate.id;
  private final static int passphraseEncryptedKeyColumn = UserInfoOB_.passphraseEncryptedKey.id;
  private final static int passphraseEncryptedUidColumn = UserInfoOB_.passphraseEncryptedUid.id;
  private final static int encryptedUidColumn = UserInfoOB_.encryptedUid.id;
  private final static int encryptionEnabledColumn = UserInfoOB_.encryptionEnabled.id;


  public UserInfoOBCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
    super(tx, rawCursor, UserInfoOB_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(UserInfoOB entity) {
    // Delegates to the shared id getter, which returns longId.
    return idGetter.getId(entity);
  }

  /**
   * Puts an entity into the box behind this cursor.
   * Fills out the ID property on the given entity.
   */
  @Override
  public final long put(UserInfoOB entity) {
    String uid = entity.getUid();
    // The local variable shadows the static field, which is why the class-qualified name is
    // needed. A null uid gives 0, which makes the native call skip that string, so a null field is
    // not stored.
    int uidColumn = uid != null
          ? UserInfoOBCursor.uidColumn
          : 0;
    String displayName = entity.getDisplayName();
    int displayNameColumn = displayName != null
          ? UserInfoOBCursor.displayNameColumn
          : 0;
    String email = entity.getEmail();
    int emailColumn = email != null
          ? UserInfoOBCursor.emailColumn
          : 0;
    String photoUri = entity.getPhotoUri();
    int photoUriColumn = photoUri != null
          ? UserInfoOBCursor.photoUriColumn
          : 0;
    // Flag 1 starts the batched put. The key here is 0 because the real id is only passed on the
    // closing call. Each collect400000 carries up to four strings.
    collect400000(cursor, 0, 1,
          uidColumn, uid, displayNameColumn, displayName, emailColumn,
          email, photoUriColumn, photoUri);
    String appPassword = entity.getAppPassword();
    int appPasswordColumn = appPassword != null
          ? UserInfoOBCursor.appPasswordColumn
          : 0;
    String favoriteColors = entity.getFavoriteColors();
    int favoriteColorsColumn = favoriteColors != null
          ? UserInfoOBCursor.favoriteColorsColumn
          : 0;
    String devices = entity.getDevices();
    int devicesColumn = devices != null
          ? UserInfoOBCursor.devicesColumn
          : 0;
    String passphraseEncryptedKey = entity.getPassphraseEncryptedKey();
    int passphraseEncryptedKeyColumn = passphraseEncryptedKey != null
          ? UserInfoOBCursor.passphraseEncryptedKeyColumn
          : 0;
    // Flag 0 continues the same row with the next four strings.
    collect400000(cursor, 0, 0,
          appPasswordColumn, appPassword, favoriteColorsColumn, favoriteColors, devicesColumn,
          devices, passphraseEncryptedKeyColumn, passphraseEncryptedKey);
    String passphraseEncryptedUid = entity.getPassphraseEncryptedUid();
    int passphraseEncryptedUidColumn = passphraseEncryptedUid != null
          ? UserInfoOBCursor.passphraseEncryptedUidColumn
          : 0;
    String encryptedUid = entity.getEncryptedUid();
    int encryptedUidColumn = encryptedUid != null
          ? UserInfoOBCursor.encryptedUidColumn
          : 0;
    // Flag 2 completes the row, with longId as its key. The slot layout is fixed: three strings,
    // one byte array, three longs, three ints, a float and a double, and unused slots pass id 0.
    // The boolean travels in an int slot, so encryptionEnabled true is sent as 1.
    long rowId = collect313311(cursor, entity.getLongId(), 2,
          passphraseEncryptedUidColumn, passphraseEncryptedUid,
          encryptedUidColumn, encryptedUid, 0, null, 0, null,
          dateJoinedColumn, entity.getDateJoined(),
          removeAdsChallengeCompletedTimeColumn, entity.getRemoveAdsChallengeCompletedTime(),
          subscriptionExpiredDateColumn, entity.getSubscriptionExpiredDate(),
          encryptionEnabledColumn, entity.getEncryptionEnabled() ? 1 : 0,
          0, 0, 0, 0, 0, 0, 0, 0);
    // Writing the returned id back means a later put of the same object targets this row instead
    // of inserting a new one.
    entity.setLongId(rowId);
    return rowId;
  }

  @Internal
  static final class UserInfoOBCursorFactory implements CursorFactory<UserInfoOB> {
    @Override
    public Cursor<UserInfoOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new UserInfoOBCursor(tx, cursor, boxStore);
    }
  }
}
