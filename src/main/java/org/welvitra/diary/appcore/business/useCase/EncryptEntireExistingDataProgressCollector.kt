/*
 * Turns a stream of percentages into EncryptEntireExistingData progress results, sent to the use
 * case's result collector.
 */
package org.welvitra.diary.appcore.business.useCase

import component.architecture.UseCaseResult
import data.Percentage
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Forwards progress only when its whole-percent value changes
private class EncryptEntireExistingDataProgressCollector(
    private val lastBase100Int: Ref.IntRef,
    private val flow: FlowCollector<UseCaseResult>
) : FlowCollector<Percentage> {
    override suspend fun emit(value: Percentage) {
        val base100Int = value.base100Int
        // The caller-owned IntRef keeps the last sent value between calls. For example, with a
        // last value of 9, the inputs 10, 10, 11 emit only 10 and 11.
        if (base100Int != lastBase100Int.element) {
            lastBase100Int.element = base100Int
            flow.emit(EncryptionUseCase.EncryptEntireExistingData.OnProgress(value))
        }
    }
}
