/*
 * Writes NoteItemOB entities into an ObjectBox store and reads back their numeric keys. The nested
 * factory builds one cursor for each transaction handle, and the constructor ties that cursor to
 * the NoteItemOB_ metadata instance. put reads each getter and turns every null into a zero
 * property id so that slot is left out. It then streams the values through a series of native
 * collect calls: the first call opens the record, the last supplies the key and finishes it, and
 * the returned key is written back to the entity.
 */
package app.ixbetro.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "NoteItemOB".
 */
public final class NoteItemOBCursor extends Cursor<NoteItemOB> {
    /**
     * Handed out through NoteItemOB_.__CURSOR_FACTORY; the store calls createCursor with the
     * transaction and the native cursor handle it has opened, so each cursor object is bound to
     * one transaction.
     */
    static final class Factory implements CursorFactory<NoteItemOB> {
        @Override
        public Cursor<NoteItemOB> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new NoteItemOBCursor(tx, cursorHandle, boxStore);
        }
    }

    /**
     * Reads the numeric longId, not the String id, so getId reports the store key.
     */
    private static final NoteItemOB_.NoteItemOBIdGetter ID_GETTER = NoteItemOB_.__ID_GETTER;

    /**
     * Property ids cached from the metadata class, e.g. __ID_title is title.id, which is 6, and
     * __ID_dueDate is 42; put passes them so the native layer knows which column each value fills.
     * None of them is zero, which matters because zero marks an empty slot.
     */
    private static final int __ID_id = NoteItemOB_.id.id;
    private static final int __ID_dateCreated = NoteItemOB_.dateCreated.id;
    private static final int __ID_dateCreatedNoTz = NoteItemOB_.dateCreatedNoTz.id;
    private static final int __ID_dateLastChanged = NoteItemOB_.dateLastChanged.id;
    private static final int __ID_dateLastChangedNoTz = NoteItemOB_.dateLastChangedNoTz.id;
    private static final int __ID_needCheckSync = NoteItemOB_.needCheckSync.id;
    private static final int __ID_schema_ = NoteItemOB_.schema_.id;
    private static final int __ID_encryption = NoteItemOB_.encryption.id;
    private static final int __ID_containers = NoteItemOB_.containers.id;
    private static final int __ID_title = NoteItemOB_.title.id;
    private static final int __ID_order = NoteItemOB_.order.id;
    private static final int __ID_archived = NoteItemOB_.archived.id;
    private static final int __ID_notes = NoteItemOB_.notes.id;
    private static final int __ID_state = NoteItemOB_.state.id;
    private static final int __ID_snoozeUntilNoTz = NoteItemOB_.snoozeUntilNoTz.id;
    private static final int __ID_type = NoteItemOB_.type.id;
    private static final int __ID_parent = NoteItemOB_.parent.id;
    private static final int __ID_parent2 = NoteItemOB_.parent2.id;
    private static final int __ID_parent_index = NoteItemOB_.parent_index.id;
    private static final int __ID_richContent = NoteItemOB_.richContent.id;
    private static final int __ID_swatch = NoteItemOB_.swatch.id;
    private static final int __ID_panelConfigs = NoteItemOB_.panelConfigs.id;
    private static final int __ID_comments = NoteItemOB_.comments.id;
    private static final int __ID_properties = NoteItemOB_.properties.id;
    private static final int __ID_archivedAt = NoteItemOB_.archivedAt.id;
    private static final int __ID_completedAt = NoteItemOB_.completedAt.id;
    private static final int __ID_weight = NoteItemOB_.weight.id;
    private static final int __ID_kpiInfos = NoteItemOB_.kpiInfos.id;
    private static final int __ID_isCompletable = NoteItemOB_.isCompletable.id;
    private static final int __ID_linkedItems = NoteItemOB_.linkedItems.id;
    private static final int __ID_original = NoteItemOB_.original.id;
    private static final int __ID_richContent2 = NoteItemOB_.richContent2.id;
    private static final int __ID_range = NoteItemOB_.range.id;
    private static final int __ID_startingDate = NoteItemOB_.startingDate.id;
    private static final int __ID_repeatable = NoteItemOB_.repeatable.id;
    private static final int __ID_repeatingGoal = NoteItemOB_.repeatingGoal.id;
    private static final int __ID_dueDate = NoteItemOB_.dueDate.id;

    /**
     * Passing NoteItemOB_.__INSTANCE gives the base cursor the entity's property list and id
     * getter.
     */
    public NoteItemOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NoteItemOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(NoteItemOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database and ensures it gets a proper ID.
     */
    @Override
    public long put(NoteItemOB entity) {
        // Each nullable value is paired with its property id or with 0; for example a null title
        // gives __id5 = 0, so that slot is dropped and the object is written without a title.
        String id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id6 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id5 = title != null ? __ID_title : 0;
        String notes = entity.getNotes();
        int __id7 = notes != null ? __ID_notes : 0;
        // Flag 1 starts a new record, so this call has to come first; the key argument stays 0
        // because the key is only supplied on the completing call.
        collect400000(cursor, 0, 1, __id, id, __id6, containers, __id5, title, __id7, notes);

        String parent = entity.getParent();
        int __id10 = parent != null ? __ID_parent : 0;
        String parent2 = entity.getParent2();
        int __id11 = parent2 != null ? __ID_parent2 : 0;
        String parent_index = entity.getParent_index();
        int __id12 = parent_index != null ? __ID_parent_index : 0;
        String richContent = entity.getRichContent();
        int __id13 = richContent != null ? __ID_richContent : 0;
        // Flag 0 means this call only adds values to the record opened above, so it must fall
        // between the first and the final call.
        collect400000(cursor, 0, 0, __id10, parent, __id11, parent2, __id12, parent_index, __id13, richContent);

        String swatch = entity.getSwatch();
        int __id14 = swatch != null ? __ID_swatch : 0;
        String panelConfigs = entity.getPanelConfigs();
        int __id15 = panelConfigs != null ? __ID_panelConfigs : 0;
        String comments = entity.getComments();
        int __id16 = comments != null ? __ID_comments : 0;
        String properties = entity.getProperties();
        int __id17 = properties != null ? __ID_properties : 0;
        collect400000(cursor, 0, 0, __id14, swatch, __id15, panelConfigs, __id16, comments, __id17, properties);

        String kpiInfos = entity.getKpiInfos();
        int __id18 = kpiInfos != null ? __ID_kpiInfos : 0;
        String linkedItems = entity.getLinkedItems();
        int __id20 = linkedItems != null ? __ID_linkedItems : 0;
        String original = entity.getOriginal();
        int __id21 = original != null ? __ID_original : 0;
        String richContent2 = entity.getRichContent2();
        int __id22 = richContent2 != null ? __ID_richContent2 : 0;
        collect400000(cursor, 0, 0, __id18, kpiInfos, __id20, linkedItems, __id21, original, __id22, richContent2);

        String range = entity.getRange();
        int __id23 = range != null ? __ID_range : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id34 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id24 = schema_ != null ? __ID_schema_ : 0;
        Integer type = entity.getType();
        int __id19 = type != null ? __ID_type : 0;
        // Fills one string slot with range and leaves the other variable-length slots unused with
        // id 0 and null, then writes three longs, three ints and order in the last slot. A boxed
        // value is only unboxed when its id is non-zero: with dateCreatedNoTz null, __id34 is 0
        // and the conditional picks the literal 0, so no NullPointerException is thrown. Primitive
        // values such as dateCreated and state always carry their real ids and are always written.
        collect313311(cursor, 0, 0, __id23, range, 0, null, 0, null, 0, null,
                __ID_dateCreated, entity.getDateCreated(), __id34, __id34 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(),
                __id24, __id24 != 0 ? schema_ : 0, __ID_state, entity.getState(), __id19, __id19 != 0 ? type : 0, 0, 0, __ID_order, entity.getOrder());

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id26 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Long snoozeUntilNoTz = entity.getSnoozeUntilNoTz();
        int __id27 = snoozeUntilNoTz != null ? __ID_snoozeUntilNoTz : 0;
        Long archivedAt = entity.getArchivedAt();
        int __id30 = archivedAt != null ? __ID_archivedAt : 0;
        Integer weight = entity.getWeight();
        int __id31 = weight != null ? __ID_weight : 0;
        Integer repeatingGoal = entity.getRepeatingGoal();
        int __id41 = repeatingGoal != null ? __ID_repeatingGoal : 0;
        // Booleans are written as 1 or 0; needCheckSync is a primitive, so its slot is always
        // filled.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __id26, __id26 != 0 ? dateLastChangedNoTz : 0, __id27, __id27 != 0 ? snoozeUntilNoTz : 0, __id30, __id30 != 0 ? archivedAt : 0,
                __id31, __id31 != 0 ? weight : 0, __id41, __id41 != 0 ? repeatingGoal : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, 0, 0, 0, 0);

        Long completedAt = entity.getCompletedAt();
        int __id29 = completedAt != null ? __ID_completedAt : 0;
        Long startingDate = entity.getStartingDate();
        int __id35 = startingDate != null ? __ID_startingDate : 0;
        Long dueDate = entity.getDueDate();
        int __id42 = dueDate != null ? __ID_dueDate : 0;
        // Four long slots: three nullable dates plus the encryption flag encoded as 1 or 0.
        collect004000(cursor, 0, 0, __id29, __id29 != 0 ? completedAt : 0, __id35, __id35 != 0 ? startingDate : 0, __id42, __id42 != 0 ? dueDate : 0,
                __ID_encryption, entity.getEncryption() ? 1 : 0);

        Boolean archived = entity.getArchived();
        int __id28 = archived != null ? __ID_archived : 0;
        Boolean isCompletable = entity.isCompletable();
        int __id32 = isCompletable != null ? __ID_isCompletable : 0;
        Boolean repeatable = entity.getRepeatable();
        int __id36 = repeatable != null ? __ID_repeatable : 0;
        // Flag 2 completes the record, and only this call receives the entity's current longId and
        // returns the key actually used; a longId of 0 asks ObjectBox to assign a new key, while
        // an existing key overwrites that record. The && short-circuit means a null archived,
        // isCompletable or repeatable is never unboxed; each null one gets id 0 and is left out.
        long __assignedId = collect004000(cursor, entity.getLongId(), 2,
                __id28, __id28 != 0 && archived ? 1 : 0, __id32, __id32 != 0 && isCompletable ? 1 : 0, __id36, __id36 != 0 && repeatable ? 1 : 0, 0, 0);
        // Writing the key back makes a later put of the same object update this record instead of
        // inserting another one.
        entity.setLongId(__assignedId);

        return __assignedId;
    }
}
