/*
 * Converts a CompletableItemKPIInfo to its stored form: it goes through the serializable form,
 * rewraps the KPI as stored data, and stamps the current schema number.
 */
@file:JvmName("CompletableItemKPIInfoStoringDataSerializableKt")

package data.storingProperty

import serializable.toSerializable
import value.CompletableItemKPIInfo

private const val CURRENT_SCHEMA = 1

fun CompletableItemKPIInfo.toStoringDataSerializable(): CompletableItemKPIInfoStoringDataSerializable {
    toSerializable().run {
        return CompletableItemKPIInfoStoringDataSerializable(
                schema = CURRENT_SCHEMA,
                type = type,
                kpi = kpi?.toKPIInfo()?.toStoringDataSerializable(),
                item = item
        )
    }
}
