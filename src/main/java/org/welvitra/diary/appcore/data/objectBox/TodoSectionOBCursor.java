package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "TodoSectionOB".
 */
final public class TodoSectionOBCursor extends Cursor<TodoSectionOB> {


    // ID property
	private final static TodoSectionOB_.TodoSectionOBIdGetter ID_GETTER   =   TodoSectionOB_.__ID_GETTER;
	private final static int __ID_id                       =   TodoSectionOB_.id.id;

	private final static int __ID_dateCreated              =   TodoSectionOB_.dateCreated.id;
	private final static int __ID_dateCreatedNoTz          =   TodoSectionOB_.dateCreatedNoTz.id;
	private final static int __ID_dateLastChanged          =   TodoSectionOB_.dateLastChanged.id;
	private final static int __ID_dateLastChangedNoTz      =   TodoSectionOB_.dateLastChangedNoTz.id;
	private final static int __ID_needCheckSync            =   TodoSectionOB_.needCheckSync.id;
	private final static int __ID_schema_                  =   TodoSectionOB_.schema_.id;
	private final static int __ID_title                    =   TodoSectionOB_.title.id;
	private final static int __ID_encryption               =   TodoSectionOB_.encryption.id;
	private final static int __ID_containers               =   TodoSectionOB_.containers.id;
	private final static int __ID_type                     =   TodoSectionOB_.type.id;
	private final static int __ID_state                    =   TodoSectionOB_.state.id;
	private final static int __ID_intervalStart            =   TodoSectionOB_.intervalStart.id;
	private final static int __ID_intervalStartNoTz        =   TodoSectionOB_.intervalStartNoTz.id;
	private final static int __ID_intervalStartChar        =   TodoSectionOB_.intervalStartChar.id;
	private final static int __ID_intervalEnd              =   TodoSectionOB_.intervalEnd.id;
	private final static int __ID_intervalEndNoTz          =   TodoSectionOB_.intervalEndNoTz.id;
	private final static int __ID_intervalEndChar          =   TodoSectionOB_.intervalEndChar.id;
	private final static int __ID_dateConsume              =   TodoSectionOB_.dateConsume.id;
	private final static int __ID_dateConsumeNoTz          =   TodoSectionOB_.dateConsumeNoTz.id;
	private final static int __ID_dateConsumeChar          =   TodoSectionOB_.dateConsumeChar.id;
	private final static int __ID_dateCycleStartOrdinal    =   TodoSectionOB_.dateCycleStartOrdinal.id;
	private final static int __ID_todos                    =   TodoSectionOB_.todos.id;
	private final static int __ID_entries                  =   TodoSectionOB_.entries.id;

    public TodoSectionOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TodoSectionOB_.__INSTANCE, boxStore);
    }

    /**
     * Delegates to the id getter, which reads getLongId.
     */
    @Override
    public final long getId(TodoSectionOB entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(TodoSectionOB entity) {
		String id                = entity.getId();
		// A null string gets property id 0, which makes the collect call skip that slot. For
		// example, with a null title, __id1 is 0 and no title is written.
		int __id                 =   id != null ? __ID_id : 0;
		String title             = entity.getTitle();
		int __id1                =   title != null ? __ID_title : 0;
		String containers        = entity.getContainers();
		int __id2                =   containers != null ? __ID_containers : 0;
		String intervalStartChar = entity.getIntervalStartChar();
		int __id3                =   intervalStartChar != null ? __ID_intervalStartChar : 0;

		// The first batch takes four strings and carries PUT_FLAG_FIRST. The id is supplied only
		// with the completing call.
		collect400000(cursor, 0, PUT_FLAG_FIRST,
				__id, id, __id1, title,
				__id2, containers, __id3, intervalStartChar);

		String intervalEndChar   = entity.getIntervalEndChar();
		int __id4                =   intervalEndChar != null ? __ID_intervalEndChar : 0;
		String dateConsumeChar   = entity.getDateConsumeChar();
		int __id5                =   dateConsumeChar != null ? __ID_dateConsumeChar : 0;
		String todos             = entity.getTodos();
		int __id6                =   todos != null ? __ID_todos : 0;
		String entries           = entity.getEntries();
		int __id7                =   entries != null ? __ID_entries : 0;

		// Flag 0 marks a middle batch. The other four strings go here because each call of this
		// kind has room for exactly four.
		collect400000(cursor, 0, 0,
				__id4, intervalEndChar, __id5, dateConsumeChar,
				__id6, todos, __id7, entries);

		Long dateCreatedNoTz   = entity.getDateCreatedNoTz();
		int __id8              =   dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
		Integer schema_        = entity.getSchema_();
		int __id9              =   schema_ != null ? __ID_schema_ : 0;

		// This call takes three strings, one byte array, three longs, three ints, a float and a
		// double, and the unused slots get id 0. Nullable Long and Integer values are unboxed only
		// when their id is non-zero, so a null never reaches longValue or intValue.
		collect313311(cursor, 0, 0,
				0, null, 0, null,
				0, null, 0, null,
				__ID_dateCreated, entity.getDateCreated(),
				__id8, __id8 != 0 ? dateCreatedNoTz.longValue() : 0,
				__ID_dateLastChanged, entity.getDateLastChanged(),
				__id9, __id9 != 0 ? schema_.intValue() : 0,
				__ID_type, entity.getType(),
				__ID_state, entity.getState(),
				0, 0,
				0, 0);

		Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
		int __id10               =   dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
		Long intervalStartNoTz   = entity.getIntervalStartNoTz();
		int __id11               =   intervalStartNoTz != null ? __ID_intervalStartNoTz : 0;
		// Booleans are passed as ints, 1 for true and 0 for false.
		boolean needCheckSync    = entity.getNeedCheckSync();
		boolean encryption       = entity.getEncryption();

		// The second mixed batch sends three longs, then dateCycleStartOrdinal and the two flags
		// in the int slots.
		collect313311(cursor, 0, 0,
				0, null, 0, null,
				0, null, 0, null,
				__id10, __id10 != 0 ? dateLastChangedNoTz.longValue() : 0,
				__ID_intervalStart, entity.getIntervalStart(),
				__id11, __id11 != 0 ? intervalStartNoTz.longValue() : 0,
				__ID_dateCycleStartOrdinal, entity.getDateCycleStartOrdinal(),
				__ID_needCheckSync, needCheckSync ? 1 : 0,
				__ID_encryption, encryption ? 1 : 0,
				0, 0,
				0, 0);

		Long intervalEndNoTz   = entity.getIntervalEndNoTz();
		int __id12             =   intervalEndNoTz != null ? __ID_intervalEndNoTz : 0;
		Long dateConsumeNoTz   = entity.getDateConsumeNoTz();
		int __id13             =   dateConsumeNoTz != null ? __ID_dateConsumeNoTz : 0;

		// The final call has four long slots. It passes the entity's current longId as the key and
		// PUT_FLAG_COMPLETE to finish the object, and it returns the id the store used, which is
		// newly assigned when longId was 0.
		long __assignedId      = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
				__ID_intervalEnd, entity.getIntervalEnd(),
				__id12, __id12 != 0 ? intervalEndNoTz.longValue() : 0,
				__ID_dateConsume, entity.getDateConsume(),
				__id13, __id13 != 0 ? dateConsumeNoTz.longValue() : 0);
		// Writes the id back, so a later put of the same object updates it instead of inserting it
		// again.
		entity.setLongId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<TodoSectionOB> {
        @Override
        public Cursor<TodoSectionOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TodoSectionOBCursor(tx, cursor, boxStore);
        }
    }
}
