/*
 * Event announcing a finished photo capture, flagged with whether it succeeded.
 */
package app.ixbetro.ixbetro.component

import org.welvitra.diary.core.component.app.AppEvent

data class TakePhotoDone(val isSuccess: Boolean): AppEvent()
