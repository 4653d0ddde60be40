/*
 * Shows language names as chips in a RecyclerView and lets the user pick one. The constructor
 * reads the stored comma-separated language ids into an ordered set, and setData highlights each
 * chip whose id is in that set. A tap replaces the set with the tapped id, passes the joined ids
 * to the fetchSelectedLanguage callback and then finishes the hosting Activity. The context must
 * therefore be an Activity, since the click handler casts it to one.
 */
package com.sylalix.mobile.settings;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.filterbean.InitialLanguageModel;
import com.sylalix.mobile.languages.LanguageSelectionActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MultiLanguagesAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<InitialLanguageModel> list;
    private Context context;
    private int globalcount = 0;
    private int row_index = -1;
    private LanguageSelectionActivity.fetchSelectedLanguage fetchLanguage;
    /**
     * Comma-separated language ids as read from CountrySharedPreference; after a tap it holds just
     * the tapped id.
     */
    private String selectedLanguages;
    /**
     * Parsed form of selectedLanguages; a LinkedHashSet keeps the ids in their stored order and
     * drops repeats.
     */
    private Set<String> newLanguages;

    public MultiLanguagesAdapterNew(ArrayList<InitialLanguageModel> list, Context context, LanguageSelectionActivity.fetchSelectedLanguage fetchLanguage) {
        this.list = list;
        this.context = context;
        this.fetchLanguage = fetchLanguage;
        selectedLanguages = CountrySharedPreference.getInstance().getMultiAppLanguageId();
        // Must run after selectedLanguages is read, otherwise the set would be built from null and
        // stay empty.
        appendData();
    }

    private void appendData() {
        if (newLanguages == null) {
            newLanguages = new LinkedHashSet<>();
        }
        // Clearing first lets the method run again without mixing in old ids, so the set always
        // mirrors the current selectedLanguages.
        newLanguages.clear();
        if (!TextUtils.isEmpty(selectedLanguages)) {
            // For "2,5,2" this yields 2, 5 and 2, which the set reduces to 2 and 5; String.split
            // drops trailing empty pieces, so "2,5," gives the same two ids.
            List<String> values = Arrays.asList(selectedLanguages.split(","));
            for (String value : values) {
                newLanguages.add(value);
            }
        }
    }

    /**
     * Joins the ids back into one comma-separated string, e.g. {"3","7"} builds "3,7," and the
     * trailing comma is cut to give "3,7"; a null or empty set returns "1" instead.
     */
    private String createLanguageSelection(Set<String> newLanguages) {
        if(newLanguages != null && newLanguages.size() != 0) {
            StringBuilder idStr = new StringBuilder();
            for (String language : newLanguages) {
                idStr.append(language + ",");
            }
            return idStr.substring(0, idStr.length() - 1).toString();
        } else {
            return "1";
        }
    }

    public class LanguagesViewHolder extends RecyclerView.ViewHolder {

        public TextView languagesView;
        public LinearLayout linearLayout;

        public LanguagesViewHolder(View view) {
            super(view);
            languagesView = (TextView) view.findViewById(R.id.tv_language_name);
            linearLayout = (LinearLayout) view.findViewById(R.id.linear_layout);
        }
    }

    private void setData(final LanguagesViewHolder holder, final InitialLanguageModel initialLanguageModel, final int position) {
        if (initialLanguageModel != null) {
            holder.languagesView.setText(initialLanguageModel.getName());
            // A chip is highlighted when its id is one of the ids in selectedLanguages.
            if(!TextUtils.isEmpty(selectedLanguages) && newLanguages.contains(String.valueOf(initialLanguageModel.getId()))){
                holder.linearLayout.setBackgroundResource(R.drawable.shape_chip_language_gradient);
                holder.languagesView.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                holder.linearLayout.setBackgroundResource(R.drawable.shape_chip_language);
                // Unselected chips get black text when night mode is 0 and white text for any
                // other value, so the label stays readable on the plain chip background.
                if(CountrySharedPreference.getInstance().getNightMode() == 0) {
                    holder.languagesView.setTextColor(context.getResources().getColor(R.color.black));
                }else {
                    holder.languagesView.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap makes this a single selection: the previous ids are dropped before the
                // tapped id is added.
                newLanguages.clear();
                newLanguages.add(String.valueOf(initialLanguageModel.getId()));
                holder.linearLayout.setBackgroundResource(R.drawable.shape_chip_language_gradient);
                holder.languagesView.setTextColor(context.getResources().getColor(R.color.white));
                selectedLanguages = String.valueOf(initialLanguageModel.getId());
                // The set holds exactly one id at this point, so the callback receives that id
                // alone; the call is skipped only when no callback was supplied.
                if(!CollectionUtils.isEmpty(newLanguages) && fetchLanguage != null){
                    fetchLanguage.selectedLanguages(createLanguageSelection(newLanguages));
                }
                // Rebinds every row so the previously highlighted chip loses its gradient before
                // the Activity closes.
                notifyDataSetChanged();
                ((Activity) context).setResult(Activity.RESULT_CANCELED);
                ((Activity)context).finish();
            }
        });

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LanguagesViewHolder) {
            setData((LanguagesViewHolder) holder, list.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_multiple_language, parent, false);
        return new MultiLanguagesAdapterNew.LanguagesViewHolder(itemView);
    }

    @Override
    public long getItemId(int position) {
        // Uses the adapter position itself as the item id.
        return position;
    }
}
