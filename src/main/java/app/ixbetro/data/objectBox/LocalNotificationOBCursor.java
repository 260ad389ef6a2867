/*
 * Stores LocalNotificationOB objects through ObjectBox. put hands one entity to the native cursor
 * as a chain of collect calls on the same cursor handle. The chain opens with PUT_FLAG_FIRST,
 * passes flags 0 in between and ends with PUT_FLAG_COMPLETE. Only that last call carries the
 * entity's long id and returns the stored key, which put writes back onto the entity. Each value
 * travels beside its property id from the LocalNotificationOB_ meta class, so ids and values must
 * stay paired. Factory lets a store build this cursor for a transaction.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes a LocalNotificationOB: its strings in groups of four, then the timestamps and the
 * remaining scalars, the last call carrying the key. Null values get id 0 and are left absent.
 */
public final class LocalNotificationOBCursor extends Cursor<LocalNotificationOB> {

    /**
     * Taken once from the meta class and shared by every instance of this cursor; getId delegates
     * each lookup to it.
     */
    private static final LocalNotificationOB_.LocalNotificationOBIdGetter ID_GETTER = LocalNotificationOB_.__ID_GETTER;

    /**
     * Property ids are read once from the meta class. put passes one of these beside each value,
     * and the native side files the value under that id, so an id paired with the wrong value
     * would store it in the wrong property.
     */
    private final static int __ID_id = LocalNotificationOB_.id.id;
    private final static int __ID_containers = LocalNotificationOB_.containers.id;
    private final static int __ID_title = LocalNotificationOB_.title.id;
    private final static int __ID_swatches = LocalNotificationOB_.swatches.id;
    private final static int __ID_identifier = LocalNotificationOB_.identifier.id;
    private final static int __ID_identifier_targetTag = LocalNotificationOB_.identifier_targetTag.id;
    private final static int __ID_span = LocalNotificationOB_.span.id;
    private final static int __ID_entry = LocalNotificationOB_.entry.id;
    private final static int __ID_sessions = LocalNotificationOB_.sessions.id;
    private final static int __ID_habit = LocalNotificationOB_.habit.id;
    private final static int __ID_connectedTracker = LocalNotificationOB_.connectedTracker.id;
    private final static int __ID_calendarSession = LocalNotificationOB_.calendarSession.id;
    private final static int __ID_target = LocalNotificationOB_.target.id;
    private final static int __ID_executionLength = LocalNotificationOB_.executionLength.id;
    private final static int __ID_breakLength = LocalNotificationOB_.breakLength.id;
    private final static int __ID_tracker = LocalNotificationOB_.tracker.id;
    private final static int __ID_reminder = LocalNotificationOB_.reminder.id;
    private final static int __ID_week = LocalNotificationOB_.week.id;
    private final static int __ID_month = LocalNotificationOB_.month.id;
    private final static int __ID_entryTitle = LocalNotificationOB_.entryTitle.id;
    private final static int __ID_entryBodyText = LocalNotificationOB_.entryBodyText.id;
    private final static int __ID_titles = LocalNotificationOB_.titles.id;
    private final static int __ID_calendarSessionTitle = LocalNotificationOB_.calendarSessionTitle.id;
    private final static int __ID_trackerTitle = LocalNotificationOB_.trackerTitle.id;
    private final static int __ID_habitTitle = LocalNotificationOB_.habitTitle.id;
    private final static int __ID_slotTitle = LocalNotificationOB_.slotTitle.id;
    private final static int __ID_linkedSubtaskTitle = LocalNotificationOB_.linkedSubtaskTitle.id;
    private final static int __ID_otherEntity = LocalNotificationOB_.otherEntity.id;
    private final static int __ID_otherEntityTitle = LocalNotificationOB_.otherEntityTitle.id;
    private final static int __ID_noteTitle = LocalNotificationOB_.noteTitle.id;
    private final static int __ID_actions = LocalNotificationOB_.actions.id;
    private final static int __ID_blockTitle = LocalNotificationOB_.blockTitle.id;
    private final static int __ID_habitSlotSubtaskBinding = LocalNotificationOB_.habitSlotSubtaskBinding.id;
    /**
     * dateCreated and dateLastChanged get no null branch in put: their ids are passed directly
     * with the getter's value, so they are written on every put.
     */
    private final static int __ID_dateCreated = LocalNotificationOB_.dateCreated.id;
    private final static int __ID_dateLastChanged = LocalNotificationOB_.dateLastChanged.id;
    private final static int __ID_dateCreatedNoTz = LocalNotificationOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChangedNoTz = LocalNotificationOB_.dateLastChangedNoTz.id;
    private final static int __ID_dateTime = LocalNotificationOB_.dateTime.id;
    private final static int __ID_eventStartDateTime = LocalNotificationOB_.eventStartDateTime.id;
    private final static int __ID_schema_ = LocalNotificationOB_.schema_.id;
    private final static int __ID_daysLeft = LocalNotificationOB_.daysLeft.id;
    private final static int __ID_slotIndex = LocalNotificationOB_.slotIndex.id;
    private final static int __ID_slotCount = LocalNotificationOB_.slotCount.id;
    private final static int __ID_customCompletions = LocalNotificationOB_.customCompletions.id;
    private final static int __ID_nonCompletable = LocalNotificationOB_.nonCompletable.id;
    /**
     * needCheckSync and encryption are written on every put as 1 or 0, like the two dates;
     * customCompletions and nonCompletable are nullable and written only when set.
     */
    private final static int __ID_needCheckSync = LocalNotificationOB_.needCheckSync.id;
    private final static int __ID_encryption = LocalNotificationOB_.encryption.id;

