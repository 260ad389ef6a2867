package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels

/**
 * Throws ClassCastException for any feel that is not an Entity; no feels gives an empty list.
 */
fun UIMoodAndFeels.toRD() = RDUIMoodAndFeels(
    mood = mood.toRD(),
    // Feels are rendered through the generic entity conversion
    feels = feels.map { (it as Entity).toRD() },
)
