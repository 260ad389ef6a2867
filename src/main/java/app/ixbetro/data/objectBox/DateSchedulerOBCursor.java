/*
 * Writes DateSchedulerOB entities into ObjectBox storage by splitting each object's properties
 * across a fixed series of native collect calls inside one transaction. The static property ids
 * come from the DateSchedulerOB_ metadata class, and put pairs each value with its id. A null
 * value gets id 0 so that its slot is skipped. The last call carries the entity key and returns
 * the stored id, which put writes back onto the entity. The nested Factory lets the store build
 * this cursor for a transaction.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DateSchedulerOBCursor extends Cursor<DateSchedulerOB> {
    /**
     * Id accessor from the entity metadata; getId delegates to it rather than reading a field
     * itself.
     */
    private static final DateSchedulerOB_.DateSchedulerOBIdGetter ID_GETTER = DateSchedulerOB_.__ID_GETTER;

    /**
     * Cached schema property ids, one per persisted property, read once at class load. put pairs
     * each value with its id so the native layer knows which column the value fills.
     */
    private static final int __ID_id = DateSchedulerOB_.id.id;
    private static final int __ID_dateCreated = DateSchedulerOB_.dateCreated.id;
    private static final int __ID_dateCreatedNoTz = DateSchedulerOB_.dateCreatedNoTz.id;
    private static final int __ID_dateLastChanged = DateSchedulerOB_.dateLastChanged.id;
    private static final int __ID_dateLastChangedNoTz = DateSchedulerOB_.dateLastChangedNoTz.id;
    private static final int __ID_needCheckSync = DateSchedulerOB_.needCheckSync.id;
    private static final int __ID_schema_ = DateSchedulerOB_.schema_.id;
    private static final int __ID_encryption = DateSchedulerOB_.encryption.id;
    private static final int __ID_containers = DateSchedulerOB_.containers.id;
    private static final int __ID_title = DateSchedulerOB_.title.id;
    private static final int __ID_order = DateSchedulerOB_.order.id;
    private static final int __ID_swatches = DateSchedulerOB_.swatches.id;
    private static final int __ID_progresses = DateSchedulerOB_.progresses.id;
    private static final int __ID_activities = DateSchedulerOB_.activities.id;
    private static final int __ID_tags = DateSchedulerOB_.tags.id;
    private static final int __ID_categories = DateSchedulerOB_.categories.id;
    private static final int __ID_people = DateSchedulerOB_.people.id;
    private static final int __ID_otherOrganizers = DateSchedulerOB_.otherOrganizers.id;
    private static final int __ID_places = DateSchedulerOB_.places.id;
    private static final int __ID_state = DateSchedulerOB_.state.id;
    private static final int __ID_state_intValue = DateSchedulerOB_.state_intValue.id;
    private static final int __ID_item = DateSchedulerOB_.item.id;
    private static final int __ID_itemInfo = DateSchedulerOB_.itemInfo.id;
    private static final int __ID_itemInfo1 = DateSchedulerOB_.itemInfo1.id;
    private static final int __ID_itemInfo_intValue = DateSchedulerOB_.itemInfo_intValue.id;
    private static final int __ID_itemInfo_item = DateSchedulerOB_.itemInfo_item.id;
    private static final int __ID_repeat = DateSchedulerOB_.repeat.id;
    private static final int __ID_itemSpan = DateSchedulerOB_.itemSpan.id;
    private static final int __ID_repeat1 = DateSchedulerOB_.repeat1.id;
    private static final int __ID_itemSpan_intValue = DateSchedulerOB_.itemSpan_intValue.id;
    private static final int __ID_timeOfDay = DateSchedulerOB_.timeOfDay.id;
    private static final int __ID_timeOfDay_fromDayStart = DateSchedulerOB_.timeOfDay_fromDayStart.id;
    private static final int __ID_reminderTimes = DateSchedulerOB_.reminderTimes.id;
    private static final int __ID_type = DateSchedulerOB_.type.id;
    private static final int __ID_dayTheme = DateSchedulerOB_.dayTheme.id;
    private static final int __ID_planningItemType = DateSchedulerOB_.planningItemType.id;
    private static final int __ID_source = DateSchedulerOB_.source.id;
    private static final int __ID_baseSession = DateSchedulerOB_.baseSession.id;
    private static final int __ID_derivedSessions = DateSchedulerOB_.derivedSessions.id;
    private static final int __ID_planningItemTitle = DateSchedulerOB_.planningItemTitle.id;
    private static final int __ID_calendarId = DateSchedulerOB_.calendarId.id;
    private static final int __ID_calendarDescription = DateSchedulerOB_.calendarDescription.id;
    private static final int __ID_calendarAccessRole = DateSchedulerOB_.calendarAccessRole.id;
    private static final int __ID_calendarIsDeleted = DateSchedulerOB_.calendarIsDeleted.id;
    private static final int __ID_calendarIsPrimary = DateSchedulerOB_.calendarIsPrimary.id;
    private static final int __ID_calendarOriginalApiData = DateSchedulerOB_.calendarOriginalApiData.id;
    private static final int __ID_planningItemInfo = DateSchedulerOB_.planningItemInfo.id;
    private static final int __ID_sync = DateSchedulerOB_.sync.id;
    private static final int __ID_priority = DateSchedulerOB_.priority.id;
    private static final int __ID_task = DateSchedulerOB_.task.id;
    private static final int __ID_defaultBlock = DateSchedulerOB_.defaultBlock.id;
    private static final int __ID_parent = DateSchedulerOB_.parent.id;
    private static final int __ID_timeZone = DateSchedulerOB_.timeZone.id;
    private static final int __ID_startingDate = DateSchedulerOB_.startingDate.id;

    /**
     * Binds the native cursor handle to the transaction and to the DateSchedulerOB_ entity info.
     * Instances are expected to come from Factory, not from application code.
     */
    public DateSchedulerOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DateSchedulerOB_.__INSTANCE, boxStore);
    }

    /**
     * Returns the numeric object key through the metadata getter. This is separate from the String
     * property returned by entity.getId(), which put stores as an ordinary column.
     */
    @Override
    public long getId(DateSchedulerOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Persists one entity through thirteen collect calls, and their order matters. The first call
     * passes flag 1 to open the put, and the last passes flag 2 with the key to finish it. The
     * calls in between pass flag 0. Each call has a fixed layout of slots by type, so a value must
     * sit in a slot of the matching type. Unused slots are filled with id 0 and a null or zero
     * value.
     */
    @Override
    public long put(DateSchedulerOB entity) {
        // Null check pattern used throughout: a non-null value keeps its property id, and a null
        // value gets id 0. For example, if getId() returns null, then __id is 0, the id property
        // is skipped in this put, and no null is written.
        String id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id2 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String swatches = entity.getSwatches();
        int __id4 = swatches != null ? __ID_swatches : 0;

        // First collect call of the put, holding four strings; flag 1 marks the start of a new
        // object.
        collect400000(cursor, 0, 1, __id, id, __id2, containers, __id3, title, __id4, swatches);

        String progresses = entity.getProgresses();
        int __id5 = progresses != null ? __ID_progresses : 0;
        String activities = entity.getActivities();
        int __id6 = activities != null ? __ID_activities : 0;
        String tags = entity.getTags();
        int __id7 = tags != null ? __ID_tags : 0;
        String categories = entity.getCategories();
        int __id8 = categories != null ? __ID_categories : 0;

        // Continues the same object with flag 0 and the next four strings; the key is still 0
        // because only the final call supplies it.
        collect400000(cursor, 0, 0, __id5, progresses, __id6, activities, __id7, tags, __id8, categories);

        String people = entity.getPeople();
        int __id9 = people != null ? __ID_people : 0;
        String otherOrganizers = entity.getOtherOrganizers();
        int __id10 = otherOrganizers != null ? __ID_otherOrganizers : 0;
        String places = entity.getPlaces();
        int __id11 = places != null ? __ID_places : 0;
        String state = entity.getState();
        int __id12 = state != null ? __ID_state : 0;

        collect400000(cursor, 0, 0, __id9, people, __id10, otherOrganizers, __id11, places, __id12, state);

        String item = entity.getItem();
        int __id13 = item != null ? __ID_item : 0;
        String itemInfo = entity.getItemInfo();
        int __id14 = itemInfo != null ? __ID_itemInfo : 0;
        String itemInfo1 = entity.getItemInfo1();
        int __id15 = itemInfo1 != null ? __ID_itemInfo1 : 0;
        String itemInfo_item = entity.getItemInfo_item();
        int __id16 = itemInfo_item != null ? __ID_itemInfo_item : 0;

        collect400000(cursor, 0, 0, __id13, item, __id14, itemInfo, __id15, itemInfo1, __id16, itemInfo_item);

        String repeat = entity.getRepeat();
        int __id17 = repeat != null ? __ID_repeat : 0;
        String itemSpan = entity.getItemSpan();
        int __id18 = itemSpan != null ? __ID_itemSpan : 0;
        String repeat1 = entity.getRepeat1();
        int __id19 = repeat1 != null ? __ID_repeat1 : 0;
        String timeOfDay = entity.getTimeOfDay();
        int __id20 = timeOfDay != null ? __ID_timeOfDay : 0;

        collect400000(cursor, 0, 0, __id17, repeat, __id18, itemSpan, __id19, repeat1, __id20, timeOfDay);

        String reminderTimes = entity.getReminderTimes();
        int __id21 = reminderTimes != null ? __ID_reminderTimes : 0;
        String dayTheme = entity.getDayTheme();
        int __id22 = dayTheme != null ? __ID_dayTheme : 0;
        String baseSession = entity.getBaseSession();
        int __id23 = baseSession != null ? __ID_baseSession : 0;
        String derivedSessions = entity.getDerivedSessions();
        int __id24 = derivedSessions != null ? __ID_derivedSessions : 0;

        collect400000(cursor, 0, 0, __id21, reminderTimes, __id22, dayTheme, __id23, baseSession, __id24, derivedSessions);

        String planningItemTitle = entity.getPlanningItemTitle();
        int __id25 = planningItemTitle != null ? __ID_planningItemTitle : 0;
        String calendarId = entity.getCalendarId();
        int __id26 = calendarId != null ? __ID_calendarId : 0;
        String calendarDescription = entity.getCalendarDescription();
        int __id27 = calendarDescription != null ? __ID_calendarDescription : 0;
        String calendarOriginalApiData = entity.getCalendarOriginalApiData();
        int __id28 = calendarOriginalApiData != null ? __ID_calendarOriginalApiData : 0;

        collect400000(cursor, 0, 0, __id25, planningItemTitle, __id26, calendarId, __id27, calendarDescription, __id28, calendarOriginalApiData);

        String planningItemInfo = entity.getPlanningItemInfo();
        int __id29 = planningItemInfo != null ? __ID_planningItemInfo : 0;
        String task = entity.getTask();
        int __id30 = task != null ? __ID_task : 0;
        String defaultBlock = entity.getDefaultBlock();
        int __id31 = defaultBlock != null ? __ID_defaultBlock : 0;
        String parent = entity.getParent();
        int __id32 = parent != null ? __ID_parent : 0;

        collect400000(cursor, 0, 0, __id29, planningItemInfo, __id30, task, __id31, defaultBlock, __id32, parent);

        // Mixes one string with boxed numbers, because collect313311 takes strings, longs, ints, a
        // float and a double in fixed positions.
        String startingDate = entity.getStartingDate();
        int __id33 = startingDate != null ? __ID_startingDate : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id34 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id35 = schema_ != null ? __ID_schema_ : 0;
        Integer state_intValue = entity.getState_intValue();
        int __id36 = state_intValue != null ? __ID_state_intValue : 0;
        Integer itemInfo_intValue = entity.getItemInfo_intValue();
        int __id37 = itemInfo_intValue != null ? __ID_itemInfo_intValue : 0;
        Double order = entity.getOrder();
        int __id38 = order != null ? __ID_order : 0;

        // Slot order is three strings, one byte array, three longs, three ints, one float and one
        // double. Only startingDate fills a string slot here. The longs are dateCreated,
        // dateCreatedNoTz and dateLastChanged, and the ints are schema_, state_intValue and
        // itemInfo_intValue. The float is unused and order fills the double. The guard such as
        // __id35 != 0 ? schema_ : 0 unboxes only non-null values, so a null schema_ yields 0 with
        // id 0 and does not throw.
        collect313311(cursor, 0, 0,
                __id33, startingDate, 0, null, 0, null,
                0, null, __ID_dateCreated, entity.getDateCreated(),
                __id34, __id34 != 0 ? dateCreatedNoTz : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(),
                __id35, __id35 != 0 ? schema_ : 0, __id36, __id36 != 0 ? state_intValue : 0,
                __id37, __id37 != 0 ? itemInfo_intValue : 0, 0, 0.0F,
                __id38, __id38 != 0 ? order : 0);

        // Second numeric batch, using the same collect313311 layout but with the string,
        // byte-array and double slots all unused.
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id39 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Integer itemSpan_intValue = entity.getItemSpan_intValue();
        int __id40 = itemSpan_intValue != null ? __ID_itemSpan_intValue : 0;
        Integer type = entity.getType();
        int __id41 = type != null ? __ID_type : 0;
        Integer planningItemType = entity.getPlanningItemType();
        int __id42 = planningItemType != null ? __ID_planningItemType : 0;
        Integer source = entity.getSource();
        int __id43 = source != null ? __ID_source : 0;

        // timeOfDay_fromDayStart is passed with its real id and no null check, so it is written on
        // every put. The others here are skipped when null.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __id39, __id39 != 0 ? dateLastChangedNoTz : 0,
                __ID_timeOfDay_fromDayStart, entity.getTimeOfDay_fromDayStart(),
                __id40, __id40 != 0 ? itemSpan_intValue : 0,
                __id41, __id41 != 0 ? type : 0, __id42, __id42 != 0 ? planningItemType : 0,
                __id43, __id43 != 0 ? source : 0, 0, 0.0F,
                0, 0.0);

        // Nullable integers for the collect004000 call, which has only four long slots, so each
        // value is widened to long.
        Integer calendarAccessRole = entity.getCalendarAccessRole();
        int __id44 = calendarAccessRole != null ? __ID_calendarAccessRole : 0;
        Integer priority = entity.getPriority();
        int __id45 = priority != null ? __ID_priority : 0;
        Integer timeZone = entity.getTimeZone();
        int __id46 = timeZone != null ? __ID_timeZone : 0;
        // Primitive boolean with no null case, so needCheckSync is always written, as 1 or 0.
        boolean needCheckSync = entity.getNeedCheckSync();

        // Four long slots. needCheckSync always has its real id, while the other three drop to id
        // 0 when null.
        collect004000(cursor, 0, 0,
                __id44, __id44 != 0 ? calendarAccessRole : 0,
                __id45, __id45 != 0 ? priority : 0,
                __id46, __id46 != 0 ? timeZone : 0,
                __ID_needCheckSync, needCheckSync ? 1 : 0);

        // Nullable Booleans are stored as longs 1 or 0. The check __id47 != 0 && calendarIsDeleted
        // short-circuits, so a null Boolean is never unboxed. For example, a null sync gives id 0
        // and value 0, so the property is skipped. A false sync gives its real id and value 0.
        Boolean calendarIsDeleted = entity.getCalendarIsDeleted();
        int __id47 = calendarIsDeleted != null ? __ID_calendarIsDeleted : 0;
        Boolean calendarIsPrimary = entity.getCalendarIsPrimary();
        int __id48 = calendarIsPrimary != null ? __ID_calendarIsPrimary : 0;
        Boolean sync = entity.getSync();
        int __id49 = sync != null ? __ID_sync : 0;
        boolean encryption = entity.getEncryption();

        // Final call. It passes the entity's long key and flag 2, which completes the object and
        // returns the id the store used. A key of 0 asks ObjectBox to assign a new id. An existing
        // non-zero key updates that object.
        long __assignedId = collect004000(cursor, entity.getLongId(), 2,
                __ID_encryption, encryption ? 1 : 0,
                __id47, __id47 != 0 && calendarIsDeleted ? 1 : 0,
                __id48, __id48 != 0 && calendarIsPrimary ? 1 : 0,
                __id49, __id49 != 0 && sync ? 1 : 0);
        // Writes the assigned key back so later puts of the same instance update rather than
        // insert, and getId sees the stored id.
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    /**
     * Creates a DateSchedulerOBCursor for a given transaction and native cursor handle when the
     * store needs one for this entity type.
     */
    static final class Factory implements CursorFactory<DateSchedulerOB> {
        @Override
        public Cursor<DateSchedulerOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DateSchedulerOBCursor(tx, cursor, boxStore);
        }
    }
}
