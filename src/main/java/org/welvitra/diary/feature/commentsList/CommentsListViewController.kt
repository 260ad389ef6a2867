/*
 * Drives the comments screen by handing list display to an entities list controller and turning
 * long-click choices into comment events. Binding gives the shared parent, activity and recycler
 * view to the inner controller, and setupViews subscribes to its item actions. Unbinding releases
 * the inner controller before the base class. A long click opens the action dialog, and a chosen
 * edit or delete becomes an UpdateCommentEvent or a DeleteCommentEvent for the coordinator.
 */
package org.welvitra.diary.feature.commentsList

import android.support.v4.app.FragmentActivity
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListCoordinator
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListEvent
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListViewState
import org.welvitra.diary.appcore.presentation.feature.commentsList.DeleteCommentEvent
import org.welvitra.diary.appcore.presentation.feature.commentsList.UpdateCommentEvent
import org.welvitra.diary.feature.entitiesList.EntitiesListViewController
import org.welvitra.diary.feature.entitiesList.EntitiesListViewsProvider

class CommentsListViewController(val entitiesListViewController: EntitiesListViewController<Comment>,
                                 coordinator: CommentsListCoordinator,
                                 viewState: CommentsListViewState)
    : BaseViewController<CommentsListViewState, CommentsListCoordinator, CommentsListEvent, CommentsListViewsProvider>(
        coordinator, viewState
) {
    override fun bindView(viewsProvider: CommentsListViewsProvider) {
        super.bindView(viewsProvider)
        // The inner controller gets its own views provider built from the same views, so both
        // controllers work on one recycler view.
        entitiesListViewController.bindView(EntitiesListViewsProvider(
                viewsProvider.parentView,
                viewsProvider.activity,
                viewsProvider.recyclerView
        ))
    }

    override fun render(state: CommentsListViewState) {

    }

    override fun setupViews() {
        addToAutoDispose(
                entitiesListViewController.onActionOnItem()
                        .subscribe { itemAction ->
                            when (itemAction) {
                                is ItemAction.LongClick -> {
                                    // The cast assumes the hosting activity is a FragmentActivity,
                                    // which the dialogs need; any other activity type throws
                                    // ClassCastException here.
                                    LongClickOnCommentHandler.longClick(itemAction.item, views.activity as FragmentActivity)
                                            .subscribe {
                                                when (it) {
                                                    is LongClickOnCommentHandler.Action.Edit -> {
                                                        // Pairs the edited text with the clicked comment so
                                                        // the coordinator knows which comment to update.
                                                        fireEvent(UpdateCommentEvent(it.newText, itemAction.item))
                                                    }
                                                    LongClickOnCommentHandler.Action.Delete -> {
                                                        fireEvent(DeleteCommentEvent(itemAction.item))
                                                    }
                                                    else -> {}
                                                }
                                            }
                                }
                            }
                        }
        )
    }

    override fun handleError(error: Throwable) {
        throw error
    }

    override fun unbindView() {
        // The inner controller is unbound first, reversing bindView, where the base class binds
        // before delegating.
        entitiesListViewController.unbindView()
        super.unbindView()
    }
}
