/*
 * Shows a list of offline draft posts, one row per post, with each row's text taken from the post
 * description. Tapping a row opens PostTypeSelectionActivity, and long-pressing asks for
 * confirmation before the row's position is handed to an outside listener's hidePost. The page
 * type is read each time a row is tapped, not when the row is bound, so setType also changes where
 * later taps on rows already on screen report they came from. Deletion only has an effect after
 * setNewsItemClickListener has been called.
 */
package com.sylalix.mobile.profile.offline;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.community.model.OfflinePost;
import com.sylalix.mobile.community.question.PostTypeSelectionActivity;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class OfflineQuestionsRecyclerViewAdapter extends RecyclerView.Adapter<OfflineQuestionsRecyclerViewAdapter.OfflineQuestionsRecyclerViewHolder> implements OnNewsItemClickListener {
    private Activity activity;
    private final ImageLoader imageLoader;
    private List<OfflinePost> items;
    /**
     * Starts as previousPageName. Row taps send it as the origin_previous extra.
     */
    private String PageType;
    /**
     * Receives hidePost after the delete dialog is confirmed. While it is null, confirming closes
     * the dialog without doing anything.
     */
    private OnNewsItemClickListener newsItemClickListener;
    private NavDBProvider navDBProvider;
    private static final String TAG = OfflineQuestionsRecyclerViewAdapter.class.getSimpleName();

    /**
     * Builds a cancelable confirm dialog. Only the positive button reaches the listener, with the
     * position the row had when it was bound. The negative button and back-press just dismiss the
     * dialog.
     */
    private void showOfflineDraftAlert(final int position) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        alertDialogBuilder.setTitle(R.string.delete_offline_title);
        final AlertDialog alertDialog = alertDialogBuilder.setMessage(R.string.delete_offline_message).setCancelable(true).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.hidePost(position);
                }
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }).create();
        // AlertDialog buttons and its title view exist only once the dialog is shown, so the text
        // size and font are applied in onShow instead of right after create().
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button buttonYes = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                buttonYes.setTextSize(15.0f);
                Button buttonNo = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                buttonNo.setTextSize(15.0f);
                TextView titleTxt = alertDialog.findViewById(android.R.id.title);
                if (titleTxt != null) {
                    TypefaceUtils.setFontRegular(titleTxt, activity);
                }
                if (buttonYes != null) {
                    TypefaceUtils.setFontRegular(buttonYes, activity);
                }
                if (buttonNo != null) {
                    TypefaceUtils.setFontRegular(buttonNo, activity);
                }
            }
        });
        // Showing a dialog on a finishing activity fails because the window is gone, so the call
        // is skipped in that case.
        if (activity != null && !activity.isFinishing())
            alertDialog.show();
    }

    public OfflineQuestionsRecyclerViewAdapter(Activity activity, List<OfflinePost> items, String previousPageName) {
        this.activity = activity;
        this.items = items;
        this.PageType = previousPageName;
        this.imageLoader = AppContext.getInstance().getmGlobalImageLoader();
        navDBProvider = new NavDBProvider();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView draws no rows instead of throwing.
        return (items == null) ? 0 : items.size();
    }

    public String getType() {
        return PageType;
    }

    public void setNewsItemClickListener(OnNewsItemClickListener onNewsItemClickListener) {
        this.newsItemClickListener = onNewsItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // The adapter position doubles as the id, so ids move with the rows whenever items are
        // inserted or removed.
        return position;
    }

    public void setType(String type) {
        this.PageType = type;
    }

    @Override
    public void onBindViewHolder(final OfflineQuestionsRecyclerViewHolder holder, final int position) {
        // The description is trimmed and passed through Utils.getCombinedText only when it is
        // non-null. A null description skips both steps and falls to the no_title string below.
        OfflinePost offlinePost = items.get(position);
        String draftDesc = offlinePost.getDescription();
        if (draftDesc != null) {
            draftDesc = draftDesc.trim();
            draftDesc = Utils.getCombinedText(draftDesc);
        }

        // Empty also covers text that became empty after processing. Either case shows the
        // no_title string instead of a blank row.
        draftDesc = TextUtils.isEmpty(draftDesc) ? activity.getString(R.string.no_title) : draftDesc;
        holder.text.setText(draftDesc);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PostTypeSelectionActivity.class);
                intent.putExtra("origin_previous", PageType);
                activity.startActivity(intent);
            }
        });


        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position comes from this bind, so it stays fixed until the row is bound
                // again.
                showOfflineDraftAlert(position);
                return true;
            }
        });


    }

    @Override
    public OfflineQuestionsRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still gives the row its layout params.
        View v = LayoutInflater.from(activity).inflate(R.layout.offline_question_item, viewGroup, false);
        return new OfflineQuestionsRecyclerViewHolder(v);
    }

    @Override
    public void onItemClicked(int position, String type, String playStore) {

    }

    @Override
    public void hidePost(int position) {
    }

    public static class OfflineQuestionsRecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView text;


        public OfflineQuestionsRecyclerViewHolder(View v) {
            super(v);
            // The only view the holder caches. onBindViewHolder writes the description into it.
            text = v.findViewById(R.id.title);
        }
    }
}
