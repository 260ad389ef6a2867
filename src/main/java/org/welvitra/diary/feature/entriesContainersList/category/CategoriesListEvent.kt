/*
 * Open Event subtype for the category list, with no members.
 */
package org.welvitra.diary.feature.entriesContainersList.category

import org.welvitra.diary.base.architecture.Event

open class CategoriesListEvent : Event() {
}
