/*
 * Base Glance widget that draws whatever the subclass's WidgetContent composes and gives
 * subclasses access to user-scoped dependencies. When composition throws, Glance's rendering is
 * bypassed: a plain RemoteViews error layout showing the stack trace is pushed straight to
 * AppWidgetManager, and tapping its icon opens MainActivity. injector, repositories and getConfig
 * all resolve through the user-scoped DI container and yield null when no user scope exists.
 */
package app.ixbetro.widget.base

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.currentState
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import app.ixbetro.MainActivity
import app.ixbetro.widget.asWidgetIdentifier
import component.widget.WidgetCenter
import kotlinx.coroutines.runBlocking
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.kodeinWithUserScope
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.screen.widgets.AppWidget
import org.torsavan.diary.R
import org.kodein.di.DirectDI
import org.kodein.di.instance
import utils.getRepositories

abstract class BaseGlanceAppWidget: GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        loge { "BaseGlanceAppWidget provideGlance: start for: $id" }
        provideContent {
            val preferences = currentState<Preferences>()
            WidgetContent(context, id)
        }
    }

    @Composable
    abstract fun WidgetContent(context: Context, id: GlanceId)

    override fun onCompositionError(
        context: Context,
        glanceId: GlanceId,
        appWidgetId: Int,
        throwable: Throwable
    ) {
        // The full stack trace goes into the widget text, wrapped in backticks.
        val rv = RemoteViews(context.packageName, R.layout.error_layout).apply {
            setTextViewText(R.id.error_text_view, "Error Message: `${throwable.stackTraceToString()}`")
            setOnClickPendingIntent(R.id.error_icon, getErrorIntent(context, throwable))

        }
        // This draws the error view directly, so it stays until Glance next renders the widget
        // successfully.
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, rv)
    }

    private fun getErrorIntent(context: Context, throwable: Throwable): PendingIntent {
        val mainActivityIntent = Intent(context, MainActivity::class.java).apply {
            action = "widgetError"
        }

        // The throwable is not put into the intent; only the "widgetError" action marks the
        // launch, and every error tap shares this one PendingIntent.
        return PendingIntent.getActivity(
            context, 0,
            mainActivityIntent, PendingIntent.FLAG_IMMUTABLE
        )
    }

    // User-scoped DI container, null when no user scope is available
    protected val injector: DirectDI?
        get() = kodeinWithUserScope

    /**
     * Read fresh on each access, so it follows the current user scope and is null whenever
     * injector is null.
     */
    protected val repositories: Repositories?
        get() {
            return injector?.getRepositories()
        }

    /**
     * runBlocking holds the calling thread until WidgetCenter.getById returns; since T is reified,
     * a stored config of another AppWidget type throws ClassCastException rather than giving null.
     */
    protected inline fun <reified T : AppWidget> getConfig(id: GlanceId): T? {
        return injector?.instance<WidgetCenter>()?.let {
            runBlocking { it.getById(id.asWidgetIdentifier) }
        } as T?
    }
}
