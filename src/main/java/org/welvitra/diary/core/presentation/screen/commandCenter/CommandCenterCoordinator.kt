package org.welvitra.diary.core.presentation.screen.commandCenter

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.entity.support.EntityIndexModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.presentation.screen.user.UserViewState

class CommandCenterCoordinator(
        userViewState: UserViewState,
        repositories: Repositories,
        viewState: CommandCenterViewState,
        eventComposer: CommandCenterEventComposer,
        resultComposer: CommandCenterResultComposer
): BaseCoordinator<CommandCenterViewState, CommandCenterEvent, CommandCenterEventComposer>(
    "CommandCenter",
    viewState,
    eventComposer,
    resultComposer
) {
    init {
        startEventEmission()
        // Debouncing by 300 ms collapses bursts of index updates into one refresh. onStart loads
        // suggestions once at startup without waiting for an update. Each refresh queries with
        // the current searchKey.
        EventBus.onDatabasesUpdatedFlow(EntityIndexModel).debounce(300L)
                .onStart { emit(Unit) }
                .onEach { fireEvent(TextFieldChangedEvent(viewState.searchKey)) }
                .launchIn(coordinatorScope)
    }
}
