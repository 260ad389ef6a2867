package app.ixbetro.widget.myDay

class DefaultPanelKey(private val items: List<Any>) : Function1<Int, Long> {
    override operator fun invoke(index: Int): Long {
        // The item is read but gives no id of its own.
        items[index]
        // Every valid index gets this same key, and an invalid index throws above.
        return Long.MIN_VALUE
    }
}
