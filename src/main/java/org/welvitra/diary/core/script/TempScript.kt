/*
 * Parses a line-per-record server export from a fixed path and keeps valid asset entities. It
 * decodes their data as assets and logs those above the size threshold with date, size, id and
 * extension.
 */
package org.welvitra.diary.core.script

import component.backend.ServerEntity
import data.firebaseEntity.AssetFB
import java.io.File
import org.welvitra.diary.appcore.entity.support.AssetModel
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toDateTimeTz
import serializable.ServerEntitySerializable
import utils.getExtension

fun main() {
    val file = File("/Users/example_user/Downloads/-NTeSl1oChIuhHqmOkxC.txt")
    val json = file.readLines()
    val parsed = json
            .filter { it.isNotBlank() }
            .map {
        parse(ServerEntitySerializable.serializer(), it).toServerEntity()
    }
    val filteredAssets = parsed
            .filterIsInstance<ServerEntity.Valid>()
            .filter { it.item.model == AssetModel }
            .map { parse(AssetFB.serializer(), it.data) }
            .filter { it.assetMetadata.size > 600_000_000 }
    loge { " main: lines: ${filteredAssets.size}" }
    filteredAssets.forEach {

        loge {
            " big asset file, date: ${it.dateCreated.toDateTimeTz()}," +
                    " size: ${it.assetMetadata.size / 1_000_000}MB," +
                    " id: ${it.id}, " +
                    "type: ${it.assetMetadata.originalName.getExtension()}"
        }
    }
}
