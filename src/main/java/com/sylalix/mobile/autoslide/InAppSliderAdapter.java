/*
 * Feeds a looping view pager with snackbar cards and picks one of two layouts for each item. An
 * item titled "theme", in any case, becomes a night-theme card with an on/off switch. Any other
 * item becomes a redirection card with an icon, texts and an Explore button that opens the item's
 * destination through Navigator. Close icons and the theme switch report back through
 * InAppActionClickListener, and Explore and the switch mark the item hidden in
 * CountrySharedPreference by its id.
 */
package com.sylalix.mobile.autoslide;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.other.SnackbarItem;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class InAppSliderAdapter extends LoopingPagerAdapter {

    private Activity context;
    private LayoutInflater inflater;
    private List<SnackbarItem> snackbarItems;
    private InAppActionClickListener appActionClickListener;
    /**
     * Becomes true at the first bind when clearStrategy is "all" and is never reset; clearStrategy
     * is fixed at construction, so its effect is the same for every card.
     */
    private boolean isRemoveAll;
    private String pageName;
    private String clearStrategy;
    public static final int TYPE_NIGHT_THEME_CARD = 1;
    public static final int TYPE_REDIRECTION_CARD = 2;

    /**
     * The listener must be a HomeActivity, kept under the interface type; the same item list goes
     * to the base adapter and is kept here for binding and callbacks.
     */
    public InAppSliderAdapter(Activity context, List<SnackbarItem> snackbarItems, boolean isInfinite, HomeActivity appActionClickListener, String pageName, String clearStrategy) {
        super(context, snackbarItems, isInfinite);
        this.context = context;
        this.clearStrategy = clearStrategy;
        this.snackbarItems = snackbarItems;
        this.inflater = LayoutInflater.from(context);
        this.appActionClickListener = appActionClickListener;
        this.pageName = pageName;
    }


    /**
     * Example: title "Theme" gives TYPE_NIGHT_THEME_CARD, while title "Sports" or an empty title
     * gives TYPE_REDIRECTION_CARD; a null item or a position past the list end falls back to the
     * base adapter's type.
     */
    @Override
    protected int getItemViewType(int position) {
        if (position < snackbarItems.size()) {
            SnackbarItem snackbarItem = snackbarItems.get(position);
            if (snackbarItem != null) {
                String title = snackbarItem.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    if (title.equalsIgnoreCase("theme")) {
                        return TYPE_NIGHT_THEME_CARD;
                    } else {
                        return TYPE_REDIRECTION_CARD;
                    }
                }
                return TYPE_REDIRECTION_CARD;
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * Any viewType other than the two constants, such as one from the base fallback, yields null.
     */
    @Override
    protected View inflateView(int viewType, @NotNull ViewGroup container, int listPosition) {
        View view = null;
        if (TYPE_REDIRECTION_CARD == viewType) {
            view =  LayoutInflater.from(context).inflate(R.layout.space_redirection_snackbar_item,container, false);
        } else if (TYPE_NIGHT_THEME_CARD == viewType) {
            view =  LayoutInflater.from(context).inflate(R.layout.space_discover_night_theme_card,container, false);
        }
        return view;
    }

    /**
     * closeAction receives the whole list plus the flag so that the receiver decides whether to
     * drop one item or all of them.
     */
    public interface InAppActionClickListener {
        void viewAction();
        void closeAction(List<SnackbarItem> snackbarItems, int position, boolean isRemoveAll);
        void changeTheme(int position);
    }

    /**
     * Other view types are left unbound.
     */
    @Override
    protected void bindView(@NotNull View convertView, final int position, int viewType) {
        if (viewType == TYPE_NIGHT_THEME_CARD) {
            bindNightThemeCard(convertView, position);
        } else if (viewType == TYPE_REDIRECTION_CARD) {
            bindRedirectionCard(convertView, position);
        }
    }

    public void bindRedirectionCard(View view, int position) {
        SnackbarItem snackbarItem = snackbarItems.get(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.space_icon);
        ImageView close = (ImageView) view.findViewById(R.id.close_icon);
        TextView subTitle = (TextView) view.findViewById(R.id.text_space);
        TextView title = (TextView) view.findViewById(R.id.text_space_title);
        TextView Explore = (TextView) view.findViewById(R.id.explore_btn);
        TypefaceUtils.setFontRegular(Explore, context);

        if (!TextUtils.isEmpty(clearStrategy) && clearStrategy.equalsIgnoreCase("all")) {
            isRemoveAll = true;
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time, while isRemoveAll is read when the icon is
                // tapped.
                appActionClickListener.closeAction(snackbarItems, position, isRemoveAll);
            }
        });
        // An empty subtitle or title leaves the view's existing text, and the title view is made
        // visible only when a title is present.
        if (!TextUtils.isEmpty(snackbarItem.getSubtitle())) {
            subTitle.setText(snackbarItem.getSubtitle());
        }
        if (!TextUtils.isEmpty(snackbarItem.getTitle())) {
            title.setText(snackbarItem.getTitle());
            title.setVisibility(View.VISIBLE);
        }
        // Image loading is skipped when Glide can't use the context; the trending icon covers both
        // loading and load failure.
        if (Utils.isValidContextForGlide(context)) {
            Glide.with(context).load(snackbarItem.getImageUrl())
                    .placeholder(R.drawable.ic_trending_up_icon).error(R.drawable.ic_trending_up_icon).into(imageView);
        }
        Explore.setOnClickListener(v -> {

            // Marks the item hidden by id before navigating; an item without an id is opened
            // without being hidden.
            if(!TextUtils.isEmpty(snackbarItem.getId())){
                CountrySharedPreference.getInstance().hideSnackbar(snackbarItem.getId());
            }

            // "snackbar" and "explore" label the source and action passed to Navigator alongside
            // the item's destination fields.
            Navigator navigate = new Navigator(
                    context, snackbarItem.getActivity(),
                    snackbarItem.getTitle(), snackbarItem.getActivityParams(),
                    snackbarItem.getWebUrl(), snackbarItem.getActivityAPIUrl(), snackbarItem.getActivityAPIParams()
                    , "snackbar", null,
                    snackbarItem.getImageUrl(), "explore", null, pageName);
            navigate.navigate();
        });
    }

    public void bindNightThemeCard(View convertView,final int position) {
        TextView title = (TextView) convertView.findViewById(R.id.dark_mode_title);
        TextView subTitle = (TextView) convertView.findViewById(R.id.dark_mode_sub_title);
        SwitchCompat toggleNightMode = (SwitchCompat) convertView.findViewById(R.id.tbNightMode);
        ImageView close = (ImageView) convertView.findViewById(R.id.close_night_theme);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.space_icon);

        if (!TextUtils.isEmpty(clearStrategy) && clearStrategy.equalsIgnoreCase("all")) {
            isRemoveAll = true;
        }
        close.setOnClickListener(view -> {
            appActionClickListener.closeAction(snackbarItems, position, isRemoveAll);
        });

        // Stored mode 0 offers the dark theme, and any other value offers the day theme; the
        // switch starts unchecked in both cases, so turning it on always means leaving the current
        // mode.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            toggleNightMode.setChecked(false);
            title.setText(R.string.dark_theme);
            imageView.setImageResource(R.drawable.ic_night_mode_image_day);
            subTitle.setText(R.string.dark_theme_sub_title);
        } else {
            title.setText(R.string.day_theme);
            imageView.setImageResource(R.drawable.ic_day_theme_icon);
            subTitle.setText(R.string.day_theme_sub_text);
            toggleNightMode.setChecked(false);
        }
        // The try covers only attaching the listener; exceptions thrown later inside
        // onCheckedChanged are not caught here.
        try {
            toggleNightMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton switchCompat, boolean isChecked) {
                    Bundle bundle = new Bundle();
                    bundle.putString("origin", pageName);
                    bundle.putString("type", "feed");
                    // Only checking the switch flips the stored mode: 0 becomes 1 with
                    // trk_dark_theme, any other value becomes 0 with trk_day_theme, and
                    // putModeChanges(1) records the change. Unchecking skips this block but still
                    // runs the hide and changeTheme steps below.
                    if (isChecked) {
                        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                            toggleNightMode.setChecked(true);
                            AnalyticsHelper.getInstance().logEvent("trk_dark_theme", bundle);
                            CountrySharedPreference.getInstance().putNightMode(1);
                        } else {
                            toggleNightMode.setChecked(true);
                            AnalyticsHelper.getInstance().logEvent("trk_day_theme", bundle);
                            CountrySharedPreference.getInstance().putNightMode(0);
                        }
                        CountrySharedPreference.getInstance().putModeChanges(1);
                    }

                    // Hides the item by id, then lets the listener apply the theme for this
                    // position.
                    SnackbarItem snackbarItem = snackbarItems.get(position);
                    if (snackbarItem != null && !TextUtils.isEmpty(snackbarItem.getId())) {
                        CountrySharedPreference.getInstance().hideSnackbar(snackbarItem.getId());
                    }
                    appActionClickListener.changeTheme(position);
                    // Copies the mode now stored, after any flip above, into AppContext.
                    AppContext.getInstance().setNightModeCompareId(CountrySharedPreference.getInstance().getNightMode());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