    /**
     * The transaction and the native cursor handle pass through unchanged;
     * LocalNotificationOB_.__INSTANCE supplies the entity info the base class needs.
     */
    public LocalNotificationOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocalNotificationOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LocalNotificationOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(LocalNotificationOB entity) {
        // Worked case for the pattern below: a null title gives __id_title 0, and the pair (0,
        // null) reaches collect400000 with nothing stored; a title "Hi" gives the real property id
        // and the string is stored.
        String id = entity.getId();
        int __id_id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id_containers = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id_title = title != null ? __ID_title : 0;
        String swatches = entity.getSwatches();
        int __id_swatches = swatches != null ? __ID_swatches : 0;
        // Opens the chain: PUT_FLAG_FIRST belongs on this call only, with key 0, because the key
        // rides on the closing call. Each collect400000 has exactly four string slots, so a new
        // string property needs a free slot, such as the two unused string slots of collect313311.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id_id, id, __id_containers, containers, __id_title, title, __id_swatches, swatches);
        String identifier = entity.getIdentifier();
        int __id_identifier = identifier != null ? __ID_identifier : 0;
        String identifier_targetTag = entity.getIdentifier_targetTag();
        int __id_identifier_targetTag = identifier_targetTag != null ? __ID_identifier_targetTag : 0;
        String span = entity.getSpan();
        int __id_span = span != null ? __ID_span : 0;
        String entry = entity.getEntry();
        int __id_entry = entry != null ? __ID_entry : 0;
        // Middle calls use flags 0 and key 0; they continue the same put on the same handle, which
        // only the call with PUT_FLAG_COMPLETE finishes.
        collect400000(cursor, 0, 0, __id_identifier, identifier, __id_identifier_targetTag, identifier_targetTag, __id_span, span, __id_entry, entry);
        String sessions = entity.getSessions();
        int __id_sessions = sessions != null ? __ID_sessions : 0;
        String habit = entity.getHabit();
        int __id_habit = habit != null ? __ID_habit : 0;
        String connectedTracker = entity.getConnectedTracker();
        int __id_connectedTracker = connectedTracker != null ? __ID_connectedTracker : 0;
        String calendarSession = entity.getCalendarSession();
        int __id_calendarSession = calendarSession != null ? __ID_calendarSession : 0;
        collect400000(cursor, 0, 0, __id_sessions, sessions, __id_habit, habit, __id_connectedTracker, connectedTracker, __id_calendarSession, calendarSession);
        String target = entity.getTarget();
        int __id_target = target != null ? __ID_target : 0;
        String executionLength = entity.getExecutionLength();
        int __id_executionLength = executionLength != null ? __ID_executionLength : 0;
        String breakLength = entity.getBreakLength();
        int __id_breakLength = breakLength != null ? __ID_breakLength : 0;
        String tracker = entity.getTracker();
        int __id_tracker = tracker != null ? __ID_tracker : 0;
        collect400000(cursor, 0, 0, __id_target, target, __id_executionLength, executionLength, __id_breakLength, breakLength, __id_tracker, tracker);
        String reminder = entity.getReminder();
        int __id_reminder = reminder != null ? __ID_reminder : 0;
        String week = entity.getWeek();
        int __id_week = week != null ? __ID_week : 0;
        String month = entity.getMonth();
        int __id_month = month != null ? __ID_month : 0;
        String entryTitle = entity.getEntryTitle();
        int __id_entryTitle = entryTitle != null ? __ID_entryTitle : 0;
        collect400000(cursor, 0, 0, __id_reminder, reminder, __id_week, week, __id_month, month, __id_entryTitle, entryTitle);
        String entryBodyText = entity.getEntryBodyText();
        int __id_entryBodyText = entryBodyText != null ? __ID_entryBodyText : 0;
        String titles = entity.getTitles();
        int __id_titles = titles != null ? __ID_titles : 0;
        String calendarSessionTitle = entity.getCalendarSessionTitle();
        int __id_calendarSessionTitle = calendarSessionTitle != null ? __ID_calendarSessionTitle : 0;
        String trackerTitle = entity.getTrackerTitle();
        int __id_trackerTitle = trackerTitle != null ? __ID_trackerTitle : 0;
        collect400000(cursor, 0, 0, __id_entryBodyText, entryBodyText, __id_titles, titles, __id_calendarSessionTitle, calendarSessionTitle, __id_trackerTitle, trackerTitle);
        String habitTitle = entity.getHabitTitle();
        int __id_habitTitle = habitTitle != null ? __ID_habitTitle : 0;
        String slotTitle = entity.getSlotTitle();
        int __id_slotTitle = slotTitle != null ? __ID_slotTitle : 0;
        String linkedSubtaskTitle = entity.getLinkedSubtaskTitle();
        int __id_linkedSubtaskTitle = linkedSubtaskTitle != null ? __ID_linkedSubtaskTitle : 0;
        String otherEntity = entity.getOtherEntity();
        int __id_otherEntity = otherEntity != null ? __ID_otherEntity : 0;
        collect400000(cursor, 0, 0, __id_habitTitle, habitTitle, __id_slotTitle, slotTitle, __id_linkedSubtaskTitle, linkedSubtaskTitle, __id_otherEntity, otherEntity);
        String otherEntityTitle = entity.getOtherEntityTitle();
        int __id_otherEntityTitle = otherEntityTitle != null ? __ID_otherEntityTitle : 0;
        String noteTitle = entity.getNoteTitle();
        int __id_noteTitle = noteTitle != null ? __ID_noteTitle : 0;
        String actions = entity.getActions();
        int __id_actions = actions != null ? __ID_actions : 0;
        String blockTitle = entity.getBlockTitle();
        int __id_blockTitle = blockTitle != null ? __ID_blockTitle : 0;
        collect400000(cursor, 0, 0, __id_otherEntityTitle, otherEntityTitle, __id_noteTitle, noteTitle, __id_actions, actions, __id_blockTitle, blockTitle);
        String habitSlotSubtaskBinding = entity.getHabitSlotSubtaskBinding();
        int __id_habitSlotSubtaskBinding = habitSlotSubtaskBinding != null ? __ID_habitSlotSubtaskBinding : 0;
        // From here the values are boxed Long, Integer and Boolean. A null must not be unboxed, so
        // each value is read later only after its local id is checked as non-zero.
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id_dateCreatedNoTz = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id_dateLastChangedNoTz = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long dateTime = entity.getDateTime();
        int __id_dateTime = dateTime != null ? __ID_dateTime : 0;
        Long eventStartDateTime = entity.getEventStartDateTime();
        int __id_eventStartDateTime = eventStartDateTime != null ? __ID_eventStartDateTime : 0;
        Integer schema_ = entity.getSchema_();
        int __id_schema_ = schema_ != null ? __ID_schema_ : 0;
        Integer daysLeft = entity.getDaysLeft();
        int __id_daysLeft = daysLeft != null ? __ID_daysLeft : 0;
        Integer slotIndex = entity.getSlotIndex();
        int __id_slotIndex = slotIndex != null ? __ID_slotIndex : 0;
        Integer slotCount = entity.getSlotCount();
        int __id_slotCount = slotCount != null ? __ID_slotCount : 0;
        Boolean customCompletions = entity.getCustomCompletions();
        int __id_customCompletions = customCompletions != null ? __ID_customCompletions : 0;
        Boolean nonCompletable = entity.getNonCompletable();
        int __id_nonCompletable = nonCompletable != null ? __ID_nonCompletable : 0;
        // Packs the last string with the scalar slots: three string pairs (two unused as 0, null),
        // one unused byte-array pair, three longs (dateCreated, dateCreatedNoTz, dateLastChanged),
        // three ints (schema_, daysLeft, slotIndex), then four zeros for the unused float and
        // double pairs. The ternaries unbox only when the id is non-zero, so a null Long or
        // Integer is sent as id 0 with value 0 instead of throwing.
        collect313311(cursor, 0, 0, __id_habitSlotSubtaskBinding, habitSlotSubtaskBinding, 0, null, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(), __id_dateCreatedNoTz, __id_dateCreatedNoTz != 0 ? dateCreatedNoTz.longValue() : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(), __id_schema_, __id_schema_ != 0 ? schema_.intValue() : 0,
                __id_daysLeft, __id_daysLeft != 0 ? daysLeft.intValue() : 0, __id_slotIndex, __id_slotIndex != 0 ? slotIndex.intValue() : 0,
                0, 0, 0, 0);
        // Four more number pairs: the remaining timestamps plus slotCount, whose int value widens
        // to the long parameter. This is still a middle call, with flags 0 and key 0.
        collect004000(cursor, 0, 0, __id_dateLastChangedNoTz, __id_dateLastChangedNoTz != 0 ? dateLastChangedNoTz.longValue() : 0,
                __id_dateTime, __id_dateTime != 0 ? dateTime.longValue() : 0,
                __id_eventStartDateTime, __id_eventStartDateTime != 0 ? eventStartDateTime.longValue() : 0,
                __id_slotCount, __id_slotCount != 0 ? slotCount.intValue() : 0);
        // Closing call: the entity's long id goes in as the key with PUT_FLAG_COMPLETE, and the
        // key the store used comes back. In ObjectBox a key of 0 marks a new object, so a new
        // entity gets a fresh id here. For the nullable booleans, && stops before unboxing when
        // the id is 0, so a null Boolean is skipped instead of being stored as false.
        long __assignedId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0,
                __id_customCompletions, __id_customCompletions != 0 && customCompletions ? 1 : 0,
                __id_nonCompletable, __id_nonCompletable != 0 && nonCompletable ? 1 : 0);
        // Writing the assigned key back means a later put of the same object updates that row
        // instead of inserting another one.
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    /**
     * The store calls createCursor for each transaction. The factory keeps no state, so each call
     * returns a new cursor bound to that transaction and handle.
     */
    static final class Factory implements CursorFactory<LocalNotificationOB> {
        @Override
        public Cursor<LocalNotificationOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LocalNotificationOBCursor(tx, cursor, boxStore);
        }
    }
}
