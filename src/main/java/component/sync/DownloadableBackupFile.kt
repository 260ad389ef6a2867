/*
 * Describes one downloadable backup: zip name, extracted name, entity count and link.
 */
package component.sync

data class DownloadableBackupFile(
  val zipName: String,
  val extractedName: String,
  val entityCount: Int,
  val link: String
)
