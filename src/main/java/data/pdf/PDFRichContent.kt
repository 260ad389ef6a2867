package data.pdf

/**
 * topMedias is held apart from body, and either list may be empty.
 */
data class PDFRichContent (
        val topMedias: List<PDFMedia>,
        val body: List<PDFBodyItem>
)
