/*
 * Result carrying the loaded Progress, which the composer hands to gotProgress.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.Progress

class GetProgressSuccess(val progress: Progress): Result()
