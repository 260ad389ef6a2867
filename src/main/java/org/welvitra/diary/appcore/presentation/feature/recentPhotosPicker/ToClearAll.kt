/*
 * Result that makes the view state empty the selection and set deselectAll.
 */
package org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker

import org.welvitra.diary.appcore.architecture.Result

class ToClearAll: Result()
