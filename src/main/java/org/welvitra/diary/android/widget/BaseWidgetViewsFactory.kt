/*
 * Base RemoteViewsFactory that feeds a widget's list from a WidgetItem list that subclasses build
 * in setupItems. onDataSetChanged loads the list synchronously, blocking until the user scope is
 * ready if needed. getCount, getViewAt and getItemId then read it. Missing positions render as an
 * "Error" Information item.
 */
package org.welvitra.diary.android.widget

import android.widget.RemoteViews
import android.widget.RemoteViewsService

import app.ixbetro.MyApplication
import app.ixbetro.ixbetro.component.PreferencesImpl
import app.ixbetro.ixbetro.widget.toViews

import com.badoo.reaktive.completable.blockingAwait
import com.badoo.reaktive.maybe.blockingGet as blockingGetMaybe
import com.badoo.reaktive.observable.firstOrComplete
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.blockingGet

import component.widget.WidgetCenter

import org.welvitra.diary.R
import org.welvitra.diary.core.component.getWidgetDarkTheme
import org.welvitra.diary.core.extensionFunction.getKodeinWithUserScope
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.remoteAction.WidgetItem
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.kodein.di.DirectDI
import org.kodein.di.instance
import kotlinx.coroutines.runBlocking

abstract class BaseWidgetViewsFactory() : RemoteViewsService.RemoteViewsFactory {

    /**
     * Replaced as a whole on each onDataSetChanged; the other overrides only read it.
     */
    var items: List<WidgetItem> = listOf()

    val context: MyApplication = getAppContext()
    val isDark: Boolean get() = getWidgetDarkTheme(PreferencesImpl)
    /**
     * Re-read on every access and null until a user scope exists, which onDataSetChanged relies on
     * after waiting.
     */
    private val injector: DirectDI? get() = getKodeinWithUserScope()

    /**
     * The ID is the item's type code, not its identity: every Task gets 6, and an out-of-range
     * position gives Information's 8; hasStableIds returns false accordingly.
     */
    override fun getItemId(position: Int): Long {
        return (items.getOrNull(position)
                ?: WidgetItem.Information("Error", "error"))
                .getTypeLong()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        val views1x1 = items.getOrNull(position)?.toViews(isDark)
                ?: WidgetItem.Information("Error", "error").toViews(isDark)
        return views1x1
    }

    abstract fun setupItems(injector: DirectDI): Single<List<WidgetItem>>

    override fun onCreate() {}

    override fun onDataSetChanged() {
        loge{ "BaseWidgetViewsFactory onDataSetChanged" }
        if (injector != null) {
            items = setupItems(injector!!).blockingGet()

        } else {
            loge{"BaseWidgetViewsFactory onDataSetChanged: injector is null"}
            // Blocks until userReadySJ emits its first value or completes; the injector is then
            // assumed non-null by the following `!!` accesses.
            AppCoordinator.userReadySJ.firstOrComplete().blockingGetMaybe()
            loge{ "BaseWidgetViewsFactory onDataSetChanged: user is ready" }
            items = setupItems(injector!!).blockingGet()
            // Only on this delayed-start path are all widgets refreshed through WidgetCenter,
            // blocking until refreshAll finishes.
            runBlocking { injector!!.instance<WidgetCenter>().refreshAll() }
        }

    }

    override fun getLoadingView(): RemoteViews {
        // Uses the dark loading layout when the widget dark theme is on, otherwise the light one.
        return RemoteViews(getAppContext().packageName, R.layout.widget_loading_view.let { if (isDark) R.layout.widget_loading_view_dark else it })
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun onDestroy() {}
}
