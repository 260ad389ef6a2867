/*
 * Stores an anchor point as its intValue, the value that toAnchorPoint later hands to
 * fromIntValue.
 */
package serializable

import entity.support.whiteboard.AnchorPoint

internal fun AnchorPoint.toSerializable(): AnchorPointSerializable {
    return AnchorPointSerializable(intValue)
}
