/*
 * Writes EntryOB objects into an ObjectBox store, field by field, and reports each object's
 * numeric key. When the class loads, it copies each property's numeric id from EntryOB_. put then
 * reads every getter and sends the values to the native cursor in six collect calls. The first
 * call opens the object, and the last closes it and returns the key, which is written back into
 * the entity. The nested Factory is what EntryOB_ hands out so the store can build these cursors
 * inside a transaction.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class EntryOBCursor extends Cursor<EntryOB> {
  /**
   * Key lookup goes through the same getter object EntryOB_ exposes, so this cursor and the entity
   * info always agree that the key is longId.
   */
  private static final EntryOB_.EntryOBIdGetter ID_GETTER = EntryOB_.__ID_GETTER;

  /**
   * Each __ID_ constant copies a property id out of EntryOB_ during class initialization, so
   * EntryOB_'s own static fields must already be set up. put passes these ids next to their
   * values, or 0 in place of the id when a value is null.
   */
  private static final int __ID_id = EntryOB_.id.id;

  private static final int __ID_dateCreated = EntryOB_.dateCreated.id;

  private static final int __ID_dateCreatedNoTz = EntryOB_.dateCreatedNoTz.id;

  private static final int __ID_dateLastChanged = EntryOB_.dateLastChanged.id;

  private static final int __ID_dateLastChangedNoTz = EntryOB_.dateLastChangedNoTz.id;

  private static final int __ID_needCheckSync = EntryOB_.needCheckSync.id;

  private static final int __ID_schema_ = EntryOB_.schema_.id;

  private static final int __ID_encryption = EntryOB_.encryption.id;

  private static final int __ID_containers = EntryOB_.containers.id;

  private static final int __ID_title = EntryOB_.title.id;

  private static final int __ID_progresses = EntryOB_.progresses.id;

  private static final int __ID_activities = EntryOB_.activities.id;

  private static final int __ID_tags = EntryOB_.tags.id;

  private static final int __ID_categories = EntryOB_.categories.id;

  private static final int __ID_people = EntryOB_.people.id;

  private static final int __ID_otherOrganizers = EntryOB_.otherOrganizers.id;

  private static final int __ID_places = EntryOB_.places.id;

  private static final int __ID_swatches = EntryOB_.swatches.id;

  private static final int __ID_photos = EntryOB_.photos.id;

  private static final int __ID_videos = EntryOB_.videos.id;

  private static final int __ID_mood = EntryOB_.mood.id;

  private static final int __ID_feels = EntryOB_.feels.id;

  private static final int __ID_type = EntryOB_.type.id;

  private static final int __ID_templates = EntryOB_.templates.id;

  private static final int __ID_timelineItem = EntryOB_.timelineItem.id;

  private static final int __ID_habitRecords = EntryOB_.habitRecords.id;

  private static final int __ID_notes = EntryOB_.notes.id;

  private static final int __ID_comments = EntryOB_.comments.id;

  private static final int __ID_todoSections = EntryOB_.todoSections.id;

  private static final int __ID_body = EntryOB_.body.id;

  private static final int __ID_text = EntryOB_.text.id;

  private static final int __ID_stickers = EntryOB_.stickers.id;

  private static final int __ID_attachments = EntryOB_.attachments.id;

  private static final int __ID_visibility = EntryOB_.visibility.id;

  /**
   * cursor is the native handle; super binds it to the transaction, the EntryOB_ metadata and the
   * store.
   */
  public EntryOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, EntryOB_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(EntryOB entity) {
    // Returns the numeric longId, not the String id field, which is written as an ordinary
    // property in put.
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(EntryOB entity) {
    // Each nullable value is paired with its property id, or with 0 when it is null, so that
    // property is left out of the write. For example, a null title gives __id9 = 0, and null is
    // passed where __ID_title would have gone.
    String id = entity.getId();
    int __id = id != null ? __ID_id : 0;
    String containers = entity.getContainers();
    int __id8 = containers != null ? __ID_containers : 0;
    String title = entity.getTitle();
    int __id9 = title != null ? __ID_title : 0;
    String progresses = entity.getProgresses();
    int __id10 = progresses != null ? __ID_progresses : 0;
    // First of six calls for this object, passing flag 1 and four strings. The next four calls
    // pass 0 and the last passes 2, and they must stay in this order because only the call flagged
    // 2 returns the key.
    collect400000(cursor, 0, 1, __id, id, __id8, containers, __id9, title, __id10, progresses);
    String activities = entity.getActivities();
    int __id11 = activities != null ? __ID_activities : 0;
    String tags = entity.getTags();
    int __id12 = tags != null ? __ID_tags : 0;
    String categories = entity.getCategories();
    int __id13 = categories != null ? __ID_categories : 0;
    String people = entity.getPeople();
    int __id14 = people != null ? __ID_people : 0;
    collect400000(cursor, 0, 0, __id11, activities, __id12, tags, __id13, categories, __id14, people);
    String otherOrganizers = entity.getOtherOrganizers();
    int __id15 = otherOrganizers != null ? __ID_otherOrganizers : 0;
    String places = entity.getPlaces();
    int __id16 = places != null ? __ID_places : 0;
    String swatches = entity.getSwatches();
    int __id17 = swatches != null ? __ID_swatches : 0;
    String photos = entity.getPhotos();
    int __id18 = photos != null ? __ID_photos : 0;
    collect400000(cursor, 0, 0, __id15, otherOrganizers, __id16, places, __id17, swatches, __id18, photos);
    String videos = entity.getVideos();
    int __id19 = videos != null ? __ID_videos : 0;
    String feels = entity.getFeels();
    int __id20 = feels != null ? __ID_feels : 0;
    String templates = entity.getTemplates();
    int __id21 = templates != null ? __ID_templates : 0;
    String timelineItem = entity.getTimelineItem();
    int __id22 = timelineItem != null ? __ID_timelineItem : 0;
    collect400000(cursor, 0, 0, __id19, videos, __id20, feels, __id21, templates, __id22, timelineItem);
    String habitRecords = entity.getHabitRecords();
    int __id23 = habitRecords != null ? __ID_habitRecords : 0;
    String notes = entity.getNotes();
    int __id24 = notes != null ? __ID_notes : 0;
    String comments = entity.getComments();
    int __id25 = comments != null ? __ID_comments : 0;
    String todoSections = entity.getTodoSections();
    int __id26 = todoSections != null ? __ID_todoSections : 0;
    collect400000(cursor, 0, 0, __id23, habitRecords, __id24, notes, __id25, comments, __id26, todoSections);
    String body = entity.getBody();
    int __id27 = body != null ? __ID_body : 0;
    String text = entity.getText();
    int __id28 = text != null ? __ID_text : 0;
    String stickers = entity.getStickers();
    int __id29 = stickers != null ? __ID_stickers : 0;
    String attachments = entity.getAttachments();
    int __id30 = attachments != null ? __ID_attachments : 0;
    collect400000(cursor, 0, 0, __id27, body, __id28, text, __id29, stickers, __id30, attachments);
    String visibility = entity.getVisibility();
    int __id31 = visibility != null ? __ID_visibility : 0;
    Long dateCreatedNoTz = entity.getDateCreatedNoTz();
    int __id2 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
    Integer schema_ = entity.getSchema_();
    int __id7 = schema_ != null ? __ID_schema_ : 0;
    Integer mood = entity.getMood();
    int __id32 = mood != null ? __ID_mood : 0;
    // Sends the last string (visibility) with three longs (dateCreated, dateCreatedNoTz,
    // dateLastChanged) and three ints (schema_, mood, type); unused slots get id 0. Boxed values
    // are unboxed only when their id is non-zero, so a null mood sends id 0 and value 0 without a
    // NullPointerException. The primitive dateCreated, dateLastChanged and type are always sent
    // with their real ids.
    collect313311(cursor, 0, 0, __id31, visibility, 0, null, 0, null, 0, null, __ID_dateCreated, entity.getDateCreated(), __id2, __id2 != 0 ? dateCreatedNoTz.longValue() : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id7, __id7 != 0 ? schema_.intValue() : 0, __id32, __id32 != 0 ? mood.intValue() : 0, __ID_type, entity.getType(), 0, 0, 0, 0);
    Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
    int __id3 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
    // Closing call: passes the entity's current longId as the key and flag 2, plus
    // dateLastChangedNoTz and the two booleans encoded as 1 or 0. Its return value is the key the
    // store used for this object.
    long __assignedId = collect004000(cursor, entity.getLongId(), 2, __id3, __id3 != 0 ? dateLastChangedNoTz.longValue() : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, 0, 0);
    // Stores the key on the entity, so a later put of the same object carries this key instead of
    // its earlier longId.
    entity.setLongId(__assignedId);
    return __assignedId;
  }

  /**
   * Instantiated by EntryOB_.__CURSOR_FACTORY; the store calls createCursor with an open
   * transaction and a native cursor handle.
   */
  static final class Factory implements CursorFactory<EntryOB> {
    @Override
    public Cursor<EntryOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new EntryOBCursor(tx, cursor, boxStore);
    }
  }
}
