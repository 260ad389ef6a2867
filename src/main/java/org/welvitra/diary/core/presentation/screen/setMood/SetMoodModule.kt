/*
 * Builds one Kodein module per Set Mood screen from the values it was given. The view state,
 * coordinator and view controller are singletons inside it, so every consumer of SetMoodViewState
 * within this injector gets the same instance.
 */
package org.welvitra.diary.core.presentation.screen.setMood

import entity.MoodAndFeels
import entity.entityData.FeelData
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class SetMoodModule(
        val viewControllerId: ViewControllerId,
        val initialValue: MoodAndFeels?,
        val defaultFeels: List<FeelData>
) {
    val module = DI.Module("SetMood") {
        bind<SetMoodViewState>() with singleton { SetMoodViewState() }
        bind<SetMoodCoordinator>() with singleton {
            SetMoodCoordinator(
                    initialValue,
                    instance(),
                    instance(),
                    SetMoodEventComposer(directDI, defaultFeels, instance()),
                    SetMoodResultComposer(instance())
            )
        }
        // The controller resolves its own dependencies from directDI, so it shares the state and
        // coordinator singletons.
        bind<SetMoodViewController>() with singleton { SetMoodViewController(viewControllerId, directDI) }
    }
}
