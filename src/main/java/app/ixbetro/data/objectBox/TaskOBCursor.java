/*
 * Writes TaskOB entities into an ObjectBox store. The nested Factory builds a TaskOBCursor from a
 * transaction and a native cursor handle. put reads each property through the entity's getters and
 * hands the values to the inherited collect calls in fixed-size batches, keyed by the property ids
 * that TaskOB_ defines. All batches form one write: the first call carries flag 1, the middle ones
 * flag 0, and the final call carries flag 2 plus the entity's long id. The id the store returns is
 * copied back into the entity, so a later put of the same object targets the same record.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Extends ObjectBox's Cursor, which holds the native handle in the inherited cursor field that
 * every collect call in put passes first.
 */
public final class TaskOBCursor extends Cursor<TaskOB> {

  /**
   * TaskOB_.__CURSOR_FACTORY holds an instance of this, so the store can open a cursor for this
   * entity without naming the class; each call wraps the given transaction and handle in a new
   * TaskOBCursor.
   */
  @Internal
  static final class Factory implements CursorFactory<TaskOB> {
    @Override
    public Cursor<TaskOB> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new TaskOBCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  /**
   * Shared with getId below; it reads getLongId, not the string id property.
   */
  private static final TaskOB_.TaskOBIdGetter ID_GETTER = TaskOB_.__ID_GETTER;

  /**
   * Each constant copies the property id, which is the third Property constructor argument in
   * TaskOB_, not the property's position; for example __ID_otherOrganizers is 54 while that
   * property sits at position 16. put writes values under these ids, so they must stay in step
   * with TaskOB_.
   */
  private static final int __ID_id = TaskOB_.id.id;
  private static final int __ID_dateCreated = TaskOB_.dateCreated.id;
  private static final int __ID_dateCreatedNoTz = TaskOB_.dateCreatedNoTz.id;
  private static final int __ID_dateLastChanged = TaskOB_.dateLastChanged.id;
  private static final int __ID_dateLastChangedNoTz = TaskOB_.dateLastChangedNoTz.id;
  private static final int __ID_needCheckSync = TaskOB_.needCheckSync.id;
  private static final int __ID_schema_ = TaskOB_.schema_.id;
  private static final int __ID_encryption = TaskOB_.encryption.id;
  private static final int __ID_containers = TaskOB_.containers.id;
  private static final int __ID_title = TaskOB_.title.id;
  private static final int __ID_progresses = TaskOB_.progresses.id;
  private static final int __ID_activities = TaskOB_.activities.id;
  private static final int __ID_tags = TaskOB_.tags.id;
  private static final int __ID_categories = TaskOB_.categories.id;
  private static final int __ID_people = TaskOB_.people.id;
  private static final int __ID_otherOrganizers = TaskOB_.otherOrganizers.id;
  private static final int __ID_places = TaskOB_.places.id;
  private static final int __ID_swatches = TaskOB_.swatches.id;
  private static final int __ID_photos = TaskOB_.photos.id;
  private static final int __ID_videos = TaskOB_.videos.id;
  private static final int __ID_order = TaskOB_.order.id;
  private static final int __ID_textNote = TaskOB_.textNote.id;
  private static final int __ID_subTasks = TaskOB_.subTasks.id;
  private static final int __ID_timeOfDay = TaskOB_.timeOfDay.id;
  private static final int __ID_timeOfDay_fromDayStart = TaskOB_.timeOfDay_fromDayStart.id;
  private static final int __ID_isDone = TaskOB_.isDone.id;
  private static final int __ID_infoMedias = TaskOB_.infoMedias.id;
  private static final int __ID_scheduler = TaskOB_.scheduler.id;
  private static final int __ID_reflection = TaskOB_.reflection.id;
  private static final int __ID_baseSession = TaskOB_.baseSession.id;
  private static final int __ID_baseSession_id = TaskOB_.baseSession_id.id;
  private static final int __ID_state = TaskOB_.state.id;
  private static final int __ID_state_intValue = TaskOB_.state_intValue.id;
  private static final int __ID_state_finalizedAt = TaskOB_.state_finalizedAt.id;
  private static final int __ID_state_startingDate = TaskOB_.state_startingDate.id;
  private static final int __ID_dueDate = TaskOB_.dueDate.id;
  private static final int __ID_type = TaskOB_.type.id;
  private static final int __ID_commentTopMedias = TaskOB_.commentTopMedias.id;
  private static final int __ID_notes = TaskOB_.notes.id;
  private static final int __ID_draftSessions = TaskOB_.draftSessions.id;
  private static final int __ID_goals = TaskOB_.goals.id;
  private static final int __ID_kpiInfos = TaskOB_.kpiInfos.id;
  private static final int __ID_attachments = TaskOB_.attachments.id;
  private static final int __ID_commentAttachments = TaskOB_.commentAttachments.id;
  private static final int __ID_autoAddExclusions = TaskOB_.autoAddExclusions.id;
  private static final int __ID_viewConfigs = TaskOB_.viewConfigs.id;
  private static final int __ID_repeat = TaskOB_.repeat.id;
  private static final int __ID_schedulingSpan = TaskOB_.schedulingSpan.id;

