package org.welvitra.diary.core.extensionFunction

import entity.support.UIItem
import org.welvitra.diary.core.entity.support.UITodoSection

/**
 * The titles of the todo's detail items (its organizers), comma separated; empty when it has none
 * or none of them could be loaded.
 */
fun simpleDescription(uiTodoSection: UITodoSection): String =
        uiTodoSection.detailItems.filterIsInstance<UIItem.Valid<*>>().joinToString(", ") { it.title }
