/*
 * A plain value object holding a block's id, title and display color.
 */
package entity.support

import org.welvitra.diary.appcore.entity.support.Color

data class BlockInfoSetup(
        val id: String,
        val title: String,
        val color: Color
)
