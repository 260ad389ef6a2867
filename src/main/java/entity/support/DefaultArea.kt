/*
 * Built-in life areas; their titles and colors come from extension properties.
 */
package entity.support

enum class DefaultArea {
    WORK,
    HEALTH,
    FINANCE,
    FAMILY,
    RELATIONSHIPS,
    PERSONAL,
    HOME,
}
