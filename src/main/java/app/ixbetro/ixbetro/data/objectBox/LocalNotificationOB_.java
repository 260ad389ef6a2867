/*
 * Describes the LocalNotificationOB entity to ObjectBox: its names, entity id, 42 Property
 * objects, id property, id getter and cursor factory. The static block builds each Property with
 * its ordinal, model id, Java type and name. It then gathers them into __ALL_PROPERTIES in ordinal
 * order and makes longId the id property. The EntityInfo getters only return these static fields,
 * so the store, queries and LocalNotificationOBCursor all read one shared set, and the cursor
 * copies each property's model id into its own constants.
 */
package app.ixbetro.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "LocalNotificationOB". Can be used for QueryBuilder and for referencing DB names.
 */
public final class LocalNotificationOB_ implements EntityInfo<LocalNotificationOB> {

  /**
   * __DB_NAME and __ENTITY_NAME hold the same text, and getDbName and getEntityName each return
   * one of them.
   */
  public static final String __DB_NAME = "LocalNotificationOB";

  /**
   * Entity id returned by getEntityId. The store's model matches on it, together with the property
   * ids below.
   */
  public static final int __ENTITY_ID = 48;

  public static final String __ENTITY_NAME = "LocalNotificationOB";

  public static final Class<LocalNotificationOB> __ENTITY_CLASS = LocalNotificationOB.class;

  /**
   * Returned by getCursorFactory, and each createCursor call builds one LocalNotificationOBCursor.
   */
  public static final CursorFactory<LocalNotificationOB> __CURSOR_FACTORY = new LocalNotificationOBCursor.Factory();

  static final LocalNotificationOBIdGetter __ID_GETTER = new LocalNotificationOBIdGetter();

  /**
   * Static field initializers run in textual order before the static block, so this singleton
   * already exists when each Property constructor below receives it. Declaring it after the block
   * would pass null to every property.
   */
  public static final LocalNotificationOB_ __INSTANCE = new LocalNotificationOB_();

  /**
   * Boxed types (Long, Integer, Boolean) mark fields that may be null, which the cursor then
   * skips. Primitive types such as long and boolean are always written.
   */
  public static final Property<LocalNotificationOB> longId;
  public static final Property<LocalNotificationOB> id;
  public static final Property<LocalNotificationOB> dateCreated;
  public static final Property<LocalNotificationOB> dateCreatedNoTz;
  public static final Property<LocalNotificationOB> dateLastChanged;
  public static final Property<LocalNotificationOB> dateLastChangedNoTz;
  public static final Property<LocalNotificationOB> needCheckSync;
  public static final Property<LocalNotificationOB> schema_;
  public static final Property<LocalNotificationOB> encryption;
  public static final Property<LocalNotificationOB> containers;
  public static final Property<LocalNotificationOB> title;
  public static final Property<LocalNotificationOB> identifier;
  public static final Property<LocalNotificationOB> identifier_targetTag;
  public static final Property<LocalNotificationOB> dateTime;
  public static final Property<LocalNotificationOB> daysLeft;
  public static final Property<LocalNotificationOB> span;
  public static final Property<LocalNotificationOB> entry;
  public static final Property<LocalNotificationOB> sessions;
  public static final Property<LocalNotificationOB> habit;
  public static final Property<LocalNotificationOB> slotIndex;
  public static final Property<LocalNotificationOB> connectedTracker;
  public static final Property<LocalNotificationOB> calendarSession;
  public static final Property<LocalNotificationOB> target;
  public static final Property<LocalNotificationOB> executionLength;
  public static final Property<LocalNotificationOB> breakLength;
  public static final Property<LocalNotificationOB> tracker;
  public static final Property<LocalNotificationOB> reminder;
  public static final Property<LocalNotificationOB> week;
  public static final Property<LocalNotificationOB> month;
  public static final Property<LocalNotificationOB> entryTitle;
  public static final Property<LocalNotificationOB> entryBodyText;
  public static final Property<LocalNotificationOB> titles;
  public static final Property<LocalNotificationOB> calendarSessionTitle;
  public static final Property<LocalNotificationOB> trackerTitle;
  public static final Property<LocalNotificationOB> habitTitle;
  public static final Property<LocalNotificationOB> slotCount;
  public static final Property<LocalNotificationOB> otherEntity;
  public static final Property<LocalNotificationOB> otherEntityTitle;
  public static final Property<LocalNotificationOB> noteTitle;
  public static final Property<LocalNotificationOB> actions;
  public static final Property<LocalNotificationOB> customCompletions;
  public static final Property<LocalNotificationOB> nonCompletable;

  /**
   * Indexed by ordinal: entry n is the property built with ordinal n, from longId at 0 to
   * nonCompletable at 41.
   */
  public static final Property<LocalNotificationOB>[] __ALL_PROPERTIES;

  public static final Property<LocalNotificationOB> __ID_PROPERTY;

  static {
    // Arguments are (entity info, ordinal, model id, type, name). The extra true marks longId as
    // the id property, and the last string is its database name; here ordinal 0 maps to model id
    // 1.
    longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true,
        "longId");

