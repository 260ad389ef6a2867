@file:JvmName("MigrateNotesKt")

package component.sync.migration

import entity.entityData.BodyItem

/**
 * Joins with the same separator toSchema5 later splits on.
 */
internal fun List<BodyItem>.asPlainTextForMigration(): String {
    return joinToString("/**/") { it.asPlainText() }
}
