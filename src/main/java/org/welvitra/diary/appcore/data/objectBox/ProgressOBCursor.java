/*
 * Writes ProgressOB objects into an ObjectBox store through a native cursor handle. Column ids are
 * read once from the ProgressOB_ property metadata into static constants. put() reads every field
 * of the entity and passes them through four chained collect calls: the first is flagged
 * PUT_FLAG_FIRST and the last PUT_FLAG_COMPLETE. The id the store returns is then written back
 * onto the entity. The nested factory is the object ProgressOB_ hands to the store so it can build
 * this cursor for a transaction.
 */
package org.welvitra.diary.appcore.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ProgressOBCursor extends Cursor<ProgressOB> {
    /**
     * Shared with ProgressOB_; it reads the numeric longId, not the String id field, so getId and
     * put agree on which value identifies a row.
     */
    private final static ProgressOB_.ProgressOBIdGetter idGetter = ProgressOB_.idGetter;

    /**
     * Each constant holds the property id (the third constructor argument in ProgressOB_), not the
     * ordinal; for example encryptionColumn is 20 although encryption sits at ordinal 6.
     */
    private final static int idColumn = ProgressOB_.id.id;
    private final static int dateCreatedColumn = ProgressOB_.dateCreated.id;
    private final static int dateLastChangedColumn = ProgressOB_.dateLastChanged.id;
    private final static int needCheckSyncColumn = ProgressOB_.needCheckSync.id;
    private final static int titleColumn = ProgressOB_.title.id;
    private final static int encryptionColumn = ProgressOB_.encryption.id;
    private final static int containersColumn = ProgressOB_.containers.id;
    private final static int favoriteColumn = ProgressOB_.favorite.id;
    private final static int swatchesColumn = ProgressOB_.swatches.id;
    private final static int descriptionColumn = ProgressOB_.description.id;
    private final static int isEndColumn = ProgressOB_.isEnd.id;
    private final static int dateStartedColumn = ProgressOB_.dateStarted.id;
    private final static int dateEndedColumn = ProgressOB_.dateEnded.id;
    private final static int tagsColumn = ProgressOB_.tags.id;
    private final static int categoriesColumn = ProgressOB_.categories.id;
    private final static int peopleColumn = ProgressOB_.people.id;
    private final static int photosColumn = ProgressOB_.photos.id;
    private final static int orderColumn = ProgressOB_.order.id;
    private final static int archivedColumn = ProgressOB_.archived.id;

    public ProgressOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Passing ProgressOB_.__INSTANCE gives the base cursor the entity's property list and id
        // property.
        super(tx, cursor, ProgressOB_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProgressOB entity) {
        return idGetter.getId(entity);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final long put(ProgressOB entity) {
        String idOb = entity.getId();
        // A zero column id marks a collect slot as unused, so a null string is left out of the
        // write rather than stored; every nullable field below uses the same pattern.
        int idOff = idOb != null ? idColumn : 0;
        String titleOb = entity.getTitle();
        int titleOff = titleOb != null ? titleColumn : 0;
        String containersOb = entity.getContainers();
        int containersOff = containersOb != null ? containersColumn : 0;
        String swatchesOb = entity.getSwatches();
        int swatchesOff = swatchesOb != null ? swatchesColumn : 0;
        String descriptionOb = entity.getDescription();
        int descriptionOff = descriptionOb != null ? descriptionColumn : 0;
        String tagsOb = entity.getTags();
        int tagsOff = tagsOb != null ? tagsColumn : 0;
        String categoriesOb = entity.getCategories();
        int categoriesOff = categoriesOb != null ? categoriesColumn : 0;
        String peopleOb = entity.getPeople();
        int peopleOff = peopleOb != null ? peopleColumn : 0;
        String photosOb = entity.getPhotos();
        int photosOff = photosOb != null ? photosColumn : 0;
        Long dateEndedOb = entity.getDateEnded();
        // dateEnded is a boxed Long, so it is the one numeric field that can be null and gets the
        // same zero-column treatment as the strings.
        int dateEndedOff = dateEndedOb != null ? dateEndedColumn : 0;

        // Booleans are read into locals and later sent as 1 or 0, because the collect calls take
        // only numeric slots for them.
        boolean needCheckSync = entity.getNeedCheckSync();

        boolean encryption = entity.getEncryption();

        boolean favorite = entity.getFavorite();

        // The first call opens the put with id 0 and PUT_FLAG_FIRST. Nine strings are spread over
        // the calls: four here, four in the next call and photos in the third.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                idOff, idOb, titleOff, titleOb, containersOff, containersOb,
                swatchesOff, swatchesOb);

        collect400000(cursor, 0, 0,
                descriptionOff, descriptionOb, tagsOff, tagsOb, categoriesOff, categoriesOb,
                peopleOff, peopleOb);

        // Unused string and int slots are filled with column 0 and null or 0. This call carries
        // photos, the three long dates, the three booleans as ints, and order as a double.
        collect313311(cursor, 0, 0,
                photosOff, photosOb, 0, null, 0, null,
                0, null, dateCreatedColumn, entity.getDateCreated(),
                dateLastChangedColumn, entity.getDateLastChanged(),
                dateStartedColumn, entity.getDateStarted(),
                needCheckSyncColumn, needCheckSync ? 1 : 0, encryptionColumn, encryption ? 1 : 0,
                favoriteColumn, favorite ? 1 : 0, 0, 0,
                orderColumn, entity.getOrder());

        boolean isEnd = entity.isEnd();
        boolean archived = entity.getArchived();
        // Only this last call passes the entity's longId and PUT_FLAG_COMPLETE. When longId is 0
        // the store assigns a new id, and either way the call returns the id used. If dateEnded is
        // null its column is 0, so the placeholder value 0 is ignored.
        long __assignedId = collect004000(cursor, entity.getLongId(), PUT_FLAG_COMPLETE,
                dateEndedOff, dateEndedOb != null ? dateEndedOb : 0,
                isEndColumn, isEnd ? 1 : 0, archivedColumn, archived ? 1 : 0,
                0, 0);
        // Writing the id back means a second put of the same object updates its row instead of
        // inserting another.
        entity.setLongId(__assignedId);

        return __assignedId;
    }

    @Internal
    static final class ProgressOBCursorFactory implements CursorFactory<ProgressOB> {
        @Override
        public Cursor<ProgressOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProgressOBCursor(tx, cursor, boxStore);
        }
    }
}
