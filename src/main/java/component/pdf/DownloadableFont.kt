package component.pdf

/**
 * fileName names the local copy; url is fetched only when that copy is unusable.
 */
sealed class DownloadableFont(val fileName: String, val url: String) {
    object Arabic: DownloadableFont(
        fileName = "NotoNaskhArabic-VariableFont_wght.ttf",
        url = "https://assets.example/font/NotoNaskhArabic-VariableFont_wght.ttf"
    )

    object ArialUnicodeMS: DownloadableFont(
        fileName = "arial-unicode-ms.ttf",
        url = "https://assets.example/font/arial-unicode-ms.ttf"
    )
}
