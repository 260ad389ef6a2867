/*
 * Orders units whose base is count_unit ahead of others, ties comparing equal.
 */
package business.useCase

import value.MeasureUnit

class LoadUnitsCountUnitFirstComparator : Comparator<MeasureUnit> {

	override fun compare(o1: MeasureUnit, o2: MeasureUnit) = compareValues(
			o2.base == "count_unit",
			o1.base == "count_unit"
	)
}
