/*
 * Result with no data, standing for emptying the whole picker selection.
 */
package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

import org.welvitra.diary.core.component.architecture.Result

class ToClearAll: Result()
