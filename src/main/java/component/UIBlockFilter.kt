/*
 * UI block filter: either one wrapped day block or all day.
 */
package component

import entity.DayBlockInfo
import entity.support.UIItem

sealed class UIBlockFilter {
    data class Block(val info: UIItem<DayBlockInfo>): UIBlockFilter()
    object AllDay : UIBlockFilter()
}
