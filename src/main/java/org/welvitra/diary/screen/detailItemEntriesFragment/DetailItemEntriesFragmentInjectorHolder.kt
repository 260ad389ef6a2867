/*
 * Holder type that ties this fragment's coordinator to its injector for the base fragment.
 */
package org.welvitra.diary.screen.detailItemEntriesFragment

import org.welvitra.diary.android.viewController.InjectorHolder

class DetailItemEntriesFragmentInjectorHolder : InjectorHolder<DetailItemEntriesFragmentCoordinator, DetailItemEntriesFragmentInjector>()
