/*
 * Converts a File into FileSerializable, keeping the path that absolutePath_ returns.
 */
@file:JvmName("FileSerializableKt")

package serializable

import common.absolutePath_

import java.io.File

fun File.toSerializable(): FileSerializable {
    return FileSerializable(path = absolutePath_)
}
