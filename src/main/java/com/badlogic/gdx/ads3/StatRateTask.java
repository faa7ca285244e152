package com.badlogic.gdx.ads3;

final class StatRateTask extends Thread {
    final String message;

    StatRateTask(String msg) {
        this.message = msg;
    }

    @Override
    public void run() {
        HttpUtil.fetchContent(AdConfig2.statsUrl + "statrate.jsp?plat=" + AdConfig2.platform + "&msg=" + message, "UTF-8");
    }
}
