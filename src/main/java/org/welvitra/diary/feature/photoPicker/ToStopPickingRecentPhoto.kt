/*
 * Result with no fields, paired with the mode-leaving stopPickingRecentPhoto step.
 */
package org.welvitra.diary.feature.photoPicker

import org.welvitra.diary.base.architecture.Result

class ToStopPickingRecentPhoto : Result()
