package operation.planning

import entity.support.DayStructure

/**
 * Set difference keeps only themes and block infos added by new; removed ones are ignored.
 */
fun computeAddedStructureItems(new: DayStructure, effectivePrior: DayStructure): AddedStructureItems {
    val themes = new.themes.toSet() - effectivePrior.themes.toSet()
    val newInfos = new.blocks.map { it.info }.toSet()
    val oldInfos = effectivePrior.blocks.map { it.info }.toSet()
    val infos = newInfos - oldInfos
    return AddedStructureItems(themes, infos)
}
