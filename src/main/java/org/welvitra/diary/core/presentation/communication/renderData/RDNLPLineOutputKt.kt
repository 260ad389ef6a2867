/*
 * Converts an NLP line result to render data, mapping metadata and suggestions element by element
 * in order and passing both strings through.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.nlp.NLPLineOutput

fun NLPLineOutput.toRD(): RDNLPLineOutput = RDNLPLineOutput(
        lineInput,
        metadataToAdd.map { it.toRD() },
        suggestions.map { it.toRD() },
        lineOutput
)
