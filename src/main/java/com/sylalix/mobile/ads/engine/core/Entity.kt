package com.sylalix.mobile.ads.engine.core

import java.io.Serializable

/**
 * Base type of the engine's domain objects. Serializable, so the preference DAOs can store them.
 */
abstract class Entity : Serializable, Validatable {

    /**
     * Holds when the entity has what the engine needs to use it; subclasses narrow this.
     */
    override fun isValid(): Boolean = true

    /**
     * For equals: true when other is of this entity's type and predicate holds for it.
     */
    protected inline fun <reified T : Entity> T.matchingType(other: Any?, predicate: (T) -> Boolean): Boolean =
        other is T && predicate(other)
}
