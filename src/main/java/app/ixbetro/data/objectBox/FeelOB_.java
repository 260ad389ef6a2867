/*
 * Describes the FeelOB entity to ObjectBox: its database name, its entity id, a Property for each
 * of its 12 fields, longId as the key, and the getter and cursor factory the store uses. Static
 * fields depend on their textual order. __INSTANCE must exist before the Property fields that take
 * it, and those must exist before __ALL_PROPERTIES and __ID_PROPERTY.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "FeelOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class FeelOB_ implements EntityInfo<FeelOB> {
  public static final String __DB_NAME = "FeelOB";

  public static final int __ENTITY_ID = 28;

  public static final String __ENTITY_NAME = "FeelOB";

  public static final Class<FeelOB> __ENTITY_CLASS = FeelOB.class;

  public static final CursorFactory<FeelOB> __CURSOR_FACTORY = new FeelOBCursor.Factory();

  /**
   * Shared with FeelOBCursor as its ID_GETTER, so both read the key the same way.
   */
  static final FeelOBIdGetter __ID_GETTER = new FeelOBIdGetter();

  public static final FeelOB_ __INSTANCE = new FeelOB_();

  /**
   * Arguments are entity, ordinal, property id, type and name. Ordinals 0 to 11 match the
   * positions in __ALL_PROPERTIES, and the property ids are the ones FeelOBCursor passes when
   * writing. Only longId carries the key flag and a separate database name.
   */
  public static final Property<FeelOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

  public static final Property<FeelOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

  public static final Property<FeelOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

  public static final Property<FeelOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 9, Long.class, "dateCreatedNoTz");

  public static final Property<FeelOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

  public static final Property<FeelOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 10, Long.class, "dateLastChangedNoTz");

  public static final Property<FeelOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

  public static final Property<FeelOB> schema_ = new Property<>(__INSTANCE, 7, 12, Integer.class, "schema_");

  public static final Property<FeelOB> encryption = new Property<>(__INSTANCE, 8, 8, boolean.class, "encryption");

  public static final Property<FeelOB> containers = new Property<>(__INSTANCE, 9, 7, String.class, "containers");

  public static final Property<FeelOB> title = new Property<>(__INSTANCE, 10, 6, String.class, "title");

  /**
   * Integer, so the field is nullable; when it is null, FeelOBCursor writes id 0 and the property
   * is left out.
   */
  public static final Property<FeelOB> neutrality = new Property<>(__INSTANCE, 11, 14, Integer.class, "neutrality");

  @SuppressWarnings("unchecked")
  public static final Property<FeelOB>[] __ALL_PROPERTIES = new Property[]{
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
      neutrality
  };

  public static final Property<FeelOB> __ID_PROPERTY = longId;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<FeelOB> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<FeelOB>[] getAllProperties() {
    // Returns the shared array itself, so changes made by a caller would be seen by every other
    // user.
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<FeelOB> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<FeelOB> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<FeelOB> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Also backs FeelOBCursor.getId; it returns the numeric longId, never the String id.
   */
  static final class FeelOBIdGetter implements IdGetter<FeelOB> {
    @Override
    public long getId(FeelOB object) {
      return object.getLongId();
    }
  }
}
