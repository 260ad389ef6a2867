/*
 * Writes CategoryOB objects into an ObjectBox store. The nested Factory wraps each native cursor
 * handle in this class, and put packs the entity's fields into three native collect calls, each
 * value labelled with a property id copied from CategoryOB_. The calls build one record only in
 * the order written: the first call opens the record and the last one completes it. The last call
 * returns the stored id, which put writes back into the entity.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * CURSOR
 */
public final class CategoryOBCursor extends Cursor<CategoryOB> {
    /**
     * The store gets this factory through CategoryOB_.getCursorFactory and uses it to build a
     * typed cursor inside a transaction.
     */
    @Internal
    static final class Factory implements CursorFactory<CategoryOB> {
        @Override
        public Cursor<CategoryOB> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CategoryOBCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final CategoryOB_.CategoryOBIdGetter ID_GETTER = CategoryOB_.__ID_GETTER;

    /**
     * These ids are copied from CategoryOB_ once, when the class loads, so put works with plain
     * ints. longId has no slot here because it is sent as the record key in the final collect
     * call.
     */
    private final static int __ID_id = CategoryOB_.id.id;
    private final static int __ID_dateCreated = CategoryOB_.dateCreated.id;
    private final static int __ID_dateCreatedNoTz = CategoryOB_.dateCreatedNoTz.id;
    private final static int __ID_dateLastChanged = CategoryOB_.dateLastChanged.id;
    private final static int __ID_dateLastChangedNoTz = CategoryOB_.dateLastChangedNoTz.id;
    private final static int __ID_needCheckSync = CategoryOB_.needCheckSync.id;
    private final static int __ID_schema_ = CategoryOB_.schema_.id;
    private final static int __ID_encryption = CategoryOB_.encryption.id;
    private final static int __ID_containers = CategoryOB_.containers.id;
    private final static int __ID_title = CategoryOB_.title.id;
    private final static int __ID_favorite = CategoryOB_.favorite.id;
    private final static int __ID_autoAddExclusions = CategoryOB_.autoAddExclusions.id;
    private final static int __ID_viewConfigs = CategoryOB_.viewConfigs.id;
    private final static int __ID_swatches = CategoryOB_.swatches.id;
    private final static int __ID_order = CategoryOB_.order.id;
    private final static int __ID_archived = CategoryOB_.archived.id;
    private final static int __ID_attachments = CategoryOB_.attachments.id;

    public CategoryOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CategoryOB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CategoryOB entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection DataFlowIssue
     */
    @Override
    public final long put(CategoryOB entity) {
        String id = entity.getId();
        // A slot id of 0 tells collect to skip that value, so a null field is left out of the
        // record. Every nullable field below uses the same pattern.
        int __id = id != null ? __ID_id : 0;
        String containers = entity.getContainers();
        int __id2 = containers != null ? __ID_containers : 0;
        String title = entity.getTitle();
        int __id3 = title != null ? __ID_title : 0;
        String autoAddExclusions = entity.getAutoAddExclusions();
        int __id4 = autoAddExclusions != null ? __ID_autoAddExclusions : 0;

        // Flag 1 opens a new record. The key stays 0 until the final call.
        collect400000(this.cursor, 0, 1, __id, id, __id2, containers, __id3, title, __id4, autoAddExclusions);

        String viewConfigs = entity.getViewConfigs();
        int __id5 = viewConfigs != null ? __ID_viewConfigs : 0;
        String swatches = entity.getSwatches();
        int __id6 = swatches != null ? __ID_swatches : 0;
        String attachments = entity.getAttachments();
        int __id7 = attachments != null ? __ID_attachments : 0;
        Long dateCreatedNoTz = entity.getDateCreatedNoTz();
        int __id8 = dateCreatedNoTz != null ? __ID_dateCreatedNoTz : 0;
        Integer schema_ = entity.getSchema_();
        int __id9 = schema_ != null ? __ID_schema_ : 0;
        Double order = entity.getOrder();
        int __id10 = order != null ? __ID_order : 0;

        // Slots run in this order: three strings, an unused byte array, three longs for the dates,
        // three ints with the booleans sent as 1 or 0, an unused float, and the order double. Each
        // boxed value is unboxed only when its slot id is non-zero, so a null is never unboxed.
        collect313311(this.cursor, 0, 0, __id5, viewConfigs, __id6, swatches, __id7, attachments, 0, null, __ID_dateCreated, entity.getDateCreated(), __id8, __id8 != 0 ? dateCreatedNoTz : 0, __ID_dateLastChanged, entity.getDateLastChanged(), __id9, __id9 != 0 ? schema_ : 0, __ID_needCheckSync, entity.getNeedCheckSync() ? 1 : 0, __ID_encryption, entity.getEncryption() ? 1 : 0, 0, 0, __id10, __id10 != 0 ? (double) order : 0);

        Long dateLastChangedNoTz = entity.getDateLastChangedNoTz();
        int __id11 = dateLastChangedNoTz != null ? __ID_dateLastChangedNoTz : 0;
        Boolean archived = entity.getArchived();
        int __id12 = archived != null ? __ID_archived : 0;

        // Flag 2 completes the record, keyed by longId, and ObjectBox assigns a new id when that
        // key is 0. archived is unboxed only after its slot id shows it is non-null, so a null
        // archived is skipped rather than stored as false. The fourth long slot is unused.
        long __assignedId = collect004000(this.cursor, entity.getLongId(), 2, __id11, __id11 != 0 ? dateLastChangedNoTz : 0, __ID_favorite, entity.getFavorite() ? 1L : 0, __id12, __id12 != 0 && archived ? 1 : 0, 0, 0);
        // Writing the assigned id back makes a later put of this object update its record instead
        // of adding a new one.
        entity.setLongId(__assignedId);
        return __assignedId;
    }
}
