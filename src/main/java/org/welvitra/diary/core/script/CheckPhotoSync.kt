/*
 * Reads a JSON export of photos from a fixed local path, parses it as one object keyed by entry,
 * and logs every entry whose onDeleting flag is true.
 */
package org.welvitra.diary.core.script

import java.io.File
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.loge

fun main() {
    val file = File("/Users/example_user/Downloads/photos_of_user.json")
    val json = file.readText()
    val parsed = JSON.parse(JsonObject.serializer(), json)
    val entries = parsed.entries
    val pendingDeletePhotos = entries.filter {
        // One bad entry stops the whole run: the !! throws if onDeleting is missing, and
        // jsonObject or boolean throw if the value is the wrong JSON type.
        it.value.jsonObject["onDeleting"]!!.jsonPrimitive.boolean
    }
    pendingDeletePhotos.forEach {
        loge { " main: not synced photo: ${it.value}" }
    }
}
