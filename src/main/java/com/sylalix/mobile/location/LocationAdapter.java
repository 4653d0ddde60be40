/*
 * Shows community labels as selectable rows, each with a name, a type caption, an image and a
 * radio-style tick. Selection lives in labelsMap, the caller's map held by reference and changed
 * in place, keyed by item id and community type id joined by a comma. getView reuses rows through
 * a cached LocationViewHolder and calls setData, which fills the views and installs a click
 * listener for the current position. A click posts "selection" on the bus. It then removes the key
 * if present, or otherwise trims the name and adds the item, and flips the tick image.
 */
package com.sylalix.mobile.location;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylalix.mobile.MetaDataImageLoader;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.customviews.SelectableRoundedImageView;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.List;
import java.util.Map;

public class LocationAdapter extends BaseAdapter {

    private Context context;
    private List<CommunityLabelInfo> strings;
    private Map<String, CommunityLabelInfo> labelsMap;

    public LocationAdapter(Context context, List<CommunityLabelInfo> nav_drawer_items, Map<String, CommunityLabelInfo> labelsMap) {
        this.context = context;
        this.strings = nav_drawer_items;
        this.labelsMap = labelsMap;
    }

    @Override
    public int getCount() {
        if (this.strings == null) {
            return 0;

        } else if (this.strings.size() == 0) {
            return 0;

        }
        return this.strings.size();
    }

    @Override
    public Object getItem(int index) {
        return this.strings.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    /**
     * For district, mandal and city type ids (10, 11, 12), keeps only the text before the first
     * comma, e.g. "Guntur, Andhra Pradesh" becomes "Guntur"; other types and empty input come back
     * unchanged.
     */
    private String getFollowName(String name, String typeId) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(typeId) && (typeId.equals("10") || typeId.equals("11") || typeId.equals("12"))) {
            String[] names = name.split(",");
            // split drops trailing empty parts, so a name of just "," gives an empty array and the
            // name is kept as it is.
            if (names.length > 0) {
                name = names[0];
            }
        }
        return name;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup viewGroup) {
        final LocationViewHolder holder;

        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.location_items,
                    null);

            // The holder is built once per inflated row; setData runs on every bind, so a recycled
            // row gets the current item and a fresh click listener.
            holder = new LocationViewHolder(this.context, convertView, this.strings, this.labelsMap);
            convertView.setTag(holder);

        } else {
            holder = (LocationViewHolder) convertView.getTag();
        }

        // Failures while filling a row, such as a null type from LabelHelper making the enum
        // switch throw, are only logged.
        try {
            this.setData(holder, index, this.strings);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private void setData(final LocationViewHolder holder, final int position, final List<CommunityLabelInfo> strings) {

        TypefaceUtils.setFontRegular(holder.locationName, this.context, strings.get(position).getLanguageId());
        TypefaceUtils.setFontRegular(holder.locationType, this.context, strings.get(position).getLanguageId());

        holder.locationName.setText(strings.get(position).getName());

        // Topic, genre and level-two genre share one caption; types with no case leave the caption
        // as it was.
        CommunityTypeEnum communityTypeEnumForId = LabelHelper.getCommunityTypeEnumForId(strings.get(position).getCommunityTypeId());
        switch (communityTypeEnumForId) {
            case LEVEL2GENRE:
            case TOPIC:
            case GENRE:
                holder.locationType.setText(R.string.topic);
                break;
            case CHANNEL:
                holder.locationType.setText(R.string.channel);
                break;
            case KEYWORD:
                holder.locationType.setText(R.string.keyword);
                break;
            case DISTRICT:
                holder.locationType.setText(R.string.district);
                break;
            case MANDAL:
                holder.locationType.setText(R.string.mandal);
                break;
            case STATE:
                holder.locationType.setText(R.string.state);
                break;
            case CITY:
                holder.locationType.setText(R.string.city);
                break;
            default:
                break;
        }
        String url = strings.get(position).getImageUrl();
        // An empty URL sets the placeholder explicitly, so a recycled row does not keep the
        // previous item's picture.
        if (!TextUtils.isEmpty(url)) {
            MetaDataImageLoader.getInstance().displayImage(strings.get(position).getImageUrl(), holder.lableImg, Utils.getDisplayImageOptionsLite());
        } else {
            holder.lableImg.setImageResource(R.drawable.placeholder);
        }
        if (!TextUtils.isEmpty(strings.get(position).getName())) {
            holder.locationName.setText(strings.get(position).getName());
        }

        // The key format must match the one used in the click listener, e.g. id "42" with type
        // "10" gives "42,10".
        if (this.labelsMap.containsKey(strings.get(position).getId() + "," + strings.get(position).getCommunityTypeId())) {
            holder.selctionImg.setImageResource(R.drawable.ic_radio_on_tick_tinted);
        } else {
            // The unselected icon follows night mode: 0 uses the dark variant, anything else the
            // light one.
            int nightMode = CountrySharedPreference.getInstance().getNightMode();
            if (nightMode==0){
                holder.selctionImg.setImageResource(R.drawable.ic_radio_off_dark);
            }else{
                holder.selctionImg.setImageResource(R.drawable.ic_radio_off_light);
            }

        }

        // The listener captures this bind's position and list, replacing any listener left on a
        // recycled row from an earlier item.
        holder.view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The bus event goes out before the map changes, for both selecting and
                // deselecting.
                BusHandler.getInstance().getBus().post("selection");
                if (LocationAdapter.this.labelsMap.containsKey(strings.get(position).getId() + "," + strings.get(position).getCommunityTypeId())) {
                    LocationAdapter.this.labelsMap.remove(strings.get(position).getId() + "," + strings.get(position).getCommunityTypeId());
                    int nightMode = CountrySharedPreference.getInstance().getNightMode();
                    if (nightMode==0){
                        holder.selctionImg.setImageResource(R.drawable.ic_radio_off_dark);
                    }else{
                        holder.selctionImg.setImageResource(R.drawable.ic_radio_off_light);
                    }
                } else {
                    // Selecting rewrites the item's own name to the trimmed form before storing
                    // it, so the list entry and the map value, which are one object, both carry
                    // the short name; the row text shows it on the next bind.
                    strings.get(position).setName(getFollowName(strings.get(position).getName(), strings.get(position).getCommunityTypeId()));
                    LocationAdapter.this.labelsMap.put(strings.get(position).getId() + "," + strings.get(position).getCommunityTypeId(), strings.get(position));
                    holder.selctionImg.setImageResource(R.drawable.ic_radio_on_tick_tinted);
                }
            }
        });

    }

    /**
     * Caches the row's views, found once when the row is inflated.
     */
    private static class LocationViewHolder {

        private Context holdercontext;
        private View view;
        private List<CommunityLabelInfo> string_array;
        private Map<String, CommunityLabelInfo> labelsMap;

        TextView locationName;
        TextView locationType;
        private ImageView selctionImg;
        private SelectableRoundedImageView lableImg;


        public LocationViewHolder(Context context, View view, List<CommunityLabelInfo> datastring, Map<String, CommunityLabelInfo> labelsMap) {
            this.holdercontext = context;
            this.view = view;
            this.string_array = datastring;
            this.locationName = (TextView) view.findViewById(R.id.location_name);
            this.locationType = (TextView) this.view.findViewById(R.id.typemodel);
            this.selctionImg = (ImageView) this.view.findViewById(R.id.selection_img);
            this.lableImg = (SelectableRoundedImageView) this.view.findViewById(R.id.label_img);
        }

    }

}
