/*
 * Maps an activities statistic to render data: entity via toRD, count unchanged.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.business.useCase.StatisticResult

fun StatisticResult.ActivitiesStatistic.toRD(): RDActivitiesStatistic =
    RDActivitiesStatistic(entity.toRD(), count)
