/*
 * Sealed root of the organize screen's events, matched exhaustively by OrganizeEventComposer.
 */
package org.welvitra.diary.core.presentation.screen.organize

import org.welvitra.diary.core.component.architecture.Event

sealed class OrganizeEvent : Event()
