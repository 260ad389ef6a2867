/*
 * Hands the log-in view state and both composers to BaseCoordinator under the view type "LogIn",
 * then starts event emission as soon as it is built.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator

class LogInCoordinator(
    appCoordinator: AppCoordinator,
    viewState: LogInViewState,
    eventComposer: LogInEventComposer,
    resultComposer: LogInResultComposer
) : BaseCoordinator<LogInViewState, LogInEvent, LogInEventComposer>(
    viewType = "LogIn",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer
) {
    /**
     * This block runs after the BaseCoordinator constructor, so emission starts with the state and
     * composers already set.
     */
    init {
        startEventEmission()
    }
}
