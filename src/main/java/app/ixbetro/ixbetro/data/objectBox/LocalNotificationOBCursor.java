/*
 * Writes LocalNotificationOB objects into an ObjectBox store through a native cursor. Property ids
 * are read once from the LocalNotificationOB_ metadata into static constants. put reads the
 * entity's getters and passes the values through a fixed series of collect calls: the first
 * carries PUT_FLAG_FIRST, and the last carries PUT_FLAG_COMPLETE and returns the stored long key.
 * The nested Factory is how the store builds this cursor for a transaction, and getId reads the
 * long key through the metadata's id getter.
 */
package app.ixbetro.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class LocalNotificationOBCursor extends Cursor<LocalNotificationOB> {
  /**
   * Shared stateless getter that returns getLongId(), the numeric key, as opposed to the String
   * that entity.getId() returns.
   */
  private static final LocalNotificationOB_.LocalNotificationOBIdGetter ID_GETTER = LocalNotificationOB_.__ID_GETTER;

  /**
   * Each __ID_ constant caches one property's model id (the second number passed to its Property
   * constructor), not its position. For example, __ID_identifier_targetTag is 36 while that
   * property's ordinal is 12. These ids label every value handed to the collect calls below.
   */
  private static final int __ID_id = LocalNotificationOB_.id.id;
  private static final int __ID_dateCreated = LocalNotificationOB_.dateCreated.id;
  private static final int __ID_dateCreatedNoTz = LocalNotificationOB_.dateCreatedNoTz.id;
  private static final int __ID_dateLastChanged = LocalNotificationOB_.dateLastChanged.id;
  private static final int __ID_dateLastChangedNoTz = LocalNotificationOB_.dateLastChangedNoTz.id;
  private static final int __ID_needCheckSync = LocalNotificationOB_.needCheckSync.id;
  private static final int __ID_schema_ = LocalNotificationOB_.schema_.id;
  private static final int __ID_encryption = LocalNotificationOB_.encryption.id;
  private static final int __ID_containers = LocalNotificationOB_.containers.id;
  private static final int __ID_title = LocalNotificationOB_.title.id;
  private static final int __ID_identifier = LocalNotificationOB_.identifier.id;
  private static final int __ID_identifier_targetTag = LocalNotificationOB_.identifier_targetTag.id;
  private static final int __ID_dateTime = LocalNotificationOB_.dateTime.id;
  private static final int __ID_daysLeft = LocalNotificationOB_.daysLeft.id;
  private static final int __ID_span = LocalNotificationOB_.span.id;
  private static final int __ID_entry = LocalNotificationOB_.entry.id;
  private static final int __ID_sessions = LocalNotificationOB_.sessions.id;
  private static final int __ID_habit = LocalNotificationOB_.habit.id;
  private static final int __ID_slotIndex = LocalNotificationOB_.slotIndex.id;
  private static final int __ID_connectedTracker = LocalNotificationOB_.connectedTracker.id;
  private static final int __ID_calendarSession = LocalNotificationOB_.calendarSession.id;
  private static final int __ID_target = LocalNotificationOB_.target.id;
  private static final int __ID_executionLength = LocalNotificationOB_.executionLength.id;
  private static final int __ID_breakLength = LocalNotificationOB_.breakLength.id;
  private static final int __ID_tracker = LocalNotificationOB_.tracker.id;
  private static final int __ID_reminder = LocalNotificationOB_.reminder.id;
  private static final int __ID_week = LocalNotificationOB_.week.id;
  private static final int __ID_month = LocalNotificationOB_.month.id;
  private static final int __ID_entryTitle = LocalNotificationOB_.entryTitle.id;
  private static final int __ID_entryBodyText = LocalNotificationOB_.entryBodyText.id;
  private static final int __ID_titles = LocalNotificationOB_.titles.id;
  private static final int __ID_calendarSessionTitle = LocalNotificationOB_.calendarSessionTitle.id;
  private static final int __ID_trackerTitle = LocalNotificationOB_.trackerTitle.id;
  private static final int __ID_habitTitle = LocalNotificationOB_.habitTitle.id;
  private static final int __ID_slotCount = LocalNotificationOB_.slotCount.id;
  private static final int __ID_otherEntity = LocalNotificationOB_.otherEntity.id;
  private static final int __ID_otherEntityTitle = LocalNotificationOB_.otherEntityTitle.id;
  private static final int __ID_noteTitle = LocalNotificationOB_.noteTitle.id;
  private static final int __ID_actions = LocalNotificationOB_.actions.id;
  private static final int __ID_customCompletions = LocalNotificationOB_.customCompletions.id;
  private static final int __ID_nonCompletable = LocalNotificationOB_.nonCompletable.id;

  public LocalNotificationOBCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
    // Passing __INSTANCE gives the base Cursor this entity's metadata, and rawCursor is the native
    // handle that the inherited cursor field refers to in the collect calls.
    super(tx, rawCursor, LocalNotificationOB_.__INSTANCE, boxStore);
  }

  /**
   * Returns the numeric key through ID_GETTER, which is a different field from the entity's own
   * String id property.
   */
  @Override
  public long getId(LocalNotificationOB entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Writes every property of one entity in a single native put and returns its key. Values go in
   * groups sized to each collect method: four strings per collect400000 call, then three longs and
   * three ints in collect313311, then two collect004000 calls with four numeric slots each. A
   * nullable field that is null gets property id 0, which leaves its slot unused, so nothing is
   * stored for it. Primitive fields such as dateCreated, needCheckSync and encryption are always
   * written with their real id.
   */
  @Override
  public long put(LocalNotificationOB entity) {
    String id = entity.getId();
    // Same pattern for every nullable field: the slot id is the property's constant when the value
    // is present and 0 when it is null.
    int __id = id != null ? __ID_id : 0;
    String containers = entity.getContainers();
    int __id6 = containers != null ? __ID_containers : 0;
    String title = entity.getTitle();
    int __id7 = title != null ? __ID_title : 0;
    String identifier = entity.getIdentifier();
    int __id8 = identifier != null ? __ID_identifier : 0;
    // Only the first call may carry PUT_FLAG_FIRST, which opens the put. The calls after it pass
    // flags 0 and add to the same pending put, and the key argument matters only on the completing
    // call.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id, id, __id6, containers, __id7, title, __id8, identifier);

    String identifier_targetTag = entity.getIdentifier_targetTag();
    int __id9 = identifier_targetTag != null ? __ID_identifier_targetTag : 0;
    String span = entity.getSpan();
    int __id10 = span != null ? __ID_span : 0;
    String entry = entity.getEntry();
    int __id11 = entry != null ? __ID_entry : 0;
    String sessions = entity.getSessions();
    int __id12 = sessions != null ? __ID_sessions : 0;
    collect400000(cursor, 0, 0, __id9, identifier_targetTag, __id10, span, __id11, entry, __id12, sessions);

    String habit = entity.getHabit();
    int __id13 = habit != null ? __ID_habit : 0;
    String connectedTracker = entity.getConnectedTracker();
    int __id14 = connectedTracker != null ? __ID_connectedTracker : 0;
    String calendarSession = entity.getCalendarSession();
    int __id15 = calendarSession != null ? __ID_calendarSession : 0;
    String target = entity.getTarget();
    int __id16 = target != null ? __ID_target : 0;
    collect400000(cursor, 0, 0, __id13, habit, __id14, connectedTracker, __id15, calendarSession, __id16, target);

    String executionLength = entity.getExecutionLength();
    int __id17 = executionLength != null ? __ID_executionLength : 0;
    String breakLength = entity.getBreakLength();
    int __id18 = breakLength != null ? __ID_breakLength : 0;
    String tracker = entity.getTracker();
    int __id19 = tracker != null ? __ID_tracker : 0;
    String reminder = entity.getReminder();
    int __id20 = reminder != null ? __ID_reminder : 0;
    collect400000(cursor, 0, 0, __id17, executionLength, __id18, breakLength, __id19, tracker, __id20, reminder);

    String week = entity.getWeek();
    int __id21 = week != null ? __ID_week : 0;
    String month = entity.getMonth();
    int __id22 = month != null ? __ID_month : 0;
    String entryTitle = entity.getEntryTitle();
    int __id23 = entryTitle != null ? __ID_entryTitle : 0;
    String entryBodyText = entity.getEntryBodyText();
    int __id24 = entryBodyText != null ? __ID_entryBodyText : 0;
    collect400000(cursor, 0, 0, __id21, week, __id22, month, __id23, entryTitle, __id24, entryBodyText);

    String titles = entity.getTitles();
    int __id25 = titles != null ? __ID_titles : 0;
    String calendarSessionTitle = entity.getCalendarSessionTitle();
    int __id26 = calendarSessionTitle != null ? __ID_calendarSessionTitle : 0;
    String trackerTitle = entity.getTrackerTitle();
    int __id27 = trackerTitle != null ? __ID_trackerTitle : 0;
    String habitTitle = entity.getHabitTitle();
    int __id28 = habitTitle != null ? __ID_habitTitle : 0;
    collect400000(cursor, 0, 0, __id25, titles, __id26, calendarSessionTitle, __id27, trackerTitle, __id28, habitTitle);

    String otherEntity = entity.getOtherEntity();
    int __id29 = otherEntity != null ? __ID_otherEntity : 0;
    String otherEntityTitle = entity.getOtherEntityTitle();
    int __id30 = otherEntityTitle != null ? __ID_otherEntityTitle : 0;
    String noteTitle = entity.getNoteTitle();
    int __id31 = noteTitle != null ? __ID_noteTitle : 0;
    String actions = entity.getActions();
    int __id32 = actions != null ? __ID_actions : 0;
    collect400000(cursor, 0, 0, __id29, otherEntity, __id30, otherEntityTitle, __id31, noteTitle, __id32, actions);

    Long dateCreatedNoTz = entity.getDateCreatedNoTz();
    int __id3 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
    Integer schema_ = entity.getSchema_();
    int __id5 = schema_ != null ? __ID_schema_ : 0;
    Integer daysLeft = entity.getDaysLeft();
    int __id34 = daysLeft != null ? __ID_daysLeft : 0;
    Integer slotIndex = entity.getSlotIndex();
    int __id35 = slotIndex != null ? __ID_slotIndex : 0;
    // The four leading object slots are unused (id 0, value null). The three long slots take
    // dateCreated, dateCreatedNoTz and dateLastChanged, the three int slots take schema_, daysLeft
    // and slotIndex, and the trailing float and double pairs are zero. The ternaries unbox only
    // when the id is non-zero, so a null Integer becomes id 0 with value 0 instead of throwing a
    // NullPointerException.
    collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
        __ID_dateCreated, entity.getDateCreated(), __id3, __id3 != 0 ? dateCreatedNoTz.longValue() : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id5, __id5 != 0 ? schema_.intValue() : 0, __id34, __id34 != 0 ? daysLeft.intValue() : 0, __id35, __id35 != 0 ? slotIndex.intValue() : 0,
        0, 0, 0, 0);

    Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
    int __id36 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
    Long dateTime = entity.getDateTime();
    int __id37 = dateTime != null ? __ID_dateTime : 0;
    Integer slotCount = entity.getSlotCount();
    int __id38 = slotCount != null ? __ID_slotCount : 0;
    // Three nullable numbers plus needCheckSync, stored as 1 or 0. This fills all four slots of
    // the call, so another field cannot be added to it.
    collect004000(cursor, 0, 0,
        __id36, __id36 != 0 ? dateLastChangedNoTz.longValue() : 0,
        __id37, __id37 != 0 ? dateTime.longValue() : 0,
        __id38, __id38 != 0 ? slotCount.intValue() : 0,
        __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0);

    Boolean customCompletions = entity.getCustomCompletions();
    int __id41 = customCompletions != null ? __ID_customCompletions : 0;
    Boolean nonCompletable = entity.getNonCompletable();
    int __id42 = nonCompletable != null ? __ID_nonCompletable : 0;
    // The final call passes the entity's current long key with PUT_FLAG_COMPLETE, which commits
    // the collected values and returns the key the store used; a key of 0 lets the store assign a
    // new one. The boolean values are unboxed only after the id check, so a null gives the pair
    // (0, 0), TRUE gives (id, 1) and FALSE gives (id, 0). The fourth slot is unused.
    long __assignedId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
        __ID_encryption, entity.getEncryption() ? 1 : 0,
        __id41, __id41 != 0 && customCompletions ? 1 : 0,
        __id42, __id42 != 0 && nonCompletable ? 1 : 0, 0, 0);
    // Writing the key back means a later put of the same object updates this record instead of
    // adding another.
    entity.setLongId(__assignedId);
    return __assignedId;
  }

  /**
   * Exposed to the store as LocalNotificationOB_.__CURSOR_FACTORY. createCursor wraps the native
   * cursor handle for the given transaction.
   */
  static final class Factory implements CursorFactory<LocalNotificationOB> {
    @Override
    public Cursor<LocalNotificationOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new LocalNotificationOBCursor(tx, cursor, boxStore);
    }
  }
}
