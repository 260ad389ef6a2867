/*
 * Parses parts of a typed command: it splits free text from square-bracketed expressions and a
 * trailing remainder, builds candidate phrases from a word list, and reads English weekday and
 * month names, compact durations such as 3h20m and 12-hour times such as 3:20pm. The functions
 * keep no state and do not call one another, and the word parsers answer null for words they do
 * not recognise.
 */
package utils

import com.soywiz.klock.TimeSpan
import com.soywiz.klock.hours
import com.soywiz.klock.minutes
import entity.support.WeekDay
import support.LocalTime

object NLPUtils {
    /**
     * The bracket stays with the first part, so "do it [now] fast" splits into "do it [now]" and "
     * fast".
     */
    fun splitInputByLastClosingBracket(input: String): Pair<String, String> {
        val lastClosingBracketIndex = input.lastIndexOf(']')

        return if (lastClosingBracketIndex != -1) {
            val beforeBracket = input.substring(0, lastClosingBracketIndex + 1)
            val afterBracket = input.substring(lastClosingBracketIndex + 1)
            beforeBracket to afterBracket
        } else {
            // No closing bracket found
            input to ""
        }
    }

    /**
     * Walks the input once and returns three things: the untrimmed text before the first '[', the
     * trimmed contents of each bracket pair in order, and the text after the last closed pair, or
     * null when that text is blank. For "remind me [tomorrow] [3pm] high" the result is ("remind
     * me ", ["tomorrow", "3pm"], " high"). Brackets do not nest: an inner '[' is kept as text and
     * the first ']' closes the expression.
     */
    fun extractInputLine(input: String): Triple<String, List<String>, String?> {
        val expressions = mutableListOf<String>()
        val currentExpression = StringBuilder()
        val inputLength = input.length
        var naturalLanguage = ""
        var col = ""
        var isInsideBrackets = false
        var metDouble = false

        // Iterate through the input using indices
        var i = 0
        while (i < inputLength) {
            val char = input[i]

            when (char) {
                '[' -> {
                    if (isInsideBrackets) {
                        currentExpression.append(char)
                    } else {
                        // Add accumulated natural language text
                        if (!metDouble) {
                            // Only text before the first pair becomes natural language. After a
                            // pair has closed, the buffer is kept, so text between two pairs is
                            // joined into the next expression and only its outer spaces are
                            // trimmed.
                            naturalLanguage = currentExpression.toString()
                            currentExpression.clear()
                        }
                        isInsideBrackets = true
                    }
                }

                ']' -> {
                    if (isInsideBrackets) {
                        // End of a expression
                        val expression = currentExpression.toString().trim()
                        expressions.add(expression)
                        currentExpression.clear()
                        isInsideBrackets = false
                        metDouble = true
                    } else {
                        // Character inside a natural language text
                        currentExpression.append(char)
                    }
                }

                else -> {
                    currentExpression.append(char)
                }
            }
            i++
        }

        // Remaining text trails the expressions if any were closed, otherwise it is the natural language text
        if (metDouble) {
            col = currentExpression.toString()
        } else {
            naturalLanguage = currentExpression.toString()
        }

        return Triple(naturalLanguage, expressions, col.ifBlank { null })
    }


    /**
     * Returns every suffix of the word list joined by spaces, shortest first. Folding the reversed
     * list onto a "" seed prepends each word to the previous phrase, so [a, b, c] builds "", "c",
     * "b c", "a b c", and the blank seed is then filtered out.
     */
    fun getAllPhrases(words: List<String>): List<String> {
        val accumulatedList =
            words.asReversed().fold(mutableListOf("")) { acc, word ->
                val last = acc.last()
                acc.apply { add(if (last.isNotBlank()) "$word $last" else word) }
            }
        return accumulatedList.filter { it.isNotBlank() }
    }

    fun parseWeekDay(word: String): WeekDay? = when (word.lowercase()) {
        "monday" -> WeekDay.Monday
        "tuesday" -> WeekDay.Tuesday
        "wednesday" -> WeekDay.Wednesday
        "thursday" -> WeekDay.Thursday
        "friday" -> WeekDay.Friday
        "saturday" -> WeekDay.Saturday
        "sunday" -> WeekDay.Sunday
        else -> null
    }

    /**
     * Full names are tried before three-letter abbreviations, which is why "may" needs no second
     * entry; matches ignore case and give 1 to 12.
     */
    fun parseMonth(word: String): Int? = when (word.lowercase()) {
        "january" -> 1
        "february" -> 2
        "march" -> 3
        "april" -> 4
        "may" -> 5
        "june" -> 6
        "july" -> 7
        "august" -> 8
        "september" -> 9
        "october" -> 10
        "november" -> 11
        "december" -> 12
        else -> null
    } ?: when (word.lowercase()) {
        "jan" -> 1
        "feb" -> 2
        "mar" -> 3
        "apr" -> 4
        "jun" -> 6
        "jul" -> 7
        "aug" -> 8
        "sep" -> 9
        "oct" -> 10
        "nov" -> 11
        "dec" -> 12
        else -> null
    }

    //30m or 3h or 3h20m
    fun parseDuration(word: String): TimeSpan? {
        val lowerWord = word.lowercase()
        return when {
            // Tested before the "h" suffix so that a combined value is split: "3h20m" splits on
            // "h" into ["3", "20m"], the minute part loses its m, and the result is 3 hours plus
            // 20 minutes. Any part that is not an integer gives null.
            lowerWord.endsWith("m") -> when {
                lowerWord.containsIgnoreCase("h") -> {
                    val parts = lowerWord.split("h")
                    val hours = parts[0].toIntOrNull()
                    val minutes = parts[1].dropLast(1).toIntOrNull()
                    if (hours != null && minutes != null) {
                        hours.hours + minutes.minutes
                    } else {
                        null
                    }
                }

                else -> {
                    lowerWord.dropLast(1).toIntOrNull()
                        ?.minutes
                }
            }

            lowerWord.endsWith("h") -> {
                word.dropLast(1).toIntOrNull()
                    ?.hours
            }

            else -> null
        }
    }

    //3am or 3:20am or 3pm
    fun parseAMPMLocalTime(word: String): LocalTime? {
        val lowerWord = word.lowercase()
        return when {
            lowerWord.endsWith("am") -> {
                val pair = lowerWord.dropLast(2).split(":")
                val hour = pair[0].toIntOrNull()
                val minute = if (pair.size > 1) pair[1].toIntOrNull() else 0
                // A null hour or minute fails the range check, so the !! calls that follow cannot
                // throw. 12am becomes hour 0, and a missing minute, as in "3am", is 0.
                return if (hour in 1..12 && minute in 0..59)
                    LocalTime(if (hour == 12) 0 else hour!!, minute!!)
                else null
            }

            lowerWord.endsWith("pm") -> {
                val pair = lowerWord.dropLast(2).split(":")
                // Hours below 12 are moved into the afternoon, so "3:20pm" gives 15:20 while
                // "12pm" stays 12.
                val hour = pair[0].toIntOrNull()?.let { if (it < 12) it + 12 else it }
                val minute = if (pair.size > 1) pair[1].toIntOrNull() else 0
                return if (hour in 1..24 && minute in 0..59)
                    LocalTime(hour!!, minute!!)
                else null
            }

            else -> null
        }
    }
}
