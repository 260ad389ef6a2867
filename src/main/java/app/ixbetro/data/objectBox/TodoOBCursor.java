package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link TodoOB}. Generated very internal code to handle entities.
 */
public final class TodoOBCursor extends Cursor<TodoOB> {
    private static final TodoOB_.TodoOBIdGetter ID_GETTER = TodoOB_.__ID_GETTER;

    private final static int __ID_id = TodoOB_.id.id;
    private final static int __ID_dateCreated = TodoOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = TodoOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = TodoOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = TodoOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = TodoOB_.needCheckSync.id;
    private final static int __ID_schema_ = TodoOB_.schema_.id;
    private final static int __ID_encryption = TodoOB_.encryption.id;
    private final static int __ID_containers = TodoOB_.containers.id;
    private final static int __ID_title = TodoOB_.title.id;
    private final static int __ID_progresses = TodoOB_.progresses.id;
    private final static int __ID_activities = TodoOB_.activities.id;
    private final static int __ID_tags = TodoOB_.tags.id;
    private final static int __ID_categories = TodoOB_.categories.id;
    private final static int __ID_people = TodoOB_.people.id;
    private final static int __ID_otherOrganizers = TodoOB_.otherOrganizers.id;
    private final static int __ID_places = TodoOB_.places.id;
    private final static int __ID_photos = TodoOB_.photos.id;
    private final static int __ID_videos = TodoOB_.videos.id;
    private final static int __ID_visibility = TodoOB_.visibility.id;
    private final static int __ID_isEnd = TodoOB_.isEnd.id;
    private final static int __ID_templates = TodoOB_.templates.id;
    private final static int __ID_noteItems = TodoOB_.noteItems.id;
    private final static int __ID_notes = TodoOB_.notes.id;
    private final static int __ID_sectionType = TodoOB_.sectionType.id;
    private final static int __ID_type = TodoOB_.type.id;
    private final static int __ID_dateStarted = TodoOB_.dateStarted.id;
    private final static int __ID_dateStartedNoTz = TodoOB_.dateStartedNoTz.id;
    private final static int __ID_dateStartedChar = TodoOB_.dateStartedChar.id;
    private final static int __ID_dateEnded = TodoOB_.dateEnded.id;
    private final static int __ID_dateEndedNoTz = TodoOB_.dateEndedNoTz.id;
    private final static int __ID_dateEndedChar = TodoOB_.dateEndedChar.id;
    private final static int __ID_lastCycleOrdinal = TodoOB_.lastCycleOrdinal.id;
    private final static int __ID_sectionIntervalType = TodoOB_.sectionIntervalType.id;
    private final static int __ID_sectionIntervalLength = TodoOB_.sectionIntervalLength.id;
    private final static int __ID_repeatIntervalType = TodoOB_.repeatIntervalType.id;
    private final static int __ID_repeatIntervalLength = TodoOB_.repeatIntervalLength.id;
    private final static int __ID_timeOfDayFrom = TodoOB_.timeOfDayFrom.id;
    private final static int __ID_timeOfDayTo = TodoOB_.timeOfDayTo.id;
    private final static int __ID_textNote = TodoOB_.textNote.id;
    private final static int __ID_todoReminders = TodoOB_.todoReminders.id;

