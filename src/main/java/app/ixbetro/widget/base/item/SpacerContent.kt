package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable

/**
 * Only the index is held; whatever spacerContent derives from it is decided there.
 */
class SpacerContent(val index: Int) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        spacerContent(index)
    }
}
