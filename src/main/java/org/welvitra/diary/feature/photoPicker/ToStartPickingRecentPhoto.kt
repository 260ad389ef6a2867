/*
 * Result with no fields, paired with the mode-entering startPickingRecentPhoto step.
 */
package org.welvitra.diary.feature.photoPicker

import org.welvitra.diary.base.architecture.Result

class ToStartPickingRecentPhoto : Result()
