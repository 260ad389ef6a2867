/*
 * Result with no data, signalling entry into recent-photo picking mode.
 */
package org.welvitra.diary.appcore.presentation.feature.photoPicker

import org.welvitra.diary.appcore.architecture.Result

class ToStartPickingRecentPhoto: Result()
