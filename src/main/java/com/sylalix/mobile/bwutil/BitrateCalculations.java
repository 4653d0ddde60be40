package com.sylalix.mobile.bwutil;

import com.sylalix.mobile.pvutil.helper.StaticConfig;
import com.sylalix.mobile.pvutil.helper.StaticConfigDataProvider;
import com.sylalix.mobile.pvutil.model.entity.upgrade.BitrateExpressionKt;

import java.util.Map;

public class BitrateCalculations {

    /**
     * The quality name (an AppConnectionQuality) of a bitrate in kbps: the first entry of the
     * speed-quality map, ascending thresholds, that the bitrate does not exceed; above them all,
     * the last one. The static config's map is used when it has one.
     */
    public static String connectionQualityFrom(double bitrateKbps) {
        StaticConfig config = StaticConfigDataProvider.getInstance() != null ? StaticConfigDataProvider.getInstance().getStaticConfig() : null;
        Map<String, String> map = config != null && config.getSpeedQualityMapV2() != null && !config.getSpeedQualityMapV2().isEmpty()
                ? config.getSpeedQualityMapV2() : BitrateExpressionKt.getPRELOAD_SPEED_QUALITY_MAP();
        String quality = null;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            quality = BitrateExpressionKt.adjust(entry.getValue());
            try {
                if (bitrateKbps <= Double.parseDouble(entry.getKey())) {
                    break;
                }
            } catch (NumberFormatException ignored) {
                // a threshold that is no number is skipped
            }
        }
        return quality;
    }
}
