/*
 * Describes the NoteItemOB entity to ObjectBox: its names, entity id and Java class, every
 * property with its ordinal, id and type, which property is the key, and how to get cursors and
 * ids. The static fields are built in declaration order, so the shared __INSTANCE exists before
 * the Property objects that refer to it. __ALL_PROPERTIES then lists those properties by ordinal.
 * The EntityInfo methods only return these statics, and NoteItemOBCursor reads its property ids
 * from here when it writes.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;

/**
 * Properties for entity "NoteItemOB".
 */
public final class NoteItemOB_ implements EntityInfo<NoteItemOB> {

  /**
   * getDbName and getEntityName return this same text as literals rather than reading the
   * constants. A rename must therefore change both constants and both methods.
   */
  public static final String __DB_NAME = "NoteItemOB";

  /**
   * getEntityId returns the literal 23 rather than this constant, so the two must be changed
   * together.
   */
  public static final int __ENTITY_ID = 23;

  public static final String __ENTITY_NAME = "NoteItemOB";

  public static final Class<NoteItemOB> __ENTITY_CLASS = NoteItemOB.class;

  /**
   * A single shared factory is enough, since it keeps no state and only builds NoteItemOBCursor
   * objects.
   */
  public static final io.objectbox.internal.CursorFactory<NoteItemOB> __CURSOR_FACTORY = new NoteItemOBCursor.Factory();

  /**
   * Reads longId from an entity; NoteItemOBCursor keeps this same instance as its ID_GETTER.
   */
  static final NoteItemOBIdGetter __ID_GETTER = new NoteItemOBIdGetter();

  // Must be initialized before the properties, which reference it.
  public static final NoteItemOB_ __INSTANCE = new NoteItemOB_();

  /**
   * The Property arguments are the entity info, ordinal, property id, Java type and name. The
   * ordinal matches the position in __ALL_PROPERTIES, while the id is what NoteItemOBCursor sends
   * with each value. longId is the only property built with the extra true flag and database name,
   * and __ID_PROPERTY points to it as the key.
   */
  public static final io.objectbox.Property<NoteItemOB> longId = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

