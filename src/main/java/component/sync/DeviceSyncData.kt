/*
 * Holds one sync's input: user info, server time, changed entities, downloadable backups and three
 * schema numbers.
 */
package component.sync

import com.soywiz.klock.DateTimeTz
import entity.UserInfo

data class DeviceSyncData(
  val userInfo: UserInfo,
  val serverTime: DateTimeTz,
  val changes: ServerQueryResult,
  val backupFiles: List<DownloadableBackupFile>,
  val maxSchema: Int,
  val remoteDatabaseSchema: Int,
  val latestSchema: Int
)
