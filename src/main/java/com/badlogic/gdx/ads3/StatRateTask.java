/*
 * Sends one rate message on a new thread to the stats address's statrate.jsp page, tagged with the
 * platform.
 */
package com.badlogic.gdx.ads3;

final class StatRateTask extends Thread {
    final String message;

    StatRateTask(String msg) {
        this.message = msg;
    }

    @Override
    public void run() {
        HttpUtil.fetchContent(AdConfig.statsUrl + "statrate.jsp?plat=" + AdConfig.platform + "&msg=" + message, "UTF-8");
    }
}
