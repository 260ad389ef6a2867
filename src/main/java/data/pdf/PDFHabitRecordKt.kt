/*
 * Converts a UI habit record to PDFHabitRecord, building the title elements through the emoji
 * provider and copying the other fields across.
 */
package data.pdf

import component.asset.EmojiProvider
import entity.support.ui.UIHabitRecord

suspend fun UIHabitRecord.toPDFHabitRecord(emojiProvider: EmojiProvider): PDFHabitRecord {
    // Throws NullPointerException if onTimelineInfo is null.
    return PDFHabitRecord(
            displayingTitle.toPDFTextElements(emojiProvider),
            onTimelineInfo!!,
            completions,
            completionsGoal,
            daysFromStart,
            habit.swatch
    )
}
