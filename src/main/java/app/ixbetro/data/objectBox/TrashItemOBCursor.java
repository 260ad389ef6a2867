/*
 * Writes TrashItemOB objects into the ObjectBox store inside a transaction. Property ids are read
 * once from TrashItemOB_ into static constants. put() feeds the entity's values to the native
 * cursor in four batched calls, and the last call returns the record id, which is written back
 * onto the object. The nested Factory lets the store build a cursor for each transaction handle,
 * and getId reads the id through the same id getter that TrashItemOB_ exposes.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "TrashItemOB".
 */
public final class TrashItemOBCursor extends Cursor<TrashItemOB> {
/**
 * Same instance as TrashItemOB_.getIdGetter(), so both id paths read the value from getLongId().
 */
private static final TrashItemOB_.TrashItemOBIdGetter ID_GETTER = TrashItemOB_.__ID_GETTER;


/**
 * Property ids cached from TrashItemOB_. put() tags each value with these ids, not with ordinals,
 * so they must match the ids declared there.
 */
private static final int __ID_id = TrashItemOB_.id.id;
private static final int __ID_dateCreated = TrashItemOB_.dateCreated.id;
private static final int __ID_dateCreatedNoTz = TrashItemOB_.dateCreatedNoTz.id;
private static final int __ID_dateLastChanged = TrashItemOB_.dateLastChanged.id;
private static final int __ID_dateLastChangedNoTz = TrashItemOB_.dateLastChangedNoTz.id;
private static final int __ID_needCheckSync = TrashItemOB_.needCheckSync.id;
private static final int __ID_schema_ = TrashItemOB_.schema_.id;
private static final int __ID_encryption = TrashItemOB_.encryption.id;
private static final int __ID_containers = TrashItemOB_.containers.id;
private static final int __ID_title = TrashItemOB_.title.id;
private static final int __ID_entityId_ = TrashItemOB_.entityId_.id;
private static final int __ID_entityModel = TrashItemOB_.entityModel.id;
private static final int __ID_displayTitle = TrashItemOB_.displayTitle.id;
private static final int __ID_color = TrashItemOB_.color.id;
private static final int __ID_deletedOn = TrashItemOB_.deletedOn.id;
private static final int __ID_schemaVersion = TrashItemOB_.schemaVersion.id;
private static final int __ID_serializedEntity = TrashItemOB_.serializedEntity.id;
private static final int __ID_serializedCascadeData = TrashItemOB_.serializedCascadeData.id;
private static final int __ID_degraded = TrashItemOB_.degraded.id;

    public TrashItemOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrashItemOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TrashItemOB entity) {
            return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box and sets the assigned ID on it.
     * Null properties are passed with property ID 0 so they are skipped.
     */
    @Override
    public long put(TrashItemOB entity) {
        // Each nullable value is read once into a local, so its null check and the value sent
        // later see the same reference.
        String id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id7 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id4 = title != null ? __ID_title : 0;
        String entityId_ = entity.getEntityId_();
        int __id6 = entityId_ != null ? __ID_entityId_ : 0;

        // Flag 1 marks the first of the batched calls. The key only matters on the call that
        // completes the put, so 0 is passed here.
        collect400000(cursor, 0, 1,
                __id, id, __id7, containers, __id4, title, __id6, entityId_);

        String entityModel = entity.getEntityModel();
        int __id2 = entityModel != null ? __ID_entityModel : 0;
        String displayTitle = entity.getDisplayTitle();
        int __id3 = displayTitle != null ? __ID_displayTitle : 0;
        String color = entity.getColor();
        int __id5 = color != null ? __ID_color : 0;
        String serializedEntity = entity.getSerializedEntity();
        int __id14 = serializedEntity != null ? __ID_serializedEntity : 0;

        // A middle call with flag 0, neither first nor final; it only adds four more string
        // values.
        collect400000(cursor, 0, 0,
                __id2, entityModel, __id3, displayTitle, __id5, color, __id14, serializedEntity);

        String serializedCascadeData = entity.getSerializedCascadeData();
        int __id15 = serializedCascadeData != null ? __ID_serializedCascadeData : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id11 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id8 = schema_ != null ? __ID_schema_ : 0;

        // Arguments come in groups: four id/value slots of which only the first is used (the rest
        // are padded with 0 and null), then three longs, three ints, and one float and one double
        // left empty. Primitive fields always carry their real id. Wrapper fields use 0 when null,
        // so a null schema_ sends id 0 with value 0 and is not written. needCheckSync goes in as
        // int 1 or 0.
        collect313311(cursor, 0, 0,
                __id15, serializedCascadeData, 0, null, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(),
                __id11, __id11 != 0 ? dateCreatedNoTz.longValue() : 0L,
                __ID_dateLastChanged, entity.getDateLastChanged(),
                __id8, __id8 != 0 ? schema_.intValue() : 0,
                __ID_schemaVersion, entity.getSchemaVersion(),
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                0, 0.0F, 0, 0.0);

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id13 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long deletedOn = entity.getDeletedOn();
        int __id10 = deletedOn != null ? __ID_deletedOn : 0;

        // Flag 2 completes the put, and only this call passes the entity's longId as key. A value
        // of 0 lets the store assign a new id; any other value overwrites the record with that id.
        // Both booleans are sent as long 1 or 0.
        long __assignedId = collect004000(cursor, entity.getLongId(), 2,
                __id13, __id13 != 0 ? dateLastChangedNoTz.longValue() : 0L,
                __id10, __id10 != 0 ? deletedOn.longValue() : 0L,
                __ID_encryption, entity.getEncryption() ? 1L : 0L,
                __ID_degraded, entity.getDegraded() ? 1L : 0L);
        // Writing the id back makes a second put of the same object update its record instead of
        // inserting a copy.
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    /**
     * Held by TrashItemOB_.__CURSOR_FACTORY. Creating this nested class does not initialize the
     * outer class, so the id constants above are read only when the first cursor is built, after
     * the properties exist.
     */
    static final class Factory implements CursorFactory<TrashItemOB> {
        @Override
        public Cursor<TrashItemOB> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TrashItemOBCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
