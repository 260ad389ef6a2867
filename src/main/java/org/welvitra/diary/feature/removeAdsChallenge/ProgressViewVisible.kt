/*
 * A result with no payload, produced directly from ProgressViewVisibleEvent.
 */
package org.welvitra.diary.feature.removeAdsChallenge

import org.welvitra.diary.base.architecture.Result

object ProgressViewVisible: Result()
