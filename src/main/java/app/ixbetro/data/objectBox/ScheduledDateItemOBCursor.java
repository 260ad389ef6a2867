/*
 * Writes ScheduledDateItemOB entities into an ObjectBox store and supplies their long keys,
 * serving as the typed cursor the store uses for this entity. A nested factory builds one cursor
 * for each transaction and native cursor handle. The static table caches each property's numeric
 * id from the ScheduledDateItemOB_ metadata once, when the class loads. put streams the entity's
 * properties to the native cursor through a fixed series of collect calls on the same handle. The
 * first call is flagged as the start of a record, the middle calls carry no flag, and the last
 * call completes the record, receives the assigned key and writes it back into the entity.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "ScheduledDateItemOB".
 */
@SuppressWarnings("unused")
public final class ScheduledDateItemOBCursor extends Cursor<ScheduledDateItemOB> {
    /**
     * Creates cursors for this entity type. Each call wraps the given transaction, native cursor
     * handle and store in a new instance, so the cursors it returns share no per-instance state.
     */
    static final class Factory implements CursorFactory<ScheduledDateItemOB> {
        @Override
        public Cursor<ScheduledDateItemOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScheduledDateItemOBCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Reads the entity's long key for getId. This key is separate from the String property named
     * id, which put writes as an ordinary column.
     */
    private static final ScheduledDateItemOB_.ScheduledDateItemOBIdGetter ID_GETTER = ScheduledDateItemOB_.__ID_GETTER;

