/*
 * Holds each entity's last-changed time together with optional user info.
 */
package component.backend

import com.soywiz.klock.DateTimeTz
import entity.UserInfo
import entity.support.Item

class UpdateServerDataResult(val entities:Map<Item<*>, DateTimeTz>, val userInfo: UserInfo?)
