/*
 * Result that empties the selection and sets the deselectAll flag.
 */
package org.welvitra.diary.feature.recentPhotosPicker

import org.welvitra.diary.base.architecture.Result

class ToClearAll: Result()
