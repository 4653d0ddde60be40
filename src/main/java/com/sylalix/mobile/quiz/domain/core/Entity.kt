/*
 * Open, empty base class that domain entities such as Answer and Question extend.
 */
package com.sylalix.mobile.quiz.domain.core

open class Entity
