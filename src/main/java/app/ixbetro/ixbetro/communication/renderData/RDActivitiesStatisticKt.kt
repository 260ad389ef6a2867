@file:JvmName("RDActivitiesStatisticKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.business.useCase.StatisticResult
import org.welvitra.diary.core.entity.Entity

// Cast selects the Entity overload of toRD
fun StatisticResult.ActivitiesStatistic.toRD() = RDActivitiesStatistic((entity as Entity).toRD(), count)
