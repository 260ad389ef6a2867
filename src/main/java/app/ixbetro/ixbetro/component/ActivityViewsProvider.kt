/*
 * A value-equal data class that pairs an Activity with a Communication object to serve as a
 * ViewsProvider.
 */
package app.ixbetro.ixbetro.component

import android.app.Activity

import org.welvitra.diary.appcore.architecture.ViewsProvider

import presentation.communication.Communication

data class ActivityViewsProvider(val activity: Activity, val communication: Communication):
    ViewsProvider
