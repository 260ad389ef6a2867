/*
 * Maps folder types to integer codes through one table, getIntValue, which both directions of the
 * serializable wrapper use so the codes stay consistent.
 */
@file:JvmName("FolderTypeSerializableKt")

package serializable

import kotlin.reflect.KClass
import value.FolderType

fun FolderType.toSerializable (): FolderTypeSerializable {
    return when (this) {
        is FolderType.File -> FolderTypeSerializable(getIntValue(FolderType.File::class))
        is FolderType.Note -> FolderTypeSerializable(getIntValue(FolderType.Note::class))
    }
}

fun <T: FolderType> getIntValue (kClass: KClass<T>): Int {
    // Compares the class itself; any class other than File or Note throws.
    return when (kClass) {
        FolderType.File::class -> 0
        FolderType.Note::class -> 1
        else -> throw IllegalArgumentException()
    }
}

fun getIntValue (folderType: FolderType) = getIntValue(folderType::class)
