package utils

/**
 * This text as a file name: characters that file systems reject (/ \ : * ? " < > | and control
 * characters) become '_', surrounding blanks and dots are dropped; "untitled" when nothing is left.
 */
fun String.sanitizeFileName(): String =
    map { if (it in "/\\:*?\"<>|" || it.isISOControl()) '_' else it }.joinToString("")
        .trim { it.isWhitespace() || it == '.' }
        .ifEmpty { "untitled" }
