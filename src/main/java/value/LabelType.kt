/*
 * Two-case label kind; each case's toString returns its own name.
 */
package value

sealed class LabelType {
    data object Private : LabelType() {
        override fun toString() = "Private"
    }

    data object Global : LabelType() {
        override fun toString() = "Global"
    }
}
