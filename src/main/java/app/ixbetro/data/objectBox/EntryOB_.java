/*
 * Describes the EntryOB entity to ObjectBox: its database name, its entity id, a Property for each
 * of its 35 fields, which property is the key, and how to read the key and build a cursor. The
 * static fields rely on their textual order. __INSTANCE is created before the properties that take
 * it, and the properties come before __ALL_PROPERTIES and __ID_PROPERTY, which refer to them.
 * EntryOBCursor reads each Property's id when it loads.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "EntryOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class EntryOB_ implements EntityInfo<EntryOB> {
  public static final String __DB_NAME = "EntryOB";

  public static final int __ENTITY_ID = 11;

  public static final String __ENTITY_NAME = "EntryOB";

  public static final Class<EntryOB> __ENTITY_CLASS = EntryOB.class;

  /**
   * Factory is a static nested class, so creating it here does not trigger EntryOBCursor's static
   * setup. That setup, which reads the Property fields below, runs later when the first cursor is
   * made.
   */
  public static final CursorFactory<EntryOB> __CURSOR_FACTORY = new EntryOBCursor.Factory();

  /**
   * Shared with EntryOBCursor as its ID_GETTER, so both resolve the key through getLongId.
   */
  static final EntryOBIdGetter __ID_GETTER = new EntryOBIdGetter();

  /**
   * Must stay above the Property fields. Java runs static initializers top to bottom, so moving it
   * later would hand them null as their entity.
   */
  public static final EntryOB_ __INSTANCE = new EntryOB_();

  /**
   * Arguments are entity, ordinal, property id, type and name. Ordinals 0 to 34 follow the order
   * of __ALL_PROPERTIES, and the property id is what EntryOBCursor caches in its __ID_ constants.
   * The true flag marks longId as the key property, and the trailing string is its database name.
   */
  public static final Property<EntryOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

  public static final Property<EntryOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

  public static final Property<EntryOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

  /**
   * Boxed Long and Integer types, used here and for dateLastChangedNoTz, schema_ and mood, are the
   * nullable numeric fields. The cursor sends id 0 for them when they are null, whereas primitive
   * long, int and boolean fields are always written.
   */
  public static final Property<EntryOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 31, Long.class, "dateCreatedNoTz");

  public static final Property<EntryOB> dateLastChanged = new Property<>(__INSTANCE, 4, 4, long.class, "dateLastChanged");

  public static final Property<EntryOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 32, Long.class, "dateLastChangedNoTz");

  public static final Property<EntryOB> needCheckSync = new Property<>(__INSTANCE, 6, 5, boolean.class, "needCheckSync");

  public static final Property<EntryOB> schema_ = new Property<>(__INSTANCE, 7, 36, Integer.class, "schema_");

  public static final Property<EntryOB> encryption = new Property<>(__INSTANCE, 8, 30, boolean.class, "encryption");

  public static final Property<EntryOB> containers = new Property<>(__INSTANCE, 9, 7, String.class, "containers");

  public static final Property<EntryOB> title = new Property<>(__INSTANCE, 10, 6, String.class, "title");

  public static final Property<EntryOB> progresses = new Property<>(__INSTANCE, 11, 13, String.class, "progresses");

  public static final Property<EntryOB> activities = new Property<>(__INSTANCE, 12, 20, String.class, "activities");

  public static final Property<EntryOB> tags = new Property<>(__INSTANCE, 13, 15, String.class, "tags");

  public static final Property<EntryOB> categories = new Property<>(__INSTANCE, 14, 16, String.class, "categories");

  public static final Property<EntryOB> people = new Property<>(__INSTANCE, 15, 17, String.class, "people");

  public static final Property<EntryOB> otherOrganizers = new Property<>(__INSTANCE, 16, 41, String.class, "otherOrganizers");

  public static final Property<EntryOB> places = new Property<>(__INSTANCE, 17, 14, String.class, "places");

  public static final Property<EntryOB> swatches = new Property<>(__INSTANCE, 18, 12, String.class, "swatches");

  public static final Property<EntryOB> photos = new Property<>(__INSTANCE, 19, 19, String.class, "photos");

  public static final Property<EntryOB> videos = new Property<>(__INSTANCE, 20, 38, String.class, "videos");

  public static final Property<EntryOB> mood = new Property<>(__INSTANCE, 21, 26, Integer.class, "mood");

  public static final Property<EntryOB> feels = new Property<>(__INSTANCE, 22, 29, String.class, "feels");

  public static final Property<EntryOB> type = new Property<>(__INSTANCE, 23, 8, int.class, "type");

  public static final Property<EntryOB> templates = new Property<>(__INSTANCE, 24, 21, String.class, "templates");

  public static final Property<EntryOB> timelineItem = new Property<>(__INSTANCE, 25, 33, String.class, "timelineItem");

  public static final Property<EntryOB> habitRecords = new Property<>(__INSTANCE, 26, 28, String.class, "habitRecords");

  public static final Property<EntryOB> notes = new Property<>(__INSTANCE, 27, 24, String.class, "notes");

  public static final Property<EntryOB> comments = new Property<>(__INSTANCE, 28, 25, String.class, "comments");

  public static final Property<EntryOB> todoSections = new Property<>(__INSTANCE, 29, 18, String.class, "todoSections");

  public static final Property<EntryOB> body = new Property<>(__INSTANCE, 30, 34, String.class, "body");

  public static final Property<EntryOB> text = new Property<>(__INSTANCE, 31, 9, String.class, "text");

  public static final Property<EntryOB> stickers = new Property<>(__INSTANCE, 32, 39, String.class, "stickers");

  public static final Property<EntryOB> attachments = new Property<>(__INSTANCE, 33, 40, String.class, "attachments");

  public static final Property<EntryOB> visibility = new Property<>(__INSTANCE, 34, 42, String.class, "visibility");

  /**
   * Element order must match each property's ordinal; for example, visibility, with ordinal 34, is
   * the last element. getAllProperties returns this same array, not a copy, so a caller that
   * changes it changes it for every user.
   */
  @SuppressWarnings("unchecked")
  public static final Property<EntryOB>[] __ALL_PROPERTIES = new Property[]{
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
      progresses,
      activities,
      tags,
      categories,
      people,
      otherOrganizers,
      places,
      swatches,
      photos,
      videos,
      mood,
      feels,
      type,
      templates,
      timelineItem,
      habitRecords,
      notes,
      comments,
      todoSections,
      body,
      text,
      stickers,
      attachments,
      visibility
  };

  /**
   * getIdProperty and getIdGetter both lead to longId, not to the String id property.
   */
  public static final Property<EntryOB> __ID_PROPERTY = longId;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<EntryOB> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<EntryOB>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<EntryOB> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<EntryOB> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<EntryOB> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Used by the store and by EntryOBCursor.getId; it returns the longId currently held on the
   * object, which put updates after every write.
   */
  static final class EntryOBIdGetter implements IdGetter<EntryOB> {
    @Override
    public long getId(EntryOB object) {
      return object.getLongId();
    }
  }
}
