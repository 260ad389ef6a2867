/*
 * Writes HabitOB entities into an ObjectBox store and reports their numeric key. The entity has
 * more fields than one native collect call can carry, so put spreads them over eight calls on the
 * same cursor. The first call opens the record with PUT_FLAG_FIRST and the middle ones pass flag 0
 * to add to it. The last call passes the key with PUT_FLAG_COMPLETE and gets the stored key back.
 * Property ids come from HabitOB_ into static fields, and the nested Factory builds cursors for a
 * transaction.
 */
package org.welvitra.diary.appcore.entity.habit;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "HabitOB".
 */
public final class HabitOBCursor extends Cursor<HabitOB> {
    /**
     * getId delegates to this getter from HabitOB_ rather than reading a field itself.
     */
    private static final HabitOB_.HabitOBIdGetter ID_GETTER = HabitOB_.__ID_GETTER;

    /**
     * Cached model ids of the properties that put writes, each paired with its value. longId is
     * not among them because it travels as the key of the last collect call.
     */
    private final static int __ID_id = HabitOB_.id.id;
    private final static int __ID_dateCreated = HabitOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = HabitOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = HabitOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = HabitOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = HabitOB_.needCheckSync.id;
    private final static int __ID_schema_ = HabitOB_.schema_.id;
    private final static int __ID_title = HabitOB_.title.id;
    private final static int __ID_encryption = HabitOB_.encryption.id;
    private final static int __ID_containers = HabitOB_.containers.id;
    private final static int __ID_progresses = HabitOB_.progresses.id;
    private final static int __ID_places = HabitOB_.places.id;
    private final static int __ID_tags = HabitOB_.tags.id;
    private final static int __ID_categories = HabitOB_.categories.id;
    private final static int __ID_people = HabitOB_.people.id;
    private final static int __ID_activities = HabitOB_.activities.id;
    private final static int __ID_order = HabitOB_.order.id;
    private final static int __ID_scheduleType = HabitOB_.scheduleType.id;
    private final static int __ID_scheduleWeekDays = HabitOB_.scheduleWeekDays.id;
    private final static int __ID_everyNumberOfDays_NumberOfDays = HabitOB_.everyNumberOfDays_NumberOfDays.id;
    private final static int __ID_numberOfDaysPerPeriod_NumberOfDays = HabitOB_.numberOfDaysPerPeriod_NumberOfDays.id;
    private final static int __ID_numberOfDaysPerPeriod_PeriodType = HabitOB_.numberOfDaysPerPeriod_PeriodType.id;
    private final static int __ID_numberOfDaysPerPeriod_StartDateOffset = HabitOB_.numberOfDaysPerPeriod_StartDateOffset.id;
    private final static int __ID_numberOfDaysPerPeriod_Interval = HabitOB_.numberOfDaysPerPeriod_Interval.id;
    private final static int __ID_atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays = HabitOB_.atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays.id;
    private final static int __ID_dateStarted = HabitOB_.dateStarted.id;
    private final static int __ID_dateStartedNoTz = HabitOB_.dateStartedNoTz.id;
    private final static int __ID_endPolicyType = HabitOB_.endPolicyType.id;
    private final static int __ID_endPolicyNumber = HabitOB_.endPolicyNumber.id;
    private final static int __ID_endPolicyEndDate = HabitOB_.endPolicyEndDate.id;
    private final static int __ID_endPolicyEndDateNoTz = HabitOB_.endPolicyEndDateNoTz.id;
    private final static int __ID_slots = HabitOB_.slots.id;
    private final static int __ID_archived = HabitOB_.archived.id;
    private final static int __ID_state = HabitOB_.state.id;
    private final static int __ID_dateEnded = HabitOB_.dateEnded.id;
    private final static int __ID_dateEndedNoTz = HabitOB_.dateEndedNoTz.id;
    private final static int __ID_color = HabitOB_.color.id;
    private final static int __ID_pauseFrom = HabitOB_.pauseFrom.id;
    private final static int __ID_pauseFromNoTz = HabitOB_.pauseFromNoTz.id;
    private final static int __ID_pauseTo = HabitOB_.pauseTo.id;
    private final static int __ID_pauseToNoTz = HabitOB_.pauseToNoTz.id;
    private final static int __ID_connectedTracker = HabitOB_.connectedTracker.id;

