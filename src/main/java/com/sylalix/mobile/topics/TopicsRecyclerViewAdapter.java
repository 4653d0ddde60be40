/*
 * Shows a list of GenreModel items in a RecyclerView as rectangle, square or circle cards and, on
 * a tap, opens the screen chosen by the item's redirect page. getItemViewType maps each item's
 * design style to a view-type code, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder dispatches by holder class to a bind method that fills text and image and
 * attaches an OnItemClickListener. The list is the same object the caller passed in or set, so
 * destroy also empties the caller's list. The image loader, display options and both preference
 * singletons are fetched once in the constructor and reused on every bind.
 */
package com.sylalix.mobile.topics;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.MetaDataImageLoader;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cricket.cricketviews.UpcomingTourActivity;
import com.sylalix.mobile.customviews.SelectableRoundedImageView;
import com.sylalix.mobile.detailed.GenreDetailActivity;
import com.sylalix.mobile.detailed.GenreLabel;
import com.sylalix.mobile.detailed.Level2GenreActivity;
import com.sylalix.mobile.filterbean.GenreModel;
import com.sylalix.mobile.filters.FilterSharedPreferences;
import com.sylalix.mobile.horoscope.HoroscopeActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.profile.user.UserProfileActivity;
import com.sylalix.mobile.timeline.TimelineActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class TopicsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private android.app.Activity activity;

    private final CountrySharedPreference preferences;

    private final FilterSharedPreferences homePreferences;

    private List<GenreModel> items;

    private final DisplayImageOptions displayOptions;

    private final com.sylalix.mobile.MetaDataImageLoader loader;

    /**
     * Distinct codes returned by getItemViewType and matched in onCreateViewHolder; only their
     * being different from each other matters.
     */
    private static final int RECTANGLE = 101;
    private static final int SQUARE = 201;
    private static final int GENRE_LEVEL2 = 301;

    /**
     * Passed to every click listener and sent as the "origin_previous" extra, and also as
     * "source.page" on the preference route.
     */
    private String pageName;

    public TopicsRecyclerViewAdapter(android.app.Activity activity, List<GenreModel> items, String pageName) {
        this.activity = activity;
        this.items = items;
        this.pageName = pageName;
        loader = AppContext.getInstance().getmMetaDataImageLoader();

        displayOptions =
                Util.getImageDisplayOptions();
        preferences = CountrySharedPreference.getInstance();
        homePreferences = FilterSharedPreferences.getInstance();
    }

    /**
     * Binds items whose design style is "genre-level2"; unlike the other two binders it loads the
     * image whatever the image-quality setting is.
     */
    private void bindCircleViewHolder(final CircleViewHolder holder, final GenreModel model) {
        TypefaceUtils.adjustFontViews(new TextView[]{holder.tvGenreName}, null);

        holder.tvGenreName.setText(model.getAltLabel());
        if (!TextUtils.isEmpty(model.getImageurl())) {
            String imgUrl = model.getImageurl();
            loader.displayImage(imgUrl, holder.imgGenre, displayOptions);
        } else {
            // With no URL the drawable is cleared, so a recycled view does not keep the previous
            // item's image.
            holder.imgGenre.setImageDrawable(null);
        }
        // A new listener is made on each bind, so it always carries the model now shown at this
        // position.
        holder.itemView.setOnClickListener(new OnItemClickListener(activity, homePreferences, model, pageName));

    }

    /**
     * The rectangle card shows the item's name, while the square and circle cards show its alt
     * label.
     */
    private void bindRectangleViewHolder(final RectangleViewHolder holder, final GenreModel model) {

        TypefaceUtils.adjustFontViews(new TextView[]{holder.tvGenreName, holder.tvCaption}, null);

        holder.tvGenreName.setText(model.getName());
        // An empty or null caption hides the caption view and blanks its text, so a recycled row
        // does not show an old caption.
        if (TextUtils.isEmpty(model.getCaption())) {
            holder.tvCaption.setVisibility(View.GONE);
            holder.tvCaption.setText("");
        } else {
            holder.tvCaption.setVisibility(View.VISIBLE);
            holder.tvCaption.setText(model.getCaption());
        }
        if (!TextUtils.isEmpty(model.getImageurl())) {
            String imgUrl = model.getImageurl();

            // When the image-quality setting equals 2, no image is loaded and the overlay view is
            // tinted with genre_color instead.
            if (preferences.getIMAGEQUALITY() != 2) {
                loader.displayImage(imgUrl, holder.imgGenre, displayOptions);
            } else {
                holder.imgGenreOpacity.setBackgroundColor(activity.getResources().getColor(R.color.genre_color));
            }
        } else {
            holder.imgGenre.setImageDrawable(null);
        }

        holder.itemView.setOnClickListener(new OnItemClickListener(activity, homePreferences, model, pageName));
    }

    /**
     * Same flow as the rectangle binder, minus the caption; the tinted view in the quality-2 case
     * is the gradient overlay.
     */
    private void bindSquareViewHolder(final SquareViewHolder holder, final GenreModel model) {

        TypefaceUtils.adjustFontViews(new TextView[]{holder.tvGenreName}, null);


        holder.tvGenreName.setText(model.getAltLabel());
        if (!TextUtils.isEmpty(model.getImageurl())) {
            String imgUrl = model.getImageurl();

            if (preferences.getIMAGEQUALITY() != 2) {
                loader.displayImage(imgUrl, holder.imgGenre, displayOptions);
            } else {
                holder.imgGradient.setBackgroundColor(activity.getResources().getColor(R.color.genre_color));
            }
        } else {
            holder.imgGenre.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new OnItemClickListener(activity, homePreferences, model, pageName));

    }


    /**
     * Clears the list object itself, then drops the reference so getItemCount returns 0; no
     * observers are notified here.
     */
    public void destroy() {
        if (items != null) {
            items.clear();
            items = null;
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Comparison ignores case, so "Rectangle" gives RECTANGLE and "GENRE-LEVEL2" gives
        // GENRE_LEVEL2; any other style, such as "circle", falls through to SQUARE. The design
        // style must not be null and items must not be null here.
        if (items.get(position).getDesignStyle().equalsIgnoreCase("rectangle"))
            return RECTANGLE;
        else if (items.get(position).getDesignStyle().equalsIgnoreCase("genre-level2")) {
            return GENRE_LEVEL2;
        }
        return SQUARE;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever items move.
        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final GenreModel model = items.get(position);
        // Holder classes line up with onCreateViewHolder: RECTANGLE gives RectangleViewHolder,
        // GENRE_LEVEL2 gives CircleViewHolder, anything else gives SquareViewHolder.
        if (holder instanceof RectangleViewHolder) {
            bindRectangleViewHolder((RectangleViewHolder) holder, model);
        } else if (holder instanceof SquareViewHolder) {
            bindSquareViewHolder((SquareViewHolder) holder, model);
        } else if (holder instanceof CircleViewHolder) {
            bindCircleViewHolder((CircleViewHolder) holder, model);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == RECTANGLE) {
            // Inflated with attachToRoot false because the RecyclerView attaches the item view
            // itself.
            View view = LayoutInflater.from(activity).inflate(R.layout.listitem_navchannels1, parent, false);
            return new RectangleViewHolder(view);
        } else if (viewType == GENRE_LEVEL2) {
            View view = LayoutInflater.from(activity).inflate(R.layout.listitem_navsubgenres, parent, false);
            return new CircleViewHolder(view);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.listitem_navchannels, parent, false);
        return new SquareViewHolder(view);
    }


    /**
     * Only swaps the reference; the RecyclerView redraws the new list only once the caller
     * notifies the adapter.
     */
    public void setItems(List<GenreModel> items) {
        this.items = items;
    }

    /**
     * Captures the activity, filter preferences, model and page name at bind time; onClick picks a
     * destination from the model's redirect page and starts it.
     */
    public static class OnItemClickListener implements View.OnClickListener {
        private android.app.Activity activity;
        private String pageName;
        private FilterSharedPreferences homePreferences;
        private com.sylalix.mobile.filterbean.GenreModel genreModel;

        public OnItemClickListener(android.app.Activity activity, FilterSharedPreferences homePreferences, GenreModel genreModel, String pageName) {
            this.activity = activity;
            this.pageName = pageName;
            this.homePreferences = homePreferences;
            this.genreModel = genreModel;
        }

        @Override
        public void onClick(View v) {
            int genreId = genreModel.getId();
            int chanlId = genreModel.getChanlId();
            String genreName = genreModel.getAltLabel();
            String imgurl = genreModel.getImageurl();
            String keywords = genreModel.getKeywords();
            String redirectPage = genreModel.getRedirectPage();
            // Redirect pages are matched exactly and case-sensitively, except "horoscope", which
            // ignores case; a value that matches no branch makes the tap do nothing. The redirect
            // page must not be null.
            if (redirectPage.equals("cricket")) {
                Intent in = new Intent(activity, UpcomingTourActivity.class);
                in.putExtra("type", 13);
                in.putExtra("m_status", 6);
                in.putExtra("origin_previous", pageName);
                activity.startActivity(in);
                // The open/close animation is applied only when Util.isNotchDevice reports false;
                // otherwise the default transition is used. Each branch below repeats this step.
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            } else if (redirectPage.equals("genre")) {
                String title = genreModel.getAltLabel();
                homePreferences.putGenre(genreId);
                final Intent i = new Intent(activity, GenreDetailActivity.class);
                // The id goes as a string, e.g. genre 42 is sent as "42".
                i.putExtra("id", Integer.toString(genreId));
                i.putExtra("key.title", title);
                i.putExtra("page.name", "genre");
                i.putExtra("origin_previous", pageName);
                activity.startActivity(i);
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            } else if (redirectPage.equals("square")) {
                String title = genreModel.getAltLabel();
                homePreferences.putGenre(genreId);
                final Intent i = new Intent(activity, GenreDetailActivity.class);
                i.putExtra("id", Integer.toString(genreId));
                i.putExtra("key.title", title);
                i.putExtra("page.name", "genre");
                i.putExtra("origin_previous", pageName);
                activity.startActivity(i);
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            } else if (redirectPage.equals("channel")) {
                Intent in = new Intent(activity, UserProfileActivity.class);
                // The channel id, not the genre id, is sent as the member id, converted to a
                // string.
                in.putExtra("member.id", Integer.toString(chanlId));
                in.putExtra("origin_previous", pageName);
                activity.startActivity(in);
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            } else if (redirectPage.equals("preference")) {
                Intent in = new Intent(activity, TimelineActivity.class);
                // The keywords are sent under both "keyword" and "preference.name", with the alt
                // label as the title and "custom.genre" as the page name.
                in.putExtra("keyword", keywords);
                in.putExtra("preference.name", keywords);
                in.putExtra("p.title", genreName);
                in.putExtra("preference.banner.image", genreModel.getImageurl());
                in.putExtra("p.from.type", 2);
                in.putExtra("page.name", "custom.genre");
                in.putExtra("source.page", pageName);
                in.putExtra("origin_previous", pageName);
                activity.startActivity(in);
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            } else if (redirectPage.equalsIgnoreCase("horoscope")) {
                Intent in = new Intent(activity, HoroscopeActivity.class);
                in.putExtra("channel", genreName);
                in.putExtra("image.url", imgurl);
                in.putExtra("origin_previous", pageName);
                activity.startActivity(in);
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            } else if (redirectPage.equals("genre-level2")) {
                // GenreLabel is built from the id (as a string), name, alt label and image URL
                // only to pick the id and title sent below.
                GenreLabel genreLabel = new GenreLabel(String.valueOf(genreId), genreModel.getName(), genreName, imgurl);
                Intent i = new Intent(activity, Level2GenreActivity.class);
                Bundle b = new Bundle();
                i.putExtra("level2.genre.id", genreLabel.getId());
                // A non-empty alt label wins; e.g. alt label "" and label "Music" gives the title
                // "Music".
                i.putExtra("key.title", !TextUtils.isEmpty(genreLabel.getAltLabel())
                        ? genreLabel.getAltLabel() : genreLabel.getLabel());
                i.putExtras(b);
                i.putExtra("origin_previous", pageName);
                activity.startActivity(i);
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        }
    }


    /**
     * Looks up the card's views once per holder; ivFilter1 is the overlay tinted when image
     * quality is 2.
     */
    public static class RectangleViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imgGenre;

        public final View imgGenreOpacity;

        public final TextView tvGenreName;

        public final TextView tvCaption;

        public RectangleViewHolder(View itemView) {
            super(itemView);
            imgGenre = (ImageView) itemView.findViewById(R.id.ivFilter);
            imgGenreOpacity = itemView.findViewById(R.id.ivFilter1);
            tvGenreName = (TextView) itemView.findViewById(R.id.tvFilterName);
            tvCaption = (TextView) itemView.findViewById(R.id.tvCaption);

        }

    }

    /**
     * Square card views; ivFilter1 here is the gradient overlay tinted when image quality is 2.
     */
    public static class SquareViewHolder extends RecyclerView.ViewHolder {

        private final View imgGradient;

        private final ImageView imgGenre;

        private final TextView tvGenreName;

        public SquareViewHolder(View itemView) {
            super(itemView);
            tvGenreName = (TextView) itemView.findViewById(R.id.tvFilterName);
            imgGenre = (ImageView) itemView.findViewById(R.id.ivFilter);
            imgGradient = itemView.findViewById(R.id.ivFilter1);
        }
    }

    /**
     * Circle card views for "genre-level2" items, read from the sub-genre layout's own ids.
     */
    public static class CircleViewHolder extends RecyclerView.ViewHolder {

        private final SelectableRoundedImageView imgGenre;

        private final TextView tvGenreName;

        public CircleViewHolder(View itemView) {
            super(itemView);
            tvGenreName = (TextView) itemView.findViewById(R.id.sub_genre_text);
            imgGenre = (SelectableRoundedImageView) itemView.findViewById(R.id.sub_genre_img);
        }
    }

}
