/*
 * Binds a question post card. It replaces the base card's title with a question header and wires
 * the answer button to open the comments screen for that question, so the user can write an
 * answer.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.community.answer.CommentsDisplayActivity;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;

import java.util.List;

public class QuestionViewHolder extends BasicCardViewHolder {

    private static final String TAG = "QuestionViewHolder";
    @BindView(R.id.question_type_title)
    TextView questionTypeTitleView;

    @BindView(R.id.question_type_image)
    AppCompatImageView questionTypeImageView;

    @BindView(R.id.write_your_answer)
    TextView writeYourAnswerButtonView;

    public QuestionViewHolder(View v, Activity activity, String pageName, OnNewsItemClickListener onNewsItemClickListener,
                              String sourceFeature, List<String> keywords, String originPrevious) {
        super(v, activity, pageName, onNewsItemClickListener, sourceFeature, keywords, originPrevious);
        // Binding runs after the base constructor, so the three question fields are filled from
        // this same view.
        ButterKnife.bind(this, v);
    }

    @Override
    public void bindQuestionViewHolder(final CommunityPost postObj) {
        writeYourAnswerButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = CommentsDisplayActivity.IntentBuilder.getBuilder()
                        .setNewsTypeId("95")
                        .setRedirectScreen("screen.news.detail")
                        .setQuestionInfo(postObj)
                        .setQuestionId(postObj.getPostId())
                        .setQuestionTitle(postObj.getTitle())
                        .hideImageOption(true)
                        .build(activity);
                intent.putExtra("origin_previous", pageName);
                activity.startActivityForResult(intent, 14);
                activity.overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);

            }
        });
    }

    @Override
    public void displayTitleView(String displayTitle, String shortTitle, String pageName) {
        questionTV.setVisibility(View.GONE);
        if (TextUtils.isEmpty(displayTitle)) {
            displayTitle = "Question";
        }
        questionTypeTitleView.setText(deriveTitle(displayTitle));
        questionTypeTitleView.setVisibility(View.VISIBLE);
    }
}
