/*
 * Maps each HabitEndPolicy.Type constant one-to-one onto the RDEndPolicyType object of the same
 * name; because the when is an expression, a new constant without a branch stops compilation.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.habit.HabitEndPolicy

fun HabitEndPolicy.Type.toRD() = when (this) {
	HabitEndPolicy.Type.NO_ENDING -> RDEndPolicyType.NoEnding
	HabitEndPolicy.Type.NUMBER_OF_SUCCESS -> RDEndPolicyType.NumberOfSuccess
	HabitEndPolicy.Type.BY_END_DATE -> RDEndPolicyType.ByEndDate
}
