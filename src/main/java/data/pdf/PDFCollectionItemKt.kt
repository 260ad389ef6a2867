/*
 * Converts UI collection items, either an embedding or a snapshot, into PDFCollectionItem using
 * the same rules. The title becomes text elements, struck through when the item is completable and
 * dismissed. The description joins the formatted properties. The checkbox is true only for a
 * completed item, false for other states of a completable item, and null otherwise.
 */
package data.pdf

import component.asset.EmojiProvider
import entity.support.CompletableItemState
import entity.support.isDismissed
import entity.support.ui.UIEmbedding
import entity.support.ui.format
import org.welvitra.diary.core.component.DI
import ui.UICollectionItemSnapshot

suspend fun UIEmbedding.CollectionItem.toPDF(
    isCompletable: Boolean,
    emojiProvider: EmojiProvider
): PDFCollectionItem {
    return PDFCollectionItem(
        title = this.title.toPDFTextElements(emojiProvider).let {
            // The strike-through depends on both flags, so a dismissed item in a non-completable
            // collection keeps a plain title.
            if (isCompletable && state.isDismissed()) it.addStrikeThrough()
            else it
        },
        description =
            properties.mapNotNull {
                // Blank formatted values are dropped before the title prefix is added. For
                // example, properties A="x" and B="" give "A: x", and two non-blank ones give "A:
                // x | B: y".
                it.format(DI.strings).takeIf { it.isNotBlank() }?.let { value ->
                    "${it.title}: $value"
                }
            }.joinToString(" | ").toPDFTextElements(
            emojiProvider
        ),
        checkboxChecked = if (isCompletable) state is CompletableItemState.Ended.Completed else null
    )

}

suspend fun UICollectionItemSnapshot.toPDF(
    isCompletable: Boolean,
    emojiProvider: EmojiProvider
): PDFCollectionItem {
    return PDFCollectionItem(
        title = this.title.toPDFTextElements(emojiProvider).let {
            // This applies the same dismissed-and-completable rule as the embedding version, so
            // both sources render alike.
            if (isCompletable && state.isDismissed()) it.addStrikeThrough()
            else it
        },
        description =
            properties.mapNotNull {
                // Each property is formatted with the strings taken from DI.
                it.format(DI.strings).takeIf { it.isNotBlank() }?.let { value ->
                    "${it.title}: $value"
                }
            }.filter { it.isNotBlank() }.joinToString(" | ").toPDFTextElements(
            emojiProvider
        ),
        checkboxChecked = if (isCompletable) state is CompletableItemState.Ended.Completed else null
    )

}
