package org.welvitra.diary.appcore.business.useCase

import component.architecture.UseCaseResult
import kotlinx.coroutines.flow.FlowCollector

// Intentionally emits nothing.
internal suspend fun syncAndScheduleRemindersFlow(
    flow: FlowCollector<UseCaseResult>) {
}
