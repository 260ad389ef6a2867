/*
 * Result that marks the progress view visible without calling any use case.
 */
package org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge

import org.welvitra.diary.appcore.architecture.Result

object ProgressViewVisible: Result()
