package org.welvitra.diary.appcore.data.userInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link Device}. Implements entity operations such as put and delete.
 * Can be used from arbitrary threads but keep in mind that each cursor is bound to a
 * {@link io.objectbox.Transaction}. Make sure to close cursors to free up resources.
 */
public final class DeviceCursor extends Cursor<Device> {

  private final static Device_.DeviceIdGetter idGetter = Device_.__ID_GETTER;


  private final static int idColumn = Device_.id.id;
  private final static int dateLastSyncColumn = Device_.dateLastSync.id;
  private final static int dateLastSyncAllColumn = Device_.dateLastSyncAll.id;
  private final static int objectBoxSchemaColumn = Device_.objectBoxSchema.id;
  private final static int scheduleToSyncAllColumn = Device_.scheduleToSyncAll.id;


  public DeviceCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
    super(tx, rawCursor, Device_.__INSTANCE, boxStore);
  }

  /**
   * The object key is longId, read through the generated getter; the String id is an ordinary
   * property.
   */
  @Override
  public final long getId(Device entity) {
    return idGetter.getId(entity);
  }

  /**
   * Puts an entity into the box behind this cursor.
   * Fills out the ID property on the given entity.
   */
  @Override
  public final long put(Device entity) {
    String id = entity.getId();
    // Column 0 tells the native put to skip this pair, so a null id is left unwritten.
    int idColumn = id != null
          ? DeviceCursor.idColumn
          : 0;
    // Flag 3 marks this one call as both first and last of the put. Unused slots pass column 0. A
    // longId of 0 lets the store assign a new key.
    long rowId = collect313311(cursor, entity.getLongId(), 3,
          idColumn, id, 0, null, 0, null, 0, null,
          dateLastSyncColumn, entity.getDateLastSync(),
          dateLastSyncAllColumn, entity.getDateLastSyncAll(),
          objectBoxSchemaColumn, entity.getObjectBoxSchema(),
          scheduleToSyncAllColumn, entity.getScheduleToSyncAll() ? 1 : 0,
          0, 0, 0, 0, 0, 0, 0, 0);
    // Writes the assigned key back, so a later put of the same object updates this row.
    entity.setLongId(rowId);
    return rowId;
  }

  @Internal
  static final class DeviceCursorFactory implements CursorFactory<Device> {
    @Override
    public Cursor<Device> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DeviceCursor(tx, cursor, boxStore);
    }
  }
}
