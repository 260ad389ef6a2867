/*
 * Holds one collection row for PDF output; checkboxChecked stays null for items that aren't
 * completable.
 */
package data.pdf

data class PDFCollectionItem(
    val title: List<PDFTextElement>,
    val description: List<PDFTextElement>,
    val checkboxChecked: Boolean?
)
