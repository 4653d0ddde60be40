/*
 * Contract for mapping a nullable source into a nullable target.
 */
package com.sylalix.mobile.ads.engine.repo.dto.converter

interface Converter<T: Any, S> {

    fun convert(from: T?): S?
}
