/*
 * Lets the user pick a note for a home screen widget that is being configured. setup reads the
 * widget id from the launch bundle, so it must run before doOnResult or the id stays -1. The
 * SelectNote result is turned into an item, looked up in the repositories and stored as a note
 * widget. The widget is then redrawn and the configuration is reported as accepted, while no
 * usable result cancels it.
 */
package app.ixbetro.ixbetro.widget.widgets.note.config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ixbetro.ixbetro.android.BaseFlutterActivity
import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.android.widget.WidgetHelper
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.core.component.MainDI
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.data.getItemBlocking
import org.welvitra.diary.core.presentation.communication.ScreenInfo
import org.welvitra.diary.feature.widget.WidgetUseCase
import org.welvitra.diary.screen.widgets.note.NoteAppWidgetViewUpdater
import org.welvitra.diary.utils.extensionFunction.makeIntent
import org.welvitra.diary.utils.extensionFunction.repositories
import org.kodein.di.instance

class NoteWidgetConfigActivity: BaseFlutterActivity() {
    private var widgetId = -1
    companion object {
        fun setup(context: Context, widgetId: Int): Intent {
            return NoteWidgetConfigActivity::class.java.makeIntent(context, WidgetHelper.getBundleWithAppWidgetId(widgetId))
        }
    }

    override fun doOnResult(arguments: Map<String, Any>?) {
        // Null arguments, or a map that converts to no entity, leave item null and take the
        // canceled branch.
        val item = arguments?.let { MapToObject.toEntity(it)?.toItem() }
        item?.let {
            val noteItem = repositories.getItemBlocking(it)
            noteItem?.let {
                val noteWidget = WidgetUseCase.NewNoteWidget(this.widgetId, it as Note)

                noteWidget.executeIgnoreResult()
            }

            NoteAppWidgetViewUpdater.update(widgetId)
            WidgetHelper.notifyWidgetConfigResultOkAndFinish(this, widgetId)
        } ?: run {
            WidgetHelper.notifyWidgetConfigResultCanceledAndFinish(this, widgetId)
        }

    }

    override fun setup(bundle: Bundle) {
        widgetId = WidgetHelper.getWidgetIdFromBundle(bundle)
    }

    override fun getStartScreenInfo(): ScreenInfo {
        // Throws a NullPointerException if no user container has been created.
        val editor: PreferenceEditor = MainDI.userKodein!!.instance()
        return ScreenInfo("SelectNote", editor)
    }
}
