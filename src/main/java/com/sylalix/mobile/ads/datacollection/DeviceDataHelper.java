package com.sylalix.mobile.ads.datacollection;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.ads.datacollection.entity.AppInfo;
import com.sylalix.mobile.ads.datacollection.entity.DeviceData;
import com.sylalix.mobile.ads.datacollection.utils.JsonUtils;
import com.sylalix.mobile.ads.engine.domain.entity.PublicEncryptionKey;
import com.sylalix.mobile.ads.engine.repo.dto.config.ClientInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DeviceDataHelper {
    private final DeviceData deviceData;
    private PublicEncryptionKey encryptionKey;

    DeviceDataHelper(
            List<AppInfo> currentApps,
            List<AppInfo> previousApps,
            ClientInfo currentClientInfo,
            PublicEncryptionKey publicEncryptionKey) {
        this.deviceData = new DeviceData(currentClientInfo);
        this.encryptionKey = publicEncryptionKey;
        if (CollectionUtils.isEmpty(previousApps)) {
            deviceData.setAllApps(currentApps);
        } else {
            HashMap<AppInfo, String> currentAppsMap = listToHashMap(currentApps);
            HashMap<AppInfo, String> previousAppsMap = listToHashMap(previousApps);
            for (Map.Entry<AppInfo, String> currEntry : currentAppsMap.entrySet()) {
                if (currEntry != null) {
                    if (!previousAppsMap.containsKey(currEntry.getKey())) {
                        deviceData.addInstalledApp(currEntry.getKey());
                    } else {
                        if (previousAppsMap.get(currEntry.getKey()) != null && !previousAppsMap
                                .get(currEntry.getKey()).equals(currEntry.getValue())) {
                            deviceData.addUpdatedApps(currEntry.getKey());
                        }
                        previousAppsMap.remove(currEntry.getKey());
                    }
                }
            }
            deviceData.setUninstalledApps(previousAppsMap.keySet());
        }
    }

    private static HashMap<AppInfo, String> listToHashMap(List<AppInfo> appInfos) {
        HashMap<AppInfo, String> appVersionMap = new HashMap<>();
        for (AppInfo currentApp : appInfos) {
            if (currentApp != null) {
                appVersionMap.put(currentApp, currentApp.getVersionName());
            }
        }
        return appVersionMap;
    }

    protected String getEncryptedAppsOnDeviceData() {
        if (this.deviceData == null) {
            return null;
        }
        String encryptedDeviceData = null;
        try {
            String deviceDataAsJson = JsonUtils.toJson(this.deviceData);
            //encrypt
            DataEncryption dataEncryption = new DataEncryption(encryptionKey.getKey(), encryptionKey.getVersion());
            encryptedDeviceData = dataEncryption.encryptData(deviceDataAsJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedDeviceData;
    }
}
