/*
 * Builds the serializable form, converting the nested suggestInfo with its own toSerializable
 * extension.
 */
package serializable

import entity.support.dateScheduler.ApplyChangesToSchedulerSuggestion

fun ApplyChangesToSchedulerSuggestion.toSerializable() = ApplyChangesToSchedulerSuggestionSerializable(scheduler, suggestInfo.toSerializable())
