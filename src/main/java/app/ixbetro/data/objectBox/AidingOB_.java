/*
 * Describes the AidingOB entity to ObjectBox: its names, entity id 33, its 16 properties with
 * stored ids and Java types, the key property, how to read the key and how to build a cursor.
 * AidingOBCursor copies each Property's id into its own constants and uses them in put. Because
 * static fields initialise in textual order, __INSTANCE must come before the Property fields that
 * take it, and __ALL_PROPERTIES and __ID_PROPERTY after the properties they list.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AidingOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AidingOB_ implements EntityInfo<AidingOB> {
  // @formatter:off
  public static final String __DB_NAME = "AidingOB";
  /**
   * Same number getEntityId returns; keep the two equal.
   */
  public static final int __ENTITY_ID = 33;
  public static final String __ENTITY_NAME = "AidingOB";
  public static final Class<AidingOB> __ENTITY_CLASS = AidingOB.class;
  public static final CursorFactory<AidingOB> __CURSOR_FACTORY = new AidingOBCursor.Factory();
  /**
   * Shared by getIdGetter and by AidingOBCursor through its ID_GETTER field.
   */
  static final AidingOBIdGetter __ID_GETTER = new AidingOBIdGetter();
  // @formatter:on

  public final static AidingOB_ __INSTANCE = new AidingOB_();

  /**
   * Ordinal 0, stored id 1; true marks it as the key property, the one __ID_PROPERTY points to.
   */
  public static final Property<AidingOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

  public static final Property<AidingOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

  public static final Property<AidingOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

  /**
   * Boxed Long, so null is allowed and the cursor then leaves the property unset.
   */
  public static final Property<AidingOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

  public static final Property<AidingOB> dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

  public static final Property<AidingOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

  public static final Property<AidingOB> needCheckSync = new Property<>(__INSTANCE, 6, 8, boolean.class, "needCheckSync");

  public static final Property<AidingOB> schema_ = new Property<>(__INSTANCE, 7, 14, Integer.class, "schema_");

  public static final Property<AidingOB> encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

  public static final Property<AidingOB> containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");

  public static final Property<AidingOB> title = new Property<>(__INSTANCE, 10, 7, String.class, "title");

  public static final Property<AidingOB> info = new Property<>(__INSTANCE, 11, 11, String.class, "info");

  /**
   * Primitive int, so it can't be null and the cursor always writes it with its own id.
   */
  public static final Property<AidingOB> info_type = new Property<>(__INSTANCE, 12, 12, int.class, "info_type");

  public static final Property<AidingOB> info_item = new Property<>(__INSTANCE, 13, 16, String.class, "info_item");

  public static final Property<AidingOB> info_itemModel = new Property<>(__INSTANCE, 14, 17, String.class, "info_itemModel");

  /**
   * Ordinal 15 but stored id 18; the cursor writes it in its last collect call and skips it when
   * null.
   */
  public static final Property<AidingOB> info_time = new Property<>(__INSTANCE, 15, 18, Long.class, "info_time");

  /**
   * Listed in ordinal order 0 to 15; getAllProperties returns this same array.
   */
  @SuppressWarnings("unchecked")
  public static final Property<AidingOB>[] __ALL_PROPERTIES = new Property[]{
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
      info,
      info_type,
      info_item,
      info_itemModel,
      info_time
  };

  /**
   * Aliases longId, the only property built with the key flag set.
   */
  public static final Property<AidingOB> __ID_PROPERTY = longId;

  @Override
  public String getEntityName() {
    // Same text as __ENTITY_NAME and __DB_NAME, repeated as a literal.
    return "AidingOB";
  }

  @Override
  public Class<AidingOB> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "AidingOB";
  }

  @Override
  public Property<AidingOB>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<AidingOB> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<AidingOB> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<AidingOB> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    // Literal copy of __ENTITY_ID; change both together.
    return 33;
  }

  /**
   * Reads the numeric key from getLongId; AidingOBCursor.getId calls this.
   */
  static final class AidingOBIdGetter implements IdGetter<AidingOB> {
    @Override
    public long getId(AidingOB object) {
      return object.getLongId();
    }
  }
}
