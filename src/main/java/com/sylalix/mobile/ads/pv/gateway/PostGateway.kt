/*
 * Loads the community post behind a sponsored ad and attaches it to the ad's content. fetch first
 * installs an empty CommunityPost placeholder, then builds a JSON POST to the metadata endpoint
 * for the content's sponsorableId and fires it through a new AbstractGateway. The request's
 * success callback feeds handleResponse. When a post is present, its stats are appended, it
 * replaces the placeholder as the sponsorable and success is reported. A missing response, post or
 * content, or a request error, reports failure instead. Both outcomes reach the caller by wrapping
 * its callback in compute.
 */
package com.sylalix.mobile.ads.pv.gateway

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.domain.entity.SponsoredAdEntity
import com.sylalix.mobile.ads.engine.repo.dto.ad.SponsorAdPostRequest
import com.sylalix.mobile.ads.engine.repo.dto.ad.SponsorAdResponse
import com.sylalix.mobile.ads.engine.repo.gateway.AbstractGateway
import com.sylalix.mobile.ads.engine.repo.gateway.EmptyDataException
import com.sylalix.mobile.ads.engine.repo.gateway.SponsoredAdGateway
import com.sylalix.mobile.ads.engine.repo.gateway.retrofit.AdRetrofitGateway
import com.sylalix.mobile.ads.engine.repo.helper.AdsUtil
import com.sylalix.mobile.ads.pv.entity.CommunityPostAdEntity
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.community.util.PostStatsAppender
import com.sylalix.mobile.recoservice.model.CommunityPostResponse
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject

class PostGateway : SponsoredAdGateway<CommunityPostAdEntity>() {

	override fun fetch(
		incompleteAd: SponsoredAdEntity,
		success: (SponsoredAdEntity) -> Unit,
		failure: (Throwable) -> Unit
	) {
		// empty post stands in until the metadata has been loaded
		incompleteAd.content?.sponsorable = CommunityPost()
		fetchPost(incompleteAd.context, incompleteAd, success, failure)
	}

	private fun enrichPost(communityPost: CommunityPost) {
		PostStatsAppender.appendPostStatsToPostObj(communityPost, communityPost.stats)
	}

	private fun fetchPost(
		context: AdContext,
		incompleteAd: SponsoredAdEntity,
		success: (SponsoredAdEntity) -> Unit,
		failure: (Throwable) -> Unit
	) {
		// When the content or its sponsorableId is null, no request is sent and neither callback
		// is ever invoked.
		incompleteAd.content?.sponsorableId?.let {
			val API: String = AdsUtil.getPostMetadataApi(it)

			val jsonObject: JSONObject? = AdsUtil.postMetadataPayload()
			val body = RequestBody.create(
				"application/json; charset=utf-8".toMediaTypeOrNull(),
				jsonObject.toString()
			)

			val request: SponsorAdPostRequest = newPostRequest(
				context,
				API,
				body,
				incompleteAd,
				success,
				failure
			)
			fireFetchPost(request)
		}
	}

	private fun fireFetchPost(request: SponsorAdPostRequest) {
		// A fresh AbstractGateway is created for each request, so nothing is kept between fetches.
		val repository = AbstractGateway<SponsorAdResponse>()
		repository.fire(request)
	}

	private fun handleResponse(
		response: CommunityPostResponse?,
		incompleteAd: SponsoredAdEntity,
		success: (SponsoredAdEntity) -> Unit,
		failure: (Throwable) -> Unit
	) {
		// A null response and a response without a post both end in failure with
		// EmptyDataException.
		response?.post?.let {
			fillSponsorable(it, incompleteAd, success, failure)
		} ?: notifyFailure(failure, EmptyDataException("post is unavailable"))
	}

	private fun notifyFailure(
		failure: (Throwable) -> Unit,
		throwable: Throwable
	) {
		compute { failure(throwable) }
	}

	private fun fillSponsorable(
		communityPost: CommunityPost,
		incompleteAd: SponsoredAdEntity,
		success: (SponsoredAdEntity) -> Unit,
		failure: (Throwable) -> Unit
	) {
		// Stats are appended before the post is attached, so the ad passed to success already
		// carries them.
		enrichPost(communityPost)
		incompleteAd.content?.let {
			it.sponsorable = communityPost
			notifySuccess(success, incompleteAd)
		} ?: notifyFailure(failure, EmptyDataException("post is unavailable"))
	}

	private fun notifySuccess(
		success: (SponsoredAdEntity) -> Unit,
		incompleteAd: SponsoredAdEntity
	) {
		compute { success(incompleteAd) }
	}


	private fun newPostRequest(
		context: AdContext,
		API: String,
		body: RequestBody,
		incompleteAd: SponsoredAdEntity,
		success: (SponsoredAdEntity) -> Unit,
		failure: (Throwable) -> Unit
	): SponsorAdPostRequest {
		// Parsed responses go to handleResponse, while request errors skip it and reach the
		// caller's failure unchanged.
		val request = SponsorAdPostRequest(
			context,
			url = API,
			body = body,
			success = { handleResponse(it, incompleteAd, success, failure) },
			failure = { notifyFailure(failure, it) }
		)
		// The delegate call uses the same URL and body as the request, and it stays null when
		// AdRetrofitGateway.api() returns null.
		request.delegate = AdRetrofitGateway.api()?.getPostMetaData(API, request.body)
		return request
	}


}
