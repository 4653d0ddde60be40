package com.sylalix.mobile.home.rating
