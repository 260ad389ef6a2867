/*
 * Turns widget configuration events into use cases and direct results. Each MakeWidgetForItemEvent
 * becomes a request to build the widget for the chosen item, plus a result that records that item
 * in the view state. The widget id is read from the view state passed in at construction.
 */
package org.welvitra.diary.feature.widget

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.widget.DetailItemWidgetHelper
import org.welvitra.diary.appcore.extensionFunction.toItem

class EntriesContainerWidgetConfigEventComposer(
        val viewState: EntriesContainerWidgetConfigViewState,
        private val detailItemWidgetHelper: DetailItemWidgetHelper
): BaseEventComposer<EntriesContainerWidgetConfigEvent>() {
    override fun toActionObservable(events: Observable<EntriesContainerWidgetConfigEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf<Observable<out UseCase>>(
                events.ofType(MakeWidgetForItemEvent::class.java)
                        .flatMap {
                            // Emits two items in this order: first the use case, built with the id
                            // of the widget being configured and the item converted by toItem,
                            // then a JustResult wrapping SetCurrentItem with the original,
                            // unconverted item.
                            Observable.just(
                                    WidgetUseCase.NewEntriesContainerWidget(
                                            viewState.widgetId,
                                            it.item.toItem(),
                                            detailItemWidgetHelper
                                    ),
                                    JustResult(
                                            SetCurrentItem(
                                                    it.item
                                            )
                                    )
                            )

                        }
        )
    }
}
