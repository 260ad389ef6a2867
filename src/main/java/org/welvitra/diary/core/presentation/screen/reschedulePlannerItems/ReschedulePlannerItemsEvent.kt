/*
 * Root type for the screen's events; no event cases are declared here.
 */
package org.welvitra.diary.core.presentation.screen.reschedulePlannerItems

import org.welvitra.diary.core.component.architecture.Event

sealed class ReschedulePlannerItemsEvent : Event() {

}
