/*
 * Wraps an ActivityResult as an AppEvent for delivery through AppEventBus.
 */
package app.ixbetro.ixbetro.component

import org.welvitra.diary.android.ActivityResult

data class ActivityResultEvent(val activityResult: ActivityResult): AppEvent()
