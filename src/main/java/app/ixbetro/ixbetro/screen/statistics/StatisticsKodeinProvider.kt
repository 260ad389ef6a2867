/*
 * Builds the dependency container for one statistics screen. It extends the shared views-scope
 * injector and imports a photos module limited to photos created between dateStart and the range
 * end. It binds the view state, the coordinator and both view controllers as singletons. The
 * container is built when the provider is constructed, so each provider gets its own set of
 * singletons.
 */
package app.ixbetro.ixbetro.screen.statistics

import app.ixbetro.ixbetro.di.PhotosKodeinModuleProvider
import app.ixbetro.ixbetro.screen.photos.PhotosViewController
import org.welvitra.diary.appcore.business.useCase.StatisticResult
import org.welvitra.diary.appcore.presentation.screen.statistics.StatisticsCoordinator
import org.welvitra.diary.appcore.presentation.screen.statistics.StatisticsViewState
import org.welvitra.diary.appcore.presentation.screen.statistics.StatisticsEventComposer
import org.welvitra.diary.appcore.presentation.screen.statistics.StatisticsResultComposer
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.component.getWeekStartSunday
import org.welvitra.diary.core.data.QueryBuilder
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import business.useCase.StatisticsRangeType

data class StatisticsKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val dateStart: DateTimeDate,
        val rangeType: StatisticsRangeType
){
    /**
     * Built eagerly at construction. Data class equality covers only the four constructor values,
     * and copy() builds a fresh container with fresh singletons.
     */
    val kodein = DI.direct {
        // PreferenceEditor and other types used through instance() but not bound here must come
        // from this parent or from the imported photos module.
        extend(viewsScopeInjector)
        import(PhotosKodeinModuleProvider(
                viewId,
                QueryBuilder.dateCreatedInterval(dateStart, rangeType.getDateEnd(dateStart)),
                16
        ).kodeinModule)

        // The week-start preference is read once, on the first request for the state, so later
        // changes to it do not reach this screen's state.
        bind<StatisticsViewState>() with singleton {
            StatisticsViewState(
                    instance<PreferenceEditor>().getWeekStartSunday(),
                    dateStart
            )
        }

        // The event and result composers are created inline, so they are not shared through the
        // container. Their arguments and the other instance() calls resolve by parameter type.
        bind<StatisticsCoordinator>() with singleton {
            StatisticsCoordinator(
                    photosCoordinator = instance(),
                    initialRangeType = rangeType,
                    repositories = instance(),
                    viewState = instance(),
                    eventComposer = StatisticsEventComposer(instance(), instance(), instance()),
                    resultComposer = StatisticsResultComposer(instance())
            )
        }

        bind<PhotosViewController>() with singleton {
            PhotosViewController(
                    viewId, directDI
            )
        }

        // The instance() argument resolves to the PhotosViewController singleton above, so both
        // controllers share one photos controller.
        bind<StatisticsViewController>() with singleton {
            StatisticsViewController(
                    viewId,
                    instance(),
                    directDI
            )
        }
    }
}
