/*
 * Sealed event type for this screen, with no event subclasses declared here.
 */
package org.welvitra.diary.core.presentation.screen.onDueTodosScreen

import org.welvitra.diary.core.component.architecture.Event

sealed class OnDueTodosScreenEvent: Event() {

}
