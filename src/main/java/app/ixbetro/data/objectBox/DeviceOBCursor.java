/*
 * Writes DeviceOB entities into an ObjectBox store in a single native collect call, since its one
 * String and four number values fit that call's slots. The Factory gives ObjectBox a cursor for a
 * given transaction, and the __ID_ fields copy property IDs from DeviceOB_ so values are labelled
 * by ID.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox generated DeviceOBCursor for app.ixbetro.data.objectBox.DeviceOB
 */
public final class DeviceOBCursor extends Cursor<DeviceOB> {
    static final class Factory implements CursorFactory<DeviceOB> {
        @Override
        public Cursor<DeviceOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DeviceOBCursor(tx, cursor, boxStore);
        }
    }

    private static final DeviceOB_.DeviceOBIdGetter ID_GETTER = DeviceOB_.__ID_GETTER;


    private final static int __ID_id = DeviceOB_.id.id;
    private final static int __ID_dateLastSync = DeviceOB_.dateLastSync.id;
    private final static int __ID_dateLastSyncAll = DeviceOB_.dateLastSyncAll.id;
    private final static int __ID_objectBoxSchema = DeviceOB_.objectBoxSchema.id;
    private final static int __ID_scheduleToSyncAll = DeviceOB_.scheduleToSyncAll.id;

    public DeviceOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeviceOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DeviceOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(DeviceOB entity) {
        String id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        // Flag 3 opens and completes the record in one call, so the longId is passed here; the
        // three long slots take both sync dates and objectBoxSchema, scheduleToSyncAll goes into
        // an int slot as 1 or 0, and a null id gets ID 0 and is skipped.
        long __assignedId = collect313311(cursor, entity.getLongId(), 3,
                __id, id, 0, null, 0, null, 0, null,
                __ID_dateLastSync, entity.getDateLastSync(), __ID_dateLastSyncAll, entity.getDateLastSyncAll(), __ID_objectBoxSchema, entity.getObjectBoxSchema(),
                __ID_scheduleToSyncAll, entity.getScheduleToSyncAll() ? 1 : 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // A longId of 0 lets the store assign a new ID; storing it back makes a later put update
        // this record rather than insert another.
        entity.setLongId(__assignedId);
        return __assignedId;
    }
}
