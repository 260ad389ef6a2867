/*
 * Converts a UIScope to RDUIScope, leaving a null filter or range null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIScope

fun UIScope.toRD() =
    RDUIScope(
        name,
        filter?.toRD(),
        range?.toRD(),
        dateAscending
    )
