/*
 * Pairs an event with the ViewControllerId it came from.
 */
package org.welvitra.diary.core.component.architecture

import presentation.communication.ViewControllerId

data class EventInfo(
        val viewControllerId: ViewControllerId,
        val event: Event
)
