/*
 * Converts an OldQuerySpec into its serializable form, passing the scalar filters through and
 * converting the nested itemsOf and sort values.
 */
@file:JvmName("OldQuerySpecSerializableKt")

package serializable

import org.welvitra.diary.core.data.repository.OldQuerySpec

/**
 * A null itemsOf stays null, while sort is always converted.
 */
fun OldQuerySpec.toSerializable() : OldQuerySpecSerializable{
    return OldQuerySpecSerializable(
            this.itemsOf?.toSerializable(),
            this.equalsTo,
            this.notEquals,
            this.greaterThan,
            this.lessThan,
            this.contain,
            this.isNull,
            this.isNotNull,
            this.sort.toSerializable(),
            byIds,
            offset,
            limit
    )
}
