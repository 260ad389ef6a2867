package app.ixbetro.ixbetro.component

/**
 * Wraps an ActivityResult so it can travel on AppEventBus; onActivityResult unwraps it.
 */
data class ActivityResultEvent(val activityResult: ActivityResult): AppEvent()
