/*
 * A closed set of three UI levels, so a when over them needs no else branch.
 */
package ui

sealed class UILevel {
    data object Index : UILevel()
    data object List : UILevel()
    data object View : UILevel()
}
