/*
 * Turns a NoteSort into NoteSortSerializable and defines the integer code for each sort kind.
 * NoteSortSerializable.toNoteSort reads these same codes back, so the two tables must stay in
 * step.
 */
package serializable

import kotlin.reflect.KClass
import ui.NoteSort

fun NoteSort.toSerializable(): NoteSortSerializable {
    // This when has no else branch, so adding a NoteSort kind forces a new branch here. It also
    // needs a code in getIntValue and a case in toNoteSort.
    return when(this) {
        is NoteSort.Order -> NoteSortSerializable(getIntValue(NoteSort.Order::class), isAscending)
        is NoteSort.Name -> NoteSortSerializable(getIntValue(NoteSort.Name::class), isAscending)
        is NoteSort.DateCreated -> NoteSortSerializable(getIntValue(NoteSort.DateCreated::class), isAscending)
        is NoteSort.DateModified -> NoteSortSerializable(getIntValue(NoteSort.DateModified::class), isAscending)
    }
}

fun NoteSort.getIntValue() = getIntValue(this::class)

// Persisted type code of each sort kind
fun <T: NoteSort> getIntValue(kClass: KClass<T>): Int {
    // Uses exact class equality, so NoteSort.Name maps to 1, and an unlisted class throws
    // IllegalArgumentException.
    return when(kClass) {
        NoteSort.Order::class -> 0
        NoteSort.Name::class -> 1
        NoteSort.DateCreated::class -> 2
        NoteSort.DateModified::class -> 3
        else -> throw IllegalArgumentException()
    }
}