  /**
   * The String id is an ordinary property with id 2, separate from the numeric longId key.
   * NoteItemOBCursor writes it only when it is not null.
   */
  public static final io.objectbox.Property<NoteItemOB> id = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "id");

  public static final io.objectbox.Property<NoteItemOB> dateCreated = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

  /**
   * Boxed types such as Long mark nullable values, which the cursor skips when null, while
   * primitive ones like dateCreated are always written. Here ordinal 3 maps to id 13, so ids do
   * not follow the ordinals.
   */
  public static final io.objectbox.Property<NoteItemOB> dateCreatedNoTz = new io.objectbox.Property<>(__INSTANCE, 3, 13, Long.class, "dateCreatedNoTz");

  public static final io.objectbox.Property<NoteItemOB> dateLastChanged = new io.objectbox.Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

  public static final io.objectbox.Property<NoteItemOB> dateLastChangedNoTz = new io.objectbox.Property<>(__INSTANCE, 5, 14, Long.class, "dateLastChangedNoTz");

  public static final io.objectbox.Property<NoteItemOB> needCheckSync = new io.objectbox.Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

  public static final io.objectbox.Property<NoteItemOB> schema_ = new io.objectbox.Property<>(__INSTANCE, 7, 17, Integer.class, "schema_");

  public static final io.objectbox.Property<NoteItemOB> encryption = new io.objectbox.Property<>(__INSTANCE, 8, 11, boolean.class, "encryption");

  public static final io.objectbox.Property<NoteItemOB> containers = new io.objectbox.Property<>(__INSTANCE, 9, 7, String.class, "containers");

  public static final io.objectbox.Property<NoteItemOB> title = new io.objectbox.Property<>(__INSTANCE, 10, 6, String.class, "title");

  public static final io.objectbox.Property<NoteItemOB> order = new io.objectbox.Property<>(__INSTANCE, 11, 8, double.class, "order");

  /**
   * archived is a nullable Boolean: the cursor stores it as 1 or 0 and skips it when it is null.
   */
  public static final io.objectbox.Property<NoteItemOB> archived = new io.objectbox.Property<>(__INSTANCE, 12, 27, Boolean.class, "archived");

  public static final io.objectbox.Property<NoteItemOB> notes = new io.objectbox.Property<>(__INSTANCE, 13, 9, String.class, "notes");

  public static final io.objectbox.Property<NoteItemOB> state = new io.objectbox.Property<>(__INSTANCE, 14, 10, int.class, "state");

  public static final io.objectbox.Property<NoteItemOB> snoozeUntilNoTz = new io.objectbox.Property<>(__INSTANCE, 15, 15, Long.class, "snoozeUntilNoTz");

  public static final io.objectbox.Property<NoteItemOB> type = new io.objectbox.Property<>(__INSTANCE, 16, 19, Integer.class, "type");

  public static final io.objectbox.Property<NoteItemOB> parent = new io.objectbox.Property<>(__INSTANCE, 17, 20, String.class, "parent");

  public static final io.objectbox.Property<NoteItemOB> parent2 = new io.objectbox.Property<>(__INSTANCE, 18, 23, String.class, "parent2");

  public static final io.objectbox.Property<NoteItemOB> parent_index = new io.objectbox.Property<>(__INSTANCE, 19, 24, String.class, "parent_index");

  public static final io.objectbox.Property<NoteItemOB> richContent = new io.objectbox.Property<>(__INSTANCE, 20, 21, String.class, "richContent");

  public static final io.objectbox.Property<NoteItemOB> swatch = new io.objectbox.Property<>(__INSTANCE, 21, 22, String.class, "swatch");

  public static final io.objectbox.Property<NoteItemOB> panelConfigs = new io.objectbox.Property<>(__INSTANCE, 22, 25, String.class, "panelConfigs");

  public static final io.objectbox.Property<NoteItemOB> comments = new io.objectbox.Property<>(__INSTANCE, 23, 26, String.class, "comments");

  public static final io.objectbox.Property<NoteItemOB> properties = new io.objectbox.Property<>(__INSTANCE, 24, 28, String.class, "properties");

  public static final io.objectbox.Property<NoteItemOB> archivedAt = new io.objectbox.Property<>(__INSTANCE, 25, 29, Long.class, "archivedAt");

  public static final io.objectbox.Property<NoteItemOB> completedAt = new io.objectbox.Property<>(__INSTANCE, 26, 30, Long.class, "completedAt");

  public static final io.objectbox.Property<NoteItemOB> weight = new io.objectbox.Property<>(__INSTANCE, 27, 31, Integer.class, "weight");

  public static final io.objectbox.Property<NoteItemOB> kpiInfos = new io.objectbox.Property<>(__INSTANCE, 28, 32, String.class, "kpiInfos");

  public static final io.objectbox.Property<NoteItemOB> isCompletable = new io.objectbox.Property<>(__INSTANCE, 29, 33, Boolean.class, "isCompletable");

  public static final io.objectbox.Property<NoteItemOB> linkedItems = new io.objectbox.Property<>(__INSTANCE, 30, 35, String.class, "linkedItems");

  public static final io.objectbox.Property<NoteItemOB> original = new io.objectbox.Property<>(__INSTANCE, 31, 36, String.class, "original");

  public static final io.objectbox.Property<NoteItemOB> richContent2 = new io.objectbox.Property<>(__INSTANCE, 32, 37, String.class, "richContent2");

  public static final io.objectbox.Property<NoteItemOB> range = new io.objectbox.Property<>(__INSTANCE, 33, 38, String.class, "range");

  public static final io.objectbox.Property<NoteItemOB> startingDate = new io.objectbox.Property<>(__INSTANCE, 34, 39, Long.class, "startingDate");

  public static final io.objectbox.Property<NoteItemOB> repeatable = new io.objectbox.Property<>(__INSTANCE, 35, 40, Boolean.class, "repeatable");

  public static final io.objectbox.Property<NoteItemOB> repeatingGoal = new io.objectbox.Property<>(__INSTANCE, 36, 41, Integer.class, "repeatingGoal");

  public static final io.objectbox.Property<NoteItemOB> dueDate = new io.objectbox.Property<>(__INSTANCE, 37, 42, Long.class, "dueDate");

  public static final io.objectbox.Property<NoteItemOB> startedTime = new io.objectbox.Property<>(__INSTANCE, 38, 52, Long.class, "startedTime");

  /**
   * totalTimeMillis is declared as String, so the cursor writes it in a string slot rather than a
   * long one.
   */
  public static final io.objectbox.Property<NoteItemOB> totalTimeMillis = new io.objectbox.Property<>(__INSTANCE, 39, 53, String.class, "totalTimeMillis");

  public static final io.objectbox.Property<NoteItemOB> deviceId = new io.objectbox.Property<>(__INSTANCE, 40, 54, String.class, "deviceId");

  public static final io.objectbox.Property<NoteItemOB> whiteboardElementData = new io.objectbox.Property<>(__INSTANCE, 41, 43, String.class, "whiteboardElementData");

  /**
   * The whiteboard position and size values are nullable Doubles. The cursor sends each one in the
   * single double slot of its own collect call: wb_x, wb_y, wb_width and wb_height go in four
   * separate calls.
   */
  public static final io.objectbox.Property<NoteItemOB> wb_x = new io.objectbox.Property<>(__INSTANCE, 42, 44, Double.class, "wb_x");

  public static final io.objectbox.Property<NoteItemOB> wb_y = new io.objectbox.Property<>(__INSTANCE, 43, 45, Double.class, "wb_y");

  public static final io.objectbox.Property<NoteItemOB> wb_width = new io.objectbox.Property<>(__INSTANCE, 44, 46, Double.class, "wb_width");

  public static final io.objectbox.Property<NoteItemOB> wb_height = new io.objectbox.Property<>(__INSTANCE, 45, 47, Double.class, "wb_height");

  public static final io.objectbox.Property<NoteItemOB> wb_z_index = new io.objectbox.Property<>(__INSTANCE, 46, 48, Integer.class, "wb_z_index");

  public static final io.objectbox.Property<NoteItemOB> wb_group_id = new io.objectbox.Property<>(__INSTANCE, 47, 49, String.class, "wb_group_id");

  public static final io.objectbox.Property<NoteItemOB> wb_from_id = new io.objectbox.Property<>(__INSTANCE, 48, 50, String.class, "wb_from_id");

  public static final io.objectbox.Property<NoteItemOB> wb_to_id = new io.objectbox.Property<>(__INSTANCE, 49, 51, String.class, "wb_to_id");

  /**
   * Must list every property in ordinal order, from longId at 0 to wb_to_id at 49, since
   * getAllProperties returns this array as it is. The unchecked cast is needed because Java cannot
   * create a generic array directly.
   */
  @SuppressWarnings("unchecked")
  public static final io.objectbox.Property<NoteItemOB>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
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
      archived,
      notes,
      state,
      snoozeUntilNoTz,
      type,
      parent,
      parent2,
      parent_index,
      richContent,
      swatch,
      panelConfigs,
      comments,
      properties,
      archivedAt,
      completedAt,
      weight,
      kpiInfos,
      isCompletable,
      linkedItems,
      original,
      richContent2,
      range,
      startingDate,
      repeatable,
      repeatingGoal,
      dueDate,
      startedTime,
      totalTimeMillis,
      deviceId,
      whiteboardElementData,
      wb_x,
      wb_y,
      wb_width,
      wb_height,
      wb_z_index,
      wb_group_id,
      wb_from_id,
      wb_to_id
  };

  /**
   * The numeric longId, not the String id, is the key that getIdProperty reports.
   */
  public static final io.objectbox.Property<NoteItemOB> __ID_PROPERTY = longId;

  /**
   * Each override below returns either a static from above or a literal, so the metadata stays
   * fixed once the class has loaded.
   */
  @Override
  public String getEntityName() {
    return "NoteItemOB";
  }

  @Override
  public Class<NoteItemOB> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "NoteItemOB";
  }

  @Override
  public io.objectbox.Property<NoteItemOB>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property<NoteItemOB> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.IdGetter<NoteItemOB> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public io.objectbox.internal.CursorFactory<NoteItemOB> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return 23;
  }

  /**
   * Returns getLongId unchanged. After NoteItemOBCursor.put, this is the id the store assigned.
   */
  static final class NoteItemOBIdGetter implements io.objectbox.internal.IdGetter<NoteItemOB> {
    @Override
    public long getId(NoteItemOB object) {
      return object.getLongId();
    }
  }
}
