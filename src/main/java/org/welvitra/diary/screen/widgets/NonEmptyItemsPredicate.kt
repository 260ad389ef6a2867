/*
 * Lets only non-empty item lists through, keeping empty picker results away from
 * MakeWidgetForItemMapper.
 */
package org.welvitra.diary.screen.widgets

import io.reactivex.functions.Predicate
import org.welvitra.diary.core.entity.DetailItem

object NonEmptyItemsPredicate : Predicate<List<DetailItem>> {

    override fun test(t: List<DetailItem>): Boolean {
        return !t.isEmpty()
    }
}
