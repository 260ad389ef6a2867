/*
 * Writes TemplateOB objects into an ObjectBox store through a native cursor handle. put reads each
 * field through its getter and hands the values to the inherited collect calls in fixed groups:
 * three calls of four string properties each, one call of four long-valued dates, then a final
 * call with the schema number and two flags that completes the record. Property ids come from
 * TemplateOB_, and the nested Factory lets TemplateOB_ open this cursor inside a transaction.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TemplateOBCursor extends Cursor<TemplateOB> {
    /**
     * Id lookup goes through the same getter instance that TemplateOB_ exposes, so both paths read
     * the key through getLongId.
     */
    private static final TemplateOB_.TemplateOBIdGetter ID_GETTER = TemplateOB_.__ID_GETTER;

    /**
     * Each constant caches a property's model id, which is the Property id field and not its
     * ordinal; for example, dateCreatedNoTz resolves to 17 although it sits at position 3 in the
     * property list. These ids tell the store which column each collected value belongs to.
     */
    private final static int __ID_id = TemplateOB_.id.id;
    private final static int __ID_dateCreated = TemplateOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = TemplateOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = TemplateOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = TemplateOB_.dateLastChangedNoTz.id;
    private final static int __ID_schema_ = TemplateOB_.schema_.id;
    private final static int __ID_title = TemplateOB_.title.id;
    private final static int __ID_containers = TemplateOB_.containers.id;
    private final static int __ID_progresses = TemplateOB_.progresses.id;
    private final static int __ID_places = TemplateOB_.places.id;
    private final static int __ID_tags = TemplateOB_.tags.id;
    private final static int __ID_categories = TemplateOB_.categories.id;
    private final static int __ID_people = TemplateOB_.people.id;
    private final static int __ID_activities = TemplateOB_.activities.id;
    private final static int __ID_entryTitle = TemplateOB_.entryTitle.id;
    private final static int __ID_entryText = TemplateOB_.entryText.id;
    private final static int __ID_entryBody = TemplateOB_.entryBody.id;
    private final static int __ID_needCheckSync = TemplateOB_.needCheckSync.id;
    private final static int __ID_encryption = TemplateOB_.encryption.id;

    /**
     * The cursor argument is the native handle that every collect call in put writes through; the
     * base Cursor also receives the TemplateOB_ instance that describes the columns.
     */
    public TemplateOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TemplateOB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TemplateOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(TemplateOB entity) {
        // A null field is sent with property id 0 instead of its real id, so the store skips that
        // slot and the value is left out rather than written.
        String id = entity.getId();
        int __id1 = id != null ? __ID_id : 0;
        String title = entity.getTitle();
        int __id10 = title != null ? __ID_title : 0;
        String containers = entity.getContainers();
        int __id4 = containers != null ? __ID_containers : 0;
        String progresses = entity.getProgresses();
        int __id11 = progresses != null ? __ID_progresses : 0;
        // PUT_FLAG_FIRST opens a put that spans several calls; the following calls pass flag 0 and
        // add to the same record until PUT_FLAG_COMPLETE.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, id, __id10, title, __id4, containers, __id11, progresses);
        String places = entity.getPlaces();
        int __id12 = places != null ? __ID_places : 0;
        String tags = entity.getTags();
        int __id13 = tags != null ? __ID_tags : 0;
        String categories = entity.getCategories();
        int __id14 = categories != null ? __ID_categories : 0;
        String people = entity.getPeople();
        int __id15 = people != null ? __ID_people : 0;
        collect400000(cursor, 0, 0, __id12, places, __id13, tags, __id14, categories, __id15, people);
        String activities = entity.getActivities();
        int __id16 = activities != null ? __ID_activities : 0;
        String entryTitle = entity.getEntryTitle();
        int __id8 = entryTitle != null ? __ID_entryTitle : 0;
        String entryText = entity.getEntryText();
        int __id9 = entryText != null ? __ID_entryText : 0;
        String entryBody = entity.getEntryBody();
        int __id22 = entryBody != null ? __ID_entryBody : 0;
        collect400000(cursor, 0, 0, __id16, activities, __id8, entryTitle, __id9, entryText, __id22, entryBody);
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id18 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id20 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        // dateCreated and dateLastChanged are primitives and are always written under their real
        // ids, while the two NoTz values are unboxed only when non-null; for example, a null
        // dateCreatedNoTz sends id 0 and value 0.
        collect004000(cursor, 0, 0, __ID_dateCreated, entity.getDateCreated(), __id18, __id18 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id20, __id20 != 0 ? dateLastChangedNoTz : 0);
        Integer schema_ = entity.getSchema_();
        int __id21 = schema_ != null ? __ID_schema_ : 0;
        // The closing call passes the entity's current longId and PUT_FLAG_COMPLETE. Booleans
        // become 1 or 0, and the fourth slot is unused (id 0). The return value is the id under
        // which the record was stored, which is a newly assigned one when longId is 0.
        long __assignedId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE, __id21, __id21 != 0 ? schema_ : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, 0, 0);
        // Storing the id back in the entity makes a later put of the same object address this
        // record instead of inserting another.
        entity.setLongId(__assignedId);
        return __assignedId;
    }

    /**
     * TemplateOB_ holds one instance of this factory and hands it to the store to build a cursor
     * per transaction.
     */
    static final class Factory implements CursorFactory<TemplateOB> {
        @Override
        public Cursor<TemplateOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TemplateOBCursor(tx, cursor, boxStore);
        }
    }
}
