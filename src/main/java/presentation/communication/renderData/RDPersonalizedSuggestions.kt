package presentation.communication.renderData

// ─── Personalized suggestions ────────────────────────────────────────────────

public data class RDPersonalizedSuggestions(
    val projects: List<RDSuggestionItem>,
    val activities: List<RDSuggestionItem>,
) : RDState()
