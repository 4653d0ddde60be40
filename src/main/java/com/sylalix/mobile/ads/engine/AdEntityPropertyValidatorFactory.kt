package com.sylalix.mobile.ads.engine

/**
 * The validators of ad entity properties, registered by property name (for example
 * "sponsoredContentType").
 */
object AdEntityPropertyValidatorFactory {

    private val factories = HashMap<String, PropertyValidatorFactory>()

    @Synchronized
    fun register(property: String, factory: PropertyValidatorFactory) {
        factories[property] = factory
    }

    /**
     * Returns null when no validator is registered for the property.
     */
    @Synchronized
    fun factory(property: String): PropertyValidatorFactory? = factories[property]
}
