/*
 * Keeps home-screen widgets in step with their data. widgetsUpdated first sends a full refresh to
 * every widget the repository holds. It then subscribes to each widget's data-change stream, which
 * sends an update-only refresh for the changed widget. It also listens for LoggedIn events on the
 * shared EventBus, which trigger a full refresh of all widgets. All these subscriptions live in
 * one CompositeDisposable that clear() empties.
 */
package org.welvitra.diary.screen.widgets

import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.merge
import com.badoo.reaktive.observable.subscribe

import component.widget.WidgetHelper
import component.widget.WidgetRepository

import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.LoggedIn
import org.welvitra.diary.core.extensionFunction.addAll
import org.welvitra.diary.core.extensionFunction.loge

class WidgetUpdateObserver(val widgetHelper: WidgetHelper, val repository: WidgetRepository) {
    private val compositeDisposable = CompositeDisposable()

    fun clear() {
        compositeDisposable.clear()
    }
    fun widgetsUpdated() {
        loge { "WidgetUpdateObserver startObserve: " }
        //update all
        repository.getAll().forEach {
            loge { "WidgetUpdateObserver widgetsUpdated: notify updaet for ${it}" }
            widgetHelper.notifyWidgetUpdate(it, false)
        }
        //observe to update later
        compositeDisposable.clear()
        compositeDisposable.addAll(
                repository.getAll().map {
                    loge { "WidgetUpdateObserver startObserve: for widget: ${it}" }
                    it.observeDataChanged()
                }.merge().subscribe {
                    loge { "WidgetUpdateObserver widget changed: ${it.widgetId} - $it" }
                    widgetHelper.notifyWidgetUpdate(it, true)
                },
                EventBus.asRelay().filter { it is LoggedIn }.map { it as LoggedIn }.subscribe {
                    loge { "WidgetUpdateObserver startObserve: logged in" }
                    repository.getAll().forEach {
                        widgetHelper.notifyWidgetUpdate(it, updateOnly = false)
                    }
                }
        )


    }

}
