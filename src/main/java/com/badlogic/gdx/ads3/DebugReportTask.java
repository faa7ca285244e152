/*
 * Sends one debug message on a new thread as the msg parameter of the stats address's
 * debugtoserver.jsp page.
 */
package com.badlogic.gdx.ads3;

final class DebugReportTask extends Thread {
    final String message;

    DebugReportTask(String msg) {
        this.message = msg;
    }

    @Override
    public void run() {
        HttpUtil.fetchContent(AdConfig.statsUrl + "debugtoserver.jsp?plat=" + AdConfig.platform + "&msg=" + message, "UTF-8");
    }
}
