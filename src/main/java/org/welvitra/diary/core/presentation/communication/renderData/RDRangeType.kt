/*
 * Render-side statistics range lengths, each a singleton object.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDRangeType {
    object Week : RDRangeType()
    object Month : RDRangeType()
    object Year : RDRangeType()
}
