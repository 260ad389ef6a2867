/*
 * Folds text for accent- and case-insensitive search. normalizeText strips combining marks and
 * punctuation, lowercases, maps Vietnamese tone-marked letters to plain ones, and collapses
 * whitespace. Queries are split into normalized words, digit runs and quoted phrases, and
 * searchOptions keeps an option only when every query word is a prefix-matched word of its text.
 */
package utils

import java.util.Locale
import org.welvitra.diary.core.extensionFunction.contains

object SearchUtils {

    fun extractToNormalizedWordsAndPhrases(searchTerm: String): List<String> {
        val st = searchTerm.replace("”", "\"").replace("“", "\"")

        // A query that opens a quote and never closes it is treated as a single phrase.
        if (st.startsWith('"') && st.count { it == '"'} == 1) {
            return listOf(st.normalized())
        }
        val spaceRegex = Regex("\\s+")

        // For example, say "hello world" 42 gives ["say", "hello world", "42"]: quotes are dropped
        // by normalization, and "don't" splits into "don" and "t" because the apostrophe is not a
        // letter.
        return Regex("\"[^\"]+\"|”[^”]+”|“[^“]+“|\\p{L}+|\\d+")
                .findAll(spaceRegex.replace(st.trim(), " "))
                .map { it.value.normalized() }
                .toList()
    }

    fun normalizeText(text: String): String {
        // Lowercasing runs before tone-mark removal, which maps only lowercase letters, so "Đà
        // Nẵng!" becomes "da nang".
        return text.replace(Regex("[\\u0300-\\u036f]+"), "")
                .lowercase(Locale.ROOT)
                .replace(Regex("[!@#\$%^&*(),.?\":{}|<>“”]"), "")
                .removeVietnameseToneMarks()
                .trim()
                .replace(Regex("\\s+"), " ")

    }

    private fun String.removeVietnameseToneMarks(): String {
        val escapeChar = "aAeEoOuUyYdDiI"
        // The indexes into escapeChar pick a, e, i, o, u, y and d. Unlisted characters are written
        // back unchanged.
        return StringBuilder(this).let { stringBuilder ->
            stringBuilder.forEachIndexed { index, c ->
                when (c) {
                    'à', 'á', 'â', 'ã', 'ă', 'ạ', 'ả', 'ấ', 'ầ', 'ẩ', 'ẫ', 'ậ', 'ắ', 'ằ', 'ẳ', 'ẵ', 'ặ' ->
                        stringBuilder.setCharAt(index, escapeChar[0])
                    'è', 'é', 'ê', 'ẹ', 'ẻ', 'ẽ', 'ế', 'ề', 'ể', 'ễ', 'ệ' ->
                        stringBuilder.setCharAt(index, escapeChar[2])
                    'ì', 'í', 'ĩ', 'ỉ', 'ị' ->
                        stringBuilder.setCharAt(index, escapeChar[12])
                    'ò', 'ó', 'ô', 'õ', 'ơ', 'ọ', 'ỏ', 'ố', 'ồ', 'ổ', 'ỗ', 'ộ', 'ớ', 'ờ', 'ở', 'ỡ', 'ợ' ->
                        stringBuilder.setCharAt(index, escapeChar[4])
                    'ù', 'ú', 'ũ', 'ư', 'ụ', 'ủ', 'ứ', 'ừ', 'ử', 'ữ', 'ự' ->
                        stringBuilder.setCharAt(index, escapeChar[6])
                    'ỳ', 'ỵ', 'ỷ', 'ỹ', 'ý' ->
                        stringBuilder.setCharAt(index, escapeChar[8])
                    'đ' ->
                        stringBuilder.setCharAt(index, escapeChar[10])
                    else -> {
                        stringBuilder.setCharAt(index, c)
                    }
                }
            }
            stringBuilder.toString()
        }
    }

    fun <T> searchOptions(searchTerm: String, options: List<Pair<String, T>>): List<T> {
        // An empty search term normalizes to "", which splits to [""]. Every word starts with "",
        // so all options are returned.
        val keyWords =  normalizeText(searchTerm).split(" ")
        val filtered = options.filter {
            // Option text is normalized the same way as the search term, so case and accent
            // folding apply to both.
            val texts = normalizeText(it.first).split(" ")
            keyWords.all { keyword ->
                texts.contains { name -> name.startsWith(keyword) }
            }
        }
        return filtered.map { it.second }
    }
}
