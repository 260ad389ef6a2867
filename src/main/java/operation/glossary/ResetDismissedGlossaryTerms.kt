package operation.glossary

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.dismissedGlossaryTerms
import org.welvitra.diary.core.operation.Operation

/**
 * Clears every dismissed glossary term, so all terms show again.
 */
class ResetDismissedGlossaryTerms(
    val preferences: Preferences
) : Operation {
    suspend fun run() {
        preferences.dismissedGlossaryTerms = emptyList()
    }
}
