package data

import co.touchlab.stately.collections.IsoMutableMap

/**
 * Puts [value] under [key], evicting the first key when the map already holds [maxEntries] entries.
 * Thread-safe maps are accessed through their own lock.
 */
internal fun <K, V> MutableMap<K, V>.putCapped(key: K, value: V, maxEntries: Int) {
    // Holding the lock across the check, eviction and write keeps them atomic.
    if (this is IsoMutableMap) {
        access { map ->
            putCappedUnsafe(map, key, value, maxEntries)
        }
        return
    }
    putCappedUnsafe(this, key, value, maxEntries)
}

private fun <K, V> putCappedUnsafe(
    map: MutableMap<K, V>,
    key: K,
    value: V,
    maxEntries: Int,
) {
    // Replacing an existing key never evicts. Otherwise the first key in the map's iteration order
    // is dropped before the insert.
    if (!map.containsKey(key) && map.size >= maxEntries) {
        map.keys.firstOrNull()?.let { map.remove(it) }
    }
    map[key] = value
}
