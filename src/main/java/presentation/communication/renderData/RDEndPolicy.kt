/*
 * Serializable sealed family of end rules: no ending, stop after a completion count, or stop at an
 * end date.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDEndPolicy {
    @Serializable
    object NoEnding : RDEndPolicy()
    @Serializable
    data class CompletionCount (val number: Int) : RDEndPolicy()
    @Serializable
    data class ByEndDate(val endDate: RDDateTimeDate) : RDEndPolicy()
}
