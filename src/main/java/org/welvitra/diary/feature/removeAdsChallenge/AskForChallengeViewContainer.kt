/*
 * Contract for whatever supplies the group the ask-for-challenge layout is added into.
 */
package org.welvitra.diary.feature.removeAdsChallenge

import android.view.ViewGroup

interface AskForChallengeViewContainer {
    val container: ViewGroup
}
