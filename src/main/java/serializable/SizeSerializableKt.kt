/*
 * Copies a Size's width and height into its serializable form.
 */
@file:JvmName("SizeSerializableKt")

package serializable

import entity.support.Size

fun Size.toSerializable(): SizeSerializable {
    return SizeSerializable(width, height)
}
