/*
 * Serialises CommentOB objects for an ObjectBox store. Factory wraps each native cursor handle in
 * this class. put spreads the entity's twelve strings, its two dates with their nullable copies,
 * and four small values over five collect calls. Those calls form one record only in the order
 * written: flag 1 opens it and flag 2 closes it. The id returned at the end is then stored back
 * into the entity.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR
 */
public final class CommentOBCursor extends Cursor<CommentOB> {
    /**
     * The store obtains this factory through CommentOB_.getCursorFactory and uses it to build a
     * cursor for each transaction.
     */
    @Internal
    static final class Factory implements CursorFactory<CommentOB> {
        @Override
        public Cursor<CommentOB> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CommentOBCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final CommentOB_.CommentOBIdGetter ID_GETTER = CommentOB_.__ID_GETTER;

    /**
     * These ids are copied once from CommentOB_ so put passes plain ints. longId is absent because
     * it is sent as the record key rather than as a property slot.
     */
    private final static int __ID_id = CommentOB_.id.id;
    private final static int __ID_dateCreated = CommentOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = CommentOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = CommentOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = CommentOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = CommentOB_.needCheckSync.id;
    private final static int __ID_schema_ = CommentOB_.schema_.id;
    private final static int __ID_encryption = CommentOB_.encryption.id;
    private final static int __ID_containers = CommentOB_.containers.id;
    private final static int __ID_title = CommentOB_.title.id;
    private final static int __ID_mood = CommentOB_.mood.id;
    private final static int __ID_feels = CommentOB_.feels.id;
    private final static int __ID_text = CommentOB_.text.id;
    private final static int __ID_notes = CommentOB_.notes.id;
    private final static int __ID_entries = CommentOB_.entries.id;
    private final static int __ID_todoSections = CommentOB_.todoSections.id;
    private final static int __ID_habitRecords = CommentOB_.habitRecords.id;
    private final static int __ID_taskInstances = CommentOB_.taskInstances.id;
    private final static int __ID_trackingRecords = CommentOB_.trackingRecords.id;
    private final static int __ID_tasks = CommentOB_.tasks.id;

    public CommentOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CommentOB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CommentOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public final long put(CommentOB entity) {
        String id = entity.getId();
        // A zero slot id makes collect skip the value, which is how a null field is left out of
        // the record. Every nullable field below follows this pattern.
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id2 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String feels = entity.getFeels();
        int __id4 = feels != null ? __ID_feels : 0;

        // Flag 1 opens the record with key 0. The strings are grouped four per call because
        // collect400000 takes exactly four string slots.
        collect400000(this.cursor, 0, 1, __id, id, __id2, containers, __id3, title, __id4, feels);

        String text = entity.getText();
        int __id5 = text != null ? __ID_text : 0;
        String notes = entity.getNotes();
        int __id6 = notes != null ? __ID_notes : 0;
        String entries = entity.getEntries();
        int __id7 = entries != null ? __ID_entries : 0;
        String todoSections = entity.getTodoSections();
        int __id8 = todoSections != null ? __ID_todoSections : 0;

        // Flag 0 continues the same record, so this call and the next must stay between the
        // opening call and the closing call.
        collect400000(this.cursor, 0, 0, __id5, text, __id6, notes, __id7, entries, __id8, todoSections);

        String habitRecords = entity.getHabitRecords();
        int __id9 = habitRecords != null ? __ID_habitRecords : 0;
        String taskInstances = entity.getTaskInstances();
        int __id10 = taskInstances != null ? __ID_taskInstances : 0;
        String trackingRecords = entity.getTrackingRecords();
        int __id11 = trackingRecords != null ? __ID_trackingRecords : 0;
        String tasks = entity.getTasks();
        int __id12 = tasks != null ? __ID_tasks : 0;

        collect400000(this.cursor, 0, 0, __id9, habitRecords, __id10, taskInstances, __id11, trackingRecords, __id12, tasks);

        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id13 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id14 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;

        // This call fills four long slots. The two primitive dates are always written, and each
        // NoTz value is unboxed only when its slot id shows it is non-null.
        collect004000(this.cursor, 0, 0, __ID_dateCreated, entity.getDateCreated(), __id13, __id13 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id14, __id14 != 0 ? dateLastChangedNoTz : 0);

        Integer schema_ = entity.getSchema_();
        int __id15 = schema_ != null ? __ID_schema_ : 0;
        Integer mood = entity.getMood();
        int __id16 = mood != null ? __ID_mood : 0;

        // Flag 2 closes the record, keyed by longId; a key of 0 asks ObjectBox to assign a new id.
        // The Integer fields schema_ and mood travel in long slots, and the booleans travel as 1
        // or 0. Each boxed value is unboxed only when it is non-null.
        long __assignedId = collect004000(this.cursor, entity.getLongId(), 2, __id15, __id15 != 0 ? schema_ : 0, __id16, __id16 != 0 ? mood : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1L : 0, __ID_encryption, entity.getEncryption() ? 1L : 0);
        // Storing the assigned id lets a later put of the same object update its record rather
        // than add another one.
        entity.setLongId(__assignedId);
        return __assignedId;
    }
}
