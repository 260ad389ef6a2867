/*
 * Turns domain entities and UI item wrappers into RDUIItem values. Wrapped items go through toRD,
 * which splits Valid from NotFound. Bare entities are checked for optional title, emoji, swatch
 * and subtype capabilities. EntityOrNotFound is first made into a UI item and then converted the
 * same way.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.DayThemeInfo
import entity.Embedding
import entity.Entity
import entity.Goal
import entity.HasSwatch
import entity.HasTitle
import entity.Note
import entity.ScheduledItem
import entity.Snapshot
import entity.support.UIItem
import entity.toItem
import entity.type
import serializable.intValue
import serializable.getIntValue
import ui.EntityOrNotFound
import ui.toUIItem

fun UIItem<out Entity>.toRD(): RDUIItem {
    return when (this) {
        is UIItem.Valid -> this.toRDUIItemValid()
        is UIItem.NotFound -> RDUIItem.NotFound(this.item.toRD())
    }
}

fun UIItem.Valid<out Entity>.toRDUIItemValid(): RDUIItem.Valid {
    return RDUIItem.Valid(
        item.toRD(),
        title,
        emoji,
        swatch?.toRD(),
        subTypeInt
    )
}


fun UIItem.Valid<out Entity>.toRD(): RDUIItem.Valid {
    return RDUIItem.Valid(
        item.toRD(),
        title,
        emoji,
        swatch?.toRD(),
        subTypeInt
    )
}

/**
 * Each field is filled only when the entity implements the matching interface, and the title falls
 * back to "No title" when none is available.
 */
fun Entity.toRDUIItem(): RDUIItem.Valid {
    return RDUIItem.Valid(
        item = this.toItem().toRD(),
        title = (this as? HasTitle)?.title ?: "No title",
        emoji = (this as? DayThemeInfo)?.emoji,
        swatch = (this as? HasSwatch)?.swatch?.toRD(),
        subTypeInt = this.getSubTypeInt()
    )
}

/**
 * Unlisted entity kinds give null.
 */
fun Entity.getSubTypeInt(): Int? {
    // The first matching branch wins, so an entity that fits several listed kinds gets the
    // earliest one's code. Snapshot reads its code through getIntValue rather than intValue.
    return when(this) {
        is Note -> this.type.intValue
        is Embedding -> this.type.intValue
        is Snapshot -> this.type.getIntValue()
        is ScheduledItem -> this.type.intValue
        is Goal -> this.type.intValue
        else -> null
    }
}

fun <T: Entity>EntityOrNotFound<T>.toRDUIItem(): RDUIItem {
    return (this.toUIItem()).toRD()
}
