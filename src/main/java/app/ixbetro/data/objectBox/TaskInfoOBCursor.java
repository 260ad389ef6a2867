/*
 * Writes TaskInfoOB objects into an ObjectBox store. The nested Factory wraps a native handle, and
 * property ids are read once from TaskInfoOB_ at class initialization. put spreads the values over
 * six collect calls: four with sixteen strings, a mixed call with the last three strings, the
 * dates, schema_, state and instanceSpan_intValue, and a final call with the remaining longs and
 * flags. Only the last call, flagged PUT_FLAG_COMPLETE, carries the key and returns the assigned
 * id, which is written back into the entity.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for TaskInfoOB.
 */
@SuppressWarnings("unused")
public final class TaskInfoOBCursor extends Cursor<TaskInfoOB> {

    /**
     * The store calls this with a live transaction and handle; each call yields a new cursor bound
     * to that handle.
     */
    static final class Factory implements CursorFactory<TaskInfoOB> {
        @Override
        public Cursor<TaskInfoOB> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TaskInfoOBCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Reads longId, the numeric key that getId returns.
     */
    private static final TaskInfoOB_.TaskInfoOBIdGetter ID_GETTER = TaskInfoOB_.__ID_GETTER;

    /**
     * These are cached model ids. Passing 0 in place of one of them in a collect call skips that
     * slot, which is how null values are left unset.
     */
    private final static int __ID_id = TaskInfoOB_.id.id;
    private final static int __ID_dateCreated = TaskInfoOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = TaskInfoOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = TaskInfoOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = TaskInfoOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = TaskInfoOB_.needCheckSync.id;
    private final static int __ID_schema_ = TaskInfoOB_.schema_.id;
    private final static int __ID_encryption = TaskInfoOB_.encryption.id;
    private final static int __ID_containers = TaskInfoOB_.containers.id;
    private final static int __ID_title = TaskInfoOB_.title.id;
    private final static int __ID_progresses = TaskInfoOB_.progresses.id;
    private final static int __ID_activities = TaskInfoOB_.activities.id;
    private final static int __ID_tags = TaskInfoOB_.tags.id;
    private final static int __ID_categories = TaskInfoOB_.categories.id;
    private final static int __ID_people = TaskInfoOB_.people.id;
    private final static int __ID_otherOrganizers = TaskInfoOB_.otherOrganizers.id;
    private final static int __ID_places = TaskInfoOB_.places.id;
    private final static int __ID_photos = TaskInfoOB_.photos.id;
    private final static int __ID_videos = TaskInfoOB_.videos.id;
    private final static int __ID_state = TaskInfoOB_.state.id;
    private final static int __ID_textNote = TaskInfoOB_.textNote.id;
    private final static int __ID_baseInstanceStart = TaskInfoOB_.baseInstanceStart.id;
    private final static int __ID_instanceSpan = TaskInfoOB_.instanceSpan.id;
    private final static int __ID_repeat = TaskInfoOB_.repeat.id;
    private final static int __ID_instanceSpan_intValue = TaskInfoOB_.instanceSpan_intValue.id;
    private final static int __ID_subTasks = TaskInfoOB_.subTasks.id;
    private final static int __ID_timeOfDay = TaskInfoOB_.timeOfDay.id;
    private final static int __ID_timeOfDay_fromDayStart = TaskInfoOB_.timeOfDay_fromDayStart.id;
    private final static int __ID_reminderTimes = TaskInfoOB_.reminderTimes.id;
    private final static int __ID_color = TaskInfoOB_.color.id;

