/*
 * Writes a TaskInstanceOB into an ObjectBox store. Its put method splits the entity's fields
 * across four collect calls, and each call fills fixed slots for strings, longs and ints. The
 * first call is flagged PUT_FLAG_FIRST, and the last call is flagged PUT_FLAG_COMPLETE and carries
 * the object's longId as the key. The id that ObjectBox returns is written back into the entity.
 * Property ids are read once from TaskInstanceOB_, and its Factory lets the store create this
 * cursor for a transaction.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TaskInstanceOBCursor extends Cursor<TaskInstanceOB> {

    /**
     * Returned by TaskInstanceOB_.__CURSOR_FACTORY, so the store can build a cursor from a
     * transaction and a native cursor handle.
     */
    static final class Factory implements CursorFactory<TaskInstanceOB> {
        @Override
        public Cursor<TaskInstanceOB> createCursor(Transaction tx, long cursorHandle,
                                                   BoxStore boxStoreForEntities) {
            return new TaskInstanceOBCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final TaskInstanceOB_.TaskInstanceOBIdGetter ID_GETTER =
            TaskInstanceOB_.__ID_GETTER;

    /**
     * Caches each property's model id, the third Property constructor argument; for example, title
     * gives 8. These ids tell the collect calls which column each slot fills.
     */
    private static final int __ID_id = TaskInstanceOB_.id.id;
    private static final int __ID_dateCreated = TaskInstanceOB_.dateCreated.id;
    private static final int __ID_dateCreatedNoTz = TaskInstanceOB_.dateCreatedNoTz.id;
    private static final int __ID_dateLastChanged = TaskInstanceOB_.dateLastChanged.id;
    private static final int __ID_dateLastChangedNoTz = TaskInstanceOB_.dateLastChangedNoTz.id;
    private static final int __ID_needCheckSync = TaskInstanceOB_.needCheckSync.id;
    private static final int __ID_schema_ = TaskInstanceOB_.schema_.id;
    private static final int __ID_encryption = TaskInstanceOB_.encryption.id;
    private static final int __ID_containers = TaskInstanceOB_.containers.id;
    private static final int __ID_title = TaskInstanceOB_.title.id;
    private static final int __ID_type = TaskInstanceOB_.type.id;
    private static final int __ID_taskInfo = TaskInstanceOB_.taskInfo.id;
    private static final int __ID_subTasks = TaskInstanceOB_.subTasks.id;
    private static final int __ID_startDate = TaskInstanceOB_.startDate.id;
    private static final int __ID_span = TaskInstanceOB_.span.id;
    private static final int __ID_span_intValue = TaskInstanceOB_.span_intValue.id;
    private static final int __ID_state = TaskInstanceOB_.state.id;
    private static final int __ID_state_intValue = TaskInstanceOB_.state_intValue.id;
    private static final int __ID_state_ended_date = TaskInstanceOB_.state_ended_date.id;
    private static final int __ID_calculatedDate = TaskInstanceOB_.calculatedDate.id;

    public TaskInstanceOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Passes TaskInstanceOB_.__INSTANCE so the base Cursor knows which entity and properties
        // it serves.
        super(tx, cursor, TaskInstanceOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TaskInstanceOB entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(TaskInstanceOB entity) {
        String id = entity.getId();
        // A null value gets slot id 0, which makes the collect call skip that slot, so nothing is
        // written for it. For example, a null title makes __id11 0.
        int __id9 = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id10 = containers != null ? __ID_containers : 0;

        String title = entity.getTitle();
        int __id11 = title != null ? __ID_title : 0;
        String taskInfo = entity.getTaskInfo();
        int __id12 = taskInfo != null ? __ID_taskInfo : 0;

        // Fills four string slots. PUT_FLAG_FIRST opens a multi-call put, and the key stays 0
        // until the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id9, id,
                __id10, containers, __id11, title, __id12, taskInfo);
        String subTasks = entity.getSubTasks();
        int __id15 = subTasks != null ? __ID_subTasks : 0;
        String span = entity.getSpan();
        int __id16 = span != null ? __ID_span : 0;
        String state = entity.getState();
        int __id18 = state != null ? __ID_state : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id19 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id8 = schema_ != null ? __ID_schema_ : 0;
        Integer span_intValue = entity.getSpan_intValue();
        int __id24 = span_intValue != null ? __ID_span_intValue : 0;

        // The slot layout is three strings, one byte array, three longs, three ints, a float and a
        // double, and unused slots get id 0. The long slots hold dateCreated, dateCreatedNoTz and
        // dateLastChanged. The int slots hold schema_, type and span_intValue. Each boxed value is
        // unboxed only when its slot id is non-zero. For example, a null schema_ gives __id8 0 and
        // passes a literal 0, which avoids the NullPointerException that unboxing null would
        // throw.
        collect313311(
                cursor, 0, 0,
                __id15, subTasks, __id16, span,
                __id18, state,
                0, null,
                __ID_dateCreated, entity.getDateCreated(),
                __id19, __id19 != 0 ? dateCreatedNoTz : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(),
                __id8, __id8 != 0 ? schema_ : 0,
                __ID_type, entity.getType(),
                __id24, __id24 != 0 ? span_intValue : 0,
                0, 0,
                0, 0);
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id20 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long state_ended_date = entity.getState_ended_date();
        int __id25 = state_ended_date != null ? __ID_state_ended_date : 0;
        Long calculatedDate = entity.getCalculatedDate();
        int __id26 = calculatedDate != null ? __ID_calculatedDate : 0;

        // Fills four long slots. The same null guards apply, and startDate is a primitive that is
        // always written.
        collect004000(cursor, 0, 0,
                __id20, __id20 != 0 ? dateLastChangedNoTz : 0,
                __ID_startDate, entity.getStartDate(),
                __id25, __id25 != 0 ? state_ended_date : 0,
                __id26, __id26 != 0 ? calculatedDate : 0);
        // Ends the put with the entity's longId as the key. Booleans are stored as 1 or 0, and the
        // int state_intValue goes into a long slot. By ObjectBox convention, a key of 0 makes the
        // store assign a new id. Across the four calls, each of the 20 non-key properties appears
        // once.
        long id2 = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                __ID_state_intValue, entity.getState_intValue(),
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0,
                0, 0);
        // Stores the returned id on the entity. A later put of the same object then updates that
        // record instead of inserting a new one.
        entity.setLongId(id2);
        return id2;
    }
}
