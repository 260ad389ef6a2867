/*
 * Parameterless app event signalling that a review request has been completed.
 */
package app.ixbetro.ixbetro.component

import org.welvitra.diary.core.component.app.AppEvent

object ReviewRequestDone: AppEvent()
