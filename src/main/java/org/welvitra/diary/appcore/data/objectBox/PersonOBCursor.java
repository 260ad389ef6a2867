/*
 * Writes PersonOB objects into the ObjectBox store. put spreads an entity's fields over three
 * native collect calls. The first is flagged PUT_FLAG_FIRST, the middle one passes no flag, and
 * the last is flagged PUT_FLAG_COMPLETE and returns the stored key, which is then written back to
 * the object. Property ids are copied once from PersonOB_ into static ints that every put reads.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class PersonOBCursor extends Cursor<PersonOB> {
    /**
     * The store uses this factory to open a PersonOB cursor inside a transaction; PersonOB_ hands
     * it out as its cursor factory.
     */
    static final class Factory implements CursorFactory<PersonOB> {
        @Override
        public Cursor<PersonOB> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PersonOBCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final PersonOB_.PersonOBIdGetter ID_GETTER = PersonOB_.__ID_GETTER;

    private final static int __ID_id = PersonOB_.id.id;
    private final static int __ID_dateCreated = PersonOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = PersonOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = PersonOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = PersonOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = PersonOB_.needCheckSync.id;
    private final static int __ID_schema_ = PersonOB_.schema_.id;
    private final static int __ID_title = PersonOB_.title.id;
    private final static int __ID_encryption = PersonOB_.encryption.id;
    private final static int __ID_containers = PersonOB_.containers.id;
    private final static int __ID_favorite = PersonOB_.favorite.id;
    private final static int __ID_description = PersonOB_.description.id;
    private final static int __ID_photos = PersonOB_.photos.id;

    public PersonOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PersonOB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PersonOB entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PersonOB entity) {
        String id = entity.getId();
        // A property id of 0 tells the collect call to skip that slot, so a null id is left unset.
        int __id11 = id != null ? __ID_id : 0;
        String title = entity.getTitle();
        int __id81 = title != null ? __ID_title : 0;
        String containers = entity.getContainers();
        int __id131 = containers != null ? __ID_containers : 0;
        String description = entity.getDescription();
        int __id12 = description != null ? __ID_description : 0;
        // Starts the put, filling the four string slots with id, title, containers and
        // description.
        collect400000(cursor, 0, Cursor.PUT_FLAG_FIRST, __id11, id, __id81, title, __id131, containers, __id12, description);
        String photos = entity.getPhotos();
        int __id13 = photos != null ? __ID_photos : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id2 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id5 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id7 = schema_ != null ? __ID_schema_ : 0;
        // This call has slots for three strings, one byte array, three longs, three ints, a float
        // and a double. Only photos uses a string slot. The three date values fill the longs, and
        // schema_ plus the two booleans, stored as 1 or 0, fill the ints. A boxed value is unboxed
        // only when its id is non-zero, so a null one cannot throw a NullPointerException.
        collect313311(cursor, 0, 0, __id13, photos, 0, null, 0, null, 0, null, __ID_dateCreated, entity.getDateCreated(), __id2, __id2 != 0 ? dateCreatedNoTz.longValue() : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id7, __id7 != 0 ? schema_.intValue() : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, 0, 0, 0, 0);
        // Passes getLongId() as the key: 0 asks the store for a new id, and any other value
        // replaces the object with that id. This call also writes dateLastChangedNoTz and favorite
        // as longs.
        long __assignedId = collect004000(cursor, entity.getLongId(), Cursor.PUT_FLAG_COMPLETE, __id5, __id5 != 0 ? dateLastChangedNoTz.longValue() : 0, __ID_favorite, entity.getFavorite() ? 1 : 0, 0, 0, 0, 0);
        // Writing the key back lets a later put of the same object update it instead of inserting
        // a copy.
        entity.setLongId(__assignedId);
        return __assignedId;
    }
}
