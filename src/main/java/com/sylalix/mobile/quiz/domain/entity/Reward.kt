/*
 * Reward type that is both Expirable and Statable over String states.
 */
package com.sylalix.mobile.quiz.domain.entity

import com.sylalix.mobile.quiz.domain.core.Expirable
import com.sylalix.mobile.quiz.domain.core.Statable

interface Reward : Expirable, Statable<String>
