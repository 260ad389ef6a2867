/*
 * Declares an AppEvent that carries the FirebaseUser who logged in.
 */
package app.ixbetro.ixbetro.component

import org.welvitra.diary.core.component.app.AppEvent
import org.welvitra.diary.core.data.FirebaseUser

data class LogInSuccess(val user: FirebaseUser): AppEvent()
