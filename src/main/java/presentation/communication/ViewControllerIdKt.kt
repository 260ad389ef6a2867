/*
 * Nests ids: a child of ("list", null) becomes ("item", "list-null"), whose string id is
 * "item-list-null".
 */
package presentation.communication

fun ViewControllerId.forChild(childViewType: String): ViewControllerId {
    return ViewControllerId(childViewType, asStringId)
}
