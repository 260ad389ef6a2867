package org.welvitra.diary.ui

import android.content.Context
import android.util.AttributeSet

/**
 * The app's drag-to-dismiss frame; the drag can be switched off (while editing).
 */
class MyElasticDragDismissFrameLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ElasticDragDismissFrameLayout(context, attrs, defStyleAttr) {
    private var dragDismissEnabled = true

    fun setDragDismissEnable(enabled: Boolean) {
        dragDismissEnabled = enabled
    }

    override fun isDragDismissEnabled(): Boolean = dragDismissEnabled
}
