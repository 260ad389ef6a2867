/*
 * Common parent type that every challenge screen event extends, so one stream can carry them all.
 */
package org.welvitra.diary.feature.removeAdsChallenge

import org.welvitra.diary.base.architecture.Event

open class RemoveAdsChallengeEvent: Event()