    /**
     * Numeric property ids copied once from the metadata class. put sends each id next to its
     * value so the store knows which property a value fills. A value whose getter returns null is
     * sent with id 0 instead.
     */
    private static final int __ID_id = ScheduledDateItemOB_.id.id;
    private static final int __ID_containers = ScheduledDateItemOB_.containers.id;
    private static final int __ID_title = ScheduledDateItemOB_.title.id;
    private static final int __ID_swatches = ScheduledDateItemOB_.swatches.id;
    private static final int __ID_progresses = ScheduledDateItemOB_.progresses.id;
    private static final int __ID_activities = ScheduledDateItemOB_.activities.id;
    private static final int __ID_tags = ScheduledDateItemOB_.tags.id;
    private static final int __ID_categories = ScheduledDateItemOB_.categories.id;
    private static final int __ID_people = ScheduledDateItemOB_.people.id;
    private static final int __ID_otherOrganizers = ScheduledDateItemOB_.otherOrganizers.id;
    private static final int __ID_places = ScheduledDateItemOB_.places.id;
    private static final int __ID_scheduleInfo = ScheduledDateItemOB_.scheduleInfo.id;
    private static final int __ID_sessionInfo = ScheduledDateItemOB_.sessionInfo.id;
    private static final int __ID_sessionInfo_scheduler = ScheduledDateItemOB_.sessionInfo_scheduler.id;
    private static final int __ID_sessionInfo_base = ScheduledDateItemOB_.sessionInfo_base.id;
    private static final int __ID_item = ScheduledDateItemOB_.item.id;
    private static final int __ID_timeOfDay = ScheduledDateItemOB_.timeOfDay.id;
    private static final int __ID_timeOfDay_block = ScheduledDateItemOB_.timeOfDay_block.id;
    private static final int __ID_reminderTimes = ScheduledDateItemOB_.reminderTimes.id;
    private static final int __ID_span = ScheduledDateItemOB_.span.id;
    private static final int __ID_modifier = ScheduledDateItemOB_.modifier.id;
    private static final int __ID_dayTheme = ScheduledDateItemOB_.dayTheme.id;
    private static final int __ID_subTasks = ScheduledDateItemOB_.subTasks.id;
    private static final int __ID_textNote = ScheduledDateItemOB_.textNote.id;
    private static final int __ID_comment = ScheduledDateItemOB_.comment.id;
    private static final int __ID_noteMedias = ScheduledDateItemOB_.noteMedias.id;
    private static final int __ID_commentMedias = ScheduledDateItemOB_.commentMedias.id;
    private static final int __ID_timeSpent = ScheduledDateItemOB_.timeSpent.id;
    private static final int __ID_customTitle = ScheduledDateItemOB_.customTitle.id;
    private static final int __ID_onGoogleCalendarData = ScheduledDateItemOB_.onGoogleCalendarData.id;
    private static final int __ID_googleCalendar = ScheduledDateItemOB_.googleCalendar.id;
    private static final int __ID_googleEvent = ScheduledDateItemOB_.googleEvent.id;
    private static final int __ID_planningItem = ScheduledDateItemOB_.planningItem.id;
    private static final int __ID_parent = ScheduledDateItemOB_.parent.id;
    private static final int __ID_participants = ScheduledDateItemOB_.participants.id;
    private static final int __ID_schedulingDate = ScheduledDateItemOB_.schedulingDate.id;
    private static final int __ID_note = ScheduledDateItemOB_.note.id;
    private static final int __ID_comment2 = ScheduledDateItemOB_.comment2.id;
    private static final int __ID_subtasks2 = ScheduledDateItemOB_.subtasks2.id;
    private static final int __ID_subtaskSnapshots = ScheduledDateItemOB_.subtaskSnapshots.id;
    private static final int __ID_slots = ScheduledDateItemOB_.slots.id;
    private static final int __ID_actions = ScheduledDateItemOB_.actions.id;
    private static final int __ID_slotsConfig = ScheduledDateItemOB_.slotsConfig.id;
    private static final int __ID_dateCreatedNoTz = ScheduledDateItemOB_.dateCreatedNoTz.id;
    private static final int __ID_schema_ = ScheduledDateItemOB_.schema_.id;
    private static final int __ID_sessionInfo_intValue = ScheduledDateItemOB_.sessionInfo_intValue.id;
    private static final int __ID_sessionInfo_itemType = ScheduledDateItemOB_.sessionInfo_itemType.id;
    private static final int __ID_order = ScheduledDateItemOB_.order.id;
    private static final int __ID_dateLastChangedNoTz = ScheduledDateItemOB_.dateLastChangedNoTz.id;
    private static final int __ID_sessionInfo_date = ScheduledDateItemOB_.sessionInfo_date.id;
    private static final int __ID_timeOfDay_fromDayStart = ScheduledDateItemOB_.timeOfDay_fromDayStart.id;
    private static final int __ID_state = ScheduledDateItemOB_.state.id;
    private static final int __ID_sessionType = ScheduledDateItemOB_.sessionType.id;
    private static final int __ID_schedulingDate_intValue = ScheduledDateItemOB_.schedulingDate_intValue.id;
    private static final int __ID_completions = ScheduledDateItemOB_.completions.id;
    private static final int __ID_date = ScheduledDateItemOB_.date.id;
    private static final int __ID_dueDate = ScheduledDateItemOB_.dueDate.id;
    private static final int __ID_schedulingDate_month = ScheduledDateItemOB_.schedulingDate_month.id;
    private static final int __ID_completableState = ScheduledDateItemOB_.completableState.id;
    private static final int __ID_type = ScheduledDateItemOB_.type.id;
    private static final int __ID_priority = ScheduledDateItemOB_.priority.id;
    private static final int __ID_schedulingDate_week = ScheduledDateItemOB_.schedulingDate_week.id;
    private static final int __ID_dateCreated = ScheduledDateItemOB_.dateCreated.id;
    private static final int __ID_dateLastChanged = ScheduledDateItemOB_.dateLastChanged.id;
    /**
     * needCheckSync and encryption are read through primitive boolean getters in put. Unlike the
     * nullable flags, they are always sent with their real ids.
     */
    private static final int __ID_needCheckSync = ScheduledDateItemOB_.needCheckSync.id;
    private static final int __ID_encryption = ScheduledDateItemOB_.encryption.id;
    private static final int __ID_needUpdateGoogleCalendar = ScheduledDateItemOB_.needUpdateGoogleCalendar.id;
    private static final int __ID_addToTimeline = ScheduledDateItemOB_.addToTimeline.id;

