package component.backupAndRestore.foreignImport

/**
 * The text of an HTML run: tags removed and the common entities decoded.
 */
internal fun String.removeHtmlStuffs(): String = replace(Regex("<[^>]*>"), "")
    .replace("&nbsp;", " ")
    .replace("&lt;", "<")
    .replace("&gt;", ">")
    .replace("&quot;", "\"")
    .replace("&#39;", "'")
    .replace("&apos;", "'")
    .replace("&amp;", "&")
