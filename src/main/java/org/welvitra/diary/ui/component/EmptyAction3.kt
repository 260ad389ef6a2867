/*
 * No-op function object, usable as a default callback that does nothing.
 */
package org.welvitra.diary.ui.component

private object EmptyAction3: () -> Unit {
        override fun invoke() {
        }
    }
