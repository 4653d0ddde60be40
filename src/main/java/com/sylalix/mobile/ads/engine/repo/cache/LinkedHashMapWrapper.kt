/*
 * Thin wrapper over a LinkedHashMap that keeps insertion order and returns copied lists from
 * filterValues and values.
 */
package com.sylalix.mobile.ads.engine.repo.cache

class LinkedHashMapWrapper<K, V> {

    private val map = LinkedHashMap<K, V>()

    fun clear() = map.clear()

    fun contains(key: K): Boolean = map.contains(key)

    fun filterValues(predicate: (V) -> Boolean): List<V> {

        val filteredValues = mutableListOf<V>()

        for (v in map.values) {
            if (predicate(v)) {
                filteredValues.add(v)
            }
        }
        return filteredValues
    }

    fun foreach(entry: (K, V) -> Unit) {
        // Iterates the live map, so the callback must not add or remove keys.
        for (e in map) {
            entry(e.key, e.value)
        }
    }

    fun get(key: K): V? = map[key]

    fun remove(key: K) {
        map.remove(key)
    }

    fun set(key: K, value: V) {
        // Overwriting an existing key keeps its original position in the order.
        map[key] = value
    }

    fun values(): List<V> = map.values.toList()
}
