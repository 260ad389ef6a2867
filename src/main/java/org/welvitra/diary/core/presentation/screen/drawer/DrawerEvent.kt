/*
 * Sealed base type for drawer screen events, with no subtypes declared.
 */
package org.welvitra.diary.core.presentation.screen.drawer

import org.welvitra.diary.core.component.architecture.Event

sealed class DrawerEvent: Event() {
}
