/*
 * Lets the user edit poll options in a list whose entries are PollItem objects, or null, held by
 * the caller. Type "1" and "2" entries get an option row and type "3" gets the add-option row.
 * Option rows show a numbered hint and any saved text, and from the third row on they have a close
 * button that reports the row's position through Callback. Tapping the add row calls onAddPoll,
 * and the adapter itself never changes the list, so the caller edits it and notifies the adapter.
 */
package com.sylalix.mobile.community.question;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;

import java.util.List;

public class PollsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_BLANK rows are inflated with the option layout, because only TYPE_ADD_POLL gets the add
     * layout.
     */
    public static int TYPE_BLANK = 0;
    public static int TYPE_POLL = 1; // item types "1" and "2"
    public static int TYPE_ADD_POLL = 2; // item type "3"


    private Activity activity;
    private PollsAdapter.Callback mCallback;
    //polls list
    private List<Object> pollsList;

    /**
     * Every non-null entry is cast to PollItem in getItemViewType and onBindViewHolder, so any
     * other object in the list throws a ClassCastException there.
     */
    public PollsAdapter(Activity activity, List<Object> pollsList) {
        this.activity = activity;
        this.pollsList = pollsList;
    }

    @Override
    public int getItemCount() {
        return pollsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The emptiness check guards get(), and a null entry becomes type "0", which maps to
        // TYPE_BLANK.
        Object poll = !CollectionUtils.isEmpty(pollsList) && pollsList.get(position) != null ? pollsList.get(position) : null;
        PollItem pollObject = poll != null ? (PollItem) poll : null;
        String type = pollObject != null ? pollObject.getType() : "0";
        if ("1".equals(type) || "2".equals(type)) {
            return TYPE_POLL;
        } else if ("3".equals(type)) {
            return TYPE_ADD_POLL;
        } else {
            return TYPE_BLANK;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object poll = !CollectionUtils.isEmpty(pollsList) && pollsList.get(position) != null ? pollsList.get(position) : null;
        PollItem pollObject = poll != null ? (PollItem) poll : null;
        String type = pollObject != null ? pollObject.getType() : null;
        // Every item reaching here must have a non-null type. Types "1" and "2" bind an option row,
        // and any other type is cast to the add row holder.
        if (type.equals("1") || type.equals("2")) {
            ((PollViewHolder) holder).bind(pollObject, activity, type, mCallback, position, pollsList.size());
        } else {
            ((PollAddViewHolder) holder).bind(activity, type, mCallback, position, pollsList);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD_POLL) {
            View view = LayoutInflater.from(activity).inflate(R.layout.poll_add_item, parent, false);
            return new PollAddViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.poll_item, parent, false);
            return new PollViewHolder(view);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The callback is handed to each holder at bind time, so it must be set before the rows are
     * bound.
     */
    public void setCallback(PollsAdapter.Callback callback) {
        mCallback = callback;
    }

    /*Polls*/

    private static class PollViewHolder extends RecyclerView.ViewHolder {

        public ImageView closeButtonView;
        public EditText pollViewOne;

        public PollViewHolder(View itemView) {
            super(itemView);
            closeButtonView = (ImageView) itemView.findViewById(R.id.close_button);
            pollViewOne = (EditText) itemView.findViewById(R.id.option_one);
        }

        /**
         * Only type "1" fills in the views, and for type "2" the row keeps whatever it last
         * showed. The size parameter is not read.
         */
        public void bind(PollItem pollObject, final Activity activity, String type, PollsAdapter.Callback mCallback, final int position,
                         int size) {

            // Hints are numbered from one, so the row at position 0 shows the option string
            // followed by " 1".
            int index = position;
            index++;
            if ("1".equalsIgnoreCase(type)) {
                pollViewOne.setHint(activity.getResources().getString(R.string.poll_option_one) + " " + index);
                // Non-empty text is shown; otherwise the field is cleared.
                if (pollObject != null && !TextUtils.isEmpty(pollObject.getText())) {
                    pollViewOne.setText(pollObject.getText());
                } else {
                    // The field has to be cleared here, because a recycled row would otherwise
                    // still show the text of the option it last held.
                    pollViewOne.setText("");
                }
                // The rows at positions 0 and 1 never show a close button, so the first two
                // options cannot be removed from the list.
                if (position >= 2) {
                    closeButtonView.setVisibility(View.VISIBLE);
                } else {
                    closeButtonView.setVisibility(View.GONE);
                }
                closeButtonView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position from bind time, so after a removal the rows must be
                        // rebound for later taps to point at the right entries.
                        mCallback.onRemovePoll(position);
                    }
                });
            }

        }
    }

    private static class PollAddViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout addButtonView;

        public PollAddViewHolder(View itemView) {
            super(itemView);
            addButtonView = (RelativeLayout) itemView.findViewById(R.id.add_option_layout);
        }

        public void bind(final Activity activity, String type, PollsAdapter.Callback mCallback, final int position,
                         List<Object> list) {
            // The whole row takes the tap, and the type and list arguments are not used.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onAddPoll(position);
                }
            });
        }
    }

    /*Polls End*/

    public interface Callback {
        /**
         * which is the add row's own adapter position at bind time.
         */
        public void onAddPoll(int which);

        public void onRemovePoll(int position);
    }


}
