/*
 * Pairs a place with its entry count through the UIDetailItem base.
 */
package org.welvitra.diary.core.entity.support

import org.welvitra.diary.appcore.entity.Place

data class UIPlace(
        override val entity: Place,
        override val entriesCount: Int
): UIDetailItem<Place>(entity, entriesCount)
