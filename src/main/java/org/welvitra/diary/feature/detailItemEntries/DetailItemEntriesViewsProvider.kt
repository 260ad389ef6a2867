/*
 * Bundles the views of the detail item entries screen: a contextual toolbar, a recycler view, and
 * a BehaviorRelay of optional Swatch values, which hands its latest value to each new subscriber.
 */
package org.welvitra.diary.feature.detailItemEntries

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.ViewGroup
import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Only parent and activity go to BaseViewsProvider, and neither is kept as a property here.
 */
class DetailItemEntriesViewsProvider(parent: ViewGroup,
                                     activity: BaseActivity<*, *, *, *, *>,
                                     val contextualToolbar: Toolbar,
                                     val recyclerView: RecyclerView,
                                     val swatchUpdateRL: BehaviorRelay<Optional<Swatch>>
) : BaseViewsProvider(parent, activity)
