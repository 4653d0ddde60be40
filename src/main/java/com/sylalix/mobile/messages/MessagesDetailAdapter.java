/*
 * Shows the messages of one conversation in a RecyclerView, with one of two row layouts for each
 * message. getItemViewType compares the message's sender id with AppContext.getMemberId() to
 * choose the row kind. onCreateViewHolder inflates the matching layout into a MessagesAdapterView,
 * and onBindViewHolder hands the message to that holder's setMessagesData, which fills the text,
 * avatar and time. The adapter keeps a reference to the caller's list, so the list and the
 * displayed rows must be changed together.
 */
package com.sylalix.mobile.messages;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public class MessagesDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<Message> items;
    private ImageLoader imageLoader;
    private int resourceId;
    /**
     * Messages whose sender matches the signed-in member use the right-hand layout. Every other
     * row, including rows with missing sender data, uses the left-hand layout.
     */
    private static final int WHO_MESSAGE_VIEW = 0;
    private static final int YOU_MESSAGE_VIEW = 1;

    public MessagesDetailAdapter(Activity activity, List<Message> items) {
        this.activity = activity;
        this.items = items;
        imageLoader = ImageLoader.getInstance();
        // A night-mode value of 0 selects the day theme style. Any other value selects the night
        // style.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            resourceId = R.style.AppMainTheme;
        } else {
            resourceId = R.style.AppMainThemeNight;
        }
    }

    /**
     * Reads the text with the given Joda pattern, treating it as UTC wall-clock time, and returns
     * a UTC DateTime. Joda throws IllegalArgumentException when the text does not match the
     * pattern.
     */
    public static DateTime toDate(String datetime, String format) {
        return DateTimeFormat.forPattern(format).withZone(DateTimeZone.UTC).parseDateTime(
                datetime).withZone(DateTimeZone.UTC);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The sender id is compared case-insensitively, and a row with a null message, null sender
        // or empty sender id uses the left-aligned row.
        if (items != null && items.size() > 0 && items.get(position) != null && items.get(position).getWho() != null && !TextUtils.isEmpty(items.get(position).getWho().getId())) {
            // A matching sender gets the right-hand row kind. Any other non-empty sender id gets
            // the left-hand kind.
            if (AppContext.getMemberId().equalsIgnoreCase(items.get(position).getWho().getId())) {
                return WHO_MESSAGE_VIEW;
            } else {
                return YOU_MESSAGE_VIEW;
            }
        } else {
            return YOU_MESSAGE_VIEW;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Only MessagesAdapterView holders are bound, which are the only kind onCreateViewHolder
        // creates.
        if (holder instanceof MessagesAdapterView) {
            ((MessagesAdapterView) holder).setMessagesData(items.get(i));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == WHO_MESSAGE_VIEW) {
            // The layout is inflated with no parent, so the RecyclerView supplies the row's layout
            // params when the row is attached.
            View view = LayoutInflater.from(activity).inflate(R.layout.conversation_item_right, null, false);
            return new MessagesAdapterView(view);
        } else if (i == YOU_MESSAGE_VIEW) {
            View view = LayoutInflater.from(activity).inflate(R.layout.conversation_item_left, null, false);
            return new MessagesAdapterView(view);
        }
        // getItemViewType only returns the two constants above, so it never leads to this null.
        return null;
    }

    public class MessagesAdapterView extends RecyclerView.ViewHolder {
        public TextView txtMessage, txtTime;
        Message localMessageObject;
        public NewCircularImageView imgAuthorImageView;

        public MessagesAdapterView(View view) {
            super(view);
            txtMessage = (TextView) view.findViewById(R.id.txtMsgFrom);
            txtTime = (TextView) view.findViewById(R.id.txtTime);
            imgAuthorImageView = (NewCircularImageView) view.findViewById(R.id.imgAuthor);
            txtTime = (TextView) view.findViewById(R.id.txtTime);
        }

        /**
         * Holders are reused across positions, so every branch sets or clears the text, avatar and
         * time. Skipping that would leave another message's content in the row. A null message
         * leaves the row unchanged.
         */
        public void setMessagesData(Message message) {
            if (message == null) return;
            // Text and avatar are shown only when the message has text and a sender. Otherwise
            // both are cleared in the else branch.
            if (!TextUtils.isEmpty(message.getMessage()) && message.getWho() != null) {
                txtMessage.setText(message.getMessage());
                if (!TextUtils.isEmpty(message.getWho().getImageUrl())) {
                    imageLoader.displayImage(message.getWho().getImageUrl(), imgAuthorImageView, Utils.getDisplayImageOptionsCommunityProfile());
                } else {
                    // Cancelling the pending load stops an earlier avatar request from drawing
                    // into this reused view after it has been cleared.
                    imageLoader.cancelDisplayTask(imgAuthorImageView);
                    imgAuthorImageView.setImageDrawable(null);
                }
            } else {
                txtMessage.setText("");
                imageLoader.cancelDisplayTask(imgAuthorImageView);
                imgAuthorImageView.setImageDrawable(null);
            }
            // The update time must have the form yyyy-MM-dd HH:mm:ss and is read as UTC. It is
            // turned into epoch milliseconds for Util.gettimein12hf. With no timestamp, the time
            // view is removed from the layout rather than left blank.
            if (!TextUtils.isEmpty(message.getUpdatedTs())) {
                long timeOfItem = toDate(message.getUpdatedTs(), "yyyy-MM-dd HH:mm:ss").toDate().getTime();
                txtTime.setVisibility(View.VISIBLE);
                txtTime.setText(String.format(Locale.US, "%s", Util.gettimein12hf(timeOfItem)));
            } else {
                txtTime.setVisibility(View.GONE);
            }
        }
    }
}
