/*
 * Passes the event's model and items unchanged into ToSetDetailItems inside a JustResult. It is
 * typed on SetDetailItemsEvent<DetailItem> to match the composer's ofType filter.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.core.entity.DetailItem

internal class SetDetailItemsResultMapper private constructor() : Function<SetDetailItemsEvent<DetailItem>, JustResult> {
    override fun apply(t: SetDetailItemsEvent<DetailItem>): JustResult {
        return JustResult(ToSetDetailItems(t.model, t.items))
    }

    companion object {
        val INSTANCE = SetDetailItemsResultMapper()
    }
}