    public TodoOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TodoOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TodoOB entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(TodoOB entity) {
        String id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id5 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id6 = title != null ? __ID_title : 0;
        String progresses = entity.getProgresses();
        int __id7 = progresses != null ? __ID_progresses : 0;
        // Only this first call carries PUT_FLAG_FIRST. The calls after it pass key 0 and flags 0
        // and keep adding to the same open record.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id, id, __id5, containers, __id6, title, __id7, progresses);

        String activities = entity.getActivities();
        int __id8 = activities != null ? __ID_activities : 0;
        String tags = entity.getTags();
        int __id9 = tags != null ? __ID_tags : 0;
        String categories = entity.getCategories();
        int __id10 = categories != null ? __ID_categories : 0;
        String people = entity.getPeople();
        int __id11 = people != null ? __ID_people : 0;
        collect400000(cursor, 0, 0, __id8, activities, __id9, tags, __id10, categories, __id11, people);

        String otherOrganizers = entity.getOtherOrganizers();
        int __id12 = otherOrganizers != null ? __ID_otherOrganizers : 0;
        String places = entity.getPlaces();
        int __id13 = places != null ? __ID_places : 0;
        String photos = entity.getPhotos();
        int __id14 = photos != null ? __ID_photos : 0;
        String videos = entity.getVideos();
        int __id15 = videos != null ? __ID_videos : 0;
        collect400000(cursor, 0, 0, __id12, otherOrganizers, __id13, places, __id14, photos, __id15, videos);

        String templates = entity.getTemplates();
        int __id20 = templates != null ? __ID_templates : 0;
        String noteItems = entity.getNoteItems();
        int __id21 = noteItems != null ? __ID_noteItems : 0;
        String notes = entity.getNotes();
        int __id22 = notes != null ? __ID_notes : 0;
        String dateStartedChar = entity.getDateStartedChar();
        int __id26 = dateStartedChar != null ? __ID_dateStartedChar : 0;
        // dateStartedChar is stored as a string, apart from the long dateStarted and
        // dateStartedNoTz written further down.
        collect400000(cursor, 0, 0, __id20, templates, __id21, noteItems, __id22, notes, __id26, dateStartedChar);

        String dateEndedChar = entity.getDateEndedChar();
        int __id29 = dateEndedChar != null ? __ID_dateEndedChar : 0;
        String timeOfDayFrom = entity.getTimeOfDayFrom();
        int __id31 = timeOfDayFrom != null ? __ID_timeOfDayFrom : 0;
        String timeOfDayTo = entity.getTimeOfDayTo();
        int __id32 = timeOfDayTo != null ? __ID_timeOfDayTo : 0;
        String textNote = entity.getTextNote();
        int __id33 = textNote != null ? __ID_textNote : 0;
        collect400000(cursor, 0, 0, __id29, dateEndedChar, __id31, timeOfDayFrom, __id32, timeOfDayTo, __id33, textNote);

        String todoReminders = entity.getTodoReminders();
        int __id34 = todoReminders != null ? __ID_todoReminders : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id3 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id17 = schema_ != null ? __ID_schema_ : 0;
        // Uses one of the three string slots and no byte-array slot. The long slots hold
        // dateCreated, dateCreatedNoTz and dateLastChanged, the int slots hold schema_, visibility
        // and sectionType, and the float and double slots stay empty.
        collect313311(cursor, 0, 0, __id34, todoReminders, 0, null, 0, null, 0, null, __ID_dateCreated,
                entity.getDateCreated(), __id3, dateCreatedNoTz != null ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id17, schema_ != null ? schema_ : 0, __ID_visibility, entity.getVisibility(),
                __ID_sectionType, entity.getSectionType(), 0, 0, 0, 0);

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id2 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long dateStartedNoTz = entity.getDateStartedNoTz();
        int __id24 = dateStartedNoTz != null ? __ID_dateStartedNoTz : 0;
        Integer lastCycleOrdinal = entity.getLastCycleOrdinal();
        int __id25 = lastCycleOrdinal != null ? __ID_lastCycleOrdinal : 0;
        // A mixed call used only for numbers, with every string slot empty. The longs carry
        // dateLastChangedNoTz, dateStarted and dateStartedNoTz, and the ints carry type,
        // lastCycleOrdinal and sectionIntervalType. A null lastCycleOrdinal gets slot id 0, so
        // neither it nor its placeholder 0 is stored.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id2,
                dateLastChangedNoTz != null ? dateLastChangedNoTz : 0, __ID_dateStarted, entity.getDateStarted(), __id24, dateStartedNoTz != null ? dateStartedNoTz : 0,
                __ID_type, entity.getType(), __id25, lastCycleOrdinal != null ? lastCycleOrdinal : 0, __ID_sectionIntervalType, entity.getSectionIntervalType(), 0, 0, 0, 0);

        Long dateEndedNoTz = entity.getDateEndedNoTz();
        int __id28 = dateEndedNoTz != null ? __ID_dateEndedNoTz : 0;
        // Four long slots with key 0 and flags 0, so this call still only adds values. dateEnded,
        // sectionIntervalLength and repeatIntervalType are always sent, and dateEndedNoTz only
        // when it is not null.
        collect004000(cursor, 0, 0, __ID_dateEnded, entity.getDateEnded(), __id28, dateEndedNoTz != null ? dateEndedNoTz : 0, __ID_sectionIntervalLength, entity.getSectionIntervalLength(), __ID_repeatIntervalType, entity.getRepeatIntervalType());

        // The closing call passes the entity's longId with PUT_FLAG_COMPLETE, so it must stay
        // last. A longId of 0 makes the store assign a new id; any other value replaces that
        // record. needCheckSync, encryption and isEnd are stored as 1 or 0.
        long __assignedLongId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE, __ID_repeatIntervalLength, entity.getRepeatIntervalLength(), __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0, __ID_isEnd, entity.isEnd() ? 1 : 0);
        // Keeps the object in step with its record, so putting it again updates the record rather
        // than inserting a new one.
        entity.setLongId(__assignedLongId);

        return __assignedLongId;
    }

    static final class Factory implements CursorFactory<TodoOB> {
        @Override
        public Cursor<TodoOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TodoOBCursor(tx, cursor, boxStore);
        }
    }
}
