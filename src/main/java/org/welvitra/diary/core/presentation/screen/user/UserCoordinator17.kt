package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.flow.FlowCollector

// Emits a single placeholder value to the collector
internal val userCoordinatorEmit17: suspend FlowCollector<Any>.() -> Unit = {
    emit(Any())
}
