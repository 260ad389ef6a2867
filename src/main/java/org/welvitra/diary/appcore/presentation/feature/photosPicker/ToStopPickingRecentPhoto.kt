/*
 * Marker result with no data for leaving recent-photo picking mode.
 */
package org.welvitra.diary.appcore.presentation.feature.photosPicker

import org.welvitra.diary.appcore.architecture.Result

class ToStopPickingRecentPhoto: Result()
