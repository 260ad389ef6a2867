/*
 * Converts UITimeOfDay to RDUITimeOfDay, converting each field only when it is non-null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UITimeOfDay

fun UITimeOfDay.toRD() =
    RDUITimeOfDay(
        from?.toRD(),
        duration?.toRD(),
        block?.toRD()
    )
