/*
 * Reports one ad click on a new thread by requesting the stats address's adclick.jsp page with the
 * configured platform and imei plus the ad's name, type and position, logging any exception's
 * message.
 */
package com.badlogic.gdx.ads3;

import com.badlogic.gdx.Gdx;

final class AdClickTask extends Thread {
    final String adName;
    final String adType;
    final String position;

    AdClickTask(String adName, String adType, String position) {
        this.adName = adName;
        this.adType = adType;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            HttpUtil.fetchContent(AdConfig.statsUrl + "adclick.jsp?plat=" + AdConfig.platform + "&"
                    + "imei=" + AdConfig.imei + "&ad=" + adName + "&adType="
                    + adType + "&pos=" + position, "UTF-8");
        } catch (Exception e) {
            Gdx.app.log("", e.getMessage());
        }
    }
}
