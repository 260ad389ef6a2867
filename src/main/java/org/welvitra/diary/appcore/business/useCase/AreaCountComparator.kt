package org.welvitra.diary.appcore.business.useCase

import entity.Descriptor
import utils.getAreas

// Orders descriptors by how many of their areas are among the selected ones, most first.
class AreaCountComparator(val selectedAreas: List<String>) : Comparator<Descriptor>  {
    override fun compare(left: Descriptor, right: Descriptor): Int {
        val leftAreas = left.allOrganizers.getAreas()
        val rightAreas = right.allOrganizers.getAreas()
        // An empty selection counts zero for both, so everything compares equal.
        val leftCount = leftAreas.count { selectedAreas.contains(it) }
        val rightCount = rightAreas.count { selectedAreas.contains(it) }
        // Right before left puts higher counts first: counts 3 and 1 give a negative result.
        return compareValues(rightCount, leftCount)
    }
}
