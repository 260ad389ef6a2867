/*
 * Maps ArchiveFilter cases to the fixed integer codes stored in ArchiveFilterSerializable. The
 * class-level getIntValue assigns 0, 1 and 2, and toSerializable and the instance getIntValue both
 * rely on it. Changing a code here changes how stored values decode.
 */
@file:JvmName("ArchiveFilterSerializableKt")

package serializable

import kotlin.reflect.KClass
import ui.ArchiveFilter

fun ArchiveFilter.toSerializable(): ArchiveFilterSerializable {
    // This when has no else branch, so adding an ArchiveFilter case stops compilation here until
    // the new case is mapped.
    return when (this) {
        is ArchiveFilter.All -> ArchiveFilterSerializable(ArchiveFilter.All::class.getIntValue())
        is ArchiveFilter.NonArchivedOnly -> ArchiveFilterSerializable(ArchiveFilter.NonArchivedOnly::class.getIntValue())
        is ArchiveFilter.ArchivedOnly -> ArchiveFilterSerializable(ArchiveFilter.ArchivedOnly::class.getIntValue())
    }
}

fun <T: ArchiveFilter> KClass<T>.getIntValue(): Int {
    return when (this) {
        ArchiveFilter.All::class -> 0
        ArchiveFilter.NonArchivedOnly::class -> 1
        ArchiveFilter.ArchivedOnly::class -> 2
        else -> throw IllegalArgumentException()
    }
}

fun ArchiveFilter.getIntValue(): Int {
    // Uses the runtime class, so a NonArchivedOnly value yields 1.
    return this::class.getIntValue()
}
