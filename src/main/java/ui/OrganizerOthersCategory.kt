package ui

/**
 * Summary of a single category from Others section
 */
data class OrganizerOthersCategory(
        val activeCount: Int,
        val preview: List<String>
)
