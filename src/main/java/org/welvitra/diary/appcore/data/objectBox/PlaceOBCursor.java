/*
 * Writes PlaceOB objects into the ObjectBox store. Each put reads the entity's fields through its
 * getters and passes them, keyed by property ids cached from PlaceOB_, to three collect calls that
 * together form one record. The last call returns the store id, which is written back into the
 * entity. The store obtains instances through the nested Factory, which PlaceOB_ exposes as its
 * cursor factory.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class PlaceOBCursor extends Cursor<PlaceOB> {
    /**
     * The ids are copied from PlaceOB_ once at class load, for example __ID_title is 6 and
     * __ID_latitude is 9; they are model ids, not array positions.
     */
    private final static PlaceOB_.PlaceOBIdGetter ID_GETTER = PlaceOB_.__ID_GETTER;
    private final static int __ID_id = PlaceOB_.id.id;
    private final static int __ID_dateCreated = PlaceOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = PlaceOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = PlaceOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = PlaceOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = PlaceOB_.needCheckSync.id;
    private final static int __ID_schema_ = PlaceOB_.schema_.id;
    private final static int __ID_title = PlaceOB_.title.id;
    private final static int __ID_encryption = PlaceOB_.encryption.id;
    private final static int __ID_containers = PlaceOB_.containers.id;
    private final static int __ID_favorite = PlaceOB_.favorite.id;
    private final static int __ID_latitude = PlaceOB_.latitude.id;
    private final static int __ID_longitude = PlaceOB_.longitude.id;
    private final static int __ID_type = PlaceOB_.type.id;
    private final static int __ID_placeId = PlaceOB_.placeId.id;
    private final static int __ID_address = PlaceOB_.address.id;
    private final static int __ID_acquainted = PlaceOB_.acquainted.id;

    /**
     * The store supplies tx and the cursor handle when it opens a cursor through Factory;
     * PlaceOB_.__INSTANCE tells the base class which entity it serves.
     */
    public PlaceOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PlaceOB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PlaceOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(PlaceOB entity) {
        // A property id of 0 tells collect to skip that slot, so a null string is left out rather
        // than written; a null title, for instance, makes __id3 0.
        String id = entity.getId();
        int __id1 = id != null ? __ID_id : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String containers = entity.getContainers();
        int __id4 = containers != null ? __ID_containers : 0;
        String placeId = entity.getPlaceId();
        int __id10 = placeId != null ? __ID_placeId : 0;

        // Flag 1 opens the put sequence and the key 0 is not used yet; this call takes four
        // strings: id, title, containers and placeId.
        collect400000(cursor, 0, 1,
            __id1, id, __id3, title, __id4, containers, __id10, placeId);

        String address = entity.getAddress();
        int __id11 = address != null ? __ID_address : 0;
        // For boxed values the id drops to 0 on null and the value passed becomes 0 too, which
        // avoids unboxing null and throwing NullPointerException.
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id17 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id21 = schema_ != null ? __ID_schema_ : 0;

        // Middle call with flag 0; slots come in a fixed order of three strings, one byte array,
        // three longs, three ints, a float and a double: address, then dateCreated,
        // dateCreatedNoTz and dateLastChanged as longs, schema_, type and needCheckSync as ints,
        // and latitude as the double.
        collect313311(cursor, 0, 0,
            __id11, address, 0, null, 0, null, 0, null,
            __ID_dateCreated, entity.getDateCreated(),
            __id17, __id17 != 0 ? dateCreatedNoTz : 0,
            __ID_dateLastChanged, entity.getDateLastChanged(),
            __id21, __id21 != 0 ? schema_ : 0,
            __ID_type, entity.getType(),
            __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
            0, 0,
            __ID_latitude, entity.getLatitude());

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id5 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;

        // Final call with flag 2 carries the entity's longId as key; an id of 0 asks the store to
        // assign a new one. Its slots hold dateLastChangedNoTz, encryption and favorite as longs,
        // acquainted as an int and longitude as the double.
        long __assignedId = collect313311(cursor, entity.getLongId(), 2,
            0, null, 0, null, 0, null, 0, null,
            __id5, __id5 != 0 ? dateLastChangedNoTz : 0,
            __ID_encryption, entity.getEncryption() ? 1 : 0,
            __ID_favorite, entity.getFavorite() ? 1 : 0,
            __ID_acquainted, entity.getAcquainted() ? 1 : 0,
            0, 0,
            0, 0,
            0, 0,
            __ID_longitude, entity.getLongitude());

        // Writing the assigned id back means a later put of the same object updates its record
        // instead of inserting another.
        entity.setLongId(__assignedId);

        return __assignedId;
    }

    /**
     * Held once as PlaceOB_.__CURSOR_FACTORY; each createCursor call returns a new cursor bound to
     * the given transaction.
     */
    static final class Factory implements CursorFactory<PlaceOB> {
        @Override
        public Cursor<PlaceOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PlaceOBCursor(tx, cursor, boxStore);
        }
    }
}
