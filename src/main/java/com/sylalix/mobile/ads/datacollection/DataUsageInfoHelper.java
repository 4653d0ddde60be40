package com.sylalix.mobile.ads.datacollection;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;

import com.sylalix.mobile.ads.datacollection.entity.DataUsageInfo;
import com.sylalix.mobile.appbase.AppContext;

public class DataUsageInfoHelper {
    public static DataUsageInfo getDataUsageInfo() {
        PackageManager manager = AppContext.getInstance().getPackageManager();
        DataUsageInfo dataUsageInfo = new DataUsageInfo();
        try {
            ApplicationInfo info = manager.getApplicationInfo(AppContext.getInstance().getPackageName(),
                    PackageManager.GET_META_DATA);
            dataUsageInfo.setDhRxBytes(TrafficStats.getUidRxBytes(info.uid));
            dataUsageInfo.setDhRxPacket(TrafficStats.getUidRxPackets(info.uid));
            dataUsageInfo.setDhTxBytes(TrafficStats.getUidTxBytes(info.uid));
            dataUsageInfo.setDhTxPackets(TrafficStats.getUidTxPackets(info.uid));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        dataUsageInfo.setMobileRxBytes(TrafficStats.getMobileRxBytes());
        dataUsageInfo.setMobileRxPackets(TrafficStats.getMobileRxPackets());
        dataUsageInfo.setMobileTxBytes(TrafficStats.getMobileTxBytes());
        dataUsageInfo.setMobileTxPackets(TrafficStats.getMobileTxPackets());

        dataUsageInfo.setTotalRxBytes(TrafficStats.getTotalRxBytes());
        dataUsageInfo.setTotalRxPackets(TrafficStats.getTotalRxPackets());
        dataUsageInfo.setTotalTxBytes(TrafficStats.getTotalTxBytes());
        dataUsageInfo.setTotalTxPackets(TrafficStats.getTotalTxPackets());
        return dataUsageInfo;
    }
}
