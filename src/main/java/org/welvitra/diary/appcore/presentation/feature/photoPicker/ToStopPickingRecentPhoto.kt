/*
 * Result with no data, signalling exit from recent-photo picking mode.
 */
package org.welvitra.diary.appcore.presentation.feature.photoPicker

import org.welvitra.diary.appcore.architecture.Result

class ToStopPickingRecentPhoto: Result()
