/*
 * Kinds of update the challenge view controller emits to outside subscribers after a render.
 */
package org.welvitra.diary.feature.removeAdsChallenge

sealed class RemoveAdsChallengeUpdated{

    object HasProgressUpdate: RemoveAdsChallengeUpdated()
    object StartChallenge: RemoveAdsChallengeUpdated()
    object NoUpdate: RemoveAdsChallengeUpdated()
}
