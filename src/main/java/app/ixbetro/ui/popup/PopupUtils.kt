/*
 * Builds a click handler that submits a non-UI remote action, refreshes every widget, then calls
 * the caller's finish callback.
 */
package app.ixbetro.ui.popup

import app.ixbetro.component.FileHelperImpl
import app.ixbetro.component.PreferencesImpl
import app.ixbetro.component.widget.WidgetCenterImpl

import component.widget.WidgetHelper

import kotlinx.coroutines.runBlocking

import org.welvitra.diary.core.remoteAction.RemoteAction

object PopupUtils {
    fun onClickSubmitRemoteActionAndFinish(remoteAction: RemoteAction.NoneUI, finish: () -> Unit): () -> Unit {
        return {
            WidgetHelper.submitRemoteAction(remoteAction, FileHelperImpl)
            // runBlocking holds the calling thread until the refresh completes, so finish runs
            // only afterwards.
            runBlocking {
                WidgetCenterImpl(PreferencesImpl).refreshAll()
            }
            finish()
        }
    }
}
