/*
 * Fills an entity's detail panel with its progresses, activities, tags, categories, people, place
 * and template. render checks which container interfaces the entity implements. For each list
 * section it wraps the ids as Item references and resolves them through repositories. Each
 * resolved entity becomes a clickable text view in that section's FlowLayout. The section's parent
 * view is hidden when the entity lacks that interface or nothing resolves. The swatch passed to
 * render is kept in a field so that text views created later in the same call use its secondary
 * text color.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.apmem.tools.layouts.FlowLayout
import org.welvitra.diary.R
import org.welvitra.diary.appcore.entity.ActivitiesContainer
import org.welvitra.diary.core.entity.CategoriesContainer
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.PeopleContainer
import org.welvitra.diary.appcore.entity.PlaceContainer
import org.welvitra.diary.appcore.entity.ProgressesContainer
import org.welvitra.diary.core.entity.TagsContainer
import org.welvitra.diary.core.entity.TemplateContainer
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.utils.extensionFunction.secondaryTextColor
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.utils.extensionFunction.findOptional
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.getPlace
import org.welvitra.diary.utils.extensionFunction.getProgress
import org.welvitra.diary.utils.extensionFunction.getTemplate
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.repositories
import org.welvitra.diary.utils.extensionFunction.visible

class DetailItemsViewHelper(val view: ViewGroup) {

    /**
     * Set at the start of render and read by createItemTextView, so it must be assigned before any
     * addItemViews call.
     */
    private var swatch: Swatch? = null

    /**
     * Each view is looked up once, at construction, and may be null when the inflated layout lacks
     * that id; sections are shown and hidden through each FlowLayout's parent view, not the layout
     * itself.
     */
    private val progressesLayout: FlowLayout? = view.findOptional(R.id.progressesLayout)
    private val progressesIcon: ImageView? = view.findOptional(R.id.progressesIcon)
    private val activitiesLayout: FlowLayout? = view.findOptional(R.id.activitiesLayout)
    private val activitiesIcon: ImageView? = view.findOptional(R.id.activitiesIcon)
    private val tagsLayout: FlowLayout? = view.findOptional(R.id.tagsLayout)
    private val tagsIcon: ImageView? = view.findOptional(R.id.tagsIcon)
    private val categoriesLayout: FlowLayout? = view.findOptional(R.id.categoriesLayout)
    private val categoriesIcon: ImageView? = view.findOptional(R.id.categoriesIcon)
    private val peopleLayout: FlowLayout? = view.findOptional(R.id.peopleLayout)
    private val peopleIcon: ImageView? = view.findOptional(R.id.peopleIcon)
    private val currentPlaceText: TextView? = view.findOptional(R.id.currentPlaceText)
    private val placeIcon: ImageView? = view.findOptional(R.id.placeIcon)
    private val templateText: TextView? = view.findOptional(R.id.templateText)

    fun render(item: Entity, swatch: Swatch? = null) {
        this.swatch = swatch

        // Icons are tinted only when a swatch with a secondary text color is given.
        swatch?.secondaryTextColor?.let {
            progressesIcon?.setColorFilter(it)
            activitiesIcon?.setColorFilter(it)
            tagsIcon?.setColorFilter(it)
            categoriesIcon?.setColorFilter(it)
            peopleIcon?.setColorFilter(it)
            placeIcon?.setColorFilter(it)
        }

        if (item is ProgressesContainer) {
            progressesLayout?.addItemViews(
                    item.progresses.map { Item(ProgressModel, it) }
            )
        } else (progressesLayout?.parent as View?)?.gone()

        if (item is ActivitiesContainer) {
            activitiesLayout?.addItemViews(
                    item.activities.map { Item(ActivityModel, it) }
            )
        } else (activitiesLayout?.parent as View?)?.gone()

        // Empty defaults mean that, without progresses, the tags and categories sections list only
        // the entity's own entries.
        var tags: List<Item<*>> = listOf()
        var categories: List<Item<*>> = listOf()

        // Tags and categories inherited from the item's progresses
        if (item is ProgressesContainer) {
            // Progress ids that getProgress cannot resolve are dropped here.
            val progresses = item.progresses.mapNotNull { it.getProgress() }

            // With own tags [A] and one progress carrying tags [B, C], the tags section lists A,
            // B, C in that order; duplicates are not removed, so a tag on both appears twice.
            tags = progresses.flatMap { it.tags.map { Item(TagModel, it) } }
            categories = progresses.flatMap { it.categories.map { Item(CategoryModel, it) } }
        }

        // Inherited tags are appended only when the item is itself a TagsContainer; otherwise the
        // section is hidden even if its progresses have tags.
        if (item is TagsContainer) {
            tagsLayout?.addItemViews(
                    item.tags.map { Item(TagModel, it) }.plus(tags)
            )
        } else (tagsLayout?.parent as View?)?.gone()

        if (item is CategoriesContainer) {
            categoriesLayout?.addItemViews(
                   item.categories.map { Item(CategoryModel, it) }.plus(categories)
            )
        } else (categoriesLayout?.parent as View?)?.gone()

        if (item is PeopleContainer) {
            peopleLayout?.addItemViews(
                    item.people.map { Item(PersonModel, it) }
            )
        } else (peopleLayout?.parent as View?)?.gone()

        // Shown only when the item is a PlaceContainer whose place id is non-null and resolves
        // through getPlace.
        val place = (item as? PlaceContainer)?.place?.getPlace()
        val placeParent = currentPlaceText?.parent as View?
        if (place != null) {
            placeParent?.visible()
            currentPlaceText?.text = place.title
            swatch?.secondaryTextColor?.let { color ->
                currentPlaceText?.setTextColor(color)
            }
        } else placeParent?.gone()

        val template = (item as? TemplateContainer)?.template?.getTemplate()
        val templateParent = templateText?.parent as View?
        if (template != null) {
            templateParent?.visible()
            templateText?.text = template.title
            swatch?.secondaryTextColor?.let { color ->
                templateText?.setTextColor(color)
            }
        } else templateParent?.gone()
    }

    /**
     * Clears old views first, so repeated render calls do not stack items. Items that repositories
     * cannot resolve are skipped. The first title is plain and each later one is prefixed with a
     * comma, so three entities read "A, B, C". Here the parent is cast to a non-null View, so the
     * FlowLayout must have a parent.
     */
    private fun FlowLayout.addItemViews(items: List<Item<*>>) {
        removeAllViews()
        val entities = items.mapNotNull { repositories.getItemBlocking(it) }
        if (entities.isNotEmpty()) {
            (parent as View).visible()
            entities.forEachIndexed { index, entity ->
                val textView = createItemTextView()
                textView.text = if (index == 0) entity.title else {
                    ", ${entity.title}"
                }
                textView.onClick {
                    // Clicking a title opens that entity through Navigator, using the resolved
                    // entity, not the raw Item.
                    Navigator.openItem(context, entity.toItem())
                }
                addView(textView)
            }
        } else {
            (parent as View).gone()
        }
    }

    /**
     * A new view is inflated per item; without a swatch it keeps the layout's own text color.
     */
    private fun createItemTextView(): TextView {
        val textView = view.inflateView(R.layout.item_text_view) as TextView
        swatch?.let { swatch ->
            swatch.secondaryTextColor.let { textView.setTextColor(it) }
        }
        return textView
    }
}
