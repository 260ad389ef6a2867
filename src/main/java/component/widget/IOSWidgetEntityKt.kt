/*
 * Maps trackers, day themes, organizers and notes onto the shared widget entity shape, keeping
 * title and id and filling swatch or emoji only where the source type has them.
 */
package component.widget

import entity.DayThemeInfo
import entity.Note
import entity.Organizer
import entity.Tracker

/**
 * Trackers keep their swatch but carry no emoji.
 */
fun Tracker.toIOSWidgetEntity(): IOSWidgetEntity {
    return IOSWidgetEntity(
        title = title,
        id = id,
        swatch = swatch,
        emoji = null
    )
}

/**
 * Day themes are the only source here that fills the emoji field.
 */
fun DayThemeInfo.toIOSWidgetEntity(): IOSWidgetEntity {
    return IOSWidgetEntity(
        title = title,
        id = id,
        swatch = swatch,
        emoji = emoji
    )
}

/**
 * Organizers set both swatch and emoji to null.
 */
fun Organizer.toIOSWidgetEntity(): IOSWidgetEntity {
    return IOSWidgetEntity(
        title = title,
        id = id,
        swatch = null,
        emoji = null
    )
}

/**
 * Notes keep their swatch but carry no emoji.
 */
fun Note.toIOSWidgetEntity(): IOSWidgetEntity {
    return IOSWidgetEntity(
        title = title,
        id = id,
        swatch = swatch,
        emoji = null
    )
}
