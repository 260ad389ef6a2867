/*
 * Sealed base type for drawer events, so their subtypes are fixed at compile time.
 */
package org.welvitra.diary.appcore.presentation.screen.drawer

import org.welvitra.diary.appcore.architecture.Event

sealed class DrawerEvent : Event()
