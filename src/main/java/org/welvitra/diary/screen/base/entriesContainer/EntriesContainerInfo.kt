/*
 * Describes which container a screen opens. New carries an unsaved container without an id, plus
 * whether to return when done. View carries the id of an existing container, and clazz names the
 * concrete type.
 */
package org.welvitra.diary.screen.base.entriesContainer

import org.welvitra.diary.screen.base.EntriesContainer

sealed class EntriesContainerInfo<out T : EntriesContainer> (val clazz: Class<out T>){

    val isNew: Boolean
        get() = this is New<*>

    fun shouldReturnWhenDone(): Boolean = if (this is New<*>) returnWhenDone else false

    class New<out T : EntriesContainer> (val noIdEntriesContainer: T, val returnWhenDone: Boolean = false, clazz: Class<out T>)
        : EntriesContainerInfo<T>(clazz)

    class View<out T : EntriesContainer> (val id: String, clazz: Class<out T>) : EntriesContainerInfo<T>(clazz)
}
