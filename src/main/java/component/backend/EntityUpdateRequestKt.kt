/*
 * Finds the first request in a list whose item equals the given one, or null.
 */
@file:JvmName("EntityUpdateRequestKt")

package component.backend

import entity.support.Item

fun List<EntityUpdateRequest>.getOfItem(item: Item<*>): EntityUpdateRequest?{
    forEach {
        if (it!!.item == item){
            return it
        }
    }
    return null
}
