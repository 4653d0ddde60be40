package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.sylalix.mobile.recoservice.model.CommunityPostResponse

/**
 * The response to a sponsored post's metadata request (SponsorAdPostRequest) is the post response
 * of the feed API.
 */
typealias SponsorAdResponse = CommunityPostResponse
