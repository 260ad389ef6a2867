// Stand-in for Kotterknife's kotterknife.bindView / bindOptionalView (the library is not served):
// lazy view lookups by id on an Activity or a support RecyclerView.ViewHolder.
package kotterknife

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The view with [id] in the activity's content; fails on first access if there is none. */
fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> =
        required(id) { findViewById(it) }

/** The view with [id] under the holder's item view; fails on first access if there is none. */
fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
        required(id) { itemView.findViewById(it) }

/** The view with [id] under the holder's item view, or null if the layout has none. */
fun <V : View> RecyclerView.ViewHolder.bindOptionalView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V?> =
        optional(id) { itemView.findViewById(it) }

@Suppress("UNCHECKED_CAST")
private fun <T, V : View> required(id: Int, finder: T.(Int) -> View?) =
        LazyView { t: T, property -> t.finder(id) as V? ?: throw IllegalStateException("View ID $id for '${property.name}' not found.") }

@Suppress("UNCHECKED_CAST")
private fun <T, V : View> optional(id: Int, finder: T.(Int) -> View?) =
        LazyView { t: T, _ -> t.finder(id) as V? }

/** Looks the view up on first access and keeps it. */
private class LazyView<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    private var found = false
    private var value: V? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (!found) {
            value = initializer(thisRef, property)
            found = true
        }
        return value as V
    }
}
