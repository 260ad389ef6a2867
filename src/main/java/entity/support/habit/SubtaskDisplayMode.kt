/*
 * Subtask display style is bullet or checkbox, and default yields Bullet.
 */
package entity.support.habit

sealed class SubtaskDisplayMode {
    data object Bullet : SubtaskDisplayMode()
    data object Checkbox : SubtaskDisplayMode()
    companion object {
        val default: SubtaskDisplayMode get() = Bullet
    }
}
