/*
 * Holds the RecyclerView that the timeline controller gives its adapter, and the callback that
 * render calls with each newly done or dismissed section, beside the parent and activity.
 */
package org.welvitra.diary.screen.todoSectionsTimeline

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.entity.TodoSection

class TodoSectionsTimelineViewsProvider(parent: ViewGroup,
                                        activity: BaseActivity<*, *, *, *, *>,
                                        val recyclerView: RecyclerView,
                                        val actionOnTodoSectionHandler: (TodoSection) -> Unit)
    : BaseViewsProvider(parent, activity)