    public ScheduledDateItemOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Binds this cursor to one transaction and native handle, and to the entity metadata
        // instance that describes the properties whose ids are cached above.
        super(tx, cursor, ScheduledDateItemOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ScheduledDateItemOB entity) {
        // Returns the long key through the metadata id getter, not the String id property.
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(ScheduledDateItemOB entity) {
        // Each nullable property is read once into a local, so the same value decides both its
        // slot id and the value that is sent.
        String id = entity.getId();
        // A null value yields slot id 0, which leaves that slot empty. For example, a null id
        // gives __id 0, and the pair (0, null) writes nothing for that property.
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id2 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String swatches = entity.getSwatches();
        int __id4 = swatches != null ? __ID_swatches : 0;

        // Opens the record. PUT_FLAG_FIRST marks the start, and the key argument is 0 because the
        // entity's key is only passed with the final call. This call carries four String slots.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id, id, __id2, containers, __id3, title, __id4, swatches);

        String progresses = entity.getProgresses();
        int __id5 = progresses != null ? __ID_progresses : 0;
        String activities = entity.getActivities();
        int __id6 = activities != null ? __ID_activities : 0;
        String tags = entity.getTags();
        int __id7 = tags != null ? __ID_tags : 0;
        String categories = entity.getCategories();
        int __id8 = categories != null ? __ID_categories : 0;

        // Flag 0 appends four more Strings to the record opened on the same cursor handle. Each
        // value is paired with its own property id, so a value's target property comes from that
        // id rather than from its position among these calls.
        collect400000(cursor, 0, 0,
                __id5, progresses, __id6, activities, __id7, tags, __id8, categories);

        String people = entity.getPeople();
        int __id9 = people != null ? __ID_people : 0;
        String otherOrganizers = entity.getOtherOrganizers();
        int __id10 = otherOrganizers != null ? __ID_otherOrganizers : 0;
        String places = entity.getPlaces();
        int __id11 = places != null ? __ID_places : 0;
        String scheduleInfo = entity.getScheduleInfo();
        int __id12 = scheduleInfo != null ? __ID_scheduleInfo : 0;

        collect400000(cursor, 0, 0,
                __id9, people, __id10, otherOrganizers, __id11, places, __id12, scheduleInfo);

        String sessionInfo = entity.getSessionInfo();
        int __id13 = sessionInfo != null ? __ID_sessionInfo : 0;
        String sessionInfo_scheduler = entity.getSessionInfo_scheduler();
        int __id14 = sessionInfo_scheduler != null ? __ID_sessionInfo_scheduler : 0;
        String sessionInfo_base = entity.getSessionInfo_base();
        int __id15 = sessionInfo_base != null ? __ID_sessionInfo_base : 0;
        String item = entity.getItem();
        int __id16 = item != null ? __ID_item : 0;

        collect400000(cursor, 0, 0,
                __id13, sessionInfo, __id14, sessionInfo_scheduler, __id15, sessionInfo_base, __id16, item);

        String timeOfDay = entity.getTimeOfDay();
        int __id17 = timeOfDay != null ? __ID_timeOfDay : 0;
        String timeOfDay_block = entity.getTimeOfDay_block();
        int __id18 = timeOfDay_block != null ? __ID_timeOfDay_block : 0;
        String reminderTimes = entity.getReminderTimes();
        int __id19 = reminderTimes != null ? __ID_reminderTimes : 0;
        String span = entity.getSpan();
        int __id20 = span != null ? __ID_span : 0;

        collect400000(cursor, 0, 0,
                __id17, timeOfDay, __id18, timeOfDay_block, __id19, reminderTimes, __id20, span);

        String modifier = entity.getModifier();
        int __id21 = modifier != null ? __ID_modifier : 0;
        String dayTheme = entity.getDayTheme();
        int __id22 = dayTheme != null ? __ID_dayTheme : 0;
        String subTasks = entity.getSubTasks();
        int __id23 = subTasks != null ? __ID_subTasks : 0;
        String textNote = entity.getTextNote();
        int __id24 = textNote != null ? __ID_textNote : 0;

        collect400000(cursor, 0, 0,
                __id21, modifier, __id22, dayTheme, __id23, subTasks, __id24, textNote);

        String comment = entity.getComment();
        int __id25 = comment != null ? __ID_comment : 0;
        String noteMedias = entity.getNoteMedias();
        int __id26 = noteMedias != null ? __ID_noteMedias : 0;
        String commentMedias = entity.getCommentMedias();
        int __id27 = commentMedias != null ? __ID_commentMedias : 0;
        String timeSpent = entity.getTimeSpent();
        int __id28 = timeSpent != null ? __ID_timeSpent : 0;

        collect400000(cursor, 0, 0,
                __id25, comment, __id26, noteMedias, __id27, commentMedias, __id28, timeSpent);

        String customTitle = entity.getCustomTitle();
        int __id29 = customTitle != null ? __ID_customTitle : 0;
        String onGoogleCalendarData = entity.getOnGoogleCalendarData();
        int __id30 = onGoogleCalendarData != null ? __ID_onGoogleCalendarData : 0;
        String googleCalendar = entity.getGoogleCalendar();
        int __id31 = googleCalendar != null ? __ID_googleCalendar : 0;
        String googleEvent = entity.getGoogleEvent();
        int __id32 = googleEvent != null ? __ID_googleEvent : 0;

        collect400000(cursor, 0, 0,
                __id29, customTitle, __id30, onGoogleCalendarData, __id31, googleCalendar, __id32, googleEvent);

        String planningItem = entity.getPlanningItem();
        int __id33 = planningItem != null ? __ID_planningItem : 0;
        String parent = entity.getParent();
        int __id34 = parent != null ? __ID_parent : 0;
        String participants = entity.getParticipants();
        int __id35 = participants != null ? __ID_participants : 0;
        String schedulingDate = entity.getSchedulingDate();
        int __id36 = schedulingDate != null ? __ID_schedulingDate : 0;

        collect400000(cursor, 0, 0,
                __id33, planningItem, __id34, parent, __id35, participants, __id36, schedulingDate);

        String note = entity.getNote();
        int __id37 = note != null ? __ID_note : 0;
        String comment2 = entity.getComment2();
        int __id38 = comment2 != null ? __ID_comment2 : 0;
        String subtasks2 = entity.getSubtasks2();
        int __id39 = subtasks2 != null ? __ID_subtasks2 : 0;
        String subtaskSnapshots = entity.getSubtaskSnapshots();
        int __id40 = subtaskSnapshots != null ? __ID_subtaskSnapshots : 0;

        collect400000(cursor, 0, 0,
                __id37, note, __id38, comment2, __id39, subtasks2, __id40, subtaskSnapshots);

        String slots = entity.getSlots();
        int __id41 = slots != null ? __ID_slots : 0;
        String actions = entity.getActions();
        int __id42 = actions != null ? __ID_actions : 0;
        String slotsConfig = entity.getSlotsConfig();
        int __id43 = slotsConfig != null ? __ID_slotsConfig : 0;
        // Boxed Long, Integer and Double values follow. The collect calls below replace each null
        // with 0 before unboxing, which avoids a NullPointerException, and send id 0 with it.
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id44 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id45 = schema_ != null ? __ID_schema_ : 0;
        Integer sessionInfo_intValue = entity.getSessionInfo_intValue();
        int __id46 = sessionInfo_intValue != null ? __ID_sessionInfo_intValue : 0;
        Integer sessionInfo_itemType = entity.getSessionInfo_itemType();
        int __id47 = sessionInfo_itemType != null ? __ID_sessionInfo_itemType : 0;
        // order is the only Double in this batch and goes into the last, floating-point slot of
        // the call.
        Double order = entity.getOrder();
        int __id48 = order != null ? __ID_order : 0;

        // Mixed-type call: three String slots, an unused fourth slot sent as (0, null), then three
        // long, three int and the floating slots. dateCreated and dateLastChanged come from
        // getters whose results are sent with their real ids in every case. The boxed numbers fall
        // back to id 0 and value 0 when null. The slot before order is unused and sent as (0, 0).
        collect313311(cursor, 0, 0,
                __id41, slots, __id42, actions, __id43, slotsConfig, 0, null,
                __ID_dateCreated, entity.getDateCreated(),
                __id44, dateCreatedNoTz != null ? dateCreatedNoTz : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(),
                __id45, schema_ != null ? schema_ : 0,
                __id46, sessionInfo_intValue != null ? sessionInfo_intValue : 0,
                __id47, sessionInfo_itemType != null ? sessionInfo_itemType : 0,
                0, 0, __id48, order != null ? order : 0);

        // From here on, the leading slots of collect313311 are unused and passed as (0, null)
        // pairs, so only the numeric slots carry data.
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id49 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long sessionInfo_date = entity.getSessionInfo_date();
        int __id50 = sessionInfo_date != null ? __ID_sessionInfo_date : 0;
        Integer sessionType = entity.getSessionType();
        int __id51 = sessionType != null ? __ID_sessionType : 0;
        Integer schedulingDate_intValue = entity.getSchedulingDate_intValue();
        int __id52 = schedulingDate_intValue != null ? __ID_schedulingDate_intValue : 0;
        // completions, like order, fills the final floating-point slot of its call.
        Double completions = entity.getCompletions();
        int __id53 = completions != null ? __ID_completions : 0;

        // timeOfDay_fromDayStart and state are always sent with their real ids. For example, a
        // null sessionType is sent as (0, 0) and not stored, whereas a state of 0 is stored as 0.
        // The second-to-last slot is left empty.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id49, dateLastChangedNoTz != null ? dateLastChangedNoTz : 0,
                __id50, sessionInfo_date != null ? sessionInfo_date : 0,
                __ID_timeOfDay_fromDayStart, entity.getTimeOfDay_fromDayStart(),
                __ID_state, entity.getState(),
                __id51, sessionType != null ? sessionType : 0,
                __id52, schedulingDate_intValue != null ? schedulingDate_intValue : 0,
                0, 0, __id53, completions != null ? completions : 0);

        // Third numeric batch. All six values are boxed and may be null, and each is skipped
        // independently when it is.
        Long date = entity.getDate();
        int __id54 = date != null ? __ID_date : 0;
        Long dueDate = entity.getDueDate();
        int __id55 = dueDate != null ? __ID_dueDate : 0;
        Long schedulingDate_month = entity.getSchedulingDate_month();
        int __id56 = schedulingDate_month != null ? __ID_schedulingDate_month : 0;
        Integer completableState = entity.getCompletableState();
        int __id57 = completableState != null ? __ID_completableState : 0;
        Integer type = entity.getType();
        int __id58 = type != null ? __ID_type : 0;
        Integer priority = entity.getPriority();
        int __id59 = priority != null ? __ID_priority : 0;

        // Fills three long and three int slots and leaves both trailing floating slots empty with
        // (0, 0).
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id54, date != null ? date : 0,
                __id55, dueDate != null ? dueDate : 0,
                __id56, schedulingDate_month != null ? schedulingDate_month : 0,
                __id57, completableState != null ? completableState : 0,
                __id58, type != null ? type : 0,
                __id59, priority != null ? priority : 0,
                0, 0, 0, 0);

