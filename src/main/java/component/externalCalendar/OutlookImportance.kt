/*
 * Defines three importance levels and converts text to one of them, ignoring letter case.
 */
package component.externalCalendar

enum class OutlookImportance {
	Low, Normal, High;

	companion object {
		/**
		 * Any text other than low or high gives Normal, so "HIGH" gives High.
		 */
		fun fromString(value: String): OutlookImportance {
			return if (value.lowercase() == "low") {
				Low
			} else if (value.lowercase() == "high") {
				High
			} else {
				Normal
			}
		}
	}
}
