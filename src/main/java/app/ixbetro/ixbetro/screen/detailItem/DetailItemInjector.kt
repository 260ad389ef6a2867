package app.ixbetro.ixbetro.screen.detailItem

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.TimelineModule
import app.ixbetro.ixbetro.di.TodosOfTheDayModule
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Component

import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.detailItem.DetailItemCoordinator

@ScreenScope
@Component(
        dependencies = [UserScopeInjector::class],
        modules = [DetailItemModule::class, TimelineModule::class, TodosOfTheDayModule::class]
)
interface DetailItemInjector : Injector<DetailItemViewController, DetailItemCoordinator>
