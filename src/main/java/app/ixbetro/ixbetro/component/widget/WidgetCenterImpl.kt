package app.ixbetro.ixbetro.component.widget

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableFromFunction
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.mapNotNull
import com.badoo.reaktive.single.singleFromFunction

import component.widget.WidgetCenter
import component.widget.WidgetIdentifier

import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.screen.widgets.AppWidget

import serializable.AppWidgetSerializable
import serializable.toSerializable

class WidgetCenterImpl(
        val preferences: Preferences
) : WidgetCenter {

    companion object {
        /**
         * Every widget is kept as one JSON list under this key, so add and delete rewrite the
         * whole list.
         */
        const val KEY_APP_WIDGETS = "appWidgetsJson"
    }

    override fun getAll(): Single<List<AppWidget>> {
        return singleFromFunction {

            // No stored value yields an empty list, and entries whose toAppWidget() gives null are
            // dropped instead of failing the read.
            preferences
                    .getString(KEY_APP_WIDGETS, null)
                    ?.let { json ->
                        parse(AppWidgetSerializable.serializer().forList, json)
                                .mapNotNull { it.toAppWidget() }
                    }
                    ?: emptyList()
        }
    }

    /**
     * partially is passed to each widget as onlyItemsList.
     */
    override fun refresh(widgets: List<AppWidget>, partially: Boolean): Completable = completableFromFunction {
        widgets.forEach {
            loge { "WidgetCenterImpl refresh: for $it" }
            it.notifyUpdate(partially)
        }
    }

    override fun refreshAll(partially: Boolean): Completable = getAll()
            .flatMapCompletable { refresh(it, partially) }

    override fun getById(id: WidgetIdentifier): Maybe<AppWidget> {
        // Takes the first stored widget with that id, or an empty Maybe when none matches.
        return getAll()
                .mapNotNull { it.firstOrNull { it.widgetId == id } }
    }

    /**
     * Example: with [A(1), B(2)] stored, adding A'(1) stores [A'(1), B(2)], and a new id goes to
     * the front.
     */
    override fun add(widget: AppWidget): Completable {
        loge { "WidgetCenterImpl add: $widget" }
        return getAll()
                // the new widget comes first so it replaces any stored one with the same id
                .map { list ->
                    stringify(
                            AppWidgetSerializable.serializer().forList,
                            (listOf(widget) + list).distinctBy { it.widgetId }.map { it.toSerializable() }
                    )
                }
                .flatMapCompletable { all -> completableFromFunction { preferences.setString(KEY_APP_WIDGETS, all) } }
    }

    override fun delete(id: WidgetIdentifier): Completable {
        // An unknown id rewrites the same list. Removing the last widget stores an empty list
        // rather than clearing the key.
        return getAll()
                .map { it.filter { it.widgetId != id } }
                .map { stringify(AppWidgetSerializable.serializer().forList, it.map { it.toSerializable() }) }
                .flatMapCompletable { all -> completableFromFunction { preferences.setString(KEY_APP_WIDGETS, all) } }
    }

}
