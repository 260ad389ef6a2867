/*
 * Pairs a possibly null order with a newly generated id, passing the order through unchanged.
 */
package business.useCase

import org.welvitra.diary.core.data.repository.IdGenerator

internal object NewOrderAndId : (Double?) -> Pair<Double?, String> {
    override fun invoke(order: Double?): Pair<Double?, String> {
        return order to IdGenerator.newId()
    }
}
