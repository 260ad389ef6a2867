/*
 * Wraps the first picked item in a MakeWidgetForItemEvent. Because first() throws on an empty
 * list, the non-empty filter must run before it.
 */
package org.welvitra.diary.screen.widgets

import io.reactivex.functions.Function
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.feature.widget.MakeWidgetForItemEvent

object MakeWidgetForItemMapper: Function<List<DetailItem>, MakeWidgetForItemEvent> {

    override fun apply(t: List<DetailItem>): MakeWidgetForItemEvent  {
        return MakeWidgetForItemEvent(t.first())
    }
}
