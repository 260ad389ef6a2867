/*
 * Writes NoteOB objects into the ObjectBox store through one native cursor. put spreads the
 * fourteen string fields over four collect calls, twelve in three collect400000 calls and two in a
 * collect313311 call. The numeric and boolean fields go into that call and a final one. Only the
 * last call passes the object's key and PUT_FLAG_COMPLETE, and its return value is written back as
 * the key. Property ids come from NoteOB_ once, at class load, and the nested Factory creates
 * these cursors for a transaction.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class NoteOBCursor extends Cursor<NoteOB> {

    /**
     * The same getter NoteOB_ exposes, so getId and the metadata agree on where the key lives.
     */
    private static final NoteOB_.NoteOBIdGetter ID_GETTER = NoteOB_.__ID_GETTER;

    /**
     * Cached model property ids; each null-able value later replaces its id with 0 so its slot is
     * skipped.
     */
    private static final int __ID_id = NoteOB_.id.id;
    private static final int __ID_dateCreated = NoteOB_.dateCreated.id;
    private static final int __ID_dateCreatedNoTz = NoteOB_.dateCreatedNoTz.id;
    private static final int __ID_dateLastChanged = NoteOB_.dateLastChanged.id;
    private static final int __ID_dateLastChangedNoTz = NoteOB_.dateLastChangedNoTz.id;
    private static final int __ID_needCheckSync = NoteOB_.needCheckSync.id;
    private static final int __ID_schema_ = NoteOB_.schema_.id;
    private static final int __ID_title = NoteOB_.title.id;
    private static final int __ID_encryption = NoteOB_.encryption.id;
    private static final int __ID_type = NoteOB_.type.id;
    private static final int __ID_text = NoteOB_.text.id;
    private static final int __ID_pinned = NoteOB_.pinned.id;
    private static final int __ID_archived = NoteOB_.archived.id;
    private static final int __ID_withCheckboxes = NoteOB_.withCheckboxes.id;
    private static final int __ID_visibility = NoteOB_.visibility.id;
    private static final int __ID_containers = NoteOB_.containers.id;
    private static final int __ID_swatches = NoteOB_.swatches.id;
    private static final int __ID_progresses = NoteOB_.progresses.id;
    private static final int __ID_places = NoteOB_.places.id;
    private static final int __ID_tags = NoteOB_.tags.id;
    private static final int __ID_categories = NoteOB_.categories.id;
    private static final int __ID_people = NoteOB_.people.id;
    private static final int __ID_photos = NoteOB_.photos.id;
    private static final int __ID_videos = NoteOB_.videos.id;
    private static final int __ID_activities = NoteOB_.activities.id;
    private static final int __ID_order = NoteOB_.order.id;
    private static final int __ID_body = NoteOB_.body.id;

    /**
     * Binds the cursor to NoteOB_.__INSTANCE, giving the base class this entity's property layout.
     */
    public NoteOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NoteOB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NoteOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database (insert or update depending on its {@link NoteOB#longId}
     * first).
     *
     * @return The ID of the object within its database.
     */
    @Override
    public final long put(NoteOB entity) {
        // Strings are handled four at a time, matching the four string slots of collect400000. A
        // null string gets id 0 and is not stored.
        String id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        String title = entity.getTitle();
        int __id9 = title != null ? __ID_title : 0;
        String text = entity.getText();
        int __id12 = text != null ? __ID_text : 0;
        String containers = entity.getContainers();
        int __id13 = containers != null ? __ID_containers : 0;

        // First call of the put: key 0 with PUT_FLAG_FIRST. The key is only supplied in the last
        // call, so the calls must stay in this order.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id, id, __id9, title, __id12, text, __id13, containers);

        String swatches = entity.getSwatches();
        int __id14 = swatches != null ? __ID_swatches : 0;
        String progresses = entity.getProgresses();
        int __id15 = progresses != null ? __ID_progresses : 0;
        String places = entity.getPlaces();
        int __id16 = places != null ? __ID_places : 0;
        String tags = entity.getTags();
        int __id17 = tags != null ? __ID_tags : 0;

        // Middle calls pass flags 0, adding fields to the same pending object.
        collect400000(cursor, 0, 0, __id14, swatches, __id15, progresses, __id16, places, __id17, tags);

        String categories = entity.getCategories();
        int __id18 = categories != null ? __ID_categories : 0;
        String people = entity.getPeople();
        int __id19 = people != null ? __ID_people : 0;
        String photos = entity.getPhotos();
        int __id20 = photos != null ? __ID_photos : 0;
        String videos = entity.getVideos();
        int __id21 = videos != null ? __ID_videos : 0;

        collect400000(cursor, 0, 0, __id18, categories, __id19, people, __id20, photos, __id21, videos);

        String activities = entity.getActivities();
        int __id22 = activities != null ? __ID_activities : 0;
        String body = entity.getBody();
        int __id23 = body != null ? __ID_body : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id24 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        // Integer may be null. Then its id is 0 and the value slot gets 0, which is ignored.
        int __id17_ = schema_ != null ? __ID_schema_ : 0;

        // Takes the last two strings (activities, body) with two unused string slots and the
        // unused byte-array slot. Then three longs (dateCreated, dateCreatedNoTz,
        // dateLastChanged), three ints (schema_, type, visibility), an unused float slot, and a
        // double (order).
        collect313311(cursor, 0, 0,
                __id22, activities, __id23, body, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(),
                __id24, __id24 != 0 ? dateCreatedNoTz : 0,
                __ID_dateLastChanged, entity.getDateLastChanged(),
                __id17_, __id17_ != 0 ? schema_ : 0,
                __ID_type, entity.getType(),
                __ID_visibility, entity.getVisibility(),
                0, 0,
                __ID_order, entity.getOrder());

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id25 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;

        // Finishing call: passes longId and PUT_FLAG_COMPLETE. Booleans become 1 or 0.
        // needCheckSync and encryption go into long slots after dateLastChangedNoTz, while pinned,
        // archived and withCheckboxes fill the three int slots. A longId of 0 inserts a new
        // record; otherwise the one with that key is replaced.
        long __assignedId = collect313311(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __id25, __id25 != 0 ? dateLastChangedNoTz : 0,
                __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0,
                __ID_pinned, entity.getPinned() ? 1 : 0,
                __ID_archived, entity.getArchived() ? 1 : 0,
                __ID_withCheckboxes, entity.getWithCheckboxes() ? 1 : 0,
                0, 0,
                0, 0);

        // Stores the assigned key on the entity, so putting it again updates this record rather
        // than adding a new one.
        entity.setLongId(__assignedId);

        return __assignedId;
    }
    /**
     * Builds a NoteOBCursor for a given transaction and native cursor handle, for use as the
     * entity's cursor factory.
     */
    static final class Factory implements CursorFactory<NoteOB> {
        @Override
        public Cursor<NoteOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NoteOBCursor(tx, cursor, boxStore);
        }
    }


}
