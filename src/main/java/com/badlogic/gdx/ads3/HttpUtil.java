/*
 * Performs a blocking HTTP GET and returns the body as text, or "" on a non-200 status or an early
 * failure.
 */
package com.badlogic.gdx.ads3;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.io.BufferedInputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {

    public static String fetchContent(String urlString, String charset) {
        if (Gdx.app.getType() == Application.ApplicationType.iOS) {
            if (urlString != null) {
                if (urlString.startsWith("http://")) {
                    urlString = urlString.replace("http://", "https://");
                }
            }
        }

        URL url = null;
        BufferedInputStream in = null;

        String result = "";
        try {
            url = new URL(urlString);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Connecting and each read give up after 10 seconds, so a caller's thread blocks for a
            // bounded time per step.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            int respCode = conn.getResponseCode();
            if (respCode == HttpURLConnection.HTTP_OK) {
                in = new BufferedInputStream(conn.getInputStream());
                int count = 0;
                byte[] buffer = new byte[100 * 1024];

                // Reads until the stream reports -1, decoding each chunk with the given charset
                // and appending it.
                while (count != -1) {
                    count = in.read(buffer);
                    if (count > 0) {
                        result += new String(buffer, 0, count, charset);
                    }
                }
            }

            Gdx.app.log("HttpUtil - getXMLContent -", url.toString() + ":" + respCode);
        } catch (Exception e) {
            // Exceptions are logged, not rethrown, so the caller gets whatever text was read
            // before the failure.
            Gdx.app.log("HttpUtil - getXMLContent -", urlString, e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }


        return result;
    }
}
