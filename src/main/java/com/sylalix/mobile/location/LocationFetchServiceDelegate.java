/*
 * Collects the device's position in two independent ways when the service runs: a last-known fused
 * location and a snapshot of nearby cell towers. doWork builds and connects a GoogleApiClient, and
 * its onConnected callback later posts a last-known-location lookup. A non-zero fix is written to
 * LocationResults and logged as an analytics event, then the client is disconnected. Meanwhile
 * doWork reads carrier codes and cell info from TelephonyManager on the calling thread, and stores
 * the model as JSON in LabelCache if at least one tower was captured. The service callback is
 * signalled as soon as doWork returns, without waiting for the fused location.
 */
package com.sylalix.mobile.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.CrashlyticsLogger;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.PVServiceDelegate;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.community.util.LabelCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocationFetchServiceDelegate extends PVServiceDelegate implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener
{
    /**
     * Created lazily by buildGoogleApiClient and never set back to null, so clearGoogleClient only
     * disconnects it, and a later doWork on this delegate reconnects the same instance.
     */
    private GoogleApiClient googleApiClient;
    protected final void addLogsForCrashlytics(String log)
    {
        CrashlyticsLogger.log(log);
    }

    /**
     * Leaves a Crashlytics breadcrumb that records whether the service was started with a null
     * intent.
     */
    private void addLogsForCrashlytics(boolean isNull)
    {
        String log = (!isNull) ? "onHandleIntent - LocationFetchIntentService" :
                "onHandleIntent - LocationFetchIntentService - intent null";
        addLogsForCrashlytics(log);
    }

    public LocationFetchServiceDelegate() {
    }

    /**
     * Builds the client only when absent. It registers this delegate for connection callbacks,
     * which is how onConnected starts the location lookup.
     */
    private void buildGoogleApiClient() {
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(AppContext.getInstance())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }

    }

    /**
     * On Android 12 (S) and later, users can grant only approximate location, so either fine or
     * coarse permission is accepted there; earlier versions require fine. For example, coarse-only
     * returns true on S but false on R.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if ((ContextCompat.checkSelfPermission(AppContext.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(AppContext.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        } else {
            if (ContextCompat.checkSelfPermission(AppContext.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void getLastKnownLocation() {
        // The lookup goes through AppContext.postParallelIO instead of running inside the
        // connection callback.
        AppContext.postParallelIO(() -> getLastKnownLocationAsync());
    }

    /**
     * Disconnects but keeps the instance, so the field stays non-null for reuse.
     */
    private void clearGoogleClient() {
        if (googleApiClient != null)
            googleApiClient.disconnect();
    }

    /**
     * The lint warning is suppressed because checkPermission guards the only location call in this
     * method.
     */
    @SuppressLint("MissingPermission")
    private void getLastKnownLocationAsync() {
        if (checkPermission()) {
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(AppContext.getInstance());
            fusedLocationProviderClient.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // A null location, for example when no fix is cached, writes nothing
                            // and disconnects the client.
                            if (location != null){
                                LocationFetchServiceDelegate.this.writeActualLocation(location);
                            } else {
                                clearGoogleClient();
                            }
                        }
                    });
        } else {
            clearGoogleClient();
        }
    }

    /**
     * A latitude or longitude of exactly zero is treated as no usable fix and not stored, so (0.0,
     * 12.5) is skipped. Stored values are the String.valueOf form of the doubles, such as 48.8566
     * becoming "48.8566". The client is disconnected in both cases.
     */
    private void writeActualLocation(Location location) {
        if (location != null &&
                location.getLatitude() != 0 &&
                location.getLongitude() != 0) {
            LocationResults instance =  LocationResults.getInstance();
            instance.setLatitude(String.valueOf(location.getLatitude()));
            instance.setLongitude(String.valueOf(location.getLongitude()));
            logLocation(String.valueOf(location.getLatitude()),String.valueOf(location.getLongitude()));
        }
        clearGoogleClient();
    }

    /**
     * Sends the coordinates as the "trk_location" analytics event, using the bundle built by
     * AnalyticsUtil.
     */
    private void logLocation(String latitude,String longitude){
        Bundle params = AnalyticsUtil.getLocationBundle(latitude,longitude);
        AnalyticsHelper.getInstance().logEvent("trk_location", params);
    }

    /**
     * No location updates are requested anywhere in this class, so this listener method has
     * nothing to handle.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Returns a model that is never null. It holds the carrier's country and network codes, a
     * radio type, and one tower entry per reported cell. Any exception is swallowed, and the model
     * is returned as filled so far.
     */
    private CellIdLocationsModel getLocationFromCellTowers(){
        CellIdLocationsModel cellIdLocationsModel = new CellIdLocationsModel();
        try{
            String radioType = "";
            TelephonyManager telephonyManager = (TelephonyManager) AppContext.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            String homeMobileCountryCode = "";
            String homeMobileNetworkCode = "";
            String carrierName = "";
            String carrier = "";
            if(telephonyManager != null){
                // The operator string starts with a three-digit country code followed by the
                // network code. For example, "310260" splits into "310" and "260", and parsing
                // "23402" gives "234" and "2" because the leading zero is dropped.
                carrier =  telephonyManager.getNetworkOperator();
                if (!TextUtils.isEmpty(carrier)) {
                    homeMobileCountryCode =
                            carrier.substring(0, 3);
                    homeMobileNetworkCode =
                            carrier.substring(3);
                    // A non-numeric operator string makes parseInt throw. The catch below then
                    // returns the model without codes or towers.
                    homeMobileCountryCode = String.valueOf(Integer.parseInt(homeMobileCountryCode));
                    homeMobileNetworkCode = String.valueOf(Integer.parseInt(homeMobileNetworkCode));
                    cellIdLocationsModel.setHomeMobileCountryCode(homeMobileCountryCode);
                    cellIdLocationsModel.setHomeMobileNetworkCode(homeMobileNetworkCode);
                }
                carrierName = telephonyManager.getNetworkOperatorName();
                int type = telephonyManager.getPhoneType();
                // Phone types not matched here leave radioType empty.
                switch (type) {
                    case TelephonyManager.PHONE_TYPE_CDMA:
                        radioType = "cdma";
                        break;
                    case TelephonyManager.PHONE_TYPE_GSM:
                        radioType = "gsm";
                        break;
                    case TelephonyManager.PHONE_TYPE_NONE:
                        radioType = "";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        radioType = "lte";
                        break;
                }
                cellIdLocationsModel.setCarrier(carrier);
                cellIdLocationsModel.setRadioType(radioType);
                cellIdLocationsModel.setConsiderIp("true");

                // Cell info is read only with coarse location permission. Without it, the model
                // has carrier fields but no towers, and doWork then stores nothing.
                if(ContextCompat.checkSelfPermission(AppContext.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    List<CellInfo> cellInfoList = telephonyManager.getAllCellInfo();
                    // A null or empty cell list returns without towers, which doWork treats as
                    // nothing to store.
                    if (CollectionUtils.isEmpty(cellInfoList)) return cellIdLocationsModel;
                    List <CellTowersModel> cellTowersModelList = new ArrayList<>();
                    for(CellInfo info : cellInfoList) {
                        // For LTE cells, the cell identity (CI) is used as the cell id, and the
                        // tracking area code fills the location area code.
                        if (info instanceof CellInfoLte) {
                            CellSignalStrengthLte cellSignalStrengthLte = ((CellInfoLte) info).getCellSignalStrength();
                            CellIdentityLte cellIdentityLte = ((CellInfoLte) info).getCellIdentity();
                            String cellId = String.valueOf(cellIdentityLte.getCi());
                            String locationAreaCode = String.valueOf(cellIdentityLte.getTac());
                            String mobileCountryCode = String.valueOf(cellIdentityLte.getMcc());
                            String mobileNetworkCode = String.valueOf(cellIdentityLte.getMnc());
                            String signalStrength = String.valueOf(cellSignalStrengthLte.getDbm());
                            CellTowersModel cellTowersModel = new CellTowersModel();
                            cellTowersModel.setCellId(cellId);
                            cellTowersModel.setLocationAreaCode(locationAreaCode);
                            cellTowersModel.setMobileCountryCode(mobileCountryCode);
                            cellTowersModel.setMobileNetworkCode(mobileNetworkCode);
                            cellTowersModel.setSignalStrength(signalStrength);
                            cellTowersModelList.add(cellTowersModel);
                        } else if(info instanceof CellInfoGsm) {
                            CellSignalStrengthGsm cellSignalStrengthGsm = ((CellInfoGsm) info).getCellSignalStrength();
                            CellIdentityGsm cellIdentityGsm = ((CellInfoGsm) info).getCellIdentity();
                            String cellId = String.valueOf(cellIdentityGsm.getCid());
                            String locationAreaCode = String.valueOf(cellIdentityGsm.getLac());
                            String mobileCountryCode = String.valueOf(cellIdentityGsm.getMcc());
                            String mobileNetworkCode = String.valueOf(cellIdentityGsm.getMnc());
                            String signalStrength = String.valueOf(cellSignalStrengthGsm.getDbm());
                            CellTowersModel cellTowersModel = new CellTowersModel();
                            cellTowersModel.setCellId(cellId);
                            cellTowersModel.setLocationAreaCode(locationAreaCode);
                            cellTowersModel.setMobileCountryCode(mobileCountryCode);
                            cellTowersModel.setMobileNetworkCode(mobileNetworkCode);
                            cellTowersModel.setSignalStrength(signalStrength);
                            cellTowersModelList.add(cellTowersModel);
                        } else if (info instanceof CellInfoWcdma) {
                            CellSignalStrengthWcdma cellSignalStrengthWcdma = ((CellInfoWcdma) info).getCellSignalStrength();
                            CellIdentityWcdma cellIdentityWcdma = ((CellInfoWcdma) info).getCellIdentity();
                            String cellId = String.valueOf(cellIdentityWcdma.getCid());
                            String locationAreaCode = String.valueOf(cellIdentityWcdma.getLac());
                            String mobileCountryCode = String.valueOf(cellIdentityWcdma.getMcc());
                            String mobileNetworkCode = String.valueOf(cellIdentityWcdma.getMnc());
                            String signalStrength = String.valueOf(cellSignalStrengthWcdma.getDbm());
                            CellTowersModel cellTowersModel = new CellTowersModel();
                            cellTowersModel.setCellId(cellId);
                            cellTowersModel.setLocationAreaCode(locationAreaCode);
                            cellTowersModel.setMobileCountryCode(mobileCountryCode);
                            cellTowersModel.setMobileNetworkCode(mobileNetworkCode);
                            cellTowersModel.setSignalStrength(signalStrength);
                            cellTowersModelList.add(cellTowersModel);
                        } else {
                            // CDMA cells fall into this branch too, so they are added with empty
                            // fields like any other unmatched type.
                            if (info instanceof CellInfoCdma) {
                                CellSignalStrengthCdma cellSignalStrengthCdma = ((CellInfoCdma) info).getCellSignalStrength();
                                CellIdentityCdma cellIdentityCdma = ((CellInfoCdma) info).getCellIdentity();
                                double latitude = cellIdentityCdma.getLatitude();
                                double longitude = cellIdentityCdma.getLongitude();

                                int dbm = cellSignalStrengthCdma.getDbm();
                            }
                            // Other cell types are still recorded, with empty values
                            CellTowersModel cellTowersModel = new CellTowersModel();
                            cellTowersModel.setCellId("");
                            cellTowersModel.setLocationAreaCode("");
                            cellTowersModel.setMobileCountryCode("");
                            cellTowersModel.setMobileNetworkCode("");
                            cellTowersModel.setSignalStrength("");
                            cellTowersModelList.add(cellTowersModel);
                        }
                    }
                    // Each cell in the input adds exactly one entry, so the tower list is as long
                    // as the cell info list.
                    cellIdLocationsModel.setCellTowers(cellTowersModelList);
                }
            }
        }catch (Exception e){
            // Exceptions are only printed in debug builds, and the model is still returned.
            ThrowableX.printStackTraceIfDebug(e);
        }
        return cellIdLocationsModel;
    }

    /**
     * The client is connected before the cell scan. Connecting is asynchronous, so the fused
     * lookup can proceed while telephony data is read.
     */
    private void doWork(@Nullable Intent intent)
    {
        buildGoogleApiClient();
        addLogsForCrashlytics((intent == null));
        if(googleApiClient != null)googleApiClient.connect();
        CellIdLocationsModel cellIdLocationsModel = getLocationFromCellTowers();
        // When no tower was captured, the previously cached cell location stays in LabelCache.
        if(cellIdLocationsModel == null || CollectionUtils.isEmpty(cellIdLocationsModel.getCellTowers())) return;
        Gson gson = new Gson();
        // Gson serializes the model's fields into the JSON string kept by LabelCache.
        LabelCache.getInstance().setCellLocationModel(gson.toJson(cellIdLocationsModel));

    }

    @Override
    protected void doWorkContinue(@NonNull Context context, @Nullable Intent intent, @NonNull Map<String, Object> data, @NonNull AsyncServiceWorkCallback callback)
    {
        doWork(intent);
        // doWork returns once the cell scan is done, so the work is reported finished while the
        // fused location may still arrive later through onConnected.
        callback.doneWork();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        getLastKnownLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * A failed connection triggers no lookup, so only cell tower data is produced on that run.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
