package component

/**
 * Filters planner items by day block: the items with no block (AllDay), or those of one block info
 * (its id).
 */
sealed class BlockFilter {
    object AllDay : BlockFilter()
    data class Block(val info: String) : BlockFilter()
}
