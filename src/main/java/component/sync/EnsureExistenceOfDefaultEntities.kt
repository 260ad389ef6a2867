/*
 * Creates the cross-device preferences aiding only when no aiding with key "preferences" is
 * stored, so repeated runs leave an existing one untouched.
 */
package component.sync

import component.factory.InitialUserDataFactory
import generated.Strings
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class EnsureExistenceOfDefaultEntities(
  val strings: Strings,
  val repositories: Repositories,
  val preferences: Preferences
): Operation {


  suspend fun run() {
    // Builds a new factory from the injected repositories and strings on each run.
    defaultCrossDevicesPreferences(InitialUserDataFactory(repositories, strings, null))
  }

  // Creates the cross-device preferences aiding only when it does not exist yet
  private suspend fun defaultCrossDevicesPreferences(factory: InitialUserDataFactory) {
    val existing = repositories.aidings.getItem("preferences")
    if (existing != null) return
    val entity = factory.crossDevicePreferences()
    // Saved through the same aidings repository the lookup read from.
    repositories.aidings.save(entity)
  }
}
