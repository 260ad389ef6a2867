/*
 * Holds the themes and block infos that a day structure adds; it is empty when both sets are.
 */
package operation.planning

data class AddedStructureItems(val themes: Set<String>, val blocks: Set<String>) {
  fun isEmpty(): Boolean = themes.isEmpty() && blocks.isEmpty()
}
