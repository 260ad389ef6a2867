package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TodoOBCursor extends Cursor<TodoOB> {
    private static final TodoOB_.TodoOBIdGetter ID_GETTER = TodoOB_.__ID_GETTER;

    private final static int __ID_id = TodoOB_.id.id;
    private final static int __ID_dateCreated = TodoOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = TodoOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = TodoOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = TodoOB_.dateLastChangedNoTz.id;
    private final static int __ID_schema_ = TodoOB_.schema_.id;
    private final static int __ID_title = TodoOB_.title.id;
    private final static int __ID_containers = TodoOB_.containers.id;
    private final static int __ID_type = TodoOB_.type.id;
    private final static int __ID_dateStarted = TodoOB_.dateStarted.id;
    private final static int __ID_dateStartedNoTz = TodoOB_.dateStartedNoTz.id;
    private final static int __ID_dateStartedChar = TodoOB_.dateStartedChar.id;
    private final static int __ID_dateEnded = TodoOB_.dateEnded.id;
    private final static int __ID_dateEndedNoTz = TodoOB_.dateEndedNoTz.id;
    private final static int __ID_dateEndedChar = TodoOB_.dateEndedChar.id;
    private final static int __ID_sectionType = TodoOB_.sectionType.id;
    private final static int __ID_lastCycleOrdinal = TodoOB_.lastCycleOrdinal.id;
    private final static int __ID_sectionIntervalType = TodoOB_.sectionIntervalType.id;
    private final static int __ID_sectionIntervalLength = TodoOB_.sectionIntervalLength.id;
    private final static int __ID_repeatIntervalType = TodoOB_.repeatIntervalType.id;
    private final static int __ID_repeatIntervalLength = TodoOB_.repeatIntervalLength.id;
    private final static int __ID_visibility = TodoOB_.visibility.id;
    private final static int __ID_timeOfDayFrom = TodoOB_.timeOfDayFrom.id;
    private final static int __ID_timeOfDayTo = TodoOB_.timeOfDayTo.id;
    private final static int __ID_textNote = TodoOB_.textNote.id;
    private final static int __ID_todoReminders = TodoOB_.todoReminders.id;
    private final static int __ID_places = TodoOB_.places.id;
    private final static int __ID_progresses = TodoOB_.progresses.id;
    private final static int __ID_activities = TodoOB_.activities.id;
    private final static int __ID_tags = TodoOB_.tags.id;
    private final static int __ID_categories = TodoOB_.categories.id;
    private final static int __ID_people = TodoOB_.people.id;
    private final static int __ID_templates = TodoOB_.templates.id;
    private final static int __ID_noteItems = TodoOB_.noteItems.id;
    private final static int __ID_notes = TodoOB_.notes.id;
    private final static int __ID_photos = TodoOB_.photos.id;
    private final static int __ID_needCheckSync = TodoOB_.needCheckSync.id;
    private final static int __ID_encryption = TodoOB_.encryption.id;
    private final static int __ID_isEnd = TodoOB_.isEnd.id;

    public TodoOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TodoOB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TodoOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(TodoOB entity) {
        // Every nullable field follows this pattern: a null value gets property id 0, which makes
        // the store skip that slot instead of writing a value.
        String id = entity.getId();
        int __id1 = id != null ? __ID_id : 0;
        String title = entity.getTitle();
        int __id12 = title != null ? __ID_title : 0;
        String containers = entity.getContainers();
        int __id3 = containers != null ? __ID_containers : 0;
        String dateStartedChar = entity.getDateStartedChar();
        int __id14 = dateStartedChar != null ? __ID_dateStartedChar : 0;
        // PUT_FLAG_FIRST starts the record; each later call passes flag 0 and adds to the same
        // record until the final call sets PUT_FLAG_COMPLETE, so these two flags must stay on the
        // first and last calls.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, id, __id12, title, __id3, containers, __id14, dateStartedChar);
        String dateEndedChar = entity.getDateEndedChar();
        int __id15 = dateEndedChar != null ? __ID_dateEndedChar : 0;
        String timeOfDayFrom = entity.getTimeOfDayFrom();
        int __id19 = timeOfDayFrom != null ? __ID_timeOfDayFrom : 0;
        String timeOfDayTo = entity.getTimeOfDayTo();
        int __id20 = timeOfDayTo != null ? __ID_timeOfDayTo : 0;
        String textNote = entity.getTextNote();
        int __id21 = textNote != null ? __ID_textNote : 0;
        collect400000(cursor, 0, 0, __id15, dateEndedChar, __id19, timeOfDayFrom, __id20, timeOfDayTo, __id21, textNote);
        String todoReminders = entity.getTodoReminders();
        int __id22 = todoReminders != null ? __ID_todoReminders : 0;
        String places = entity.getPlaces();
        int __id23 = places != null ? __ID_places : 0;
        String progresses = entity.getProgresses();
        int __id11 = progresses != null ? __ID_progresses : 0;
        String activities = entity.getActivities();
        int __id27 = activities != null ? __ID_activities : 0;
        // Third batch of four strings; like the others, any null among them is dropped
        // individually without affecting its neighbours in the same call.
        collect400000(cursor, 0, 0, __id22, todoReminders, __id23, places, __id11, progresses, __id27, activities);
        String tags = entity.getTags();
        int __id13 = tags != null ? __ID_tags : 0;
        String categories = entity.getCategories();
        int __id24 = categories != null ? __ID_categories : 0;
        String people = entity.getPeople();
        int __id25 = people != null ? __ID_people : 0;
        String templates = entity.getTemplates();
        int __id26 = templates != null ? __ID_templates : 0;
        collect400000(cursor, 0, 0, __id13, tags, __id24, categories, __id25, people, __id26, templates);
        String noteItems = entity.getNoteItems();
        int __id29 = noteItems != null ? __ID_noteItems : 0;
        String notes = entity.getNotes();
        int __id30 = notes != null ? __ID_notes : 0;
        String photos = entity.getPhotos();
        int __id31 = photos != null ? __ID_photos : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id17 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id2 = schema_ != null ? __ID_schema_ : 0;
        // This call's slots are three strings, one byte array, three longs, three ints, a float
        // and a double. Here the byte array, float and double slots are unused (id 0). The longs
        // carry dateCreated, dateCreatedNoTz and dateLastChanged, and the ints carry schema_, type
        // and sectionType; a null schema_ sends id 0 and value 0.
        collect313311(cursor, 0, 0, __id29, noteItems, __id30, notes, __id31, photos, 0, null, __ID_dateCreated, entity.getDateCreated(), __id17, __id17 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id2, __id2 != 0 ? schema_ : 0, __ID_type, entity.getType(), __ID_sectionType, entity.getSectionType(), 0, 0, 0, 0);
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id19_2 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long dateStartedNoTz = entity.getDateStartedNoTz();
        int __id3_2 = dateStartedNoTz != null ? __ID_dateStartedNoTz : 0;
        Integer lastCycleOrdinal = entity.getLastCycleOrdinal();
        int __id29_2 = lastCycleOrdinal != null ? __ID_lastCycleOrdinal : 0;
        // Same slot layout with every string and byte-array slot empty. The longs carry
        // dateLastChangedNoTz, dateStarted and dateStartedNoTz, and the ints carry
        // lastCycleOrdinal and the two section interval values; for example, a null
        // lastCycleOrdinal is skipped while the interval values are always written.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id19_2, __id19_2 != 0 ? dateLastChangedNoTz : 0, __ID_dateStarted, entity.getDateStarted(), __id3_2, __id3_2 != 0 ? dateStartedNoTz : 0, __id29_2, __id29_2 != 0 ? lastCycleOrdinal : 0, __ID_sectionIntervalType, entity.getSectionIntervalType(), __ID_sectionIntervalLength, entity.getSectionIntervalLength(), 0, 0, 0, 0);
        Long dateEndedNoTz = entity.getDateEndedNoTz();
        int __id16 = dateEndedNoTz != null ? __ID_dateEndedNoTz : 0;
        // dateEnded and both repeat interval values are always written, and dateEndedNoTz only
        // when it is non-null.
        collect004000(cursor, 0, 0, __ID_dateEnded, entity.getDateEnded(), __id16, __id16 != 0 ? dateEndedNoTz : 0, __ID_repeatIntervalType, entity.getRepeatIntervalType(), __ID_repeatIntervalLength, entity.getRepeatIntervalLength());
        // The final call passes the current longId with PUT_FLAG_COMPLETE, stores the record and
        // returns its id, which is a newly assigned one when longId is 0. Visibility is written as
        // is and the three booleans as 1 or 0; for example, isEnd true with encryption false
        // writes 1 and 0.
        long __assignedId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE, __ID_visibility, entity.getVisibility(), __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, __ID_isEnd, entity.isEnd() ? 1 : 0);
        // Storing the returned id in the entity makes a later put of the same object update this
        // record instead of adding another.
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<TodoOB> {
        @Override
        public Cursor<TodoOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TodoOBCursor(tx, cursor, boxStore);
        }
    }
}
