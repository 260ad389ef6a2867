/*
 * Pairs a Place with its entry count, and passes both to the UIDetailItem constructor.
 */
package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.core.entity.support.UIDetailItem
import org.welvitra.diary.appcore.entity.Place

data class UIPlace(
        override val entity: Place,
        override val entriesCount: Int
) : UIDetailItem<Place>(entity, entriesCount)
