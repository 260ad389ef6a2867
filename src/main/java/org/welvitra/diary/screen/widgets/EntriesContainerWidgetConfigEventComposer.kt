/*
 * Turns widget configuration events into actions. Each MakeWidgetForItemEvent produces a use case
 * that creates the widget and a result that records the chosen item.
 */
package org.welvitra.diary.screen.widgets

import io.reactivex.Observable

import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.business.usecase.WidgetUseCase
import org.welvitra.diary.business.widget.WidgetHelper
import org.welvitra.diary.data.Item
import org.welvitra.diary.screen.base.BaseModel

class EntriesContainerWidgetConfigEventComposer(val viewState: EntriesContainerWidgetConfigViewState,
                                                private val widgetHelper: WidgetHelper
): BaseEventComposer<EntriesContainerWidgetConfigEvent>() {
    override fun toActionObservable(events: Observable<EntriesContainerWidgetConfigEvent>): ArrayList<Observable<out Action>> {
        val makeWidget =  events.ofType(MakeWidgetForItemEvent::class.java)
                .flatMap {
                    // Two actions are emitted per event, in this order. The use case gets the
                    // widget id from the view state and the item converted to an Item. JustResult
                    // wraps SetCurrentItem, which the result composer applies through setItem.
                    Observable.just(
                            WidgetUseCase.NewEntriesContainerWidget(viewState.widgetId, Item.fromLocalItem(it.item), widgetHelper),
                            JustResult(SetCurrentItem(it.item))
                    )
                }
        // Only this one stream is returned, so other event types produce no actions.
        return arrayListOf(makeWidget)
    }
}
