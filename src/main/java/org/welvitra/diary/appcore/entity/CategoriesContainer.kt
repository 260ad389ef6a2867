/*
 * Gives an entity a mutable list of category ids, read and replaced by Entity's item helpers.
 */
package org.welvitra.diary.appcore.entity

interface CategoriesContainer : Entity{
    var categories: MutableList<String>
}
