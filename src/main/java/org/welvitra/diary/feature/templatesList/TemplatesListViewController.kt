/*
 * Shows the templates as a list and turns taps into navigation or coordinator events. setupViews
 * attaches the adapter and subscribes to its item actions. Clicks are routed through doOnClick and
 * long clicks through doOnLongClick, and the subscription is registered with addToAutoDispose.
 * render refreshes the list only when the state asks for it, and it opens the entry editor
 * whenever the state carries an entry id. A long click opens a dialog for starting an entry,
 * viewing entries, or deleting the template after confirmation.
 */
package org.welvitra.diary.feature.templatesList

import android.util.Log
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.Template
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.presentation.feature.templatesList.DeleteEvent
import org.welvitra.diary.appcore.presentation.feature.templatesList.NewEntryWithTemplateEvent
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListCoordinator
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListEvent
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListViewState
import org.welvitra.diary.feature.adapter.template.TemplateViewHolder
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.inflateView

class TemplatesListViewController(coordinator: TemplatesListCoordinator, viewState: TemplatesListViewState)
    : BaseViewController<TemplatesListViewState, TemplatesListCoordinator, TemplatesListEvent, TemplatesListViewsProvider>(coordinator, viewState) {
    override fun bindView(viewsProvider: TemplatesListViewsProvider) {
        super.bindView(viewsProvider)
    }

    /**
     * provideItemType always returns 0, so every row shares one view type, and each holder is
     * inflated from item_template.
     */
    val adapter = MyAdapter<Template>(
       provideItemType = { 0},
       viewHolderFactory = { parent, _ ->
           TemplateViewHolder(parent.inflateView(R.layout.item_template))
       }
    )

    /**
     * The click handlers are vars, so they can be replaced after construction. By default a click
     * opens the template by its id.
     */
    var doOnClick: (Template) -> Unit = {
        Navigator.openTemplate(views.activity, it.id)
    }
    var doOnLongClick: (Template) -> Unit = {
        showActions(it)
    }

    override fun setupViews() {
        views.recyclerView.adapter = adapter
        addToAutoDispose(adapter.onItemAction().subscribe { action ->
            action.run {
                val template = item
                // Only Click and LongClick actions are dispatched, and both receive the action's
                // item.
                when (this) {
                    is ItemAction.Click -> doOnClick(template)
                    is ItemAction.LongClick -> doOnLongClick(template)
                }
            }
        })

    }

    override fun render(state: TemplatesListViewState) {
        if (state.renderContent){
            // When renderContent is false the adapter keeps its previous data. Otherwise every
            // template is wrapped as a Normal item and passed in with the state's diffResult.
            adapter.updateData(state.templates.map { AdapterItem.Item.Normal(it) }, state.diffResult)
        }
        // This check runs on every render, whatever renderContent says.
        state.entryIdToOpen?.let {
            Navigator.editEntry(views.activity, it)
        }
    }

    private fun showActions(template: Template) {
        Dialog.actionOnItemDialog(views.activity, template.title, listOf(
                DialogAction(R.string.new_entry) {
                    fireEvent(NewEntryWithTemplateEvent(template))
                },
                DialogAction(R.string.view_entries) {
                    // Builds a query from the template's item form, so the opened group lists
                    // entries tied to this template, titled with its name.
                    Navigator.openEntriesGroup(
                            views.activity,
                            QuerySpec(template.toItem()),
                            template.title
                    )
                },
                DialogAction(R.string.delete) {
                    // The DeleteEvent is fired only once the user confirms the deletion.
                    Dialog.confirmDelete(views.activity) {
                        fireEvent(DeleteEvent(template.id))
                    }
                }
        ))
    }

    override fun handleError(error: Throwable) {
        // Errors are only logged and are not shown to the user.
        Log.e("TemplatesList", "Templates list error", error)
    }
}
