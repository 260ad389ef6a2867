/*
 * Converts UI-layer items and entities into serializable RDUIItem values. Each value is either
 * Valid, carrying display fields, or NotFound, carrying only the item reference. Entity.toRDUIItem
 * derives the display fields itself through safe casts, while the UIItem conversions copy fields
 * that were already computed. EntityOrNotFound is first turned into a UIItem and then goes through
 * the UIItem dispatch.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import entity.DayThemeInfo
import entity.Embedding
import entity.Entity
import entity.Folder
import entity.Goal
import entity.HasSwatch
import entity.HasTitle
import entity.Label
import entity.Note
import entity.ScheduledItem
import entity.Snapshot
import entity.Task
import entity.support.UIItem
import entity.toItem
import entity.type
import entity.getType
import serializable.intValue
import serializable.getIntValue
import ui.EntityOrNotFound
import ui.toUIItem

/**
 * Being sealed, the class lets a receiver tell a missing entity from a valid one, while both still
 * expose item.
 */
@Serializable
sealed class RDUIItem {
    abstract val item: RDItem

    @Serializable
    data class Valid(
        override val item: RDItem,
        val title: String,
        val emoji: String?,
        val swatch: RDSwatch?,
        val subTypeInt: Int?
    ): RDUIItem()
    @Serializable
    data class NotFound(override val item: RDItem): RDUIItem()
}

fun UIItem<out Entity>.toRD(): RDUIItem {
    return when(this){
        is UIItem.Valid -> this.toRDUIItemValid()
        is UIItem.NotFound -> RDUIItem.NotFound(item.toRD())
    }
}

fun UIItem.Valid<out Entity>.toRDUIItemValid(): RDUIItem.Valid {
    return RDUIItem.Valid(
        item = this.item.toRD(),
        title = this.title,
        emoji = this.emoji,
        swatch = this.swatch?.toRD(),
        subTypeInt = this.subTypeInt
    )
}

/**
 * Builds the same Valid value as toRDUIItemValid, copying each field and converting item and
 * swatch.
 */
fun  UIItem.Valid<out Entity>.toRD(): RDUIItem.Valid {
    return RDUIItem.Valid(
        item = this.item.toRD(),
        title = this.title,
        emoji = this.emoji,
        swatch = this.swatch?.toRD(),
        subTypeInt = this.subTypeInt
    )
}

fun Entity.toRDUIItem(): RDUIItem.Valid {
    // Fields the entity kind lacks fall back: title becomes "No title", and emoji and swatch
    // become null.
    return RDUIItem.Valid(
        item = this.toItem().toRD(),
        title = (this as? HasTitle)?.title ?: "No title",
        emoji = (this as? DayThemeInfo)?.emoji ,
        swatch = (this as? HasSwatch)?.swatch?.toRD(),
        subTypeInt = this.getSubTypeInt()
    )
}

/**
 * Each listed kind reads its type through its own accessor, and any other Entity yields null.
 */
fun Entity.getSubTypeInt(): Int? {
    return when(this){
        is Note -> this.type.intValue
        is Embedding -> this.type.intValue
        is Snapshot -> this.type.getIntValue()
        is ScheduledItem -> this.type.intValue
        is Goal -> this.type.intValue
        is Task -> this.getType().intValue
        is Folder -> getIntValue(this.type)
        is Label -> this.type.getIntValue()
        else -> null
    }
}

/**
 * A missing entity becomes NotFound, and a present one becomes Valid.
 */
fun <T: Entity>EntityOrNotFound<T>.toRDUIItem(): RDUIItem {
    return (this.toUIItem()).toRD()
}
