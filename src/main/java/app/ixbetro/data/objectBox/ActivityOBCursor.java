/*
 * Writes ActivityOB objects to ObjectBox storage and reads back their numeric key. put spreads the
 * entity's values over five native collect calls in a fixed order. The first call passes flag 1 to
 * open the put and the middle three pass flag 0. The last passes flag 2 with the entity's current
 * long key and returns the key the store used, which is written back with setLongId. Each value is
 * paired with a property id copied from ActivityOB_, and a null value is paired with id 0 so the
 * store skips it.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link ActivityOB}. Implemented by ObjectBox internally.
 */
@SuppressWarnings("unused")
public final class ActivityOBCursor extends Cursor<ActivityOB> {
  /**
   * The key comes from getLongId, the same value put hands to its final collect call; the String
   * id is stored as an ordinary property, not as the key.
   */
  private static final ActivityOB_.ActivityOBIdGetter ID_GETTER = ActivityOB_.__ID_GETTER;

  /**
   * Each constant is the stored property id from ActivityOB_ (the third constructor argument
   * there), not its position; for example __ID_dateCreatedNoTz is 14 though it is the fourth
   * property. put tags every value with one of these, so they must follow ActivityOB_.
   */
  private static final int __ID_id = ActivityOB_.id.id;
  private static final int __ID_dateCreated = ActivityOB_.dateCreated.id;
  private static final int __ID_dateCreatedNoTz = ActivityOB_.dateCreatedNoTz.id;
  private static final int __ID_dateLastChanged = ActivityOB_.dateLastChanged.id;
  private static final int __ID_dateLastChangedNoTz = ActivityOB_.dateLastChangedNoTz.id;
  private static final int __ID_needCheckSync = ActivityOB_.needCheckSync.id;
  private static final int __ID_schema_ = ActivityOB_.schema_.id;
  private static final int __ID_encryption = ActivityOB_.encryption.id;
  private static final int __ID_containers = ActivityOB_.containers.id;
  private static final int __ID_title = ActivityOB_.title.id;
  private static final int __ID_favorite = ActivityOB_.favorite.id;
  private static final int __ID_autoAddExclusions = ActivityOB_.autoAddExclusions.id;
  private static final int __ID_viewConfigs = ActivityOB_.viewConfigs.id;
  private static final int __ID_swatches = ActivityOB_.swatches.id;
  private static final int __ID_photos = ActivityOB_.photos.id;
  private static final int __ID_description = ActivityOB_.description.id;
  private static final int __ID_order = ActivityOB_.order.id;
  private static final int __ID_archived = ActivityOB_.archived.id;
  private static final int __ID_progresses = ActivityOB_.progresses.id;
  private static final int __ID_tags = ActivityOB_.tags.id;
  private static final int __ID_categories = ActivityOB_.categories.id;
  private static final int __ID_people = ActivityOB_.people.id;
  private static final int __ID_places = ActivityOB_.places.id;
  private static final int __ID_activities = ActivityOB_.activities.id;
  private static final int __ID_attachments = ActivityOB_.attachments.id;

  /**
   * The transaction and native cursor handle go to the base class; put passes the inherited cursor
   * handle to every collect call.
   */
  public ActivityOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ActivityOB_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(ActivityOB entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of this object within its box.
   */
  @Override
  public long put(ActivityOB entity) {
    String id = entity.getId();
    // A null String is sent with id 0 instead of its property id, so that slot is ignored; for
    // example a null id gives __id 0 and no id value is stored.
    int __id = id != null ? __ID_id : 0;
    String containers = entity.getContainers();
    int __id2 = containers != null ? __ID_containers : 0;
    String title = entity.getTitle();
    int __id3 = title != null ? __ID_title : 0;
    String autoAddExclusions = entity.getAutoAddExclusions();
    int __id4 = autoAddExclusions != null ? __ID_autoAddExclusions : 0;
    // Flag 1 marks this as the first collect call of the put, and key 0 means no key is given yet;
    // the next three calls pass flag 0 and only add values.
    collect400000(cursor, 0, 1, __id, id, __id2, containers, __id3, title, __id4,
            autoAddExclusions);
    String viewConfigs = entity.getViewConfigs();
    int __id5 = viewConfigs != null ? __ID_viewConfigs : 0;
    String swatches = entity.getSwatches();
    int __id6 = swatches != null ? __ID_swatches : 0;
    String photos = entity.getPhotos();
    int __id7 = photos != null ? __ID_photos : 0;
    String description = entity.getDescription();
    int __id8 = description != null ? __ID_description : 0;
    collect400000(cursor, 0, 0, __id5, viewConfigs, __id6, swatches, __id7, photos, __id8, 
            description);
    String progresses = entity.getProgresses();
    int __id9 = progresses != null ? __ID_progresses : 0;
    String tags = entity.getTags();
    int __id10 = tags != null ? __ID_tags : 0;
    String categories = entity.getCategories();
    int __id11 = categories != null ? __ID_categories : 0;
    String people = entity.getPeople();
    int __id12 = people != null ? __ID_people : 0;
    collect400000(cursor, 0, 0, __id9, progresses, __id10, tags, __id11, categories, 
            __id12, people);
    String places = entity.getPlaces();
    int __id13 = places != null ? __ID_places : 0;
    String activities = entity.getActivities();
    int __id14 = activities != null ? __ID_activities : 0;
    String attachments = entity.getAttachments();
    int __id15 = attachments != null ? __ID_attachments : 0;
    Long dateCreatedNoTz = entity.getDateCreatedNoTz();
    int __id16 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
    Integer schema_ = entity.getSchema_();
    int __id17 = schema_ != null ? __ID_schema_ : 0;
    // Slot order of this call: three Strings (places, activities, attachments), an unused byte
    // array slot, three longs (dateCreated, dateCreatedNoTz, dateLastChanged), three ints
    // (schema_, then needCheckSync and encryption as 1 or 0), an unused float slot and one double,
    // order. Each ternary on a boxed value unboxes only when its id is non-zero, so a null Long or
    // Integer is never unboxed.
    collect313311(cursor, 0, 0, __id13, places, __id14, activities,
            __id15, attachments, 0,  null, __ID_dateCreated, entity.getDateCreated(), 
            __id16, __id16 != 0 ? dateCreatedNoTz : 0,  __ID_dateLastChanged, entity.getDateLastChanged(), 
            __id17, __id17 != 0 ? schema_ : 0,  __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, 
            __ID_encryption, entity.getEncryption() ? 1 : 0,  0, 0, 
            __ID_order, entity.getOrder());
    Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
    int __id18 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
    // Flag 2 completes the put. getLongId supplies the current key: 0 lets the store assign a new
    // one, a non-zero key targets that stored object. favorite and archived go in as longs 1 or 0,
    // and the fourth long slot is left unused.
    long __assignedId = collect004000(cursor, entity.getLongId(), 2,
            __id18, __id18 != 0 ? dateLastChangedNoTz : 0, __ID_favorite,
            entity.getFavorite() ? 1 : 0, __ID_archived, entity.getArchived() ? 1 : 0, 0, 0);
    // With the key written back, a later put of the same object updates the stored entry instead
    // of adding another.
    entity.setLongId(__assignedId);
    return __assignedId;
  }
  /**
   * Reached through ActivityOB_.__CURSOR_FACTORY; each call wraps the given transaction and native
   * cursor handle in a new ActivityOBCursor.
   */
  static final class Factory implements CursorFactory<ActivityOB> {
    @Override
    public Cursor<ActivityOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new ActivityOBCursor(tx, cursor, boxStore);
    }
  }
}
