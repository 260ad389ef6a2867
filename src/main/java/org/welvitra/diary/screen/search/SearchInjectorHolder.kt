/*
 * Fixes InjectorHolder's type parameters to SearchCoordinator and SearchInjector, adding no
 * members of its own.
 */
package org.welvitra.diary.screen.search

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.search.SearchCoordinator

class SearchInjectorHolder: InjectorHolder<SearchCoordinator, SearchInjector>()
