/*
 * Stores ScheduledDateItemOB entities in an ObjectBox store by turning each entity into a fixed
 * series of native property batches. The static id table maps each entity property to the numeric
 * property id the native layer expects. put reads every getter and marks each null value with a
 * property id of 0. It then sends the values through collect400000 calls for strings, followed by
 * collect313311 calls for the rest. The batches must run in one fixed order: the first opens the
 * write with flag 1, the middle ones pass 0, and only the last carries the entity's long key and
 * flag 2 and returns the stored key. Factory lets the store build one cursor for each transaction
 * and native cursor handle.
 */
package app.ixbetro.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "ScheduledDateItemOB".
 */
public final class ScheduledDateItemOBCursor extends Cursor<ScheduledDateItemOB> {
    /**
     * Supplies the entity's long key to the base Cursor; getId below delegates to it and does not
     * read any field itself.
     */
    private static final ScheduledDateItemOB_.ScheduledDateItemOBIdGetter ID_GETTER = ScheduledDateItemOB_.__ID_GETTER;

    /**
     * Each property id is read once from the entity metadata class. put uses these ids to tell the
     * native layer which property each value belongs to, and puts 0 in their place whenever a
     * value is null so that slot is skipped.
     */
    private static final int __ID_id = ScheduledDateItemOB_.id.id;
    private static final int __ID_dateCreated = ScheduledDateItemOB_.dateCreated.id;
    private static final int __ID_dateCreatedNoTz = ScheduledDateItemOB_.dateCreatedNoTz.id;
    private static final int __ID_dateLastChanged = ScheduledDateItemOB_.dateLastChanged.id;
    private static final int __ID_dateLastChangedNoTz = ScheduledDateItemOB_.dateLastChangedNoTz.id;
    private static final int __ID_needCheckSync = ScheduledDateItemOB_.needCheckSync.id;
    private static final int __ID_schema_ = ScheduledDateItemOB_.schema_.id;
    private static final int __ID_encryption = ScheduledDateItemOB_.encryption.id;
    private static final int __ID_containers = ScheduledDateItemOB_.containers.id;
    private static final int __ID_title = ScheduledDateItemOB_.title.id;
    private static final int __ID_order = ScheduledDateItemOB_.order.id;
    private static final int __ID_swatches = ScheduledDateItemOB_.swatches.id;
    private static final int __ID_progresses = ScheduledDateItemOB_.progresses.id;
    private static final int __ID_activities = ScheduledDateItemOB_.activities.id;
    private static final int __ID_tags = ScheduledDateItemOB_.tags.id;
    private static final int __ID_categories = ScheduledDateItemOB_.categories.id;
    private static final int __ID_people = ScheduledDateItemOB_.people.id;
    private static final int __ID_places = ScheduledDateItemOB_.places.id;
    private static final int __ID_scheduleInfo = ScheduledDateItemOB_.scheduleInfo.id;
    private static final int __ID_sessionInfo = ScheduledDateItemOB_.sessionInfo.id;
    private static final int __ID_sessionInfo_intValue = ScheduledDateItemOB_.sessionInfo_intValue.id;
    private static final int __ID_sessionInfo_scheduler = ScheduledDateItemOB_.sessionInfo_scheduler.id;
    private static final int __ID_sessionInfo_date = ScheduledDateItemOB_.sessionInfo_date.id;
    private static final int __ID_sessionInfo_base = ScheduledDateItemOB_.sessionInfo_base.id;
    private static final int __ID_sessionInfo_itemType = ScheduledDateItemOB_.sessionInfo_itemType.id;
    private static final int __ID_item = ScheduledDateItemOB_.item.id;
    private static final int __ID_timeOfDay = ScheduledDateItemOB_.timeOfDay.id;
    private static final int __ID_timeOfDay_fromDayStart = ScheduledDateItemOB_.timeOfDay_fromDayStart.id;
    private static final int __ID_timeOfDay_block = ScheduledDateItemOB_.timeOfDay_block.id;
    private static final int __ID_reminderTimes = ScheduledDateItemOB_.reminderTimes.id;
    private static final int __ID_state = ScheduledDateItemOB_.state.id;
    private static final int __ID_date = ScheduledDateItemOB_.date.id;
    private static final int __ID_span = ScheduledDateItemOB_.span.id;
    private static final int __ID_modifier = ScheduledDateItemOB_.modifier.id;
    private static final int __ID_dayTheme = ScheduledDateItemOB_.dayTheme.id;
    private static final int __ID_dueDate = ScheduledDateItemOB_.dueDate.id;
    private static final int __ID_subTasks = ScheduledDateItemOB_.subTasks.id;
    private static final int __ID_textNote = ScheduledDateItemOB_.textNote.id;
    private static final int __ID_comment = ScheduledDateItemOB_.comment.id;
    private static final int __ID_noteMedias = ScheduledDateItemOB_.noteMedias.id;
    private static final int __ID_commentMedias = ScheduledDateItemOB_.commentMedias.id;
    private static final int __ID_timeSpent = ScheduledDateItemOB_.timeSpent.id;
    private static final int __ID_customTitle = ScheduledDateItemOB_.customTitle.id;
    private static final int __ID_sessionType = ScheduledDateItemOB_.sessionType.id;
    private static final int __ID_onGoogleCalendarData = ScheduledDateItemOB_.onGoogleCalendarData.id;
    private static final int __ID_googleCalendar = ScheduledDateItemOB_.googleCalendar.id;
    private static final int __ID_googleEvent = ScheduledDateItemOB_.googleEvent.id;
    private static final int __ID_planningItem = ScheduledDateItemOB_.planningItem.id;
    private static final int __ID_parent = ScheduledDateItemOB_.parent.id;
    private static final int __ID_participants = ScheduledDateItemOB_.participants.id;
    private static final int __ID_schedulingDate = ScheduledDateItemOB_.schedulingDate.id;
    private static final int __ID_schedulingDate_intValue = ScheduledDateItemOB_.schedulingDate_intValue.id;
    private static final int __ID_schedulingDate_month = ScheduledDateItemOB_.schedulingDate_month.id;
    private static final int __ID_schedulingDate_week = ScheduledDateItemOB_.schedulingDate_week.id;
    private static final int __ID_completableState = ScheduledDateItemOB_.completableState.id;
    private static final int __ID_type = ScheduledDateItemOB_.type.id;
    private static final int __ID_needUpdateGoogleCalendar = ScheduledDateItemOB_.needUpdateGoogleCalendar.id;
    private static final int __ID_priority = ScheduledDateItemOB_.priority.id;
    private static final int __ID_addToTimeline = ScheduledDateItemOB_.addToTimeline.id;
    private static final int __ID_note = ScheduledDateItemOB_.note.id;
    private static final int __ID_comment2 = ScheduledDateItemOB_.comment2.id;

