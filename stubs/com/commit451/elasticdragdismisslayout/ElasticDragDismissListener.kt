// Stand-in for ElasticDragDismissLayout's com.commit451.elasticdragdismisslayout.ElasticDragDismissListener
// (the library is not served).
package com.commit451.elasticdragdismisslayout

/** Told how far a drag-to-dismiss layout is dragged, and when the drag dismisses it. */
interface ElasticDragDismissListener {
    /**
     * [elasticOffset] and [rawOffset] are fractions of the dismiss distance (after and before the
     * drag's elastic damping), the pixel values are the same in pixels; downward drags are positive.
     */
    fun onDrag(elasticOffset: Float, elasticOffsetPixels: Float, rawOffset: Float, rawOffsetPixels: Float)

    fun onDragDismissed()
}
