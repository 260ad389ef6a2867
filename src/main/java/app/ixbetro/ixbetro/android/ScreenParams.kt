/*
 * Gives screens one read interface over their launch parameters, whether these arrive as an
 * Android Bundle or as an already decoded map. Both variants answer the same typed lookups and
 * asMap, so code can read items, entities, strings and flags without knowing the source.
 */
package app.ixbetro.ixbetro.android

import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.communication.getBoolean
import app.ixbetro.ixbetro.communication.getEntity
import app.ixbetro.ixbetro.communication.getMapNullable
import app.ixbetro.ixbetro.communication.getStringNullable
import app.ixbetro.ixbetro.communication.toMap
import org.welvitra.diary.models.dataModel.ItemParcelable
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.utils.extensionFunction.getInjector

sealed class ScreenParams {
    data class Bundle(val bundle: android.os.Bundle): ScreenParams() {
        // Parcelable items are turned into maps, other values are kept as they are
        override fun asMap(): kotlin.collections.Map<String, Any?> {
            return bundle.keySet().toList().map { key ->
                var o = bundle.get(key)
                when {
                    o is ItemParcelable -> {
                        o = o.toItem<Entity>().toMap()
                    }
                }
                key to o
            }.toMap()
        }

        /**
         * Android's Bundle returns false for a missing key.
         */
        override fun getBoolean(key: String): Boolean = bundle.getBoolean(key)

        override fun getEntity(key: String): Entity? {
            // The parcelled item is resolved through the repository with a blocking call, so this
            // waits for the result on the calling thread.
            return getInjector().repositoryProvider().getItemBlocking(bundle.getParcelable<ItemParcelable>(key)?.toItem())
        }

        override fun getItem(key: String): Item<Entity>? {
            // Unlike getEntity, this only unparcels the item and does not query the repository.
            return bundle.getParcelable<ItemParcelable>(key)?.toItem()
        }

        override fun getString(key: String): String? {
            // Android's Bundle returns null when the key is absent.
            return bundle.getString(key)
        }
    }

    data class Map(val map: kotlin.collections.Map<String, Any?>): ScreenParams() {
        override fun asMap(): kotlin.collections.Map<String, Any?> {
            return map
        }

        override fun getBoolean(key: String): Boolean = map.getBoolean(key)
        override fun getEntity(key: String): Entity? = map.getEntity(key)
        /**
         * The nested map is rebuilt into an Item by MapToObject, and the result is null when
         * getMapNullable finds nothing to convert.
         */
        override fun getItem(key: String): Item<Entity>? = map.getMapNullable(key)?.let { MapToObject.toItem(it) }
        override fun getString(key: String): String? = map.getStringNullable(key)
    }

    abstract fun asMap(): kotlin.collections.Map<String, Any?>
    abstract fun getItem(key: String): Item<Entity>?
    abstract fun getEntity(key: String): Entity?
    abstract fun getString(key: String): String?
    abstract fun getBoolean(key: String): Boolean
}
