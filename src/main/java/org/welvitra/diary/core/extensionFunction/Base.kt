/*
 * Shared top-level helpers for strings that store several elements in one "|"-separated value, for
 * list and map handling, for de-duplicating HasId items, for logging, and for reaching the Kodein
 * container. The element functions build on splitToElements, so null or blank input counts as no
 * elements. The logging helpers read DI.loggerAtomicReference on every call and use
 * LoggerConsoleImpl while it is empty.
 */
package org.welvitra.diary.core.extensionFunction

import entity.HasId
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.LoggerConsoleImpl
import org.welvitra.diary.core.component.MainDI
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.kodein.di.DirectDI
import org.kodein.di.instance
import utils.mapToStringJoinByCommaNewLine

/**
 * Details: string elements are separated by "|"
 */

//region string elements functions
fun String?.splitToElements(separator: String = "|") =
        if (this == null || this.isBlank()) emptyList() else this.split(separator)

fun List<String>.joinElements(separator: String = "|") = this.joinToString(separator)

fun String?.splitToMutableElements(separator: String = "|") = this.splitToElements(separator).toMutableList()

/**
 * A blank first element gives null, so " |b" yields null, not "b".
 */
fun String?.firstElementOrNull(separator: String = "|") =
        this.splitToElements(separator).firstOrNull()?.takeIf { it.isNotBlank() }

/**
 * Null returns toAppend alone and blank input gets no separator: "a|b" plus "c" gives "a|b|c",
 * while "" plus "c" gives "c".
 */
fun String?.addElement(toAppend: String, separator: String = "|") =
        if (this == null) toAppend
        else if (this.isBlank()) this + toAppend
        else this + separator + toAppend

/**
 * Only the first equal element is dropped, so "a|b|a" minus "a" gives "b|a". Input that lacks the
 * element comes back unchanged.
 */
fun String?.removeElement(toRemove: String, separator: String = "|"): String {
    if (this == null) return ""
    val list = this.split(separator).toMutableList()
    list.remove(toRemove)
    return list.joinToString(separator)
}

fun String.notBlank() = this.takeIf { it.isNotBlank() }

/**
 * Only the end is clamped to the length, so "abc".substringSafe(5) returns "abc".
 */
fun String.substringSafe(endIndex: Int) = this.substring(0, endIndex.coerceAtMost(this.length))
//endregion

//region list
fun <T> List<T>?.isNotEmptyNorNull() = !this.isNullOrEmpty()

/**
 * Order and repeats are ignored: [1, 1, 2] matches [2, 1].
 */
fun <T> List<T>.isSameSetOfValues(other: List<T>): Boolean {
    val set1 = this.toSet()
    val set2 = other.toSet()
    return set1 == set2
}

/**
 * Throws IllegalArgumentException, listing every item, when any id occurs twice. Ids are counted
 * by adding them to a set and comparing the number kept with the original size.
 */
fun <T : HasId> List<T>.requireUniqueIds() {
    val set = HashSet<String>()
    val list = ArrayList<T>()
    this.forEach {
        if (set.add(it.id)) list.add(it)
    }
    require(list.size == this.size) {
        "List has duplicate ids: \n" + this.mapToStringJoinByCommaNewLine() {
            it.toString()
        }
    }
}

/**
 * Keeps the first item for each id, in the original order.
 */
fun <T : HasId> List<T>.distinctById(): List<T> {
    val set = HashSet<String>()
    val list = ArrayList<T>()
    this.forEach {
        if (set.add(it.id)) list.add(it)
    }
    return list
}

fun <T : HasId> List<T>.filterOfIds(ids: List<String>) = this.filter { it.id in ids }

fun <T : HasId> List<T>.filterNotOfIds(ids: List<String>) = this.filter { it.id !in ids }

//endregion

//region logging
fun loge(message: () -> String) {
        // Falls back to the console logger when no logger has been set in DI.
        DI.loggerAtomicReference.get()?.e(message)
                ?: LoggerConsoleImpl.e(message)
}

/**
 * Warnings go out through loge at error level, with an ASCII banner appended to the message.
 */
fun logw(message: () -> String) {
    loge {
        message() +
                """
            |                                 .-"``"-.
            |                                /______; \
            |                               {_______}\|
            |                               (/ a a \)(_)
            |                               (.-.).-.)
            |  _______________________ooo__(    ^    )___________________________
            | /                             '-.___.-'                            \
            || What the heck?                                                     |
            | \________________________________________ooo_______________________/
            |                               |_  |  _|  jgs
            |                               \___|___/
            |                               {___|___}
            |                                |_ | _|
            |                                /-'Y'-\
            |                               (__/ \__)
        """.trimMargin()
    }
}

