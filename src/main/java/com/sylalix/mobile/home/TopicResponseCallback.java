/*
 * Callback for the suggested-topics request fired by HomeActivity.loadTopTrendingTopics, holding
 * the activity that made the request.
 */
package com.sylalix.mobile.home;

import com.sylalix.mobile.community.model.TopicResponse;
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback;

class TopicResponseCallback extends PvRetrofitCallback<TopicResponse>
{
    final HomeActivity activity;


    TopicResponseCallback(HomeActivity homeActivity) {
        activity = homeActivity;

    }

    @Override
    public void onSuccess(TopicResponse response, int statusCode) {

    }

    @Override
    public void onFailure(Throwable t) {

    }

}
