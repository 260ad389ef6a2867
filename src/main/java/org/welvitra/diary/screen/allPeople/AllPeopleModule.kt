/*
 * Dagger module building the all-people screen's objects, each @ActivityScope so consumers in one
 * component share one instance. The coordinator provider passes the same scoped view state to the
 * coordinator and its result composer, and makes new composers only when that provider first runs.
 * The other providers feed the injected people list.
 */
package org.welvitra.diary.screen.allPeople

import dagger.Module
import dagger.Provides
import io.realm.Realm
import org.welvitra.diary.R
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.data.SortOption
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.feature.adapter.person.PersonSimpleViewHolder
import org.welvitra.diary.feature.adapter.person.PersonViewHolderProvider
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator
import org.welvitra.diary.models.Person
import org.welvitra.diary.utils.extensionFunction.inflateView

@Module
class AllPeopleModule {
	@Provides
	@ActivityScope
	fun coordinator(
		viewState: AllPeopleViewState,
		realm: Realm,
		schedulers: Schedulers
	) = AllPeopleCoordinator(
		viewState = viewState,
		actionComposer = AllPeopleActionComposer(),
		eventComposer = AllPeopleEventComposer(),
		resultComposer = AllPeopleResultComposer(viewState),
		realm = realm,
		schedulers = schedulers
	)


	@Provides
	@ActivityScope
	fun viewState() = AllPeopleViewState()

	@Provides
	@ActivityScope
	fun itemsProvider() = SimpleAdapterItemsProvider<Person>()

	@Provides
	@ActivityScope
	fun viewHolderProvider() = PersonViewHolderProvider { parent ->
		PersonSimpleViewHolder(parent.inflateView(R.layout.item_entries_containers_simple))
	}

	@Provides
	@ActivityScope
	fun info() = BaseEntriesContainersListCoordinator.Companion.Info(
		ItemsInfo(sortOption = SortOption(arrayOf("title"), arrayOf(false)))
	)
}
