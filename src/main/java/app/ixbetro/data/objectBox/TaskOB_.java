/*
 * Describes the TaskOB entity to ObjectBox: its entity id, its names, the 49 Property objects with
 * their ordinals and ids, which property is the key, how to read that key from an object, and
 * which factory makes its cursors. TaskOBCursor reads its property ids from here when writing and
 * is created through the factory this class exposes. Everything is held in static final fields and
 * the interface methods just return them, so the single __INSTANCE serves wherever entity info is
 * needed.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TaskOB_ implements EntityInfo<TaskOB> {

  public static final Class<TaskOB> __ENTITY_CLASS = TaskOB.class;

  /**
   * Returned by getEntityId as this entity's numeric id in the store model.
   */
  public static final int __ENTITY_ID = 44;

  /**
   * The database name and the entity name are the same string but are returned separately by
   * getDbName and getEntityName.
   */
  public static final String __DB_NAME = "TaskOB";

  public static final String __ENTITY_NAME = "TaskOB";

  @Internal
  public static final CursorFactory<TaskOB> __CURSOR_FACTORY = new TaskOBCursor.Factory();

  @Internal
  static final TaskOBIdGetter __ID_GETTER = new TaskOBIdGetter();

  /**
   * Must stay above the Property fields: static fields initialise in text order, so moving it
   * below would hand each Property a null instance.
   */
  public static final TaskOB_ __INSTANCE = new TaskOB_();

  /**
   * Arguments are entity info, ordinal, property id, type and name; longId is the only property
   * flagged as the id (true), and it keeps the name longId in the database too.
   */
  public static final Property<TaskOB> longId = new Property<>(__INSTANCE, 0, 1, long.class, "longId", true, "longId");

  /**
   * A string property separate from longId; the cursor writes it like any other string, and it is
   * not the record key.
   */
  public static final Property<TaskOB> id = new Property<>(__INSTANCE, 1, 2, String.class, "id");

  public static final Property<TaskOB> dateCreated = new Property<>(__INSTANCE, 2, 3, long.class, "dateCreated");

  /**
   * Boxed types such as Long let the value be null, which the cursor turns into a skipped slot;
   * primitive types like dateCreated are always written.
   */
  public static final Property<TaskOB> dateCreatedNoTz = new Property<>(__INSTANCE, 3, 4, Long.class, "dateCreatedNoTz"); //Long

  public static final Property<TaskOB> dateLastChanged = new Property<>(__INSTANCE, 4, 5, long.class, "dateLastChanged");

  public static final Property<TaskOB> dateLastChangedNoTz = new Property<>(__INSTANCE, 5, 6, Long.class, "dateLastChangedNoTz"); //Long

  public static final Property<TaskOB> needCheckSync = new Property<>(__INSTANCE, 6, 7, boolean.class, "needCheckSync");

  public static final Property<TaskOB> schema_ = new Property<>(__INSTANCE, 7, 8, Integer.class, "schema_"); //Integer

  public static final Property<TaskOB> encryption = new Property<>(__INSTANCE, 8, 9, boolean.class, "encryption");

  public static final Property<TaskOB> containers = new Property<>(__INSTANCE, 9, 10, String.class, "containers");

  public static final Property<TaskOB> title = new Property<>(__INSTANCE, 10, 11, String.class, "title");

  public static final Property<TaskOB> progresses = new Property<>(__INSTANCE, 11, 12, String.class, "progresses");

  public static final Property<TaskOB> activities = new Property<>(__INSTANCE, 12, 13, String.class, "activities");

  public static final Property<TaskOB> tags = new Property<>(__INSTANCE, 13, 14, String.class, "tags");

  public static final Property<TaskOB> categories = new Property<>(__INSTANCE, 14, 15, String.class, "categories");

  public static final Property<TaskOB> people = new Property<>(__INSTANCE, 15, 16, String.class, "people");

  /**
   * Ordinal and id differ here (16 and 54): the ordinal matches the position in __ALL_PROPERTIES,
   * while the cursor writes the value under the id.
   */
  public static final Property<TaskOB> otherOrganizers = new Property<>(__INSTANCE, 16, 54, String.class, "otherOrganizers");

  public static final Property<TaskOB> places = new Property<>(__INSTANCE, 17, 17, String.class, "places");

  public static final Property<TaskOB> swatches = new Property<>(__INSTANCE, 18, 20, String.class, "swatches");

  public static final Property<TaskOB> photos = new Property<>(__INSTANCE, 19, 35, String.class, "photos");

  public static final Property<TaskOB> videos = new Property<>(__INSTANCE, 20, 36, String.class, "videos");

  public static final Property<TaskOB> order = new Property<>(__INSTANCE, 21, 37, Double.class, "order"); //Double

  public static final Property<TaskOB> textNote = new Property<>(__INSTANCE, 22, 24, String.class, "textNote");

  public static final Property<TaskOB> subTasks = new Property<>(__INSTANCE, 23, 26, String.class, "subTasks");

  public static final Property<TaskOB> timeOfDay = new Property<>(__INSTANCE, 24, 27, String.class, "timeOfDay");

  public static final Property<TaskOB> timeOfDay_fromDayStart = new Property<>(__INSTANCE, 25, 28, Long.class, "timeOfDay_fromDayStart"); //Long

  /**
   * Declared boolean, but TaskOBCursor writes it into a long slot as 1 or 0.
   */
  public static final Property<TaskOB> isDone = new Property<>(__INSTANCE, 26, 30, boolean.class, "isDone");

  public static final Property<TaskOB> infoMedias = new Property<>(__INSTANCE, 27, 31, String.class, "infoMedias");

  public static final Property<TaskOB> scheduler = new Property<>(__INSTANCE, 28, 33, String.class, "scheduler");

  public static final Property<TaskOB> reflection = new Property<>(__INSTANCE, 29, 34, String.class, "reflection");

  public static final Property<TaskOB> baseSession = new Property<>(__INSTANCE, 30, 38, String.class, "baseSession");

  public static final Property<TaskOB> baseSession_id = new Property<>(__INSTANCE, 31, 43, String.class, "baseSession_id");

  public static final Property<TaskOB> state = new Property<>(__INSTANCE, 32, 39, String.class, "state");

  public static final Property<TaskOB> state_intValue = new Property<>(__INSTANCE, 33, 40, Integer.class, "state_intValue"); // Integer

  public static final Property<TaskOB> state_finalizedAt = new Property<>(__INSTANCE, 34, 46, Long.class, "state_finalizedAt"); //Long

  public static final Property<TaskOB> state_startingDate = new Property<>(__INSTANCE, 35, 56, Long.class, "state_startingDate"); //Long

  public static final Property<TaskOB> dueDate = new Property<>(__INSTANCE, 36, 41, Long.class, "dueDate"); //Long

  public static final Property<TaskOB> type = new Property<>(__INSTANCE, 37, 42, Integer.class, "type"); //Integer

  public static final Property<TaskOB> commentTopMedias = new Property<>(__INSTANCE, 38, 44, String.class, "commentTopMedias");

  public static final Property<TaskOB> notes = new Property<>(__INSTANCE, 39, 45, String.class, "notes");

  public static final Property<TaskOB> draftSessions = new Property<>(__INSTANCE, 40, 47, String.class, "draftSessions");

  public static final Property<TaskOB> goals = new Property<>(__INSTANCE, 41, 48, String.class, "goals");

  public static final Property<TaskOB> kpiInfos = new Property<>(__INSTANCE, 42, 50, String.class, "kpiInfos");

  public static final Property<TaskOB> attachments = new Property<>(__INSTANCE, 43, 52, String.class, "attachments");

  public static final Property<TaskOB> commentAttachments = new Property<>(__INSTANCE, 44, 53, String.class, "commentAttachments");

  public static final Property<TaskOB> autoAddExclusions = new Property<>(__INSTANCE, 45, 55, String.class, "autoAddExclusions");

  public static final Property<TaskOB> viewConfigs = new Property<>(__INSTANCE, 46, 57, String.class, "viewConfigs");

  public static final Property<TaskOB> repeat = new Property<>(__INSTANCE, 47, 58, String.class, "repeat");

  public static final Property<TaskOB> schedulingSpan = new Property<>(__INSTANCE, 48, 59, String.class, "schedulingSpan");

  /**
   * Listed in ordinal order, so each property's index in the array equals its ordinal, from longId
   * at 0 to schedulingSpan at 48.
   */
  @SuppressWarnings("unchecked")
  public static final Property<TaskOB>[] __ALL_PROPERTIES = new Property[]{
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
          order,
          textNote,
          subTasks,
          timeOfDay,
          timeOfDay_fromDayStart,
          isDone,
          infoMedias,
          scheduler,
          reflection,
          baseSession,
          baseSession_id,
          state,
          state_intValue,
          state_finalizedAt,
          state_startingDate,
          dueDate,
          type,
          commentTopMedias,
          notes,
          draftSessions,
          goals,
          kpiInfos,
          attachments,
          commentAttachments,
          autoAddExclusions,
          viewConfigs,
          repeat,
          schedulingSpan
  };

  /**
   * getIdProperty returns this, and it matches TaskOBIdGetter, which reads the same longId field.
   */
  public static final Property<TaskOB> __ID_PROPERTY = longId;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public Class<TaskOB> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<TaskOB> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Property<TaskOB>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<TaskOB> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<TaskOB> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Internal
  static final class TaskOBIdGetter implements IdGetter<TaskOB> {

    @Override
    public long getId(TaskOB object) {
      return object.getLongId();
    }
  }
}
