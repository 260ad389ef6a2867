/*
 * Serializable copy of a CollectionItemId's collection and item strings, which can be written as
 * JSON or turned back into the value.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.CollectionItemId

@Serializable
data class CollectionItemIdSerializable (
        val collection: String,
        val item: String
){
    //json
    fun stringify(): String = stringify(JSON, serializer(), this)

    fun toCollectionItemId(): CollectionItemId = CollectionItemId(collection, item)
}
