/*
 * Gives each of the five FileSort subclasses a fixed integer code and builds the serializable
 * record from a sort value; FileSortSerializable.toFileSort reverses this, so both sides depend on
 * the same code table.
 */
@file:JvmName("FileSortSerializableKt")

package serializable

import kotlin.reflect.KClass
import ui.FileSort

fun FileSort.toSerializable(): FileSortSerializable {
    return when(this) {
        is FileSort.Order -> FileSortSerializable(FileSort.Order::class.getIntValue(), isAscending)
        is FileSort.Name -> FileSortSerializable(FileSort.Name::class.getIntValue(), isAscending)
        is FileSort.Date -> FileSortSerializable(FileSort.Date::class.getIntValue(), isAscending)
        is FileSort.Size -> FileSortSerializable(FileSort.Size::class.getIntValue(), isAscending)
        is FileSort.Kind -> FileSortSerializable(FileSort.Kind::class.getIntValue(), isAscending)
    }
}
fun FileSort.getIntValue(): Int {
    // Uses the runtime class, so FileSort.Size(true) gives 3.
    return this::class.getIntValue()
}

// Stable integer code stored for each sort kind
fun <T: FileSort> KClass<T>.getIntValue(): Int {
    // Matches only these exact class objects; any other class throws IllegalArgumentException.
    return when(this) {
        FileSort.Order::class -> 0
        FileSort.Name::class -> 1
        FileSort.Date::class -> 2
        FileSort.Size::class -> 3
        FileSort.Kind::class -> 4
        else -> throw IllegalArgumentException()
    }
}
