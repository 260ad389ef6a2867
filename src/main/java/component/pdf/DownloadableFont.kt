/*
 * Lists the fonts that can be fetched for PDF export, each pairing a local file name with a
 * download URL under a shared base.
 */
package component.pdf

// The system property diary.endpoint.fonts, where set, points the downloads elsewhere.
private val FONT_BASE get() = System.getProperty("diary.endpoint.fonts") ?: "https://assets.example/font"

/**
 * url is built from FONT_BASE when the object is first initialised, so diary.endpoint.fonts must
 * be set before any font object is first used.
 */
sealed class DownloadableFont(val fileName: String, val url: String) {
    object Arabic: DownloadableFont(
        fileName = "NotoNaskhArabic-VariableFont_wght.ttf",
        url = "$FONT_BASE/NotoNaskhArabic-VariableFont_wght.ttf"
    )

    object ArialUnicodeMS: DownloadableFont(
        fileName = "arial-unicode-ms.ttf",
        url = "$FONT_BASE/arial-unicode-ms.ttf"
    )
}
