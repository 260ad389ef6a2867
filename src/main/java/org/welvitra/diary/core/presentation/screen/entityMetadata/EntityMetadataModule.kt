/*
 * Builds the Kodein module for one entity metadata screen, bound to a given controller id and
 * entity item. Each binding is a singleton, so the view state created from the entity is the same
 * instance the coordinator and result composer use. The coordinator joins that state with an event
 * composer and a result composer. The view controller is built with no parent id and the
 * container's direct injector.
 */
package org.welvitra.diary.core.presentation.screen.entityMetadata

import entity.Entity
import entity.support.Item
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class EntityMetadataModule(
        val viewControllerId: ViewControllerId,
        val entity: Item<Entity>
) {
    val module = DI.Module(name = "EntityMetadata") {
        bind<EntityMetadataViewState>() with singleton {
            EntityMetadataViewState(entity)
        }
        bind<EntityMetadataCoordinator>() with singleton {
            val viewState: EntityMetadataViewState = instance()
            val eventComposer = EntityMetadataEventComposer(instance(), directDI)
            // The constructor takes an EntityMetadataViewState, so instance() here resolves the
            // singleton bound above.
            val resultComposer = EntityMetadataResultComposer(instance())
            EntityMetadataCoordinator(viewState, eventComposer, resultComposer)
        }
        bind<EntityMetadataViewController>() with singleton {
            // Passing directDI lets the controller's constructor resolve this module's view state
            // and coordinator singletons.
            EntityMetadataViewController(viewControllerId, null, directDI)
        }
    }
}
