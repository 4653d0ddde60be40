package com.sylalix.mobile.quiz.domain.core
