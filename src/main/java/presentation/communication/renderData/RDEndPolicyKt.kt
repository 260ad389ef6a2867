/*
 * Maps the domain EndPolicy onto the serializable RDEndPolicy, converting each case to its
 * matching case.
 */
package presentation.communication.renderData

import component.schedule.EndPolicy

fun EndPolicy.toRD(): RDEndPolicy {
    // A when used as a value needs no else only when it covers every EndPolicy subtype.
    return when(this) {
        is EndPolicy.ByEndDate -> RDEndPolicy.ByEndDate(endDate.toRD())
        is EndPolicy.CompletionCount -> RDEndPolicy.CompletionCount(number)
        is EndPolicy.NoEnding -> RDEndPolicy.NoEnding
    }
}
