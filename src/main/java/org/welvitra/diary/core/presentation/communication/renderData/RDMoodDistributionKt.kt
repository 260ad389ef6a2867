/*
 * Converts a domain mood distribution for rendering, turning its percentage into a Double.
 */
@file:JvmName("RDMoodDistributionKt")

package org.welvitra.diary.core.presentation.communication.renderData

import business.data.statistics.MoodDistribution

fun MoodDistribution.toRD() = RDMoodDistribution(mood.toRD(), percentage.toDouble())
