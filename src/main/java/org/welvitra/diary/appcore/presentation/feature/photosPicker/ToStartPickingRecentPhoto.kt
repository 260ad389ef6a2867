/*
 * Marker result with no data for entering recent-photo picking mode.
 */
package org.welvitra.diary.appcore.presentation.feature.photosPicker

import org.welvitra.diary.appcore.architecture.Result

class ToStartPickingRecentPhoto: Result()
