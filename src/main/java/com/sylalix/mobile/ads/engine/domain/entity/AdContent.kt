/*
 * Marker interface with no members; AdEntity.content is typed with it.
 */
package com.sylalix.mobile.ads.engine.domain.entity

interface AdContent
