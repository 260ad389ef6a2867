/*
 * Defines each kind of tracked field as a sealed hierarchy. The type parameter V gives each
 * variant's value type. Every variant carries an id, title, archived flag, nullable typed default
 * and organizer list. Some add a unit, an input method or choice options. The newField extension
 * turns a definition into a fresh TrackingField of the matching kind that shares the same id.
 */
package entity.support.tracker

import entity.HasId
import entity.Organizer
import entity.support.Item

sealed class TrackingFieldInfo<out V>: HasId {
    abstract override val id: String
    abstract val title: String
    abstract val archived: Boolean
    /**
     * Every variant declares this as nullable and defaults it to null, so a definition need not
     * supply a default.
     */
    abstract val defaultValue: V
    abstract val organizers: List<Item<Organizer>>

    data class Text(
        override val id: String,
        override val title: String,
        override val archived: Boolean = false,
        override val defaultValue: String? = null,
        override val organizers: List<Item<Organizer>> = emptyList()
    ): TrackingFieldInfo<String?>()

    data class Quantity(
        override val id: String,
        override val title: String,
        override val archived: Boolean = false,
        override val defaultValue: Double? = null,
        override val organizers: List<Item<Organizer>> = emptyList(),
        val unit: String,
        val quantityInputMethod: QuantityInputMethod
    ): TrackingFieldInfo<Double?>()

    data class Selection(
        override val id: String,
        override val title: String,
        override val archived: Boolean = false,
        override val defaultValue: String? = null,
        override val organizers: List<Item<Organizer>> = emptyList(),
        val options: List<ChoiceOption>,
        val selectionInputMethod: SelectionInputMethod
    ): TrackingFieldInfo<String?>() {
        init {
            // A Selection needs at least one option, because newField seeds the new field with
            // options.first(). An empty list throws IllegalArgumentException here, when the
            // Selection is built.
            require(options.size >= 1)
        }

        // Returns the options with archived ones left out, keeping their order; the options list
        // itself is not changed.
        fun getNonArchivedOptions() = options.filter { !it.archived }
    }

    data class Checkbox(
        override val id: String,
        override val title: String,
        override val archived: Boolean = false,
        override val defaultValue: Boolean? = null,
        override val organizers: List<Item<Organizer>> = emptyList()
    ): TrackingFieldInfo<Boolean?>()

    data class Medias(
        override val id: String,
        override val title: String,
        override val archived: Boolean = false,
        override val defaultValue: List<String>? = null,
        override val organizers: List<Item<Organizer>> = emptyList()
    ): TrackingFieldInfo<List<String>?>()

    /**
     * Unlike Selection, no option count is enforced, since newField starts a Checklist with an
     * empty list.
     */
    data class Checklist(
        override val id: String,
        override val title: String,
        override val archived: Boolean = false,
        override val defaultValue: List<ChoiceValue>? = null,
        override val organizers: List<Item<Organizer>> = emptyList(),
        val options: List<ChoiceOption>
    ): TrackingFieldInfo<List<ChoiceValue>?>()

}

/**
 * Each branch builds the TrackingField variant for its info variant, so the unchecked cast to V
 * matches. The seed values are fixed per kind: false, empty list, 0.0, the first option id or "".
 * defaultValue is not read.
 */
@Suppress("UNCHECKED_CAST")
fun <V> TrackingFieldInfo<V>.newField(): TrackingField<V> = when(this) {
    is TrackingFieldInfo.Checkbox -> TrackingField.Checkbox(id, false, false, null, emptyList(), emptyList(), null)
    is TrackingFieldInfo.Checklist -> TrackingField.Checklist(id, emptyList(), false, null, emptyList(), emptyList())
    is TrackingFieldInfo.Medias -> TrackingField.Medias(id, false, null, emptyList(), emptyList())
    is TrackingFieldInfo.Quantity -> TrackingField.Quantity(id, 0.0, false, null, emptyList(), emptyList())
    is TrackingFieldInfo.Selection -> TrackingField.Selection(id, options.first().id, false, null, emptyList(), emptyList())
    is TrackingFieldInfo.Text -> TrackingField.Text(id, "", false, null, emptyList(), emptyList())
} as TrackingField<V>
