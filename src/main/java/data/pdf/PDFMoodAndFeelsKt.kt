/*
 * Turns UI mood and feels into PDF form, keeping the mood and converting each feel into a PDF
 * entity.
 */
package data.pdf

import component.asset.EmojiProvider

import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels

suspend fun UIMoodAndFeels.toPDFMoodAndFeels(emojiProvider: EmojiProvider): PDFMoodAndFeels {
    return PDFMoodAndFeels(
            mood,
            feels.map {
                // Each entity uses FeelModel, and its title goes through the emoji provider.
                PDFEntity(
                        model = FeelModel,
                        title = it.title.toPDFTextElements(emojiProvider)
                )
            }
    )
}
