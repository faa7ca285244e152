package com.badlogic.gdx.ads3;

final class DebugReportTask extends Thread {
    final String message;

    DebugReportTask(String msg) {
        this.message = msg;
    }

    @Override
    public void run() {
        HttpUtil.fetchContent(AdConfig2.statsUrl + "debugtoserver.jsp?plat=" + AdConfig2.platform + "&msg=" + message, "UTF-8");
    }
}
