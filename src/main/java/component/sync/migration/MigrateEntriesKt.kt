/*
 * Joins body items' plain text using the separator toSchema5 splits on.
 */
@file:JvmName("MigrateEntriesKt")

package component.sync.migration

import entity.entityData.BodyItem

internal fun List<BodyItem>.asPlainTextForMigration(): String {
    return joinToString(separator = "/**/") {
        it.asPlainText()
    }
}
