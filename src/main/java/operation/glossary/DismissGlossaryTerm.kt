/*
 * Records a glossary term as dismissed by appending its slug to the stored dismissed terms,
 * writing preferences only when the slug is absent.
 */
package operation.glossary

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.dismissedGlossaryTerms
import org.welvitra.diary.core.operation.Operation

class DismissGlossaryTerm(
    val preferences: Preferences,
    val termSlug: String
) : Operation {
    suspend fun run() {
        val current = preferences.dismissedGlossaryTerms
        if (termSlug !in current) {
            preferences.dismissedGlossaryTerms = current + termSlug
        }
    }
}
