/*
 * String callback that drops its argument, a no-op default.
 */
package org.welvitra.diary.ui.component

private object IgnoreString : (String) -> Unit{
        override fun invoke(it: String) {
        }
    }
