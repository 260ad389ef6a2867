/*
 * Maps a RemoveAdsChallenge to and from its ObjectBox-stored form. The two converters copy the
 * same six fields, and only the stored form carries the longId key.
 */
package app.ixbetro.data.objectBox

import entity.RemoveAdsChallenge
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class RemoveAdsChallengeOB(
        @Id var longId: Long,
        var dateLastChanged: Long,
        var dateStarted: String,
        val numberOfResets: Int,
        val progress: Int,
        val grabbedReward: Boolean,
        val givenUp: Boolean,
) {
    /**
     * Drops longId, so converting the result back through toOB needs the caller to supply the key
     * again.
     */
    fun toRemoveAdsChallenge(): RemoveAdsChallenge {
        return RemoveAdsChallenge(
                dateLastChanged = dateLastChanged,
                dateStarted = dateStarted,
                numberOfResets = numberOfResets,
                progress = progress,
                grabbedReward = grabbedReward,
                givenUp = givenUp
        )
    }
}

/**
 * The caller picks longId; with ObjectBox, an id of zero makes put assign a new one.
 */
fun RemoveAdsChallenge.toOB(longId: Long): RemoveAdsChallengeOB {
    return RemoveAdsChallengeOB(
            longId = longId,
            dateLastChanged = dateLastChanged,
            dateStarted = dateStarted,
            numberOfResets = numberOfResets,
            progress = progress,
            grabbedReward = grabbedReward,
            givenUp = givenUp,
    )
}
