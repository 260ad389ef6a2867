/*
 * Supplies the widget configuration screen's activity-scoped state and coordinator, both tied to
 * the widget id passed to the module.
 */
package org.welvitra.diary.screen.widgets

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.component.widget.DetailItemWidgetHelper
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.feature.widget.EntriesContainerWidgetConfigCoordinator
import org.welvitra.diary.feature.widget.EntriesContainerWidgetConfigEventComposer
import org.welvitra.diary.feature.widget.EntriesContainerWidgetConfigResultComposer
import org.welvitra.diary.feature.widget.EntriesContainerWidgetConfigViewState

@Module
class EntriesContainerWidgetConfigModule (val widgetId: Int){

    /**
     * Activity scope makes this the single view state instance in the component, and that same
     * instance is injected into coordinator below.
     */
    @Provides
    @ActivityScope
    fun viewState (): EntriesContainerWidgetConfigViewState {
        return EntriesContainerWidgetConfigViewState(widgetId)
    }

    @Provides
    @ActivityScope
    fun coordinator (
            viewState: EntriesContainerWidgetConfigViewState,
            detailItemWidgetHelper: DetailItemWidgetHelper
    ): EntriesContainerWidgetConfigCoordinator {
        // The coordinator and both composers share one viewState. Only the event composer also
        // gets DetailItemWidgetHelper, the same helper type the widget provider uses to find a
        // widget's item.
        return EntriesContainerWidgetConfigCoordinator(
                viewState,
                EntriesContainerWidgetConfigEventComposer(
                        viewState,
                        detailItemWidgetHelper
                ),
                EntriesContainerWidgetConfigResultComposer(
                        viewState
                )
        )
    }
}
