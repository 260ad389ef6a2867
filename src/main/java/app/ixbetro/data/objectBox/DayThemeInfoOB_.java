/*
 * Describes the DayThemeInfoOB entity to ObjectBox: database name, numeric entity ID, entity
 * class, the cursor factory from DayThemeInfoOBCursor, an ID getter keyed on longId, and one
 * Property per stored field. Ordinals follow the order of __ALL_PROPERTIES while property IDs
 * follow the model, so they drift apart; swatches is ordinal 12 but ID 17. DayThemeInfoOBCursor
 * reads these IDs and __ID_GETTER when writing entities, and the EntityInfo getters return the
 * static fields unchanged.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DayThemeInfoOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DayThemeInfoOB_ implements EntityInfo<DayThemeInfoOB> {

  public static final String __DB_NAME = "DayThemeInfoOB";

  public static final int __ENTITY_ID = 45;

  public static final String __ENTITY_NAME = "DayThemeInfoOB";

  public static final Class<DayThemeInfoOB> __ENTITY_CLASS = DayThemeInfoOB.class;

  public static final CursorFactory<DayThemeInfoOB> __CURSOR_FACTORY = new DayThemeInfoOBCursor.Factory();

  static final DayThemeInfoOBIdGetter __ID_GETTER = new DayThemeInfoOBIdGetter();

  /**
   * Must stay above the Property fields: Java initializes statics in source order, and each
   * Property is built with this instance as its owner.
   */
  public final static DayThemeInfoOB_ __INSTANCE = new DayThemeInfoOB_();

  /**
   * Marked as the ID property by the true flag; the arguments are ordinal 0, property ID 1, type
   * long, field name, ID flag and database name.
   */
  public final static Property<DayThemeInfoOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId",
      true, "longId");

  public final static Property<DayThemeInfoOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

  public final static Property<DayThemeInfoOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

  public final static Property<DayThemeInfoOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

  public final static Property<DayThemeInfoOB> dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

  public final static Property<DayThemeInfoOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

  public final static Property<DayThemeInfoOB> needCheckSync = new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

  public final static Property<DayThemeInfoOB> schema_ = new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");

  public final static Property<DayThemeInfoOB> encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

  public final static Property<DayThemeInfoOB> containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");

  public final static Property<DayThemeInfoOB> title = new Property<>(__INSTANCE, 10, 11, String.class, "title");

  /**
   * From here the IDs jump around: ordinals 11 to 14 carry IDs 12, 17, 19 and 13, so the ID, not
   * the position, is what identifies a stored value.
   */
  public final static Property<DayThemeInfoOB> order = new Property<>(__INSTANCE, 11, 12, Double.class, "order");

  public final static Property<DayThemeInfoOB> swatches = new Property<>(__INSTANCE, 12, 17, String.class, "swatches");

  public final static Property<DayThemeInfoOB> archived = new Property<>(__INSTANCE, 13, 19, Boolean.class, "archived");

  public final static Property<DayThemeInfoOB> blocks = new Property<>(__INSTANCE, 14, 13, String.class, "blocks");

  public final static Property<DayThemeInfoOB> isWorkDay = new Property<>(__INSTANCE, 15, 14, boolean.class, "isWorkDay");

  public final static Property<DayThemeInfoOB> isDefault = new Property<>(__INSTANCE, 16, 15, boolean.class, "isDefault");

  public final static Property<DayThemeInfoOB> priority = new Property<>(__INSTANCE, 17, 16, Integer.class, "priority");

  public final static Property<DayThemeInfoOB> emoji = new Property<>(__INSTANCE, 18, 18, String.class, "emoji");

  /**
   * Each property appears at the index equal to its ordinal; the unchecked cast is needed because
   * Java cannot create a generic array directly.
   */
  @SuppressWarnings("unchecked")
  public final static Property<DayThemeInfoOB>[] __ALL_PROPERTIES = new Property[]{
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
      order,
      swatches,
      archived,
      blocks,
      isWorkDay,
      isDefault,
      priority,
      emoji
  };

  public final static Property<DayThemeInfoOB> __ID_PROPERTY = longId;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<DayThemeInfoOB> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<DayThemeInfoOB>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DayThemeInfoOB> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DayThemeInfoOB> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DayThemeInfoOB> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Returns the numeric longId as the key, not the String id property.
   */
  static final class DayThemeInfoOBIdGetter implements IdGetter<DayThemeInfoOB> {
    @Override
    public long getId(DayThemeInfoOB object) {
      return object.getLongId();
    }
  }
}
