/*
 * Describes the ActivityOB entity to ObjectBox: its names, entity id 4, its 26 properties with
 * their stored ids and Java types, which property is the key, how to read the key and how to build
 * a cursor. The store reads these static members, and ActivityOBCursor copies each Property's id
 * into its own constants for put. Static fields are initialised in the order they appear, so
 * __INSTANCE must precede the Property fields that take it, and __ALL_PROPERTIES and __ID_PROPERTY
 * must follow the properties they refer to.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ActivityOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ActivityOB_ implements EntityInfo<ActivityOB> {
  // @formatter:off
  public static final String __DB_NAME = "ActivityOB";
  /**
   * Same number getEntityId returns as a literal; the two must stay equal.
   */
  public static final int __ENTITY_ID = 4;
  public static final String __ENTITY_NAME = "ActivityOB";
  public static final Class<ActivityOB> __ENTITY_CLASS = ActivityOB.class;
  public static final CursorFactory<ActivityOB> __CURSOR_FACTORY = new ActivityOBCursor.Factory();
  /**
   * One shared instance, used both by getIdGetter and by ActivityOBCursor through its ID_GETTER
   * field.
   */
  static final ActivityOBIdGetter __ID_GETTER = new ActivityOBIdGetter();
  // @formatter:on

  public final static ActivityOB_ __INSTANCE = new ActivityOB_();

  /**
   * The second argument is the ordinal, matching the position in __ALL_PROPERTIES, and the third
   * is the stored property id the cursor writes with; true marks this as the key property, the one
   * __ID_PROPERTY names.
   */
  public static final Property<ActivityOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

  public static final Property<ActivityOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

  public static final Property<ActivityOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

  /**
   * Ordinal and stored id need not match: this is ordinal 3 but id 14. The boxed Long type allows
   * null, which the cursor handles by sending id 0 so nothing is stored.
   */
  public static final Property<ActivityOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 14, Long.class, "dateCreatedNoTz");

  public static final Property<ActivityOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

  public static final Property<ActivityOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 15, Long.class, "dateLastChangedNoTz");

  public static final Property<ActivityOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

  /**
   * Boxed Integer, so a null schema_ is skipped by the cursor rather than written as 0.
   */
  public static final Property<ActivityOB> schema_ = new Property<>(__INSTANCE, 7, 17, Integer.class, "schema_");

  public static final Property<ActivityOB> encryption = new Property<>(__INSTANCE, 8, 13, boolean.class, "encryption");

  public static final Property<ActivityOB> containers = new Property<>(__INSTANCE, 9, 7, String.class, "containers");

  public static final Property<ActivityOB> title = new Property<>(__INSTANCE, 10, 6, String.class, "title");

  public static final Property<ActivityOB> favorite = new Property<>(__INSTANCE, 11, 8, boolean.class, "favorite");

  public static final Property<ActivityOB> autoAddExclusions = new Property<>(__INSTANCE, 12, 28, String.class, "autoAddExclusions");

  public static final Property<ActivityOB> viewConfigs = new Property<>(__INSTANCE, 13, 29, String.class, "viewConfigs");

  public static final Property<ActivityOB> swatches = new Property<>(__INSTANCE, 14, 9, String.class, "swatches");

  public static final Property<ActivityOB> photos = new Property<>(__INSTANCE, 15, 10, String.class, "photos");

  public static final Property<ActivityOB> description = new Property<>(__INSTANCE, 16, 26, String.class, "description");

  /**
   * The only double property; the cursor writes it through the double slot of its collect313311
   * call.
   */
  public static final Property<ActivityOB> order = new Property<>(__INSTANCE, 17, 11, double.class, "order");

  public static final Property<ActivityOB> archived = new Property<>(__INSTANCE, 18, 12, boolean.class, "archived");

  public static final Property<ActivityOB> progresses = new Property<>(__INSTANCE, 19, 19, String.class, "progresses");

  public static final Property<ActivityOB> tags = new Property<>(__INSTANCE, 20, 20, String.class, "tags");

  public static final Property<ActivityOB> categories = new Property<>(__INSTANCE, 21, 21, String.class, "categories");

  public static final Property<ActivityOB> people = new Property<>(__INSTANCE, 22, 22, String.class, "people");

  public static final Property<ActivityOB> places = new Property<>(__INSTANCE, 23, 24, String.class, "places");

  public static final Property<ActivityOB> activities = new Property<>(__INSTANCE, 24, 25, String.class, "activities");

  public static final Property<ActivityOB> attachments = new Property<>(__INSTANCE, 25, 27, String.class, "attachments");

  /**
   * Listed in ordinal order 0 to 25; getAllProperties returns this same array, not a copy.
   */
  @SuppressWarnings("unchecked")
  public static final Property<ActivityOB>[] __ALL_PROPERTIES = new Property[]{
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
      favorite,
      autoAddExclusions,
      viewConfigs,
      swatches,
      photos,
      description,
      order,
      archived,
      progresses,
      tags,
      categories,
      people,
      places,
      activities,
      attachments
  };

  /**
   * Aliases longId, the only property built with the key flag set.
   */
  public static final Property<ActivityOB> __ID_PROPERTY = longId;

  @Override
  public String getEntityName() {
    // Same text as __ENTITY_NAME, repeated here as a literal.
    return "ActivityOB";
  }

  @Override
  public Class<ActivityOB> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    // Same text as __DB_NAME, repeated here as a literal.
    return "ActivityOB";
  }

  @Override
  public Property<ActivityOB>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ActivityOB> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<ActivityOB> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<ActivityOB> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    // Literal copy of __ENTITY_ID; change both together.
    return 4;
  }

  /**
   * Reads the numeric key from getLongId; ActivityOBCursor.getId calls this.
   */
  static final class ActivityOBIdGetter implements IdGetter<ActivityOB> {
    @Override
    public long getId(ActivityOB object) {
      return object.getLongId();
    }
  }
}
