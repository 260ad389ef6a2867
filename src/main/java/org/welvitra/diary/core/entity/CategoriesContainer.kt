package org.welvitra.diary.core.entity

interface CategoriesContainer: Entity{
    /**
     * Categories as a MutableList of ids.
     */
    var categories: MutableList<String>
}
