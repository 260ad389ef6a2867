/*
 * Text callback that discards each value it receives, a no-op default.
 */
package org.welvitra.diary.ui.component

private object IgnoreCharSequence : (CharSequence) -> Unit{
    override fun invoke(it: CharSequence) {
    }

}
