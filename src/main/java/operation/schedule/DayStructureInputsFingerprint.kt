/*
 * Holds four lists of string and number pairs as one comparable value.
 */
package operation.schedule

/**
 * Equality compares each list in order, element by element.
 */
data class DayStructureInputsFingerprint(
    val dayItems: List<Pair<String, Long>>,
    val dayThemeInfos: List<Pair<String, Long>>,
    val dayThemeScheduledItems: List<Pair<String, Long>>,
    val dayThemeSchedulers: List<Pair<String, Long>>
)
