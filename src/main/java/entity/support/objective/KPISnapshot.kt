package entity.support.objective

import value.KPICompletion

/**
 * Keeps a KPI's info and its completion together as one value.
 */
data class KPISnapshot(val info: KPIInfo, val completion: KPICompletion)
