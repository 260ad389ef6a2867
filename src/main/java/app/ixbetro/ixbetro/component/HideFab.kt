/*
 * Declares HideFab as a singleton AppEvent that carries no data.
 */
package app.ixbetro.ixbetro.component

import org.welvitra.diary.core.component.app.AppEvent

object HideFab: AppEvent()
