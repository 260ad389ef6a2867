/*
 * Writes TemplateOB entities into ObjectBox through the native cursor handle it inherits from
 * Cursor. put reads each field from the entity and sends it in a fixed series of collect calls,
 * each value labelled with a model property id copied from TemplateOB_. The first call opens the
 * record with PUT_FLAG_FIRST, and the last one stores it with PUT_FLAG_COMPLETE and returns the
 * id, which put writes back into the entity. getId reads that same id through the getter shared
 * with TemplateOB_, and the nested Factory builds one cursor per transaction and handle.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link TemplateOB}. Generated very internal code to handle entities.
 */
public final class TemplateOBCursor extends Cursor<TemplateOB> {
    /**
     * Shared with TemplateOB_, so ids read here and through the entity info both come from
     * getLongId.
     */
    private static final TemplateOB_.TemplateOBIdGetter ID_GETTER = TemplateOB_.__ID_GETTER;

    /**
     * Each constant is the model property id of the matching Property in TemplateOB_, not its list
     * position. For example, title resolves to 6 and containers to 7.
     */
    private final static int __ID_id = TemplateOB_.id.id;
    private final static int __ID_dateCreated = TemplateOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = TemplateOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = TemplateOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = TemplateOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = TemplateOB_.needCheckSync.id;
    private final static int __ID_schema_ = TemplateOB_.schema_.id;
    private final static int __ID_encryption = TemplateOB_.encryption.id;
    private final static int __ID_containers = TemplateOB_.containers.id;
    private final static int __ID_title = TemplateOB_.title.id;
    private final static int __ID_progresses = TemplateOB_.progresses.id;
    private final static int __ID_activities = TemplateOB_.activities.id;
    private final static int __ID_tags = TemplateOB_.tags.id;
    private final static int __ID_categories = TemplateOB_.categories.id;
    private final static int __ID_people = TemplateOB_.people.id;
    private final static int __ID_otherOrganizers = TemplateOB_.otherOrganizers.id;
    private final static int __ID_places = TemplateOB_.places.id;
    private final static int __ID_order = TemplateOB_.order.id;
    private final static int __ID_type = TemplateOB_.type.id;
    private final static int __ID_entryTitle = TemplateOB_.entryTitle.id;
    private final static int __ID_entryBody = TemplateOB_.entryBody.id;
    private final static int __ID_entryText = TemplateOB_.entryText.id;
    private final static int __ID_elementsJson = TemplateOB_.elementsJson.id;

    /**
     * TemplateOB_.__INSTANCE gives the base cursor the entity's description, and cursor is the
     * native handle that every collect call in put writes through.
     */
    public TemplateOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TemplateOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TemplateOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Values go into typed slot groups, so fields are batched by type rather than in TemplateOB_
     * order. A slot id of 0 makes the native side skip that slot, which is how a null field is
     * left out of the record.
     */
    @Override
    public long put(TemplateOB entity) {
        String id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id6 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        // Example: a null title gives __id7 = 0, so no title value is stored for this entity.
        int __id7 = title != null ? __ID_title : 0;
        String progresses = entity.getProgresses();
        int __id8 = progresses != null ? __ID_progresses : 0;
        // PUT_FLAG_FIRST marks the start of a new record, so it must stay on the first call; the
        // key argument stays 0 until the closing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id, id, __id6, containers, __id7, title, __id8, progresses);

        String activities = entity.getActivities();
        int __id4 = activities != null ? __ID_activities : 0;
        String tags = entity.getTags();
        int __id9 = tags != null ? __ID_tags : 0;
        String categories = entity.getCategories();
        int __id10 = categories != null ? __ID_categories : 0;
        String people = entity.getPeople();
        int __id11 = people != null ? __ID_people : 0;
        collect400000(cursor, 0, 0, __id4, activities, __id9, tags, __id10, categories, __id11, people);

        String otherOrganizers = entity.getOtherOrganizers();
        int __id14 = otherOrganizers != null ? __ID_otherOrganizers : 0;
        String places = entity.getPlaces();
        int __id5 = places != null ? __ID_places : 0;
        String entryTitle = entity.getEntryTitle();
        int __id12 = entryTitle != null ? __ID_entryTitle : 0;
        String entryBody = entity.getEntryBody();
        int __id17 = entryBody != null ? __ID_entryBody : 0;
        collect400000(cursor, 0, 0, __id14, otherOrganizers, __id5, places, __id12, entryTitle, __id17, entryBody);

        String entryText = entity.getEntryText();
        int __id13 = entryText != null ? __ID_entryText : 0;
        String elementsJson = entity.getElementsJson();
        int __id18 = elementsJson != null ? __ID_elementsJson : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id3 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id19 = schema_ != null ? __ID_schema_ : 0;
        Integer type = entity.getType();
        int __id16 = type != null ? __ID_type : 0;
        Double order = entity.getOrder();
        int __id15 = order != null ? __ID_order : 0;
        // The spare string slot and the byte-array slot pass id 0. A null schema_, type or order
        // gets a placeholder 0 that is ignored because its slot id is also 0. dateCreated and
        // dateLastChanged are always written, needCheckSync goes in as 1 or 0, and the float slot
        // is unused.
        collect313311(cursor, 0, 0, __id13, entryText, __id18, elementsJson, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(), __id3, dateCreatedNoTz != null ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(),
                __id19, schema_ != null ? schema_ : 0, __id16, type != null ? type : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0,
                0, 0, __id15, order != null ? order : 0);

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id2 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;

        // The closing call passes the current longId with PUT_FLAG_COMPLETE. With a longId of 0
        // the store assigns a new id; otherwise the record with that id is replaced. encryption is
        // stored as 1 or 0.
        long __assignedLongId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE, __id2, dateLastChangedNoTz != null ? dateLastChangedNoTz : 0, __ID_encryption, entity.getEncryption() ? 1 : 0,
                0, 0, 0, 0);
        // Writing the id back makes a later put of the same object update its record instead of
        // adding a second one.
        entity.setLongId(__assignedLongId);

        return __assignedLongId;
    }

    static final class Factory implements CursorFactory<TemplateOB> {
        @Override
        public Cursor<TemplateOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TemplateOBCursor(tx, cursor, boxStore);
        }
    }
}
