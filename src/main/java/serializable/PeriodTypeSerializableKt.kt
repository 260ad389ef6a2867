/*
 * Encodes a PeriodType as an integer code, Week as 0 and Month as 1, the inverse of toPeriodType.
 */
package serializable

import component.schedule.PeriodType

fun PeriodType.toSerializable(): PeriodTypeSerializable {
    return when(this){
        is PeriodType.Week -> PeriodTypeSerializable(0)
        is PeriodType.Month -> PeriodTypeSerializable(1)
    }
}
