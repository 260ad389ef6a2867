/*
 * Maps each NLPMetadata variant to the RDNLPMetadata variant of the same name, converting its
 * payload with toRD or toRDUIItem. The JvmName annotation fixes the Java class name for this
 * top-level function.
 */
@file:JvmName("RDNLPMetadataKt")

package org.welvitra.diary.core.presentation.communication.renderData

import component.nlp.NLPMetadata

fun NLPMetadata.toRD(): RDNLPMetadata {
    // As an expression without an else branch, this when must be exhaustive, so a new NLPMetadata
    // variant needs a matching branch here.
    return when(this){
        is NLPMetadata.Date -> RDNLPMetadata.Date(date.toRD())
        is NLPMetadata.SchedulingDate -> RDNLPMetadata.SchedulingDate(date.toRD())
        is NLPMetadata.Block -> RDNLPMetadata.Block(blockInfo.toRDUIItem())
        is NLPMetadata.LocalTime -> RDNLPMetadata.LocalTime(localTime.toRD())
        is NLPMetadata.DateAndTime -> RDNLPMetadata.DateAndTime(dateTime.toRD())
        is NLPMetadata.Duration -> RDNLPMetadata.Duration(timeSpan.toRD())
        is NLPMetadata.Reminder -> RDNLPMetadata.Reminder(reminder.toRD())
        is NLPMetadata.Repeat -> RDNLPMetadata.Repeat(repeat.toRD())
        is NLPMetadata.Organizer -> RDNLPMetadata.Organizer(organizer.toRDUIItem())
        is NLPMetadata.Priority -> RDNLPMetadata.Priority(priority.toRD())
        is NLPMetadata.Objective -> RDNLPMetadata.Objective(objective.toRDUIItem())
    }
}
