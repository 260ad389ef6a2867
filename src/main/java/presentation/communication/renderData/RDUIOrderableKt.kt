/*
 * Converts any UIOrderable by casting its item to Entity, so a non-Entity item throws
 * ClassCastException, and keeps the order unchanged.
 */
package presentation.communication.renderData

import entity.Entity
import org.welvitra.diary.appcore.entity.support.UIOrderable

fun UIOrderable<*>.toRD() = RDUIOrderable((item as Entity).toRD(), order)
