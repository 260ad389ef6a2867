package component.nlp

import com.soywiz.klock.TimeSpan
import com.soywiz.klock.hours
import com.soywiz.klock.minutes
import entity.DayBlockInfo
import entity.Objective
import entity.Organizer
import entity.support.Priority
import entity.support.WeekDay
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Reads planner-item info typed into the title line. Each word of the line that is finished (a
 * space follows it) and that reads as one of these is taken out of the title and becomes
 * metadata:
 * - today, tomorrow, or a week day name: the next such date;
 * - a time, 17:30, 5pm, 9am: the time of day;
 * - !1, !2, !3: low, medium, high priority;
 * - 30m, 2h, 1h30m: the duration;
 * - #name: the organizer (or objective) of that title, spaces left out;
 * - @name: the day block of that title, spaces left out.
 * The word being typed (the last one, no space after it) gets suggestions: organizers or blocks
 * whose title starts with it after # or @, and "every" offers setting a repeat.
 */
class NLPParser(
    val organizers: List<Organizer>,
    val blocks: List<DayBlockInfo>
) {

    fun parsePlannerTitleAndInfoLine(line: String): NLPLineOutput {
        val endsWithSpace = line.endsWith(" ")
        val words = line.split(" ").filter { it.isNotEmpty() }
        val finished = if (endsWithSpace) words else words.dropLast(1)
        val trailing = if (endsWithSpace) null else words.lastOrNull()

        val metadata = mutableListOf<NLPMetadata>()
        val titleWords = mutableListOf<String>()
        finished.forEach { word ->
            val found = parseWord(word)
            if (found == null) titleWords += word else metadata += found
        }
        val suggestions = trailing?.let { suggestionsFor(it) } ?: emptyList()
        // The line changes only when some words were taken out as metadata.
        val lineOutput = if (metadata.isEmpty()) null else (titleWords + listOfNotNull(trailing)).joinToString(" ") + if (endsWithSpace) " " else ""
        return NLPLineOutput(line, metadata, suggestions, lineOutput)
    }

    private fun parseWord(word: String): NLPMetadata? {
        val lower = word.lowercase()
        parseDate(lower)?.let { return NLPMetadata.Date(it) }
        parseTime(lower)?.let { return NLPMetadata.LocalTime(it) }
        parseDuration(lower)?.let { return NLPMetadata.Duration(it) }
        when (lower) {
            "!1" -> return NLPMetadata.Priority(Priority.LOW)
            "!2" -> return NLPMetadata.Priority(Priority.MEDIUM)
            "!3" -> return NLPMetadata.Priority(Priority.HIGH)
        }
        if (word.length > 1 && word.startsWith("#")) {
            organizers.firstOrNull { it.title.key() == word.drop(1).key() }?.let {
                return if (it is Objective) NLPMetadata.Objective(it) else NLPMetadata.Organizer(it)
            }
        }
        if (word.length > 1 && word.startsWith("@")) {
            blocks.firstOrNull { it.title.key() == word.drop(1).key() }?.let { return NLPMetadata.Block(it) }
        }
        return null
    }

    private fun suggestionsFor(trailing: String): List<NLPParserSuggestion> {
        val typed = trailing.drop(1).key()
        return when {
            trailing.startsWith("#") -> organizers.filter { it.title.key().startsWith(typed) }.take(MAX_SUGGESTIONS).map {
                NLPParserSuggestion.Metadata(trailing, if (it is Objective) NLPMetadata.Objective(it) else NLPMetadata.Organizer(it), it.title)
            }
            trailing.startsWith("@") -> blocks.filter { it.title.key().startsWith(typed) }.take(MAX_SUGGESTIONS).map {
                NLPParserSuggestion.Metadata(trailing, NLPMetadata.Block(it), it.title)
            }
            trailing.lowercase() == "every" -> listOf(NLPParserSuggestion.SetRepeat(trailing))
            else -> parseWord(trailing)?.let { listOf(NLPParserSuggestion.Metadata(trailing, it)) } ?: emptyList()
        }
    }

    private fun parseDate(word: String): DateTimeDate? = when (word) {
        "today" -> DateTimeDate.today()
        "tomorrow" -> DateTimeDate.tomorrow()
        else -> WEEK_DAYS[word]?.let { DateTimeDate.nextDayOfWeek(it) }
    }

    private fun parseTime(word: String): support.LocalTime? {
        Regex("""(\d{1,2}):(\d{2})""").matchEntire(word)?.let { match ->
            val (hour, minute) = match.destructured
            return support.LocalTime(hour.toInt(), minute.toInt()).takeIf { hour.toInt() < 24 && minute.toInt() < 60 }
        }
        Regex("""(\d{1,2})(?::(\d{2}))?(am|pm)""").matchEntire(word)?.let { match ->
            val (hourText, minuteText, half) = match.destructured
            val hour = hourText.toInt()
            val minute = minuteText.ifEmpty { "0" }.toInt()
            if (hour !in 1..12 || minute > 59) return null
            return support.LocalTime(hour % 12 + if (half == "pm") 12 else 0, minute)
        }
        return null
    }

    private fun parseDuration(word: String): TimeSpan? {
        val match = Regex("""(?:(\d+)h)?(?:(\d+)m)?""").matchEntire(word) ?: return null
        val (hours, minutes) = match.destructured
        if (hours.isEmpty() && minutes.isEmpty()) return null
        return (hours.ifEmpty { "0" }.toInt()).hours + (minutes.ifEmpty { "0" }.toInt()).minutes
    }

    private fun String.key() = lowercase().replace(" ", "")

    companion object {
        private const val MAX_SUGGESTIONS = 5
        private val WEEK_DAYS = mapOf(
            "monday" to WeekDay.Monday, "tuesday" to WeekDay.Tuesday, "wednesday" to WeekDay.Wednesday,
            "thursday" to WeekDay.Thursday, "friday" to WeekDay.Friday, "saturday" to WeekDay.Saturday, "sunday" to WeekDay.Sunday
        )
    }
}
