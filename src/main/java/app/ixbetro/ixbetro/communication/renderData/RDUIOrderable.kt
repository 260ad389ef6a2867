/*
 * Pairs an entity in RDEntity form with a Double order; the toRD extension below builds it from a
 * UIOrderable.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.UIOrderable

data class RDUIOrderable(
        val item: RDEntity,
        val order: Double
)

/**
 * The cast throws ClassCastException when item is not an Entity.
 */
fun UIOrderable<*>.toRD(): RDUIOrderable = RDUIOrderable((item as Entity).toRD(), order)
