/*
 * Describes a screen to open: its type, view id, optional parent view id and parameter map. The
 * typed getters delegate to the map readers in Converting.kt.
 */
package app.ixbetro.ixbetro.communication

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.NewItemInfo

data class ViewControllerInfo(val screenType: String, val viewId: String, val params: Map<String, Any?> = HashMap(), val parentViewId: String? = null ) {
    fun getStringNullable(name: String): String? = params.getStringNullable(name)
    fun getString(name: String): String = params.getString(name)
    fun getLongNullable(name: String): Long? = params.getLongNullable(name)
    fun getIntNullable(name: String): Int? = params.getIntNullable(name)
    fun getBoolean(name: String): Boolean = params.getBoolean(name)

    /**
     * T is not checked at runtime, so a wrong T fails only later, where an entity is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T: Entity> getItem(itemName: String): Item<T>? = params.getItem(itemName) as Item<T>?

    fun getDateTimeDate(name: String) : DateTimeDate? = params.getMapNullable(name)?.let { MapToObject.toDateTimeDate(it) }

    /**
     * Always reads the fixed key "newItemInfo" rather than a caller-given name.
     */
    fun getNewItemInfo(): NewItemInfo? = params.getMapNullable("newItemInfo")?.let { MapToObject.toNewItemInfo(it) }

    /**
     * Computed once at construction, and each copy computes it again.
     */
    val hasParent: Boolean = parentViewId != null
}
