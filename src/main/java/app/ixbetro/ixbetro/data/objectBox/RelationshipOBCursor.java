/*
 * Writes RelationshipOB objects into an ObjectBox store. The nested Factory lets the entity
 * metadata create this cursor for a transaction. The static ids are copied from RelationshipOB_'s
 * Property constants. put sends the fields in three ordered native calls: four strings with
 * PUT_FLAG_FIRST, then a mixed call with the rest of the strings, dates and ints, then a final
 * long-only call. The final call carries longId and PUT_FLAG_COMPLETE and returns the stored id,
 * which put copies back into the entity.
 */
package app.ixbetro.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox generated Cursor implementation for "RelationshipOB".
 * Note that this is a low-level class: usually you should stick to the Box class.
 */
public final class RelationshipOBCursor extends Cursor<RelationshipOB> {

    /**
     * Builds one cursor around the transaction and native handle the library supplies. The library
     * obtains it through RelationshipOB_'s cursor factory.
     */
    static final class Factory implements CursorFactory<RelationshipOB> {
        @Override
        public Cursor<RelationshipOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RelationshipOBCursor(tx, cursor, boxStore);
        }
    }

    private final static RelationshipOB_.RelationshipOBIdGetter ID_GETTER = RelationshipOB_.__ID_GETTER;


    /**
     * These are property ids from the model, not ordinals, and they are what the collect calls
     * expect.
     */
    private final static int __ID_id = RelationshipOB_.id.id;
    private final static int __ID_dateCreated = RelationshipOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = RelationshipOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = RelationshipOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = RelationshipOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = RelationshipOB_.needCheckSync.id;
    private final static int __ID_schema_ = RelationshipOB_.schema_.id;
    private final static int __ID_encryption = RelationshipOB_.encryption.id;
    private final static int __ID_containers = RelationshipOB_.containers.id;
    private final static int __ID_title = RelationshipOB_.title.id;
    private final static int __ID_type = RelationshipOB_.type.id;
    private final static int __ID_first = RelationshipOB_.first.id;
    private final static int __ID_second = RelationshipOB_.second.id;
    private final static int __ID_firstParent = RelationshipOB_.firstParent.id;
    private final static int __ID_secondParent = RelationshipOB_.secondParent.id;

    public RelationshipOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RelationshipOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(RelationshipOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(RelationshipOB entity) {
        // Any null String, Long or Integer gets paired id 0. The store treats that pair as an
        // empty slot, so nothing is written for that property.
        String id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id7 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id6 = title != null ? __ID_title : 0;
        String first = entity.getFirst();
        int __id8 = first != null ? __ID_first : 0;
        // Opens the put with four of the seven strings, the most one collect400000 call accepts.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id, id, __id7, containers, __id6, title, __id8, first);

        String second = entity.getSecond();
        int __id9 = second != null ? __ID_second : 0;
        String firstParent = entity.getFirstParent();
        int __id10 = firstParent != null ? __ID_firstParent : 0;
        String secondParent = entity.getSecondParent();
        int __id11 = secondParent != null ? __ID_secondParent : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id4 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id5 = schema_ != null ? __ID_schema_ : 0;
        Integer type = entity.getType();
        int __id14 = type != null ? __ID_type : 0;
        // The three string slots hold second, firstParent and secondParent, and the byte-array
        // slot is empty. Three longs follow. The ints are schema_, type (unboxed only when
        // non-null) and needCheckSync as 1 or 0. The float and double slots are unused.
        collect313311(cursor, 0, 0,
                __id9, second, __id10, firstParent, __id11, secondParent,
                0, null,
                __ID_dateCreated, entity.getDateCreated(),
                __id4, __id4 != 0 ? dateCreatedNoTz.longValue() : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(),
                __id5, __id5 != 0 ? schema_.intValue() : 0,
                __id14, __id14 != 0 ? type.intValue() : 0,
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                0, 0, 0, 0);

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id13 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        // Ends the put. A longId of 0 asks the store for a new id, while any other value addresses
        // that object. encryption is sent as 1 or 0, and the last two long slots are empty.
        long __assignedId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                __id13, __id13 != 0 ? dateLastChangedNoTz.longValue() : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0,
                0, 0,
                0, 0);
        // Storing the returned id on the entity makes a repeated put update the same object.
        entity.setLongId(__assignedId);
        return __assignedId;
    }
}
