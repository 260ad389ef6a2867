/*
 * Result carrying two item lists, one named toAdd and one named toRemove.
 */
package org.welvitra.diary.core.presentation.screen.note

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

class ToEditLabels(toAdd: List<Item<out DetailItem>>, toRemove: List<Item<out DetailItem>>): Result() {
    /**
     * Both casts only change the declared element type; because of generic erasure, no element is
     * checked at runtime here.
     */
    val toAdd = toAdd as List<Item<DetailItem>>
    val toRemove = toRemove as List<Item<DetailItem>>
}