    public TaskInfoOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TaskInfoOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TaskInfoOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(TaskInfoOB entity) {
        // Strings are paired with their id only when non-null; a null progresses makes __id4 0, so
        // the store leaves that property unset.
        String id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id2 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String progresses = entity.getProgresses();
        int __id4 = progresses != null ? __ID_progresses : 0;
        // PUT_FLAG_FIRST starts the write; the key stays 0 until the last call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id, id, __id2, containers, __id3, title, __id4, progresses);

        String activities = entity.getActivities();
        int __id5 = activities != null ? __ID_activities : 0;
        String tags = entity.getTags();
        int __id6 = tags != null ? __ID_tags : 0;
        String categories = entity.getCategories();
        int __id7 = categories != null ? __ID_categories : 0;
        String people = entity.getPeople();
        int __id8 = people != null ? __ID_people : 0;
        // Flag 0 continues the same put, so this call must come after the PUT_FLAG_FIRST call and
        // before the PUT_FLAG_COMPLETE one.
        collect400000(cursor, 0, 0, __id5, activities, __id6, tags, __id7, categories, __id8, people);

        String otherOrganizers = entity.getOtherOrganizers();
        int __id9 = otherOrganizers != null ? __ID_otherOrganizers : 0;
        String places = entity.getPlaces();
        int __id10 = places != null ? __ID_places : 0;
        String photos = entity.getPhotos();
        int __id11 = photos != null ? __ID_photos : 0;
        String videos = entity.getVideos();
        int __id12 = videos != null ? __ID_videos : 0;
        collect400000(cursor, 0, 0, __id9, otherOrganizers, __id10, places, __id11, photos, __id12, videos);

        String textNote = entity.getTextNote();
        int __id13 = textNote != null ? __ID_textNote : 0;
        // This String is stored apart from instanceSpan_intValue, which goes in below as an int.
        String instanceSpan = entity.getInstanceSpan();
        int __id14 = instanceSpan != null ? __ID_instanceSpan : 0;
        String repeat = entity.getRepeat();
        int __id15 = repeat != null ? __ID_repeat : 0;
        String subTasks = entity.getSubTasks();
        int __id16 = subTasks != null ? __ID_subTasks : 0;
        collect400000(cursor, 0, 0, __id13, textNote, __id14, instanceSpan, __id15, repeat, __id16, subTasks);

        String timeOfDay = entity.getTimeOfDay();
        int __id17 = timeOfDay != null ? __ID_timeOfDay : 0;
        String reminderTimes = entity.getReminderTimes();
        int __id18 = reminderTimes != null ? __ID_reminderTimes : 0;
        String color = entity.getColor();
        int __id19 = color != null ? __ID_color : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id20 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id21 = schema_ != null ? __ID_schema_ : 0;
        Integer instanceSpan_intValue = entity.getInstanceSpan_intValue();
        int __id22 = instanceSpan_intValue != null ? __ID_instanceSpan_intValue : 0;
        // Slots in order: three strings, an unused byte array, three longs, three ints, and unused
        // float and double pairs. Wrappers are unboxed only when their id is non-zero, because a
        // conditional evaluates only the chosen branch; a null schema_ sends id 0 and value 0
        // instead of throwing. dateCreated, dateLastChanged and state are always written.
        collect313311(cursor, 0, 0, __id17, timeOfDay, __id18, reminderTimes, __id19, color, 0, null, __ID_dateCreated, entity.getDateCreated(), __id20, __id20 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id21, __id21 != 0 ? schema_ : 0, __ID_state, entity.getState(), __id22, __id22 != 0 ? instanceSpan_intValue : 0, 0, 0, 0, 0);

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id23 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        // No strings here. The longs are dateLastChangedNoTz, baseInstanceStart and
        // timeOfDay_fromDayStart, and the two booleans go in as 1 or 0. A longId of 0 makes the
        // store assign a new id.
        long __assignedId = collect313311(cursor, entity.getLongId(), PUT_FLAG_COMPLETE, 0, null, 0, null, 0, null, 0, null, __id23, __id23 != 0 ? dateLastChangedNoTz : 0, __ID_baseInstanceStart, entity.getBaseInstanceStart(), __ID_timeOfDay_fromDayStart, entity.getTimeOfDay_fromDayStart(), __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, 0, 0, 0, 0, 0, 0);

        // The next put of this object then updates the same row.
        entity.setLongId(__assignedId);
        return __assignedId;
    }
}
