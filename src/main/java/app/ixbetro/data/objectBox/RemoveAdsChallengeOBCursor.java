/*
 * Writes RemoveAdsChallengeOB objects into the ObjectBox store. The nested Factory builds cursors
 * for the store, and the constructor binds each cursor to RemoveAdsChallengeOB_.__INSTANCE. put
 * packs the entity's fields into one native collect call, keyed by property ids copied from that
 * metadata class.
 */
package app.ixbetro.data.objectBox;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB entity "RemoveAdsChallengeOB". Do not instantiate this class directly; use {@link RemoveAdsChallengeOB_} instead.
 */

public final class RemoveAdsChallengeOBCursor extends Cursor<RemoveAdsChallengeOB> {

static final class Factory implements CursorFactory<RemoveAdsChallengeOB> {
    @Override
    public Cursor<RemoveAdsChallengeOB> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
        return new RemoveAdsChallengeOBCursor(tx, cursor, boxStore);
    }
}

/**
 * Shared with the metadata class so that getId here and the store read the same longId key.
 */
private static final RemoveAdsChallengeOB_.RemoveAdsChallengeOBIdGetter ID_GETTER = RemoveAdsChallengeOB_.__ID_GETTER;

/**
 * Property ids are cached once per class load; put uses these numbers, not field names, to tell
 * the store which value belongs to which property.
 */
private final static int __ID_dateLastChanged = RemoveAdsChallengeOB_.dateLastChanged.id;
private final static int __ID_dateStarted = RemoveAdsChallengeOB_.dateStarted.id;
private final static int __ID_numberOfResets = RemoveAdsChallengeOB_.numberOfResets.id;
private final static int __ID_progress = RemoveAdsChallengeOB_.progress.id;
private final static int __ID_grabbedReward = RemoveAdsChallengeOB_.grabbedReward.id;
private final static int __ID_givenUp = RemoveAdsChallengeOB_.givenUp.id;

public RemoveAdsChallengeOBCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, RemoveAdsChallengeOB_.__INSTANCE, boxStore);
}

@Override
public long getId(RemoveAdsChallengeOB entity) {
    return ID_GETTER.getId(entity);
}

/**
 * Puts an object into its box.
 *
 * @return The ID of the object within its box.
 */
@Override
public long put(RemoveAdsChallengeOB entity) {
    // The collect call takes its slots as id and value pairs: three strings, one byte array, three
    // longs, three ints, one float and one double. Unused slots pass id 0, and the two booleans
    // become the ints 1 or 0.
    String dateStarted = entity.getDateStarted();
    // A null dateStarted gets property id 0, which leaves its string slot unused, so nothing is
    // written for that property.
    int __id2 = dateStarted != null ? __ID_dateStarted : 0;

    // flags 3: first and complete put in a single call
    long __assignedId = collect313311(cursor, entity.getLongId(),
            3,
            __id2, dateStarted,
            0,null, 0,null, 0,null,
            __ID_dateLastChanged, entity.getDateLastChanged(),
            __ID_numberOfResets, entity.getNumberOfResets(),
            __ID_progress, entity.getProgress(),
            __ID_grabbedReward, entity.getGrabbedReward() ? 1 : 0,
            __ID_givenUp, entity.getGivenUp() ? 1 : 0,
            0, 0,
            0, 0.0F,
            0, 0.0);

    // Writes the returned key back into the entity, so a new challenge put with longId 0 carries
    // the id the store gave it.
    entity.setLongId(__assignedId);
    return __assignedId;
}

}