    /**
     * Returns the numeric object key, not the String from entity.getId(), which put stores as an
     * ordinary property.
     */
    @Override
    public long getId(ScheduledDateItemOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Binds the native cursor handle and its transaction to this entity's metadata instance;
     * Factory below is the caller that supplies both.
     */
    public ScheduledDateItemOBCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
        super(tx, dbCursor, ScheduledDateItemOB_.__INSTANCE, boxStore);
    }

    /**
     * Writes the entity's properties in batches; the last batch carries the key and
     * completes the put. A property id of 0 marks a null value that is skipped.
     */
    @Override
    public long put(ScheduledDateItemOB entity) {
        // Each nullable value gets a paired int that holds the real property id when the value is
        // present and 0 otherwise. For example, a null id string gives __id = 0, and the (0, null)
        // pair then leaves that property out of the write.
        String id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id22 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id23 = title != null ? __ID_title : 0;
        String swatches = entity.getSwatches();
        int __id3 = swatches != null ? __ID_swatches : 0;

        // First batch: flag 1 starts a new put on this cursor, so this call has to come before
        // every other collect call, and its key argument stays 0. collect400000 takes four string
        // slots, which is why the string properties are read and sent in groups of four.
        collect400000(cursor, 0, 1,
                __id, id, __id22, containers, __id23, title, __id3, swatches);

        String progresses = entity.getProgresses();
        int __id4 = progresses != null ? __ID_progresses : 0;
        String activities = entity.getActivities();
        int __id5 = activities != null ? __ID_activities : 0;
        String tags = entity.getTags();
        int __id6 = tags != null ? __ID_tags : 0;
        String categories = entity.getCategories();
        int __id7 = categories != null ? __ID_categories : 0;

        // Middle batches pass flag 0 and key 0; they only add property values to the put that the
        // flag-1 call opened.
        collect400000(cursor, 0, 0,
                __id4, progresses, __id5, activities, __id6, tags, __id7, categories);

        String people = entity.getPeople();
        int __id8 = people != null ? __ID_people : 0;
        String places = entity.getPlaces();
        int __id9 = places != null ? __ID_places : 0;
        String scheduleInfo = entity.getScheduleInfo();
        int __id10 = scheduleInfo != null ? __ID_scheduleInfo : 0;
        String sessionInfo = entity.getSessionInfo();
        int __id11 = sessionInfo != null ? __ID_sessionInfo : 0;

        collect400000(cursor, 0, 0,
                __id8, people, __id9, places, __id10, scheduleInfo, __id11, sessionInfo);

        String sessionInfo_scheduler = entity.getSessionInfo_scheduler();
        int __id20 = sessionInfo_scheduler != null ? __ID_sessionInfo_scheduler : 0;
        String sessionInfo_base = entity.getSessionInfo_base();
        int __id21 = sessionInfo_base != null ? __ID_sessionInfo_base : 0;
        String item = entity.getItem();
        int __id12 = item != null ? __ID_item : 0;
        String timeOfDay = entity.getTimeOfDay();
        int __id13 = timeOfDay != null ? __ID_timeOfDay : 0;

        collect400000(cursor, 0, 0,
                __id20, sessionInfo_scheduler, __id21, sessionInfo_base, __id12, item, __id13, timeOfDay);

        String timeOfDay_block = entity.getTimeOfDay_block();
        int __id24 = timeOfDay_block != null ? __ID_timeOfDay_block : 0;
        String reminderTimes = entity.getReminderTimes();
        int __id14 = reminderTimes != null ? __ID_reminderTimes : 0;
        String span = entity.getSpan();
        int __id15 = span != null ? __ID_span : 0;
        String modifier = entity.getModifier();
        int __id16 = modifier != null ? __ID_modifier : 0;

        collect400000(cursor, 0, 0,
                __id24, timeOfDay_block, __id14, reminderTimes, __id15, span, __id16, modifier);

        String dayTheme = entity.getDayTheme();
        int __id17 = dayTheme != null ? __ID_dayTheme : 0;
        String subTasks = entity.getSubTasks();
        int __id25 = subTasks != null ? __ID_subTasks : 0;
        String textNote = entity.getTextNote();
        int __id26 = textNote != null ? __ID_textNote : 0;
        String comment = entity.getComment();
        int __id27 = comment != null ? __ID_comment : 0;

        collect400000(cursor, 0, 0,
                __id17, dayTheme, __id25, subTasks, __id26, textNote, __id27, comment);

        String noteMedias = entity.getNoteMedias();
        int __id28 = noteMedias != null ? __ID_noteMedias : 0;
        String commentMedias = entity.getCommentMedias();
        int __id29 = commentMedias != null ? __ID_commentMedias : 0;
        String timeSpent = entity.getTimeSpent();
        int __id30 = timeSpent != null ? __ID_timeSpent : 0;
        String customTitle = entity.getCustomTitle();
        int __id33 = customTitle != null ? __ID_customTitle : 0;

        collect400000(cursor, 0, 0,
                __id28, noteMedias, __id29, commentMedias, __id30, timeSpent, __id33, customTitle);

        String onGoogleCalendarData = entity.getOnGoogleCalendarData();
        int __id31 = onGoogleCalendarData != null ? __ID_onGoogleCalendarData : 0;
        String googleCalendar = entity.getGoogleCalendar();
        int __id32 = googleCalendar != null ? __ID_googleCalendar : 0;
        String googleEvent = entity.getGoogleEvent();
        int __id36 = googleEvent != null ? __ID_googleEvent : 0;
        String planningItem = entity.getPlanningItem();
        int __id37 = planningItem != null ? __ID_planningItem : 0;

        collect400000(cursor, 0, 0,
                __id31, onGoogleCalendarData, __id32, googleCalendar, __id36, googleEvent, __id37, planningItem);

        String parent = entity.getParent();
        int __id38 = parent != null ? __ID_parent : 0;
        String participants = entity.getParticipants();
        int __id39 = participants != null ? __ID_participants : 0;
        String schedulingDate = entity.getSchedulingDate();
        int __id40 = schedulingDate != null ? __ID_schedulingDate : 0;
        String note = entity.getNote();
        int __id41 = note != null ? __ID_note : 0;

        collect400000(cursor, 0, 0,
                __id38, parent, __id39, participants, __id40, schedulingDate, __id41, note);

        // comment2 is the last string left over, so it goes into a string slot of the first mixed
        // batch. The boxed Long, Integer and Double values read here are checked for null before
        // they are unboxed.
        String comment2 = entity.getComment2();
        int __id42 = comment2 != null ? __ID_comment2 : 0;
        // A Long that may be null cannot be unboxed directly, so its presence is recorded in __id2
        // first, and the batch below reads the value only when __id2 is not 0.
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id2 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id43 = schema_ != null ? __ID_schema_ : 0;
        Integer sessionInfo_intValue = entity.getSessionInfo_intValue();
        int __id18 = sessionInfo_intValue != null ? __ID_sessionInfo_intValue : 0;
        Integer sessionInfo_itemType = entity.getSessionInfo_itemType();
        int __id19 = sessionInfo_itemType != null ? __ID_sessionInfo_itemType : 0;
        Double order = entity.getOrder();
        int __id46 = order != null ? __ID_order : 0;

        // The argument order of collect313311 gives three string slots, one byte-array slot, three
        // long slots, three int slots, one float slot and one double slot. Here comment2 fills one
        // string slot and the other three pairs are (0, null). The long slots carry the two
        // creation dates and dateLastChanged, the int slots carry schema_ and the two session-info
        // ints, and order fills the double slot. dateCreated and dateLastChanged are always sent
        // with their real ids, with no null check. A null dateCreatedNoTz becomes (0, 0), because
        // the ternary only unboxes it when __id2 is not 0.
        collect313311(cursor, 0, 0,
                __id42, comment2, 0, null, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(),
                __id2, __id2 != 0 ? dateCreatedNoTz : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(),
                __id43, __id43 != 0 ? schema_ : 0,
                __id18, __id18 != 0 ? sessionInfo_intValue : 0,
                __id19, __id19 != 0 ? sessionInfo_itemType : 0,
                0, 0,
                __id46, __id46 != 0 ? order : 0);

        // These four values are all nullable, so each one has its presence flag taken before the
        // second mixed batch.
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id47 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long sessionInfo_date = entity.getSessionInfo_date();
        int __id48 = sessionInfo_date != null ? __ID_sessionInfo_date : 0;
        Integer sessionType = entity.getSessionType();
        int __id34 = sessionType != null ? __ID_sessionType : 0;
        Integer schedulingDate_intValue = entity.getSchedulingDate_intValue();
        int __id44 = schedulingDate_intValue != null ? __ID_schedulingDate_intValue : 0;

        // This batch sends no strings, so all four leading pairs are (0, null).
        // timeOfDay_fromDayStart and state are sent with their real ids and no null check, so they
        // are written on every put. The other four values fall back to (0, 0) when null. The float
        // and double slots are unused.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id47, __id47 != 0 ? dateLastChangedNoTz : 0,
                __id48, __id48 != 0 ? sessionInfo_date : 0,
                __ID_timeOfDay_fromDayStart, entity.getTimeOfDay_fromDayStart(),
                __ID_state, entity.getState(),
                __id34, __id34 != 0 ? sessionType : 0,
                __id44, __id44 != 0 ? schedulingDate_intValue : 0,
                0, 0,
                0, 0);