    id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

    dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

    dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz");

    dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

    dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz");

    needCheckSync = new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

    schema_ = new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_");

    encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

    containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");

    title = new Property<>(__INSTANCE, 10, 11, String.class, "title");

    identifier = new Property<>(__INSTANCE, 11, 12, String.class, "identifier");

    // Ordinal and model id diverge here. identifier_targetTag has ordinal 12 but id 36, dateTime
    // has ordinal 13 and id 13, and from otherEntity onward the id is the ordinal plus one (36 to
    // 37, up to 41 to 42). The cursor writes values by model id, so these pairs must not be
    // renumbered to match each other.
    identifier_targetTag = new Property<>(__INSTANCE, 12, 36, String.class, "identifier_targetTag");

    dateTime = new Property<>(__INSTANCE, 13, 13, Long.class, "dateTime");

    daysLeft = new Property<>(__INSTANCE, 14, 14, Integer.class, "daysLeft");

    span = new Property<>(__INSTANCE, 15, 15, String.class, "span");

    entry = new Property<>(__INSTANCE, 16, 16, String.class, "entry");

    sessions = new Property<>(__INSTANCE, 17, 17, String.class, "sessions");

    habit = new Property<>(__INSTANCE, 18, 18, String.class, "habit");

    slotIndex = new Property<>(__INSTANCE, 19, 19, Integer.class, "slotIndex");

    connectedTracker = new Property<>(__INSTANCE, 20, 20, String.class, "connectedTracker");

    calendarSession = new Property<>(__INSTANCE, 21, 21, String.class, "calendarSession");

    target = new Property<>(__INSTANCE, 22, 22, String.class, "target");

    executionLength = new Property<>(__INSTANCE, 23, 23, String.class, "executionLength");

    breakLength = new Property<>(__INSTANCE, 24, 24, String.class, "breakLength");

    tracker = new Property<>(__INSTANCE, 25, 25, String.class, "tracker");

    reminder = new Property<>(__INSTANCE, 26, 26, String.class, "reminder");

    week = new Property<>(__INSTANCE, 27, 27, String.class, "week");

    month = new Property<>(__INSTANCE, 28, 28, String.class, "month");

    entryTitle = new Property<>(__INSTANCE, 29, 29, String.class, "entryTitle");

    entryBodyText = new Property<>(__INSTANCE, 30, 30, String.class, "entryBodyText");

    titles = new Property<>(__INSTANCE, 31, 31, String.class, "titles");

    calendarSessionTitle = new Property<>(__INSTANCE, 32, 32, String.class, "calendarSessionTitle");

    trackerTitle = new Property<>(__INSTANCE, 33, 33, String.class, "trackerTitle");

    habitTitle = new Property<>(__INSTANCE, 34, 34, String.class, "habitTitle");

    slotCount = new Property<>(__INSTANCE, 35, 35, Integer.class, "slotCount");

    otherEntity = new Property<>(__INSTANCE, 36, 37, String.class, "otherEntity");

    otherEntityTitle = new Property<>(__INSTANCE, 37, 38, String.class, "otherEntityTitle");

    noteTitle = new Property<>(__INSTANCE, 38, 39, String.class, "noteTitle");

    actions = new Property<>(__INSTANCE, 39, 40, String.class, "actions");

    customCompletions = new Property<>(__INSTANCE, 40, 41, Boolean.class, "customCompletions");

    nonCompletable = new Property<>(__INSTANCE, 41, 42, Boolean.class, "nonCompletable");

    // Lists the properties in ordinal order. getAllProperties returns this array itself, so every
    // caller shares the same instance.
    __ALL_PROPERTIES = new Property[]{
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
        identifier,
        identifier_targetTag,
        dateTime,
        daysLeft,
        span,
        entry,
        sessions,
        habit,
        slotIndex,
        connectedTracker,
        calendarSession,
        target,
        executionLength,
        breakLength,
        tracker,
        reminder,
        week,
        month,
        entryTitle,
        entryBodyText,
        titles,
        calendarSessionTitle,
        trackerTitle,
        habitTitle,
        slotCount,
        otherEntity,
        otherEntityTitle,
        noteTitle,
        actions,
        customCompletions,
        nonCompletable
    };
    // Returned by getIdProperty. This is the same longId that LocalNotificationOBIdGetter reads
    // and that the cursor's put writes back.
    __ID_PROPERTY = longId;
  }

  @Override
  public Property<LocalNotificationOB>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<LocalNotificationOB> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<LocalNotificationOB> getIdGetter() {
    // The same stateless instance that LocalNotificationOBCursor uses in getId.
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<LocalNotificationOB> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public Class<LocalNotificationOB> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /** Reads the long database ID of an entity. */
  static final class LocalNotificationOBIdGetter implements IdGetter<LocalNotificationOB> {
    @Override
    public long getId(LocalNotificationOB object) {
      // Reads longId and never the String id property. After a put, this holds the key the cursor
      // assigned.
      return object.getLongId();
    }
  }
}
