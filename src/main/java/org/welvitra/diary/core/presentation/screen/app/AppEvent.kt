/*
 * Sealed base type for app screen events; its subclasses stay in this package.
 */
package org.welvitra.diary.core.presentation.screen.app

import org.welvitra.diary.core.component.architecture.Event

sealed class AppEvent: Event()
