/*
 * Writes CommentOB entities into an ObjectBox store through the base Cursor's native handle. The
 * entity has eleven string properties, more than fit in one call here, so put sends them in four
 * calls. Two calls carry four strings each, a third carries the last three strings plus all dates
 * and ints, and a closing call follows. Only the first call is flagged 1 and only the last is
 * flagged 2, with longId as the key. The id it returns is written back to the entity.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "CommentOB".
 */
public final class CommentOBCursor extends Cursor<CommentOB> {
    private final static CommentOB_.CommentOBIdGetter ID_GETTER = CommentOB_.__ID_GETTER;

    private final static int __ID_id = CommentOB_.id.id;
    private final static int __ID_dateCreated = CommentOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = CommentOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = CommentOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = CommentOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = CommentOB_.needCheckSync.id;
    private final static int __ID_schema_ = CommentOB_.schema_.id;
    private final static int __ID_title = CommentOB_.title.id;
    private final static int __ID_encryption = CommentOB_.encryption.id;
    private final static int __ID_text = CommentOB_.text.id;
    private final static int __ID_containers = CommentOB_.containers.id;
    private final static int __ID_notes = CommentOB_.notes.id;
    private final static int __ID_entries = CommentOB_.entries.id;
    private final static int __ID_todoSections = CommentOB_.todoSections.id;
    private final static int __ID_habitRecords = CommentOB_.habitRecords.id;
    private final static int __ID_trackingRecords = CommentOB_.trackingRecords.id;
    private final static int __ID_taskInstances = CommentOB_.taskInstances.id;
    private final static int __ID_mood = CommentOB_.mood.id;
    private final static int __ID_feels = CommentOB_.feels.id;

    public CommentOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CommentOB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CommentOB entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CommentOB entity) {
        String id = entity.getId();
        // Property id 0 means skip the slot, so null strings are not written.
        int __id = id != null ? __ID_id : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String text = entity.getText();
        int __id3 = text != null ? __ID_text : 0;
        String containers = entity.getContainers();
        int __id4 = containers != null ? __ID_containers : 0;

        // Flag 1 opens the put, and key 0 is passed because the key only goes with the closing
        // call.
        collect400000(cursor, 0, 1, __id, id, __id2, title, __id3, text, __id4, containers);

        String notes = entity.getNotes();
        int __id5 = notes != null ? __ID_notes : 0;
        String entries = entity.getEntries();
        int __id6 = entries != null ? __ID_entries : 0;
        String todoSections = entity.getTodoSections();
        int __id7 = todoSections != null ? __ID_todoSections : 0;
        String habitRecords = entity.getHabitRecords();
        int __id8 = habitRecords != null ? __ID_habitRecords : 0;

        // Flag 0 marks a middle chunk of the same put, carrying the next four strings.
        collect400000(cursor, 0, 0, __id5, notes, __id6, entries, __id7, todoSections, __id8, habitRecords);

        String trackingRecords = entity.getTrackingRecords();
        int __id9 = trackingRecords != null ? __ID_trackingRecords : 0;
        String taskInstances = entity.getTaskInstances();
        int __id10 = taskInstances != null ? __ID_taskInstances : 0;
        String feels = entity.getFeels();
        int __id11 = feels != null ? __ID_feels : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id12 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema = entity.getSchema_();
        int __id13 = schema != null ? __ID_schema_ : 0;
        Integer mood = entity.getMood();
        int __id14 = mood != null ? __ID_mood : 0;

        // This call carries the last three strings, then the three date longs, then three ints:
        // schema, mood, and needCheckSync as 1 or 0. Boxed Long and Integer values are unboxed
        // only when their id is non-zero, so a null mood or schema does not throw. The float and
        // double slots are passed empty.
        collect313311(cursor, 0, 0,
                __id9, trackingRecords, __id10, taskInstances, __id11, feels, 0, null,
                __ID_dateCreated, entity.getDateCreated(), __id12, __id12 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id13, __id13 != 0 ? schema : 0,
                __id14, __id14 != 0 ? mood : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                0, 0.0F,
                0, 0.0);

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id15 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;

        // Encryption is sent here in a long slot as 1 or 0, apart from needCheckSync in the int
        // slots. Flag 2 closes the put with longId as the key, and the returned id replaces the
        // entity's longId.
        long __assignedId = collect004000(cursor, entity.getLongId(), 2, __id15, __id15 != 0 ? dateLastChangedNoTz : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, 0, 0, 0, 0);
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<CommentOB> {
        @Override
        public Cursor<CommentOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CommentOBCursor(tx, cursor, boxStore);
        }
    }
}
