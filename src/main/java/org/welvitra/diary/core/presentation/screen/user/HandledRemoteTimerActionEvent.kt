/*
 * Singleton user event whose toUseCase call builds a widget refresh use case from the injector.
 */
package org.welvitra.diary.core.presentation.screen.user

import component.widget.WidgetCenter
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.feature.widget.WidgetUseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance
import utils.getRepositories

data object HandledRemoteTimerActionEvent : UserEvent() {
    override fun toUseCase(injector: DirectDI): UseCase {
        // Each call builds a new use case, fetching WidgetCenter and the repositories from the
        // injector.
        return WidgetUseCase.RefreshOnTimerStateChange(
            injector.instance<WidgetCenter>(),
            injector.getRepositories()
        )
    }
}
