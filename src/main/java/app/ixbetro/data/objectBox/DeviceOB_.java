/*
 * Describes the DeviceOB entity to ObjectBox with six properties: longId as the key, a String id,
 * two long sync dates, an int objectBoxSchema and a boolean scheduleToSyncAll. Unlike the day
 * entities, each ordinal here is exactly one less than its property ID. DeviceOBCursor reads the
 * property IDs and __ID_GETTER from this class, and the EntityInfo getters return the static
 * fields.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DeviceOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DeviceOB_ implements EntityInfo<DeviceOB> {

  public static final String __DB_NAME = "DeviceOB";

  public static final int __ENTITY_ID = 30;

  public static final String __ENTITY_NAME = "DeviceOB";

  public static final Class<DeviceOB> __ENTITY_CLASS = DeviceOB.class;

  public static final CursorFactory<DeviceOB> __CURSOR_FACTORY = new DeviceOBCursor.Factory();

  static final DeviceOBIdGetter __ID_GETTER = new DeviceOBIdGetter();

  /**
   * Kept above the Property fields because static initializers run in source order and each
   * Property needs this instance as its owner.
   */
  public final static DeviceOB_ __INSTANCE = new DeviceOB_();

  public final static Property<DeviceOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId",
      true, "longId");

  public final static Property<DeviceOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

  public final static Property<DeviceOB> dateLastSync = new Property<>(__INSTANCE, 2, 3, long.class, "dateLastSync");

  public final static Property<DeviceOB> dateLastSyncAll = new Property<>(__INSTANCE, 3, 4, long.class, "dateLastSyncAll");

  public final static Property<DeviceOB> objectBoxSchema = new Property<>(__INSTANCE, 4, 5, int.class, "objectBoxSchema");

  public final static Property<DeviceOB> scheduleToSyncAll = new Property<>(__INSTANCE, 5, 6, boolean.class, "scheduleToSyncAll");

  /**
   * Index i holds the property with ordinal i; the unchecked cast is needed because Java cannot
   * create a generic array directly.
   */
  @SuppressWarnings("unchecked")
  public final static Property<DeviceOB>[] __ALL_PROPERTIES = new Property[]{
      longId,
      id,
      dateLastSync,
      dateLastSyncAll,
      objectBoxSchema,
      scheduleToSyncAll
  };

  public final static Property<DeviceOB> __ID_PROPERTY = longId;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<DeviceOB> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<DeviceOB>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DeviceOB> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DeviceOB> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DeviceOB> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Uses the numeric longId as the key, not the String id.
   */
  static final class DeviceOBIdGetter implements IdGetter<DeviceOB> {
    @Override
    public long getId(DeviceOB object) {
      return object.getLongId();
    }
  }
}
