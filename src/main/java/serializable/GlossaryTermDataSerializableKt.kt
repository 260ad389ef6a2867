/*
 * Copies the five fields of a glossary term between the serializable form and GlossaryTermData, in
 * both directions.
 */
@file:JvmName("GlossaryTermDataSerializableKt")

package serializable

import value.GlossaryTermData

// Extension functions for conversion
fun GlossaryTermDataSerializable.toGlossaryTermData(): GlossaryTermData = GlossaryTermData(
    title = title,
    definition = definition,
    usage = usage,
    relatedTerms = relatedTerms,
    url = url
)

/**
 * Mirrors toGlossaryTermData field for field, so a field added to either type must be added to
 * both mappings.
 */
fun GlossaryTermData.toSerializable(): GlossaryTermDataSerializable = GlossaryTermDataSerializable(
    title = title,
    definition = definition,
    usage = usage,
    relatedTerms = relatedTerms,
    url = url
)
