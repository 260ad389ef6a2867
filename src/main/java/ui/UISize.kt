/*
 * Closed set of three UI sizes, each a singleton whose toString returns its own name as plain
 * text.
 */
package ui

sealed class UISize {
    data object Large: UISize() {
        override fun toString(): String {
            return "Large"
        }
    }
    data object Medium: UISize() {
        override fun toString(): String {
            return "Medium"
        }
    }
    data object Small: UISize() {
        override fun toString(): String {
            return "Small"
        }
    }
}
