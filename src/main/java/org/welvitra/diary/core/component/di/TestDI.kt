package org.welvitra.diary.core.component.di

import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import org.kodein.di.newInstance

val apiModule = Kodein.Module(name = "API") {
}

val kodein = Kodein {
    import(apiModule)
}

val appModule = Kodein.Module(name = "App") {
}

val appKodein = Kodein {
    import(appModule)
}


val repositoriesModule = Kodein.Module(name = "Repositories") {
}

val userKodein = Kodein {
    // Extending appKodein makes all its bindings resolvable here, alongside those from
    // repositoriesModule.
    extend(appKodein)
    import(repositoriesModule)
}

val entryKodein = Kodein {
    extend(userKodein)
    // Built once per entryKodein; each of the eleven constructor arguments is resolved by type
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
                instance()
        )
    }
}

val entryViewController by entryKodein.newInstance { }
