/*
 * Serializable item entry with a title and size in kilobytes, plus companion helpers converting
 * lists of them to and from JSON.
 */
package operation.sync

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import org.welvitra.diary.core.component.JSON
import serializable.ItemSerializable

@Serializable
data class OversizedEntityInfo(
   val item: ItemSerializable,
   val title: String,
   val sizeKB: Int
) {
   companion object {
      fun listFromJson(json: String): List<OversizedEntityInfo> {
         return try {
            JSON.decodeFromString(ListSerializer(OversizedEntityInfo.serializer()), json)
         } catch (e: Exception) {
            // Any decoding exception, including malformed JSON, yields an empty list,
            // indistinguishable from an empty array.
            emptyList()
         }
      }

      fun listToJson(list: List<OversizedEntityInfo>): String {
         return JSON.encodeToString(ListSerializer(OversizedEntityInfo.serializer()), list)
      }
   }
}
