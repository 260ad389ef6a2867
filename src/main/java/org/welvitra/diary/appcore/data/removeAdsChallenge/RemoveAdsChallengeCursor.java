/*
 * Writes RemoveAdsChallenge objects into an ObjectBox store. Column ids are read from
 * RemoveAdsChallenge_ into static constants. put() sends all six values in a single collect call
 * that both opens and completes the write, then stores the returned id back on the entity. The
 * nested factory lets the store create this cursor per transaction.
 */
package org.welvitra.diary.appcore.data.removeAdsChallenge;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class RemoveAdsChallengeCursor extends Cursor<RemoveAdsChallenge> {
    private final static RemoveAdsChallenge_.RemoveAdsChallengeIdGetter idGetter = RemoveAdsChallenge_.idGetter;

    /**
     * Each value is the property id from RemoveAdsChallenge_, for example 2 for dateLastChanged
     * and 3 for dateStarted.
     */
    private final static int dateLastChangedColumn = RemoveAdsChallenge_.dateLastChanged.id;
    private final static int dateStartedColumn = RemoveAdsChallenge_.dateStarted.id;
    private final static int numberOfResetsColumn = RemoveAdsChallenge_.numberOfResets.id;
    private final static int progressColumn = RemoveAdsChallenge_.progress.id;
    private final static int grabbedRewardColumn = RemoveAdsChallenge_.grabbedReward.id;
    private final static int givenUpColumn = RemoveAdsChallenge_.givenUp.id;

    public RemoveAdsChallengeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RemoveAdsChallenge_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RemoveAdsChallenge entity) {
        return idGetter.getId(entity);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final long put(RemoveAdsChallenge entity) {
        String dateStartedOb = entity.getDateStarted();
        // dateStarted is the only nullable field; when it is null its column becomes 0 and the
        // string is not written.
        int dateStartedOff = dateStartedOb != null ? dateStartedColumn : 0;

        // Booleans are passed below as 1 or 0 in the int slots.
        boolean grabbedReward = entity.getGrabbedReward();

        boolean givenUp = entity.getGivenUp();

        // All properties fit into a single call, so it both starts and completes the put
        long couponOb2 = collect313311(cursor, entity.getLongId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                dateStartedOff, dateStartedOb, 0, null, 0, null,
                0, null, dateLastChangedColumn, entity.getDateLastChanged(),
                numberOfResetsColumn, entity.getNumberOfResets(), progressColumn, entity.getProgress(),
                grabbedRewardColumn, grabbedReward ? 1 : 0, givenUpColumn, givenUp ? 1 : 0,
                0, 0, 0, 0,
                0, 0);
        // The returned id replaces longId, so a later put of this object updates its row rather
        // than adding one.
        entity.setLongId(couponOb2);

        return couponOb2;
    }

    @Internal
    static final class RemoveAdsChallengeCursorFactory implements CursorFactory<RemoveAdsChallenge> {
        @Override
        public Cursor<RemoveAdsChallenge> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RemoveAdsChallengeCursor(tx, cursor, boxStore);
        }
    }
}
