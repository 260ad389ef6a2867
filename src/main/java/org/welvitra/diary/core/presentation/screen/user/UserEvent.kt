/*
 * Sealed base for the events in this package, each of which can be turned into a UseCase through a
 * DirectDI injector.
 */
package org.welvitra.diary.core.presentation.screen.user

import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

sealed class UserEvent : Event() {

    /**
     * A subclass that does not override this throws when converted.
     */
    open fun toUseCase(injector: DirectDI): UseCase = throw UnsupportedOperationException()
}
