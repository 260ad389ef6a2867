/*
 * Writes TagOB objects into an ObjectBox store through a native cursor handle. The Factory here is
 * what TagOB_ hands to the store, and the cursor reads each property id once, at class
 * initialization, from the Property fields in TagOB_. A put spreads the entity's values over four
 * collect calls. The first call is flagged PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE; only the
 * last carries the longId key and returns the id the store assigned, which is written back into
 * the entity.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for TagOB.
 */
@SuppressWarnings("unused")
public final class TagOBCursor extends Cursor<TagOB> {

    /**
     * The store reaches this through TagOB_.__CURSOR_FACTORY, so the constructor signature must
     * stay in step with createCursor.
     */
    static final class Factory implements CursorFactory<TagOB> {
        @Override
        public Cursor<TagOB> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TagOBCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Shared with TagOB_; it reads longId, the numeric key, not the String id.
     */
    private static final TagOB_.TagOBIdGetter ID_GETTER = TagOB_.__ID_GETTER;

    /**
     * Model ids (third Property argument in TagOB_), so title resolves to 6; passing 0 instead of
     * one of these makes the store skip that slot.
     */
    private final static int __ID_id = TagOB_.id.id;
    private final static int __ID_dateCreated = TagOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = TagOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = TagOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = TagOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = TagOB_.needCheckSync.id;
    private final static int __ID_schema_ = TagOB_.schema_.id;
    private final static int __ID_encryption = TagOB_.encryption.id;
    private final static int __ID_containers = TagOB_.containers.id;
    private final static int __ID_title = TagOB_.title.id;
    private final static int __ID_favorite = TagOB_.favorite.id;
    private final static int __ID_autoAddExclusions = TagOB_.autoAddExclusions.id;
    private final static int __ID_viewConfigs = TagOB_.viewConfigs.id;
    private final static int __ID_swatches = TagOB_.swatches.id;
    private final static int __ID_archived = TagOB_.archived.id;
    private final static int __ID_order = TagOB_.order.id;
    private final static int __ID_categories = TagOB_.categories.id;
    private final static int __ID_parents = TagOB_.parents.id;
    private final static int __ID_type = TagOB_.type.id;
    private final static int __ID_parent = TagOB_.parent.id;
    private final static int __ID_companions = TagOB_.companions.id;
    private final static int __ID_attachments = TagOB_.attachments.id;

    public TagOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TagOB_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TagOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(TagOB entity) {
        // A null title gives __id3 = 0, so that property is left unset instead of being written.
        String id = entity.getId();
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id2 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String autoAddExclusions = entity.getAutoAddExclusions();
        int __id4 = autoAddExclusions != null ? __ID_autoAddExclusions : 0;
        // Opens the put with four strings; the key is given only on the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id, id, __id2, containers, __id3, title, __id4, autoAddExclusions);

        String viewConfigs = entity.getViewConfigs();
        int __id5 = viewConfigs != null ? __ID_viewConfigs : 0;
        String swatches = entity.getSwatches();
        int __id6 = swatches != null ? __ID_swatches : 0;
        String categories = entity.getCategories();
        int __id7 = categories != null ? __ID_categories : 0;
        String parents = entity.getParents();
        int __id8 = parents != null ? __ID_parents : 0;
        collect400000(cursor, 0, 0, __id5, viewConfigs, __id6, swatches, __id7, categories, __id8, parents);

        String parent = entity.getParent();
        int __id9 = parent != null ? __ID_parent : 0;
        String companions = entity.getCompanions();
        int __id10 = companions != null ? __ID_companions : 0;
        String attachments = entity.getAttachments();
        int __id11 = attachments != null ? __ID_attachments : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id12 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id13 = schema_ != null ? __ID_schema_ : 0;
        Integer type = entity.getType();
        int __id14 = type != null ? __ID_type : 0;
        Double order = entity.getOrder();
        int __id15 = order != null ? __ID_order : 0;
        // Slots in order: three strings, an unused byte array, three longs, three ints, an unused
        // float and a double. Guards such as __id12 != 0 ? dateCreatedNoTz : 0 unbox a wrapper
        // only when it is non-null, because a conditional evaluates only the chosen branch.
        // dateCreated, dateLastChanged and needCheckSync are always written.
        collect313311(cursor, 0, 0, __id9, parent, __id10, companions, __id11, attachments, 0, null, __ID_dateCreated, entity.getDateCreated(), __id12, __id12 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id13, __id13 != 0 ? schema_ : 0, __id14, __id14 != 0 ? type : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, 0, 0, __id15, __id15 != 0 ? order : 0);

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id16 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Boolean archived = entity.getArchived();
        int __id17 = archived != null ? __ID_archived : 0;
        // Four longs, with booleans stored as 1 or 0. If archived is null, && stops before
        // unboxing, so both the id and the value are 0 and nothing is written. A longId of 0 makes
        // the store assign a new id.
        long __assignedId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE, __id16, __id16 != 0 ? dateLastChangedNoTz : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, __ID_favorite, entity.getFavorite() ? 1 : 0, __id17, __id17 != 0 && archived ? 1 : 0);

        // A later put of the same object then updates this row instead of adding another.
        entity.setLongId(__assignedId);
        return __assignedId;
    }
}
