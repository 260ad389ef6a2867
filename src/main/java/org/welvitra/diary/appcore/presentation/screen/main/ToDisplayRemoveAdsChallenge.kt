/*
 * Singleton result that MainResultComposer maps to displayRemoveAdsChallenge on the current state.
 */
package org.welvitra.diary.appcore.presentation.screen.main

import org.welvitra.diary.appcore.architecture.Result

object ToDisplayRemoveAdsChallenge : Result()
