/*
 * Builds PDF timeline info from UI timeline info, sharing one emoji provider across mood, comments
 * and organizers.
 */
package data.pdf

import component.asset.EmojiProvider

import entity.support.UIOnTimelineInfo

suspend fun UIOnTimelineInfo.toPDFOnTimelineInfo(emojiProvider: EmojiProvider): PDFOnTimelineInfo {
    return PDFOnTimelineInfo(
            dateTime,
            moodAndFeels?.toPDFMoodAndFeels(emojiProvider),
            comments.map { it.toPDFComment(emojiProvider) },
            organizers.mapNotNull { item ->
                item.toPDFEntity(emojiProvider)
            }
    )
}
