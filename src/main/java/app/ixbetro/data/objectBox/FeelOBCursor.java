/*
 * Writes FeelOB objects into an ObjectBox store and reports their numeric key, using property ids
 * copied from FeelOB_ when the class loads. FeelOB has fewer fields, so put needs only two native
 * calls. The first, flagged 1, carries the three strings, three longs, two ints and needCheckSync.
 * The second, flagged 2, carries the remaining long and encryption and returns the key, which is
 * written back to the entity. Factory lets FeelOB_ build these cursors within a transaction.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class FeelOBCursor extends Cursor<FeelOB> {
  private static final FeelOB_.FeelOBIdGetter ID_GETTER = FeelOB_.__ID_GETTER;

  private static final int __ID_id = FeelOB_.id.id;

  private static final int __ID_dateCreated = FeelOB_.dateCreated.id;

  private static final int __ID_dateCreatedNoTz = FeelOB_.dateCreatedNoTz.id;

  private static final int __ID_dateLastChanged = FeelOB_.dateLastChanged.id;

  private static final int __ID_dateLastChangedNoTz = FeelOB_.dateLastChangedNoTz.id;

  private static final int __ID_needCheckSync = FeelOB_.needCheckSync.id;

  private static final int __ID_schema_ = FeelOB_.schema_.id;

  private static final int __ID_encryption = FeelOB_.encryption.id;

  private static final int __ID_containers = FeelOB_.containers.id;

  private static final int __ID_title = FeelOB_.title.id;

  private static final int __ID_neutrality = FeelOB_.neutrality.id;

  public FeelOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, FeelOB_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(FeelOB entity) {
    // Returns the numeric longId through FeelOB_'s shared getter, not the String id field.
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(FeelOB entity) {
    String id = entity.getId();
    // A null value sends property id 0 so the property is omitted. For example, a null neutrality
    // gives __id12 = 0 and value 0, and intValue is never called on it.
    int __id = id != null ? __ID_id : 0;
    String containers = entity.getContainers();
    int __id5 = containers != null ? __ID_containers : 0;
    String title = entity.getTitle();
    int __id6 = title != null ? __ID_title : 0;
    Long dateCreatedNoTz = entity.getDateCreatedNoTz();
    int __id2 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
    Integer schema_ = entity.getSchema_();
    int __id7 = schema_ != null ? __ID_schema_ : 0;
    Integer neutrality = entity.getNeutrality();
    int __id12 = neutrality != null ? __ID_neutrality : 0;
    // needCheckSync travels in the third int slot as 1 or 0, while encryption and
    // dateLastChangedNoTz wait for the closing call.
    collect313311(cursor, 0, 1, __id, id, __id5, containers, __id6, title, 0, null, __ID_dateCreated, entity.getDateCreated(), __id2, __id2 != 0 ? dateCreatedNoTz.longValue() : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id7, __id7 != 0 ? schema_.intValue() : 0, __id12, __id12 != 0 ? neutrality.intValue() : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, 0, 0, 0, 0);
    Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
    int __id3 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
    // Passes the current longId as the key and flag 2; the returned key is stored back on the
    // entity before being returned.
    long __assignedId = collect004000(cursor, entity.getLongId(), 2, __id3, __id3 != 0 ? dateLastChangedNoTz.longValue() : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, 0, 0, 0, 0);
    entity.setLongId(__assignedId);
    return __assignedId;
  }

  static final class Factory implements CursorFactory<FeelOB> {
    @Override
    public Cursor<FeelOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new FeelOBCursor(tx, cursor, boxStore);
    }
  }
}
