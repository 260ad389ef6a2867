/*
 * Holds the parent view, the hosting activity and the RecyclerView that the category list
 * controller renders into, and bindView casts the generic provider to this type.
 */
package org.welvitra.diary.feature.entriesContainersList.category

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.base.architecture.ViewsProvider

class CategoriesListViewsProvider(override val parentView: ViewGroup,
                                  override val activity: BaseActivity<*, *, *, *, *>,
                                  val recyclerView: RecyclerView
) : ViewsProvider
