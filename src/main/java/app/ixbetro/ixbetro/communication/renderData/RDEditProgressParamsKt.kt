/*
 * Converts core EditProgressParams into RDEditProgressParams field by field, passing the dates,
 * swatch and linked entities through their own toRD helpers. The JvmName sets the class name Java
 * callers see for these top-level functions.
 */
@file:JvmName("RDEditProgressParamsKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressParams

fun EditProgressParams.toRD(): RDEditProgressParams {
    // Each tag, category and person is wrapped in an Item with its model. mapNotNull then drops
    // any item whose toRDEntity returns null, so these lists can come out shorter than the input.
    return RDEditProgressParams(
        title = title,
        dateStart = dateStart.toRD(),
        dateEnd = dateEnd?.toRD(),
        description = description,
        favorite = favorite,
        swatch = swatch?.toRD(),
        coverPhotoId = coverPhotoId,
        tags = tags.map { Item(TagModel, it) }.mapNotNull { it.toRDEntity() },
        categories = categories.map { Item(CategoryModel, it) }.mapNotNull { it.toRDEntity() },
        people = people.map { Item(PersonModel, it) }.mapNotNull { it.toRDEntity() }
    )
}
