/*
 * Gives each JIFileType an integer code, 0 or 1, and wraps that code in JIFileTypeSerializable.
 */
package serializable

import kotlin.reflect.KClass

import value.JIFileType
import value.JIFileType.InFileManager
import value.JIFileType.NotInFileManager

fun JIFileType.toSerializable(): JIFileTypeSerializable = when (this) {
    is NotInFileManager -> JIFileTypeSerializable(NotInFileManager::class.getIntValue())
    is InFileManager -> JIFileTypeSerializable(InFileManager::class.getIntValue())
}

fun JIFileType.getIntValue() = this::class.getIntValue()

/**
 * Any class other than these two throws IllegalArgumentException with no message.
 */
fun <T : JIFileType> KClass<T>.getIntValue() = when (this) {
    NotInFileManager::class -> 0
    InFileManager::class -> 1
    else -> throw IllegalArgumentException()
}
