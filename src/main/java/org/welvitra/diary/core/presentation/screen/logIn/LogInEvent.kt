/*
 * Sealed root of log-in events, so its subclasses must share this package and module.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import org.welvitra.diary.core.component.architecture.Event

sealed class LogInEvent : Event() {

}
