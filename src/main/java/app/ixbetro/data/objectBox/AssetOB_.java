/*
 * Describes the AssetOB entity to ObjectBox: its names, its entity id, one Property per stored
 * field, and the objects that read ids and open cursors. The EntityInfo methods simply return
 * these static fields. AssetOBCursor reads each Property's id from here when it writes, so
 * changing an id here changes which stored property put fills.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AssetOB_ implements EntityInfo<AssetOB> {

    // Entity
    public static final String __DB_NAME = "AssetOB";

    public static final int __ENTITY_ID = 34;

    public static final String __ENTITY_NAME = "AssetOB";

    public static final Class<AssetOB> __ENTITY_CLASS = AssetOB.class;

    public static final CursorFactory<AssetOB> __CURSOR_FACTORY = new AssetOBCursor.Factory();

    @Internal
    static final AssetOBIdGetter __ID_GETTER = new AssetOBIdGetter();

    /**
     * This must come before the Property fields because each Property constructor receives
     * __INSTANCE. Static fields initialize from top to bottom, so moving it below them would pass
     * null.
     */
    public static final AssetOB_ __INSTANCE = new AssetOB_();

    /**
     * The arguments are owner, ordinal, model id, Java type and name. The extra true marks longId
     * as the id property, which getIdProperty and the id getter both rely on.
     */
    public static final Property<AssetOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

    public static final Property<AssetOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    public static final Property<AssetOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    public static final Property<AssetOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

    public static final Property<AssetOB> dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

    public static final Property<AssetOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

    public static final Property<AssetOB> needCheckSync = new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

    public static final Property<AssetOB> schema_ = new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");

    public static final Property<AssetOB> encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

    public static final Property<AssetOB> containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");

    public static final Property<AssetOB> title = new Property<>(__INSTANCE, 10, 11, String.class, "title");

    public static final Property<AssetOB> driveId = new Property<>(__INSTANCE, 11, 12, String.class, "driveId");

    public static final Property<AssetOB> assetMetadata = new Property<>(__INSTANCE, 12, 13, String.class, "assetMetadata");

    /**
     * From here on ordinals and ids diverge: ordinal 13 has id 18, and syncState, onDeleting and
     * container take ids 14, 15 and 16. For that reason the cursor addresses properties by .id,
     * never by ordinal.
     */
    public static final Property<AssetOB> assetMetadata_type = new Property<>(__INSTANCE, 13, 18, Integer.class, "assetMetadata_type");

    public static final Property<AssetOB> syncState = new Property<>(__INSTANCE, 14, 14, String.class, "syncState");

    public static final Property<AssetOB> syncState_intValue = new Property<>(__INSTANCE, 15, 17, Integer.class, "syncState_intValue");

    public static final Property<AssetOB> onDeleting = new Property<>(__INSTANCE, 16, 15, boolean.class, "onDeleting");

    public static final Property<AssetOB> container = new Property<>(__INSTANCE, 17, 16, String.class, "container");

    public static final Property<AssetOB> remoteStorageId = new Property<>(__INSTANCE, 18, 19, String.class, "remoteStorageId");

    /**
     * The properties are listed in ordinal order, so each array index equals the ordinal, from 0
     * for longId to 18 for remoteStorageId.
     */
    @SuppressWarnings("unchecked")
    public static final Property<AssetOB>[] __ALL_PROPERTIES = new Property[]{
            longId,
            id,
            dateCreated,
            dateCreatedNoTz,
            dateLastChanged,
            dateLastChangedNoTz,
            needCheckSync,
            schema_,
            encryption,
            containers,
            title,
            driveId,
            assetMetadata,
            assetMetadata_type,
            syncState,
            syncState_intValue,
            onDeleting,
            container,
            remoteStorageId
    };

    /**
     * getIdProperty returns this field, and it is the same numeric key that the cursor passes when
     * completing a put.
     */
    public static final Property<AssetOB> __ID_PROPERTY = longId;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<AssetOB> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<AssetOB>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AssetOB> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AssetOB> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AssetOB> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class AssetOBIdGetter implements IdGetter<AssetOB> {
        @Override
        public long getId(AssetOB object) {
            return object.getLongId();
        }
    }
}