  public TaskOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
    // TaskOB_.__INSTANCE supplies the entity metadata the base cursor works from.
    super(tx, cursor, TaskOB_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(TaskOB entity) {
    // Delegates to TaskOBIdGetter, which returns getLongId; the string id property plays no part
    // in the key.
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(TaskOB entity) {
    // Every string property follows one pattern: read the value, and if it is null use property id
    // 0 in place of the real id, so the store skips that slot rather than writing a value.
    String id = entity.getId();
    int __id = id != null ? __ID_id : 0;
    String containers = entity.getContainers();
    int __id10 = containers != null ? __ID_containers : 0;
    String title = entity.getTitle();
    int __id11 = title != null ? __ID_title : 0;
    String progresses = entity.getProgresses();
    int __id12 = progresses != null ? __ID_progresses : 0;

    // First batch, four string slots; flag 1 opens the write, and the key is 0 here because only
    // the final call supplies the entity's id.
    collect400000(cursor, 0, 1, __id, id, __id10, containers, __id11, title, __id12, progresses);

    String activities = entity.getActivities();
    int __id13 = activities != null ? __ID_activities : 0;
    String tags = entity.getTags();
    int __id14 = tags != null ? __ID_tags : 0;
    String categories = entity.getCategories();
    int __id15 = categories != null ? __ID_categories : 0;
    String people = entity.getPeople();
    int __id16 = people != null ? __ID_people : 0;

    // Middle batches pass flag 0 and add four more string slots to the write opened above.
    collect400000(cursor, 0, 0, __id13, activities, __id14, tags, __id15, categories, __id16, people);

    String otherOrganizers = entity.getOtherOrganizers();
    int __id17 = otherOrganizers != null ? __ID_otherOrganizers : 0;
    String places = entity.getPlaces();
    int __id18 = places != null ? __ID_places : 0;
    String swatches = entity.getSwatches();
    int __id19 = swatches != null ? __ID_swatches : 0;
    String photos = entity.getPhotos();
    int __id20 = photos != null ? __ID_photos : 0;

    collect400000(cursor, 0, 0, __id17, otherOrganizers, __id18, places, __id19, swatches, __id20, photos);

    String videos = entity.getVideos();
    int __id21 = videos != null ? __ID_videos : 0;
    String textNote = entity.getTextNote();
    int __id22 = textNote != null ? __ID_textNote : 0;
    String subTasks = entity.getSubTasks();
    int __id23 = subTasks != null ? __ID_subTasks : 0;
    String timeOfDay = entity.getTimeOfDay();
    int __id24 = timeOfDay != null ? __ID_timeOfDay : 0;

    collect400000(cursor, 0, 0, __id21, videos, __id22, textNote, __id23, subTasks, __id24, timeOfDay);

    String infoMedias = entity.getInfoMedias();
    int __id26 = infoMedias != null ? __ID_infoMedias : 0;
    String scheduler = entity.getScheduler();
    int __id27 = scheduler != null ? __ID_scheduler : 0;
    String reflection = entity.getReflection();
    int __id28 = reflection != null ? __ID_reflection : 0;
    String baseSession = entity.getBaseSession();
    int __id29 = baseSession != null ? __ID_baseSession : 0;
    collect400000(cursor, 0, 0, __id26, infoMedias, __id27, scheduler, __id28, reflection, __id29, baseSession);

    String baseSession_id = entity.getBaseSession_id();
    int __id31 = baseSession_id != null ? __ID_baseSession_id : 0;
    String state = entity.getState();
    int __id32 = state != null ? __ID_state : 0;
    String commentTopMedias = entity.getCommentTopMedias();
    int __id33 = commentTopMedias != null ? __ID_commentTopMedias : 0;
    String notes = entity.getNotes();
    int __id34 = notes != null ? __ID_notes : 0;
    collect400000(cursor, 0, 0, __id31, baseSession_id, __id32, state, __id33, commentTopMedias, __id34, notes);

    String draftSessions = entity.getDraftSessions();
    int __id36 = draftSessions != null ? __ID_draftSessions : 0;
    String goals = entity.getGoals();
    int __id37 = goals != null ? __ID_goals : 0;
    String kpiInfos = entity.getKpiInfos();
    int __id38 = kpiInfos != null ? __ID_kpiInfos : 0;
    String attachments = entity.getAttachments();
    int __id39 = attachments != null ? __ID_attachments : 0;
    collect400000(cursor, 0, 0, __id36, draftSessions, __id37, goals, __id38, kpiInfos, __id39, attachments);

    String commentAttachments = entity.getCommentAttachments();
    int __id41 = commentAttachments != null ? __ID_commentAttachments : 0;
    String autoAddExclusions = entity.getAutoAddExclusions();
    int __id42 = autoAddExclusions != null ? __ID_autoAddExclusions : 0;
    String viewConfigs = entity.getViewConfigs();
    int __id43 = viewConfigs != null ? __ID_viewConfigs : 0;
    String repeat = entity.getRepeat();
    int __id44 = repeat != null ? __ID_repeat : 0;
    collect400000(cursor, 0, 0, __id41, commentAttachments, __id42, autoAddExclusions, __id43, viewConfigs, __id44, repeat);

    String schedulingSpan = entity.getSchedulingSpan();
    int __id46 = schedulingSpan != null ? __ID_schedulingSpan : 0;

    // Boxed numbers get the same null check, and it also guards the unboxing below: when the value
    // is null the id is 0 and a literal 0 is passed, so intValue or longValue is never called on
    // null.
    Long dateCreatedNoTz = entity.getDateCreatedNoTz();
    int __id39NoTz = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
    Integer schema_ = entity.getSchema_();
    int __id8 = schema_ != null ? __ID_schema_ : 0;
    Integer state_intValue = entity.getState_intValue();
    int __id41_1 = state_intValue != null ? __ID_state_intValue : 0;
    Integer type = entity.getType();
    int __id48 = type != null ? __ID_type : 0;
    Double order = entity.getOrder();
    int __id27_1 = order != null ? __ID_order : 0;

    // Mixed batch: one string slot (schedulingSpan), two unused string slots and an unused
    // byte-array slot (id 0, null), then three long slots (dateCreated, dateCreatedNoTz,
    // dateLastChanged), three int slots (schema_, state_intValue, type), an unused float slot and
    // one double slot (order). dateCreated and dateLastChanged skip the null check and are always
    // passed with their real ids. Example: a null order gives id 0 and 0.0, so nothing is written
    // for order.
    collect313311(cursor, 0, 0, __id46, schedulingSpan, 0, null, 0, null, 0, null,
            __ID_dateCreated, entity.getDateCreated(), __id39NoTz, __id39NoTz != 0 ? dateCreatedNoTz.longValue() : 0L,
            __ID_dateLastChanged, entity.getDateLastChanged(), __id8, __id8 != 0 ? schema_.intValue() : 0,
            __id41_1, __id41_1 != 0 ? state_intValue.intValue() : 0, __id48, __id48 != 0 ? type.intValue() : 0,
            0, 0.0F, __id27_1, __id27_1 != 0 ? order.doubleValue() : 0.0);

    Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
    int __id43NoTz = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
    Long timeOfDay_fromDayStart = entity.getTimeOfDay_fromDayStart();
    int __id44_2 = timeOfDay_fromDayStart != null ? __ID_timeOfDay_fromDayStart : 0;
    Long state_finalizedAt = entity.getState_finalizedAt();
    int __id45 = state_finalizedAt != null ? __ID_state_finalizedAt : 0;
    Long state_startingDate = entity.getState_startingDate();
    int __id46_2 = state_startingDate != null ? __ID_state_startingDate : 0;

    // Four nullable long slots; a null value such as state_finalizedAt leaves its slot at id 0.
    collect004000(cursor, 0, 0, __id43NoTz, __id43NoTz != 0 ? dateLastChangedNoTz.longValue() : 0L,
            __id44_2, __id44_2 != 0 ? timeOfDay_fromDayStart.longValue() : 0L,
            __id45, __id45 != 0 ? state_finalizedAt.longValue() : 0L,
            __id46_2, __id46_2 != 0 ? state_startingDate.longValue() : 0L);

    // The final batch carries dueDate and the three boolean flags, which are stored as longs 1 or
    // 0 and always passed with their real ids.
    Long dueDate = entity.getDueDate();
    int __id47 = dueDate != null ? __ID_dueDate : 0;

    // flag 2 marks the last collect call of this put
    long __insertedId = collect004000(cursor, entity.getLongId(), 2,
            __id47, __id47 != 0 ? dueDate.longValue() : 0L,
            __ID_needCheckSync, entity.getNeedCheckSync() ? 1L : 0L,
            __ID_encryption, entity.getEncryption() ? 1L : 0L,
            __ID_isDone, entity.isDone() ? 1L : 0L);
    // The store returns the id it used; in ObjectBox a long id of 0 makes it assign a new one, and
    // writing the result back makes the next put of this object update the same record instead of
    // inserting another.
    entity.setLongId(__insertedId);
    return __insertedId;
  }
}
