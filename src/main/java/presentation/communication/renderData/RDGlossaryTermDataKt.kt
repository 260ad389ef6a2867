/*
 * Maps GlossaryTermData to RDGlossaryTermData by position, so the argument order must match the
 * constructor.
 */
package presentation.communication.renderData

import value.GlossaryTermData

fun GlossaryTermData.toRD(): RDGlossaryTermData =
    RDGlossaryTermData(title, definition, usage, relatedTerms, url)