    public HabitOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // HabitOB_.__INSTANCE supplies the entity metadata that the base cursor needs.
        super(tx, cursor, HabitOB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HabitOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity and returns its ID, which is also set on the entity.
     */
    @Override
    public final long put(HabitOB entity) {
        String id = entity.getId();
        // Each nullable field swaps its property id for 0 when null, which marks the slot empty so
        // no value is written. For example, a null title gives __id2 = 0 and the title slot is
        // skipped.
        int __id1 = id != null ? __ID_id : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String containers = entity.getContainers();
        int __id3 = containers != null ? __ID_containers : 0;
        String progresses = entity.getProgresses();
        int __id4 = progresses != null ? __ID_progresses : 0;
        // This is the first of eight calls for one record, and only this one carries
        // PUT_FLAG_FIRST. Each collect400000 takes four strings, so the first three calls hold
        // twelve of the thirteen string fields.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, id,
                __id2, title,
                __id3, containers,
                __id4, progresses);
        String places = entity.getPlaces();
        int __id5 = places != null ? __ID_places : 0;
        String tags = entity.getTags();
        int __id6 = tags != null ? __ID_tags : 0;
        String categories = entity.getCategories();
        int __id7 = categories != null ? __ID_categories : 0;
        String people = entity.getPeople();
        int __id8 = people != null ? __ID_people : 0;
        // Flag 0 adds to the record already opened, neither starting a new one nor finishing it.
        // Removing the first or the last call would leave the record unopened or unfinished.
        collect400000(cursor, 0, 0,
                __id5, places,
                __id6, tags,
                __id7, categories,
                __id8, people);
        String activities = entity.getActivities();
        int __id9 = activities != null ? __ID_activities : 0;
        String scheduleWeekDays = entity.getScheduleWeekDays();
        int __id11 = scheduleWeekDays != null ? __ID_scheduleWeekDays : 0;
        String slots = entity.getSlots();
        int __id21 = slots != null ? __ID_slots : 0;
        String color = entity.getColor();
        int __id28 = color != null ? __ID_color : 0;
        // This is the third batch of four strings. The __idN numbering of the locals does not
        // follow property order; only the pairing of each id with its value matters.
        collect400000(cursor, 0, 0,
                __id9, activities,
                __id11, scheduleWeekDays,
                __id21, slots,
                __id28, color);
        String connectedTracker = entity.getConnectedTracker();
        int __id29 = connectedTracker != null ? __ID_connectedTracker : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id12 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id10 = schema_ != null ? __ID_schema_ : 0;
        Integer everyNumberOfDays_NumberOfDays = entity.getEveryNumberOfDays_NumberOfDays();
        int __id14 = everyNumberOfDays_NumberOfDays != null ? __ID_everyNumberOfDays_NumberOfDays : 0;
        // The thirteenth string, connectedTracker, goes in this call, and the other three string
        // slots and the byte-array slot stay unused. The long slots take dateCreated,
        // dateCreatedNoTz and dateLastChanged. The int slots take schema_, scheduleType and
        // everyNumberOfDays_NumberOfDays. order goes through the double slot, and the float slot
        // stays unused.
        collect313311(cursor, 0, 0,
                __id29, connectedTracker,
                0, null,
                0, null,
                0, null,
                __ID_dateCreated, entity.getDateCreated(),
                __id12, __id12 != 0 ? dateCreatedNoTz : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(),
                __id10, __id10 != 0 ? schema_ : 0,
                __ID_scheduleType, entity.getScheduleType(),
                __id14, __id14 != 0 ? everyNumberOfDays_NumberOfDays : 0,
                0, 0,
                __ID_order, entity.getOrder());
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        // A ternary such as __id23 != 0 ? dateLastChangedNoTz : 0 unboxes the Long only when it is
        // non-null, so a null value never throws. When the value is null, both the id and the
        // value are 0.
        int __id23 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long dateStartedNoTz = entity.getDateStartedNoTz();
        int __id13 = dateStartedNoTz != null ? __ID_dateStartedNoTz : 0;
        Integer numberOfDaysPerPeriod_NumberOfDays = entity.getNumberOfDaysPerPeriod_NumberOfDays();
        int __id15 = numberOfDaysPerPeriod_NumberOfDays != null ? __ID_numberOfDaysPerPeriod_NumberOfDays : 0;
        Integer numberOfDaysPerPeriod_PeriodType = entity.getNumberOfDaysPerPeriod_PeriodType();
        int __id16 = numberOfDaysPerPeriod_PeriodType != null ? __ID_numberOfDaysPerPeriod_PeriodType : 0;
        Integer numberOfDaysPerPeriod_StartDateOffset = entity.getNumberOfDaysPerPeriod_StartDateOffset();
        int __id17 = numberOfDaysPerPeriod_StartDateOffset != null ? __ID_numberOfDaysPerPeriod_StartDateOffset : 0;
        // No strings are written here. This call adds three longs (dateLastChangedNoTz,
        // dateStarted and dateStartedNoTz) and the three numberOfDaysPerPeriod ints other than
        // Interval.
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __id23, __id23 != 0 ? dateLastChangedNoTz : 0,
                __ID_dateStarted, entity.getDateStarted(),
                __id13, __id13 != 0 ? dateStartedNoTz : 0,
                __id15, __id15 != 0 ? numberOfDaysPerPeriod_NumberOfDays : 0,
                __id16, __id16 != 0 ? numberOfDaysPerPeriod_PeriodType : 0,
                __id17, __id17 != 0 ? numberOfDaysPerPeriod_StartDateOffset : 0,
                0, 0, 0, 0);
        Long endPolicyEndDate = entity.getEndPolicyEndDate();
        int __id18 = endPolicyEndDate != null ? __ID_endPolicyEndDate : 0;
        Long endPolicyEndDateNoTz = entity.getEndPolicyEndDateNoTz();
        int __id19 = endPolicyEndDateNoTz != null ? __ID_endPolicyEndDateNoTz : 0;
        Integer numberOfDaysPerPeriod_Interval = entity.getNumberOfDaysPerPeriod_Interval();
        int __id20 = numberOfDaysPerPeriod_Interval != null ? __ID_numberOfDaysPerPeriod_Interval : 0;
        Integer atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays = entity.getAtLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays();
        int __id22 = atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays != null ? __ID_atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays : 0;
        // Adds endPolicyEndDate, endPolicyEndDateNoTz and dateEnded as longs, and
        // numberOfDaysPerPeriod_Interval, atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays and
        // endPolicyType as ints.
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __id18, __id18 != 0 ? endPolicyEndDate : 0,
                __id19, __id19 != 0 ? endPolicyEndDateNoTz : 0,
                __ID_dateEnded, entity.getDateEnded(),
                __id20, __id20 != 0 ? numberOfDaysPerPeriod_Interval : 0,
                __id22, __id22 != 0 ? atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays : 0,
                __ID_endPolicyType, entity.getEndPolicyType(),
                0, 0, 0, 0);
        Long dateEndedNoTz = entity.getDateEndedNoTz();
        int __id24 = dateEndedNoTz != null ? __ID_dateEndedNoTz : 0;
        Long pauseFrom = entity.getPauseFrom();
        int __id25 = pauseFrom != null ? __ID_pauseFrom : 0;
        Long pauseFromNoTz = entity.getPauseFromNoTz();
        int __id26 = pauseFromNoTz != null ? __ID_pauseFromNoTz : 0;
        Integer endPolicyNumber = entity.getEndPolicyNumber();
        int __id27 = endPolicyNumber != null ? __ID_endPolicyNumber : 0;
        // Adds dateEndedNoTz, pauseFrom and pauseFromNoTz as longs, then endPolicyNumber, state
        // and needCheckSync as ints, with the boolean written as 1 or 0.
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __id24, __id24 != 0 ? dateEndedNoTz : 0,
                __id25, __id25 != 0 ? pauseFrom : 0,
                __id26, __id26 != 0 ? pauseFromNoTz : 0,
                __id27, __id27 != 0 ? endPolicyNumber : 0,
                __ID_state, entity.getState(),
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                0, 0, 0, 0);
        Long pauseTo = entity.getPauseTo();
        int __id30 = pauseTo != null ? __ID_pauseTo : 0;
        Long pauseToNoTz = entity.getPauseToNoTz();
        int __id31 = pauseToNoTz != null ? __ID_pauseToNoTz : 0;
        // In this final call the four long slots take pauseTo, pauseToNoTz, and the encryption and
        // archived booleans as 1 or 0. The key is the entity's current longId, and
        // PUT_FLAG_COMPLETE finishes the record and returns its stored key; a longId of 0 makes
        // ObjectBox assign a new one.
        long pkValue = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                __id30, __id30 != 0 ? pauseTo : 0,
                __id31, __id31 != 0 ? pauseToNoTz : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0,
                __ID_archived, entity.getArchived() ? 1 : 0);
        // Storing the key on the object means a later put updates this record instead of adding
        // another.
        entity.setLongId(pkValue);
        return pkValue;
    }

    static final class Factory implements CursorFactory<HabitOB> {
        @Override
        public Cursor<HabitOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Each call builds a fresh HabitOBCursor for the given transaction and native cursor
            // handle.
            return new HabitOBCursor(tx, cursor, boxStore);
        }
    }
}
