/*
 * Builds Kodein containers in a chain: appKodein holds the App module, userKodein extends it and
 * adds Repositories, and entryKodein extends userKodein and binds EntryCoordinator. The API
 * container kodein stands apart from that chain, and entryViewController is resolved through
 * entryKodein.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import org.kodein.di.newInstance

val apiModule = DI.Module(name = "API") {
}

val kodein = DI {
    import(apiModule)
}

val appModule = DI.Module(name = "App") {
}

val appKodein = DI {
    import(appModule)
}


val repositoriesModule = DI.Module(name = "Repositories") {
}

val userKodein = DI {
    // Extending appKodein lets bindings here resolve anything appKodein provides.
    extend(appKodein)
    import(repositoriesModule)
}

val entryKodein = DI {
    extend(userKodein)
    // Built once per entryKodein; each of the twelve constructor arguments is resolved by type
    // from the extended containers.
    bind<EntryCoordinator>() with singleton {
        EntryCoordinator(
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance(),
                instance()
        )
    }
}

/**
 * The empty block returns Unit, so this property's type is Unit.
 */
val entryViewController by entryKodein.newInstance { }