fun logException(e: Throwable) {
    DI.loggerAtomicReference.get()?.logException(e) ?: LoggerConsoleImpl.logException(e)
}
//endregion

fun Any.exhaustive(): Any = Unit

//region compose utils
fun <R> MutableList<R>.swap(item1Index: Int, item2Index: Int) {
    // set returns the value it replaces. [a, b, c].swap(0, 2) stores a at index 2, gets c back and
    // writes c to index 0, giving [c, b, a].
    this[item1Index] = this.set(item2Index, this[item1Index])
}

fun <R : Any> List<R>.copyAndAdd(item: R): List<R> {
    val list = this.toMutableList()
    list.add(item)
    return list
}

fun <R : Any> MutableList<R>.addItem(item: R) : MutableList<R> {
    this.add(item)
    return this
}

fun <R : Any> List<R>.copyAndRemove(item: R): List<R> {
    val list = this.toMutableList()
    // Removes only the first equal occurrence and leaves the receiver untouched.
    if (list.contains(item)) {
        list.remove(item)
    }
    return list
}

fun <R> MutableList<R>.addNotNull(item: R?) {
    if (item != null) this.add(item)
}
//endregion

fun <E> buildDistinctList(builderAction: MutableList<E>.() -> Unit): List<E> {
    // Duplicates are removed after building, and each value keeps the position of its first
    // occurrence.
    return buildList(builderAction).distinct()
}

fun String.isPhotoFileName(): Boolean {
    // The check is a case-insensitive suffix test with no dot required, so "photo.JPG" matches.
    return this.endsWith("jpg", true) ||
            this.endsWith("png", true) ||
            this.endsWith("jpeg", true)
}

fun getKodeinWithUserScope(): DirectDI? {
    loge { " getKodeinWithUserScope: mainDI: " + MainDI.kodein + ", hasUserScope: " + AppCoordinator.injectorProvider.hasUserScope }
    // Returns null when the user scope is missing, even if the container exists.
    return MainDI.kodein?.takeIf {
        AppCoordinator.injectorProvider.hasUserScope
    }
}

fun getRepositories(): Repositories? = MainDI.kodein?.instance<Repositories>()

fun DirectDI.preferences(): Preferences = instance()

fun DirectDI.preferencesEditor(): PreferenceEditor = instance()

fun <T> Iterable<T>.splitToChunks(size: Int): List<List<T>> {
    // Step equals size, so items 1 to 5 with size 2 give [[1, 2], [3, 4], [5]].
    return this.windowed(size = size, step = size, partialWindows = true)
}

/** Windows of size items, moved by step; the last ones may be shorter. */
fun <T> Iterable<T>.windowedIncludePartial(size: Int, step: Int): List<List<T>> =
    windowed(size = size, step = step, partialWindows = true)

fun IndexedValue<*>.isFirst(): Boolean = index == 0

fun justATest() = "Just a test"
fun justATest2() = "Just a test 2"

inline fun <reified T> Any.takeIfInstanceOf(): T? {
    // Returns null when the receiver is not a T.
    return this.takeIf { it is T } as T?
}

/**
 * other is evaluated only when the receiver is null.
 */
fun <T> T?.orOther(other: () -> T): T = if (this == null) other() else this

/**
 * toMap keeps insertion order, so iterating the result follows the sorted keys.
 */
fun <K : Comparable<K>, V> Map<K, V>.sortedByKeys(): Map<K, V> =
        this.toList().sortedBy { it.first }.toMap()

fun <K : Comparable<K>, V> Map<K, V>.sortedByDescendingKeys(): Map<K, V> =
        this.toList().sortedByDescending { it.first }.toMap()

fun <K, V> List<Map<K, List<V>>>.joinMaps(): Map<K, List<V>> {
    // Lists under the same key are concatenated in list order: [{a: [1]}, {a: [2], b: [3]}] gives
    // {a: [1, 2], b: [3]}.
    return this.flatMap { it.toList() }.groupBy({ it.first }, { it.second }).mapValues { it.value.flatten() }
}

fun <T, R> Result<T>.runCases(onSuccess: (T) -> R, onError: (Throwable) -> R): R {
    return if (isSuccess) {
        onSuccess(getOrThrow())
    } else {
        // A failed Result always holds an exception, so the non-null assertion holds.
        onError(exceptionOrNull()!!)
    }
}

fun String.getToTranslate(): String {
    return this
}

fun Int.minutesInMillis(): Long {
    // 5 gives 5 * 60 * 1000 = 300000 milliseconds.
    return this * 60 * 1000L
}