        // Three Long and three Integer values exactly fill the three long slots and three int
        // slots of one collect313311 call.
        Long date = entity.getDate();
        int __id49 = date != null ? __ID_date : 0;
        Long dueDate = entity.getDueDate();
        int __id50 = dueDate != null ? __ID_dueDate : 0;
        Long schedulingDate_month = entity.getSchedulingDate_month();
        int __id45 = schedulingDate_month != null ? __ID_schedulingDate_month : 0;
        Integer completableState = entity.getCompletableState();
        int __id51 = completableState != null ? __ID_completableState : 0;
        Integer type = entity.getType();
        int __id52 = type != null ? __ID_type : 0;
        Integer priority = entity.getPriority();
        int __id53 = priority != null ? __ID_priority : 0;

        // Same pattern: a null date, dueDate or schedulingDate_month leaves its long slot as (0,
        // 0), and a null completableState, type or priority leaves its int slot empty. For
        // example, priority == null gives __id53 = 0 and the pair (0, 0).
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id49, __id49 != 0 ? date : 0,
                __id50, __id50 != 0 ? dueDate : 0,
                __id45, __id45 != 0 ? schedulingDate_month : 0,
                __id51, __id51 != 0 ? completableState : 0,
                __id52, __id52 != 0 ? type : 0,
                __id53, __id53 != 0 ? priority : 0,
                0, 0,
                0, 0);

        // The values that remain are one Long and two Booleans; they share the final batch with
        // needCheckSync and encryption.
        Long schedulingDate_week = entity.getSchedulingDate_week();
        int __id54 = schedulingDate_week != null ? __ID_schedulingDate_week : 0;
        // Booleans have no slot type of their own; the final batch sends them as numbers, 1 for
        // true and 0 for false.
        Boolean needUpdateGoogleCalendar = entity.getNeedUpdateGoogleCalendar();
        int __id35 = needUpdateGoogleCalendar != null ? __ID_needUpdateGoogleCalendar : 0;
        Boolean addToTimeline = entity.getAddToTimeline();
        int __id55 = addToTimeline != null ? __ID_addToTimeline : 0;

        // Final batch: the entity's long key and flag 2 complete the put that the flag-1 call
        // opened, and the call returns the key under which the object was stored, which ObjectBox
        // assigns when getLongId() is 0. The guards on __id35 and __id55 rely on &&
        // short-circuiting, so a null Boolean is never unboxed and is sent as (0, 0).
        // needCheckSync and encryption are sent without a null check, in the second and third long
        // slots.
        long insertedId = collect313311(cursor, entity.getLongId(), 2,
                0, null, 0, null, 0, null, 0, null,
                __id54, __id54 != 0 ? schedulingDate_week : 0,
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0,
                __id35, __id35 != 0 && needUpdateGoogleCalendar ? 1 : 0,
                __id55, __id55 != 0 && addToTimeline ? 1 : 0,
                0, 0,
                0, 0,
                0, 0);
        // Writing the returned key back onto the entity makes a later put of the same object
        // target the record just stored; otherwise an entity that began with key 0 would keep 0
        // and be inserted again.
        entity.setLongId(insertedId);
        return insertedId;
    }

    /**
     * The store obtains cursors for this entity type through this factory. It wraps each native
     * cursor handle and its transaction in a new ScheduledDateItemOBCursor, so one cursor instance
     * belongs to one transaction.
     */
    static final class Factory implements CursorFactory<ScheduledDateItemOB> {
        @Override
        public Cursor<ScheduledDateItemOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScheduledDateItemOBCursor(tx, cursor, boxStore);
        }
    }
}
