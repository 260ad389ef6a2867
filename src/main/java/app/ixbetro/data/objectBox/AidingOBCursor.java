/*
 * Writes AidingOB objects to ObjectBox storage in three native collect calls and reads back their
 * numeric key. The first call opens the put with flag 1 and key 0, the second adds values with
 * flag 0. The last passes flag 2 with the entity's current long key and returns the key the store
 * used, which is set back on the entity. Null Strings and boxed numbers are paired with property
 * id 0 so the store skips them, and booleans are sent as 1 or 0.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link AidingOB}. Implemented by ObjectBox internally.
 */
@SuppressWarnings("unused")
public final class AidingOBCursor extends Cursor<AidingOB> {
  /**
   * Reads getLongId, the same key put passes to its last collect call.
   */
  private static final AidingOB_.AidingOBIdGetter ID_GETTER = AidingOB_.__ID_GETTER;

  /**
   * Stored property ids copied from AidingOB_, not positions; for example __ID_info_time is 18
   * while its position is 15.
   */
  private static final int __ID_id = AidingOB_.id.id;
  private static final int __ID_dateCreated = AidingOB_.dateCreated.id;
  private static final int __ID_dateCreatedNoTz = AidingOB_.dateCreatedNoTz.id;
  private static final int __ID_dateLastChanged = AidingOB_.dateLastChanged.id;
  private static final int __ID_dateLastChangedNoTz = AidingOB_.dateLastChangedNoTz.id;
  private static final int __ID_needCheckSync = AidingOB_.needCheckSync.id;
  private static final int __ID_schema_ = AidingOB_.schema_.id;
  private static final int __ID_encryption = AidingOB_.encryption.id;
  private static final int __ID_containers = AidingOB_.containers.id;
  private static final int __ID_title = AidingOB_.title.id;
  private static final int __ID_info = AidingOB_.info.id;
  private static final int __ID_info_type = AidingOB_.info_type.id;
  private static final int __ID_info_item = AidingOB_.info_item.id;
  private static final int __ID_info_itemModel = AidingOB_.info_itemModel.id;
  private static final int __ID_info_time = AidingOB_.info_time.id;

  public AidingOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, AidingOB_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(AidingOB entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of this object within its box.
   */
  @Override
  public long put(AidingOB entity) {
    String id = entity.getId();
    // Id 0 in place of the property id makes the store skip a null value.
    int __id = id != null ? __ID_id : 0;
    String containers = entity.getContainers();
    int __id2 = containers != null ? __ID_containers : 0;
    String title = entity.getTitle();
    int __id3 = title != null ? __ID_title : 0;
    String info = entity.getInfo();
    int __id4 = info != null ? __ID_info : 0;
    // Flag 1 and key 0 open the put; id, containers, title and info fill the four String slots.
    collect400000(cursor, 0, 1, __id, id, __id2, containers, __id3, title, __id4, 
            info);
    String info_item = entity.getInfo_item();
    int __id5 = info_item != null ? __ID_info_item : 0;
    String info_itemModel = entity.getInfo_itemModel();
    int __id6 = info_itemModel != null ? __ID_info_itemModel : 0;
    Long dateCreatedNoTz = entity.getDateCreatedNoTz();
    int __id7 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
    Integer schema_ = entity.getSchema_();
    int __id8 = schema_ != null ? __ID_schema_ : 0;
    // Slot order: Strings info_item and info_itemModel, with the third String and the byte array
    // slot unused; longs dateCreated, dateCreatedNoTz and dateLastChanged; ints schema_, info_type
    // and needCheckSync as 1 or 0; then unused float and double slots. Boxed values are unboxed
    // only when their id is non-zero, so a null never reaches unboxing.
    collect313311(cursor, 0, 0, __id5, info_item, __id6, info_itemModel,
            0, null, 0,  null, __ID_dateCreated, entity.getDateCreated(), __id7,
            __id7 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(), 
            __id8, __id8 != 0 ? schema_ : 0, __ID_info_type, entity.getInfo_type(), 
            __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, 0, 0, 0, 
            0);
    Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
    int __id9 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
    Long info_time = entity.getInfo_time();
    int __id10 = info_time != null ? __ID_info_time : 0;
    // Flag 2 completes the put with the entity's current key, 0 meaning a new entry.
    // dateLastChangedNoTz and info_time are nullable and skipped when null, encryption goes in as
    // 1 or 0, and the fourth long slot is unused.
    long __assignedId = collect004000(cursor, entity.getLongId(), 2,
            __id9, __id9 != 0 ? dateLastChangedNoTz : 0, __id10, __id10 != 0 ? info_time : 0,
            __ID_encryption, entity.getEncryption() ? 1 : 0, 0, 0);
    // Keeping the assigned key on the object makes its next put update the same stored entry.
    entity.setLongId(__assignedId);
    return __assignedId;
  }
  /**
   * Reached through AidingOB_.__CURSOR_FACTORY; each call wraps the given transaction and native
   * cursor handle in a new AidingOBCursor.
   */
  static final class Factory implements CursorFactory<AidingOB> {
    @Override
    public Cursor<AidingOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new AidingOBCursor(tx, cursor, boxStore);
    }
  }
}
