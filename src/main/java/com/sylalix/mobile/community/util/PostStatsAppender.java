/*
 * Copies live statistics from a PostStats onto a CommunityPost in place and returns that same
 * post. Views, answers, shares, overall rating and resolved state are copied whenever both objects
 * exist. Reactions, the "you" value and tags are copied only when present, so missing values keep
 * the post's own. Poll options are matched by id.
 */
package com.sylalix.mobile.community.util;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Option;
import com.sylalix.mobile.community.model.PostStats;

public class PostStatsAppender {


    /**
     * Returns the argument object itself; if either argument is null, nothing is changed.
     */
    public static CommunityPost appendPostStatsToPostObj(CommunityPost communityPost, PostStats channelsPostStats) {

        if (channelsPostStats != null && communityPost != null) {
            communityPost.setViews(channelsPostStats.getViews());
            communityPost.setAnswers(channelsPostStats.getAnswers());
            communityPost.setShares(channelsPostStats.getShares());

            if (channelsPostStats.getYou() != null) {
                communityPost.setYou(channelsPostStats.getYou());
            }

            if (channelsPostStats.getReactions() != null) {
                communityPost.setReactions(channelsPostStats.getReactions());
            }

            if (communityPost.getOptions() != null && communityPost.getOptions().size() > 0) {

                if (channelsPostStats.getOptions() != null && channelsPostStats.getOptions().size() > 0) {

                    // Each stats option updates the first post option with the same id. Stats
                    // options with no match are ignored, and post options with no match keep their
                    // values.
                    for (Option item : channelsPostStats.getOptions()) {
                        for (Option option : communityPost.getOptions()) {
                            if (item.getId().equals(option.getId())) {
                                option.setCount(item.getCount());
                                option.setResult(item.getResult());
                                option.setTotalCount(item.getTotalCount());
                                break;
                            }
                        }
                    }
                }

            }

            // Tags are replaced only when the stats carry a non-empty list.
            if(channelsPostStats.getTags()!=null && !CollectionUtils.isEmpty(channelsPostStats.getTags().getTags())){
                communityPost.setTags( channelsPostStats.getTags().getTags());
            }

            communityPost.setOverallRating(channelsPostStats.getOverallRating());
            communityPost.setResolved(channelsPostStats.isResolved());
        }
        return communityPost;
    }

}
