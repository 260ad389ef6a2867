/*
 * Describes the DayBlockInfoOB entity to ObjectBox: its database name, numeric entity ID, entity
 * class, a factory for its cursors, an ID getter, and one Property per stored field. Each Property
 * pairs its position in __ALL_PROPERTIES (its ordinal) with a separate model property ID, and the
 * two often differ; for example timerPreferences sits at ordinal 21 but has ID 14. Code that
 * writes values labels them by the ID, while query code uses the static Property fields directly.
 * The EntityInfo getters hand back these static fields, and getIdProperty and the ID getter both
 * lead to longId.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DayBlockInfoOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DayBlockInfoOB_ implements EntityInfo<DayBlockInfoOB> {

  public static final String __DB_NAME = "DayBlockInfoOB";

  public static final int __ENTITY_ID = 46;

  public static final String __ENTITY_NAME = "DayBlockInfoOB";

  public static final Class<DayBlockInfoOB> __ENTITY_CLASS = DayBlockInfoOB.class;

  public static final CursorFactory<DayBlockInfoOB> __CURSOR_FACTORY = new DayBlockInfoOBCursor.Factory();

  static final DayBlockInfoOBIdGetter __ID_GETTER = new DayBlockInfoOBIdGetter();

  /**
   * Declared before every Property field because Java runs static initializers in source order and
   * each Property takes this instance as its owner; placed below them, they would receive null.
   */
  public final static DayBlockInfoOB_ __INSTANCE = new DayBlockInfoOB_();

  /**
   * The only property built with the ID flag set; the arguments are ordinal 0, property ID 1, Java
   * type long, field name, the ID flag and the database name.
   */
  public final static Property<DayBlockInfoOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId",
      true, "longId");

  public final static Property<DayBlockInfoOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

  public final static Property<DayBlockInfoOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

  public final static Property<DayBlockInfoOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

  public final static Property<DayBlockInfoOB> dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

  public final static Property<DayBlockInfoOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

  public final static Property<DayBlockInfoOB> needCheckSync = new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

  public final static Property<DayBlockInfoOB> schema_ = new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");

  public final static Property<DayBlockInfoOB> encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

  public final static Property<DayBlockInfoOB> containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");

  public final static Property<DayBlockInfoOB> title = new Property<>(__INSTANCE, 10, 11, String.class, "title");

  public final static Property<DayBlockInfoOB> swatches = new Property<>(__INSTANCE, 11, 12, String.class, "swatches");

  public final static Property<DayBlockInfoOB> order = new Property<>(__INSTANCE, 12, 13, Double.class, "order");

  /**
   * Ordinals keep counting up but the ID skips to 15 here, because ID 14 belongs to
   * timerPreferences further down; anything that writes values must use 15, not the ordinal 13.
   */
  public final static Property<DayBlockInfoOB> progresses = new Property<>(__INSTANCE, 13, 15, String.class, "progresses");

  public final static Property<DayBlockInfoOB> activities = new Property<>(__INSTANCE, 14, 16, String.class, "activities");

  public final static Property<DayBlockInfoOB> tags = new Property<>(__INSTANCE, 15, 17, String.class, "tags");

  public final static Property<DayBlockInfoOB> categories = new Property<>(__INSTANCE, 16, 18, String.class, "categories");

  public final static Property<DayBlockInfoOB> people = new Property<>(__INSTANCE, 17, 19, String.class, "people");

  /**
   * otherOrganizers carries ID 24, the highest in this entity, even though places after it has 20,
   * so the position in this list says nothing about the ID.
   */
  public final static Property<DayBlockInfoOB> otherOrganizers = new Property<>(__INSTANCE, 18, 24, String.class, "otherOrganizers");

  public final static Property<DayBlockInfoOB> places = new Property<>(__INSTANCE, 19, 20, String.class, "places");

  public final static Property<DayBlockInfoOB> archived = new Property<>(__INSTANCE, 20, 23, Boolean.class, "archived");

  public final static Property<DayBlockInfoOB> timerPreferences = new Property<>(__INSTANCE, 21, 14, String.class, "timerPreferences");

  public final static Property<DayBlockInfoOB> isDefault = new Property<>(__INSTANCE, 22, 21, Boolean.class, "isDefault");

  public final static Property<DayBlockInfoOB> defaultTimeRanges = new Property<>(__INSTANCE, 23, 22, String.class, "defaultTimeRanges");

  /**
   * Holds each property in ordinal order, so index i is the property whose ordinal is i; the
   * unchecked cast is needed because Java cannot create a generic array directly.
   */
  @SuppressWarnings("unchecked")
  public final static Property<DayBlockInfoOB>[] __ALL_PROPERTIES = new Property[]{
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
      swatches,
      order,
      progresses,
      activities,
      tags,
      categories,
      people,
      otherOrganizers,
      places,
      archived,
      timerPreferences,
      isDefault,
      defaultTimeRanges
  };

  /**
   * The same object as longId, handed out by getIdProperty.
   */
  public final static Property<DayBlockInfoOB> __ID_PROPERTY = longId;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<DayBlockInfoOB> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<DayBlockInfoOB>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DayBlockInfoOB> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DayBlockInfoOB> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DayBlockInfoOB> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Takes the entity's key from its numeric longId field, not from the String id property.
   */
  static final class DayBlockInfoOBIdGetter implements IdGetter<DayBlockInfoOB> {
    @Override
    public long getId(DayBlockInfoOB object) {
      return object.getLongId();
    }
  }
}
