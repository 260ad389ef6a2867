package org.welvitra.diary.core.entity

interface CategoriesContainer: Entity{
    /**
     * Categories are a read-only List, so changing them means assigning a new list.
     */
    var categories: List<String>
}
