/*
 * Rebuilds the user's saved location selection off the main thread. loadAsync posts
 * loadSynchronously to the IO thread. That method reads the stored CommunityLocation from
 * UserSharedPref and, depending on which ids it carries, looks up the state, the district and a
 * list of child locations in LabelsDatabase. It then invokes Callback through the main-thread
 * handler.
 */
package com.sylalix.mobile.home.initial;

import android.text.TextUtils;

import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.facebook.UserSharedPref;

import java.util.List;

public class FetchPersistenceLocations {
    public interface Callback {
        void onPersistenceLocationReadSuccess(List<CommunityLocation> locationPredicate, CommunityLocation selectedLocation, CommunityLocation selectedState, CommunityLocation selectedDistrict);
        void onPersistenceLocationReadFailure(Exception e);
    }
    /**
     * When UserSharedPref holds no location, neither callback method is called, so the caller
     * receives no result at all.
     */
    private void loadSynchronously(Callback callback) {
        try {
            CommunityLocation selectedLocation = UserSharedPref.getInstance().getCommunityLocation();
            CommunityLocation selectedDistrict = null, selectedState = null;
            List<CommunityLocation> locationPredicate = null;

            if(selectedLocation!=null) {
                // There are three cases. With skipDistrictSelection and a state id, the method
                // fetches the state and that state's districts. Otherwise, a state id plus a
                // district id fetch both objects and the district's talukas. A state id alone
                // fetches only the state, and the list stays null. Values that are not fetched
                // reach the callback as null.
                if (selectedLocation.isSkipDistrictSelection()) {
                    if (!TextUtils.isEmpty(selectedLocation.getStateId())){
                        selectedDistrict = null;
                        selectedState = LabelsDatabase.getInstance().getSateObj(selectedLocation.getStateId());
                        locationPredicate = LabelsDatabase.getInstance().getDistrictsList(selectedLocation.getStateId());
                    }
                } else if (!TextUtils.isEmpty(selectedLocation.getStateId()) && !TextUtils.isEmpty(selectedLocation.getDistrictId())) {
                    selectedState = LabelsDatabase.getInstance().getSateObj(selectedLocation.getStateId());
                    selectedDistrict = LabelsDatabase.getInstance().getDistrictObj(selectedLocation.getDistrictId());
                    locationPredicate = LabelsDatabase.getInstance().getTalukasList(selectedLocation.getDistrictId());
                } else if (!TextUtils.isEmpty(selectedLocation.getStateId())){
                    selectedState = LabelsDatabase.getInstance().getSateObj(selectedLocation.getStateId());
                }
                // The lambda below can capture only effectively final locals, so the reassigned
                // variables are first copied into finals.
                List<CommunityLocation> finalLocationPredicate = locationPredicate;

                CommunityLocation finalSelectedDistrict = selectedDistrict;
                CommunityLocation finalSelectedState = selectedState;
                AppContext.getInstance().mainThreadHandler.post(() -> callback.onPersistenceLocationReadSuccess(finalLocationPredicate,selectedLocation, finalSelectedState, finalSelectedDistrict));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions from the preference or database reads are printed and then reported on
            // the main thread.
            AppContext.getInstance().mainThreadHandler.post(() -> callback.onPersistenceLocationReadFailure(e));
        }
    }

    public void loadAsync(Callback callback){
        AppContext.getInstance().ioThread.post(()->loadSynchronously(callback));
    }
}
