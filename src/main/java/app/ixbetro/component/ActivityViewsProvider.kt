/*
 * Pairs an Activity with a Communication as a ViewsProvider, with data-class equality over both.
 */
package app.ixbetro.component

import android.app.Activity
import org.welvitra.diary.appcore.architecture.ViewsProvider
import presentation.communication.Communication

data class ActivityViewsProvider(
    val activity: Activity,
    val communication: Communication): ViewsProvider
