/*
 * Combines two nullable values into a Pair, keeping nulls, in the shape SaveNewCalendarSessionData
 * expects.
 */
package business.useCase

import entity.Entity

internal object SaveNewCalendarSessionPair : (Double?, Entity?) -> Pair<Double?, Entity?> {
    override fun invoke(d: Double?, entity: Entity?): Pair<Double?, Entity?> = d to entity

}
