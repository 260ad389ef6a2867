/*
 * Extension shortcuts over SearchUtils, plus a test that every given word occurs in the string.
 */
package utils

fun String.extractToNormalizedWordsAndPhrases() = SearchUtils.extractToNormalizedWordsAndPhrases(this)
fun String.normalized(): String {
    return SearchUtils.normalizeText(this)
}
fun String.containsAllWords(words: List<String>): Boolean {
    if (words.isEmpty()) return true
    words.forEach {
        // This is a substring test, so "cat" passes inside "concatenate".
        if (it !in this) {
            return false
        }
    }
    return true
}