        // Boolean flags are stored as numbers: true becomes 1 and false becomes 0. A null Boolean
        // is not stored at all, because its id becomes 0.
        Long schedulingDate_week = entity.getSchedulingDate_week();
        int __id60 = schedulingDate_week != null ? __ID_schedulingDate_week : 0;
        Boolean needUpdateGoogleCalendar = entity.getNeedUpdateGoogleCalendar();
        int __id61 = needUpdateGoogleCalendar != null ? __ID_needUpdateGoogleCalendar : 0;
        Boolean addToTimeline = entity.getAddToTimeline();
        int __id62 = addToTimeline != null ? __ID_addToTimeline : 0;

        // Closes the record. PUT_FLAG_COMPLETE commits everything collected so far under
        // entity.getLongId() and returns the key actually used. For a new entity whose long key is
        // 0, the store assigns a fresh key and returns it. For needUpdateGoogleCalendar, a null
        // value sends (0, 0) and is skipped, false sends its id with 0, and true sends its id with
        // 1. The same holds for addToTimeline.
        long __assignedId = collect313311(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __id60, schedulingDate_week != null ? schedulingDate_week : 0,
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0,
                __id61, needUpdateGoogleCalendar != null && needUpdateGoogleCalendar ? 1 : 0,
                __id62, addToTimeline != null && addToTimeline ? 1 : 0,
                0, 0, 0, 0, 0, 0);

        // Writes the returned key back into the entity, so it holds the key under which the record
        // was stored and a later put passes that key instead of 0.
        entity.setLongId(__assignedId);
        return __assignedId;
    }

}
