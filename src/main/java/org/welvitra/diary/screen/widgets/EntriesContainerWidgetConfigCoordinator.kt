/*
 * Wires the widget configuration screen's view state, its event and result composers, Realm and
 * schedulers into BaseCoordinator, along with a new UseCaseActionComposer.
 */
package org.welvitra.diary.screen.widgets

import io.realm.Realm

import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.UseCaseActionComposer

class EntriesContainerWidgetConfigCoordinator(
    viewState: EntriesContainerWidgetConfigViewState,
    eventComposer: EntriesContainerWidgetConfigEventComposer,
    resultComposer: EntriesContainerWidgetConfigResultComposer,
    realm: Realm,
    schedulers: Schedulers
): BaseCoordinator<EntriesContainerWidgetConfigViewState, EntriesContainerWidgetConfigEvent, UseCaseActionComposer, EntriesContainerWidgetConfigEventComposer>(
    viewState, UseCaseActionComposer(), eventComposer, resultComposer, realm, schedulers
) {
    /**
     * Because this runs in init, the streams are wired as soon as construction finishes, with no
     * separate start call.
     */
    init {
        coordinateDataStreamAndStartEventEmission()
    }
}
