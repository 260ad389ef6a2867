/*
 * Closed set of bulletin kinds, each a singleton with no data.
 */
package org.welvitra.diary.core.presentation.screen.bulletinBoard

sealed class Bulletin {
    object NotificationPermission: Bulletin()
    object RemoveAdsChallenge: Bulletin()
}
