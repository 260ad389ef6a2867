/*
 * Writes AssetOB objects into an ObjectBox store through a native cursor that is bound to one
 * transaction. put reads every field from the entity and sends them in four collect calls. The
 * first call is flagged PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE, so all four must run in
 * that order on the same cursor. The completing call returns the stored id, which put writes back
 * into the entity. AssetOB_ supplies the property ids and the id getter, and builds this cursor
 * through Factory.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for AssetOB.
 */
public final class AssetOBCursor extends Cursor<AssetOB> {
    /**
     * Reads the numeric longId, so getId reports the store key and not the String id field.
     */
    private final static AssetOB_.AssetOBIdGetter ID_GETTER = AssetOB_.__ID_GETTER;

    /**
     * Each constant holds the model property id, not the ordinal: assetMetadata_type resolves to
     * 18 although its ordinal is 13. A collect call skips any slot whose id is 0.
     */
    private final static int __ID_id = AssetOB_.id.id;
    private final static int __ID_dateCreated = AssetOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = AssetOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = AssetOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = AssetOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = AssetOB_.needCheckSync.id;
    private final static int __ID_schema_ = AssetOB_.schema_.id;
    private final static int __ID_encryption = AssetOB_.encryption.id;
    private final static int __ID_containers = AssetOB_.containers.id;
    private final static int __ID_title = AssetOB_.title.id;
    private final static int __ID_driveId = AssetOB_.driveId.id;
    private final static int __ID_assetMetadata = AssetOB_.assetMetadata.id;
    private final static int __ID_assetMetadata_type = AssetOB_.assetMetadata_type.id;
    private final static int __ID_syncState = AssetOB_.syncState.id;
    private final static int __ID_syncState_intValue = AssetOB_.syncState_intValue.id;
    private final static int __ID_onDeleting = AssetOB_.onDeleting.id;
    private final static int __ID_container = AssetOB_.container.id;
    private final static int __ID_remoteStorageId = AssetOB_.remoteStorageId.id;

    public AssetOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AssetOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AssetOB entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(AssetOB entity) {
        String id = entity.getId();
        // A null value gets id 0, so its slot is skipped and the property stays unset in the
        // record rather than being stored empty.
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id2 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String driveId = entity.getDriveId();
        int __id4 = driveId != null ? __ID_driveId : 0;
        // PUT_FLAG_FIRST opens a new record with four strings; the key is 0 here because only the
        // completing call supplies it.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id, id, __id2, containers, __id3, title, __id4, driveId);

        String assetMetadata = entity.getAssetMetadata();
        int __id5 = assetMetadata != null ? __ID_assetMetadata : 0;
        String syncState = entity.getSyncState();
        int __id6 = syncState != null ? __ID_syncState : 0;
        String container = entity.getContainer();
        int __id7 = container != null ? __ID_container : 0;
        String remoteStorageId = entity.getRemoteStorageId();
        int __id8 = remoteStorageId != null ? __ID_remoteStorageId : 0;
        // Flags of 0 continue the open record with the next four strings.
        collect400000(cursor, 0, 0, __id5, assetMetadata, __id6, syncState, __id7, container, __id8, remoteStorageId);

        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id9 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema = entity.getSchema_();
        int __id10 = schema != null ? __ID_schema_ : 0;
        Integer assetMetadataType = entity.getAssetMetadata_type();
        int __id11 = assetMetadataType != null ? __ID_assetMetadata_type : 0;
        Integer syncStateIntValue = entity.getSyncState_intValue();
        int __id12 = syncStateIntValue != null ? __ID_syncState_intValue : 0;
        // The slots are three strings, one byte array, three longs, three ints, one float and one
        // double, and only the long and int slots are used here. A null wrapper such as schema
        // gets id 0 with a value of 0, so the null is never unboxed.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(), __id9, __id9 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(),
                __id10, __id10 != 0 ? schema : 0, __id11, __id11 != 0 ? assetMetadataType : 0, __id12, __id12 != 0 ? syncStateIntValue : 0,
                0, 0, 0, 0);

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id13 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        // The three booleans travel as longs of 1 or 0. PUT_FLAG_COMPLETE with longId as the key
        // writes the record; in ObjectBox a key of 0 makes the store assign a fresh id.
        long __assignedId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                        __id13, __id13 != 0 ? dateLastChangedNoTz : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0,
                        __ID_onDeleting, entity.getOnDeleting() ? 1 : 0);
        // Keeping the assigned id means a later put of the same object updates this record instead
        // of inserting a new one.
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<AssetOB> {
        @Override
        public Cursor<AssetOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AssetOBCursor(tx, cursor, boxStore);
        }
    }
}
