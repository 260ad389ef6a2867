/*
 * Writes RelationshipOB objects into ObjectBox. The Factory creates a cursor for a transaction,
 * and put copies each field into native slots keyed by property ids taken from RelationshipOB_.
 * put spreads the fields over three collect calls: the first is flagged PUT_FLAG_FIRST and the
 * last PUT_FLAG_COMPLETE. The id returned by the last call is stored back on the entity. Null
 * strings and null boxed numbers are sent with id 0, so they fill no slot.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB entity "RelationshipOB".
 */
@SuppressWarnings("ALL")
public final class RelationshipOBCursor extends Cursor<RelationshipOB> {

    static final class Factory implements CursorFactory<RelationshipOB> {
        @Override
        public Cursor<RelationshipOB> createCursor(io.objectbox.Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new RelationshipOBCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Shares the getter instance from RelationshipOB_, so getId here and the entity info read ids
     * the same way.
     */
    private static final RelationshipOB_.RelationshipOBIdGetter ID_GETTER = RelationshipOB_.__ID_GETTER;

    /**
     * Property ids cached once at class load, each copied from the matching Property in
     * RelationshipOB_; for example, __ID_dateCreatedNoTz is 4.
     */
    private final static int __ID_id = RelationshipOB_.id.id;
    private final static int __ID_dateCreated = RelationshipOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = RelationshipOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = RelationshipOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = RelationshipOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = RelationshipOB_.needCheckSync.id;
    private final static int __ID_encryption = RelationshipOB_.encryption.id;
    private final static int __ID_containers = RelationshipOB_.containers.id;
    private final static int __ID_title = RelationshipOB_.title.id;
    private final static int __ID_type = RelationshipOB_.type.id;
    private final static int __ID_first = RelationshipOB_.first.id;
    private final static int __ID_second = RelationshipOB_.second.id;
    private final static int __ID_firstParent = RelationshipOB_.firstParent.id;
    private final static int __ID_secondParent = RelationshipOB_.secondParent.id;
    private final static int __ID_schema_ = RelationshipOB_.schema_.id;

    public RelationshipOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RelationshipOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(RelationshipOB entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(RelationshipOB entity) {
        String id = entity.getId();
        // A null id becomes slot id 0, so the collect call leaves that string out instead of
        // writing a null.
        int __id1 = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id11 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String first = entity.getFirst();
        int __id12 = first != null ? __ID_first : 0;

        // Opens the put with four string pairs; PUT_FLAG_FIRST belongs on this first call only.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, id,  __id11, containers, __id2, title, __id12, first);

        String second = entity.getSecond();
        int __id3 = second != null ? __ID_second : 0;
        String firstParent = entity.getFirstParent();
        int __id4 = firstParent != null ? __ID_firstParent : 0;
        String secondParent = entity.getSecondParent();
        int __id5 = secondParent != null ? __ID_secondParent : 0;
        long dateCreated = entity.getDateCreated();
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        // The ternary in the call below unboxes dateCreatedNoTz only when __id6 is nonzero, so a
        // null Long never throws a NullPointerException. A value of 1700 is sent as 1700 under id
        // 4, and a null is sent as 0 under id 0.
        int __id6 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        long dateLastChanged = entity.getDateLastChanged();
        Integer schema_ = entity.getSchema_();
        int __id7 = schema_ != null ? __ID_schema_ : 0;
        Integer type = entity.getType();
        int __id8 = type != null ? __ID_type : 0;
        boolean needCheckSync = entity.getNeedCheckSync();

        // Sends three strings, one unused byte-array pair, three longs and three ints, with
        // needCheckSync as 1 or 0. The trailing float and double pairs are all zero.
        collect313311(cursor, 0, 0,
                __id3, second,  __id4, firstParent,  __id5, secondParent, 0, null,
                __ID_dateCreated, dateCreated, __id6, __id6 != 0 ? dateCreatedNoTz : 0,
                __ID_dateLastChanged, dateLastChanged, __id7, __id7 != 0 ? schema_ : 0, __id8, __id8 != 0 ? type : 0,
                __ID_needCheckSync, needCheckSync ? 1 : 0, 0, 0, 0, 0);

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id14 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        boolean encryption = entity.getEncryption();

        // Closes the put with the two remaining longs, encryption going in as 1 or 0, keyed by the
        // entity's current longId. The store returns the id the object was stored under, a newly
        // assigned one when that longId is 0.
        long __assignedId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                __id14, __id14 != 0 ? dateLastChangedNoTz : 0, __ID_encryption, encryption ? 1 : 0, 0, 0,
                0, 0);
        // Writing the id back lets a later put of the same object update this record rather than
        // insert another.
        entity.setLongId(__assignedId);
        return __assignedId;
    }
}
