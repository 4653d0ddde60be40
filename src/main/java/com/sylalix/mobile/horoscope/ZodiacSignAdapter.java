/*
 * Binds each ZodiacSign to a row showing its icon, name, date range and HTML description. The name
 * is coloured with the vibrant colour that Palette finds in the loaded icon, cached in colors by
 * image URL so later binds reuse it; until then, or when the icon has no vibrant swatch, the name
 * is black in day mode and l6 in night mode. Image loading and Palette both finish asynchronously
 * while holders are being recycled, so those callbacks compare getAdapterPosition with the bound
 * position before touching the row.
 */
package com.sylalix.mobile.horoscope;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.ArticlePageViews;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.HashMap;
import java.util.Map;

public class ZodiacSignAdapter extends RecyclerView.Adapter<ZodiacSignAdapter.ZodiacViewHolder> {
    private ZodiacSign signList[];
    private Context context;
    private static final String TAG = "ZodiacSignAdapter";
    /**
     * Holds only the most recently inflated row; each holder keeps its own view from
     * onCreateViewHolder.
     */
    private View view;
    /**
     * Shared by all holders and keyed by image URL, so rows with the same icon share one colour;
     * an entry is added only when a vibrant swatch exists and is never removed.
     */
    public Map<String, Integer> colors = new HashMap<>();

    @Override
    public int getItemCount() {
        return signList.length;
    }

    public ZodiacSignAdapter(ZodiacSign[] signList, Context context) {
        this.signList = signList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ZodiacViewHolder holder, int position) {
        holder.setData(signList[position], position);
    }

    @Override
    public ZodiacViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.zodiac_sign_item, parent, false);
        return new ZodiacViewHolder(view);
    }

    public class ZodiacViewHolder extends RecyclerView.ViewHolder {
        private final ImageLoader loader = ImageLoader.getInstance();

        public ZodiacViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The position is captured so the async callbacks can tell whether this holder still shows
         * the same sign.
         */
        public void setData(final ZodiacSign data, final int position) {
            loader.displayImage(data.getImageUrl(), (ImageView) itemView.findViewById(R.id.iv_z_sign_icon), Utils.getDisplayImageOptionsArticle(), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // A colour already cached for this URL is applied at once, without running
                    // Palette again.
                    if (colors.containsKey(data.getImageUrl()))
                        ((TextView) itemView.findViewById(R.id.tv_z_sign_name)).setTextColor(colors.get(data.getImageUrl()));
                    else {
                        // Palette works in the background and calls onGenerated later, by which
                        // time the holder may have been rebound.
                        Palette.from(bitmap)
                                .generate(new Palette.PaletteAsyncListener() {
                                    @Override
                                    public void onGenerated(Palette palette) {
                                        Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
                                        if (vibrantSwatch != null) {
                                            int vibrantBg = vibrantSwatch.getRgb();
                                            colors.put(data.getImageUrl(), vibrantBg);
                                            // The colour is cached either way, but painted only if
                                            // the holder still shows this sign; otherwise it would
                                            // tint another sign's name.
                                            if (getAdapterPosition() == position)
                                                ((TextView) itemView.findViewById(R.id.tv_z_sign_name)).setTextColor(vibrantBg);
                                        } else if (getAdapterPosition() == position) {
                                            if (CountrySharedPreference.getInstance().getNightMode() == 0)
                                                ((TextView) itemView.findViewById(R.id.tv_z_sign_name)).setTextColor(itemView.getResources().getColor(R.color.black));
                                            else
                                                ((TextView) itemView.findViewById(R.id.tv_z_sign_name)).setTextColor(itemView.getResources().getColor(R.color.l6));
                                        }
                                    }
                                });
                    }
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                }

            });
            // Set right away so a recycled row does not keep the previous sign's colour while its
            // icon loads.
            if (colors.containsKey(data.getImageUrl())) {
                ((TextView) itemView.findViewById(R.id.tv_z_sign_name)).setTextColor(colors.get(data.getImageUrl()));
            } else {
                if (CountrySharedPreference.getInstance().getNightMode() == 0)
                    ((TextView) itemView.findViewById(R.id.tv_z_sign_name)).setTextColor(itemView.getResources().getColor(R.color.black));
                else
                    ((TextView) itemView.findViewById(R.id.tv_z_sign_name)).setTextColor(itemView.getResources().getColor(R.color.l6));
            }
            // Font adjustment is applied to the name view before its text is set.
            TypefaceUtils.adjustFontViews(new TextView[]{
                    (TextView) itemView.findViewById(R.id.tv_z_sign_name)
            }, null);
            String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
            // The description view is styled for the current language id before its text is set
            // below.
            ArticlePageViews.setDescritionView((TextView) itemView.findViewById(R.id.tv_z_sign_desc), languageId);
            ((TextView) itemView.findViewById(R.id.tv_z_sign_name)).setText(data.getSign());
            ((TextView) itemView.findViewById(R.id.tv_z_sign_date)).setText(data.getDaterange());
            ((TextView) itemView.findViewById(R.id.tv_z_sign_desc)).setText(Html.fromHtml(data.getDescription()));
        }
    }
}
