/*
 * Statistics event carrying a range in serializable form for kotlinx.serialization.
 */
package org.welvitra.diary.core.presentation.screen.statistics

import kotlinx.serialization.Serializable

import serializable.StatisticsRangeSerializable

@Serializable
data class QueryEvent(val range: StatisticsRangeSerializable): StatisticsEvent()
