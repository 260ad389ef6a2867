/*
 * Describes the Device entity to the ObjectBox runtime. A static block creates one shared instance
 * and one Property per stored field, and the EntityInfo methods return these statics together with
 * the cursor factory and id getter. DeviceCursor reads its column numbers from these Property
 * objects, so loading that cursor initializes this class first. Both the id getter and
 * __ID_PROPERTY point at longId, so the numeric long, not the String id, is the database key.
 */
package org.welvitra.diary.appcore.data.userInfo;

import io.objectbox.EntityInfo;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Device". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Device_ implements EntityInfo<Device> {

    public static final String __DB_NAME = "Device";
    /**
     * Must equal the literal that getEntityId returns, because the two are kept separately.
     */
    public static final int __ENTITY_ID = 14;
    public static final String __ENTITY_NAME = "Device";

    public static final io.objectbox.Property<Device> longId;
    public static final io.objectbox.Property<Device> id;
    public static final io.objectbox.Property<Device> dateLastSync;
    public static final io.objectbox.Property<Device> dateLastSyncAll;
    public static final io.objectbox.Property<Device> objectBoxSchema;
    public static final io.objectbox.Property<Device> scheduleToSyncAll;
    public static final Class<Device> __ENTITY_CLASS = Device.class;
    /**
     * Gives the runtime a new DeviceCursor for each native cursor it opens within a transaction.
     */
    public static final CursorFactory<Device> __CURSOR_FACTORY = new DeviceCursor.DeviceCursorFactory();
    @Internal

    static final DeviceIdGetter __ID_GETTER = new DeviceIdGetter();

    public static final Device_ __INSTANCE;
    public static final io.objectbox.Property<Device> __ID_PROPERTY;

    @Internal
    static final class DeviceIdGetter implements IdGetter<Device> {
        @Override
        public long getId(Device entity) {
            return entity.getLongId();
        }
    }

    public static final io.objectbox.Property<Device>[] __ALL_PROPERTIES;
    static {
        __INSTANCE = new Device_();
        // The arguments are owner, ordinal position, property id, type and name, and the trailing
        // true marks the id property. The cursor's column numbers come from the property id, which
        // is not the ordinal: objectBoxSchema is ordinal 4 but id 6, and scheduleToSyncAll is
        // ordinal 5 but id 8.
        longId = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");
        id = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "id");
        dateLastSync = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "dateLastSync");
        dateLastSyncAll = new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "dateLastSyncAll");
        objectBoxSchema = new io.objectbox.Property<>(__INSTANCE, 4, 6, int.class, "objectBoxSchema");
        scheduleToSyncAll = new io.objectbox.Property<>(__INSTANCE, 5, 8, boolean.class, "scheduleToSyncAll");
        // Entries follow ordinals 0 to 5, so the entry at position i has ordinal i.
        __ALL_PROPERTIES = new io.objectbox.Property[]{
                longId,
                id,
                dateLastSync,
                dateLastSyncAll,
                objectBoxSchema,
                scheduleToSyncAll
        };
        __ID_PROPERTY = longId;
    }

    @Override
    public Class<Device> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "Device";
    }

    @Override
    public io.objectbox.Property<Device>[] getAllProperties() {
        // Returns the shared static array itself, not a copy, so a caller that writes into it
        // changes it for every user.
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<Device> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<Device> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Device> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        // Must stay the same as __DB_NAME, because the two are separate literals.
        return "Device";
    }

    @Override
    public int getEntityId() {
        return 14;
    }

}
