/*
 * Regex checks on whole strings for ids and emails, plus extraction of year-like and day-of-month
 * numbers from free text.
 */
package utils

object RegexUtils {
    fun checkValidEntityId(string: String): Boolean {
        val pattern = Regex("[a-zA-Z_0-9-]*")
        return string.matches(pattern)
    }
    fun checkIfValidEmail(email: String): Boolean {
        val pattern = Regex("[a-zA-Z_0-9#][a-zA-Z_0-9-.#|+]*@[a-zA-Z_0-9-.]*[a-zA-Z_0-9-.]*[a-zA-Z_0-9]" )
        return email.matches(pattern)
    }

    fun extractYears(string: String): List<Int> {
        val pattern = Regex("""\b\d{4}\b""")
        // Only standalone four-digit numbers within 1990..2200 are kept, so "born 1985, moved
        // 2021" yields [2021].
        return pattern.findAll(string).map { it.value.toInt() }.filter { it in 1990..2200 }.toList()
    }

    fun extractDayOfMonth(text: String): List<Int> {
        val pattern = Regex("""\b([1-9]|[12][0-9]|3[01])\b""")
        return pattern.findAll(text).map { it.value.toInt() }.toList()
    }
}
