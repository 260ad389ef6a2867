/*
 * Turns a Shortcut into a ShortcutSerializable by mapping its concrete subtype to a fixed integer
 * code. The extension toSerializable matches the instance's subtype and passes that subtype's
 * class to the KClass-based lookup. The instance-level getIntValue reaches the same lookup through
 * the runtime class. That lookup holds the only table of codes, so a subtype missing from it makes
 * every path throw.
 */
@file:JvmName("ShortcutSerializableKt")

package serializable

import entity.support.embedding.Shortcut
import entity.support.embedding.Shortcut.*
import kotlin.reflect.KClass

/**
 * The when has no else branch, so it only compiles while every Shortcut subtype has a case here.
 * For example, a Tasks instance yields ShortcutSerializable(7).
 */
fun Shortcut.toSerializable(): ShortcutSerializable {
    return when (this) {
        is Organizers -> ShortcutSerializable(getIntValue(Organizers::class))
        is Projects -> ShortcutSerializable(getIntValue(Projects::class))
        is Activities -> ShortcutSerializable(getIntValue(Activities::class))
        is Tags -> ShortcutSerializable(getIntValue(Tags::class))
        is People -> ShortcutSerializable(getIntValue(People::class))
        is Areas -> ShortcutSerializable(getIntValue(Areas::class))
        is Notes -> ShortcutSerializable(getIntValue(Notes::class))
        is Tasks -> ShortcutSerializable(getIntValue(Tasks::class))
        is Goals -> ShortcutSerializable(getIntValue(Goals::class))
        is Trackers -> ShortcutSerializable(getIntValue(Trackers::class))
        is Habits -> ShortcutSerializable(getIntValue(Habits::class))
        is Backlog -> ShortcutSerializable(getIntValue(Backlog::class))
        is Calendar -> ShortcutSerializable(getIntValue(Calendar::class))
        is Gallery -> ShortcutSerializable(getIntValue(Gallery::class))
        is Statistics -> ShortcutSerializable(getIntValue(Statistics::class))
        is Templates -> ShortcutSerializable(getIntValue(Templates::class))
        is WriteLater -> ShortcutSerializable(getIntValue(WriteLater::class))
        is Inbox -> ShortcutSerializable(getIntValue(Inbox::class))
        is AddToInbox -> ShortcutSerializable(getIntValue(AddToInbox::class))
    }
}

/**
 * Uses the receiver's exact runtime class, so it succeeds only when that class is one of the
 * listed ones; Calendar, for example, gives 12.
 */
fun Shortcut.getIntValue(): Int {
    return getIntValue(this::class)
}

// Integer code used to serialize each shortcut type
fun <T: Shortcut> getIntValue(kClass: KClass<T>): Int {
    // Classes are compared by equality, not by subtype, so any class not listed falls to else and
    // throws IllegalArgumentException. Changing or reusing a number changes the integer written
    // for that shortcut, which would no longer agree with values produced earlier.
    return when (kClass) {
        Organizers::class -> 0
        Projects::class -> 1
        Activities::class -> 2
        Tags::class -> 3
        People::class -> 4
        Areas::class -> 5
        Notes::class -> 6
        Tasks::class -> 7
        Goals::class -> 8
        Trackers::class -> 9
        Habits::class -> 10
        Backlog::class -> 11
        Calendar::class -> 12
        Gallery::class -> 13
        Statistics::class -> 14
        Templates::class -> 15
        WriteLater::class -> 16
        Inbox::class -> 17
        AddToInbox::class -> 18
        else -> throw IllegalArgumentException("Unknown Shortcut type: $kClass")
    }
}
