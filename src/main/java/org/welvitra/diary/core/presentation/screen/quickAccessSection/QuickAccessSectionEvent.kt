/*
 * Sealed root of the events that the quick access section coordinator handles.
 */
package org.welvitra.diary.core.presentation.screen.quickAccessSection

import org.welvitra.diary.core.component.architecture.Event

sealed class QuickAccessSectionEvent: Event()
