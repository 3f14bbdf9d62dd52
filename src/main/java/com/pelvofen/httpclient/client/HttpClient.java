/*
 * Builds the request JSON and posts it to the server, with settings read from the raw resource
 * http_config. createRequest merges device info, the API name, the session id, the software id,
 * the app params and the request params into one object. post sends that text as the form field
 * requestData and returns an AppResponse. The method never throws for I/O: a failure comes back as
 * the error in the AppResponse. Callers hold LOCK while building the request, as
 * AppHttpRequest.sendRequest does.
 */
package com.pelvofen.httpclient.client;

import android.content.Context;

import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.adapter.AppResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Properties;

/**
 * 组装请求报文并以表单 requestData=json 的方式POST到服务器
 * 服务器地址等配置读取 raw/http_config
 * 
 */
public class HttpClient {

    /**
     * This is a shared monitor; callers synchronize on it around createRequest.
     */
    public static final Object LOCK = new Object();

    /**
     * 20 000 ms is used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 20 * 1000;

    private String serverUrl;
    private String appKey;
    private String softwareId;
    private JSONObject deviceInfo;

    public HttpClient(Context context) {
        Properties config = new Properties();
        int id = context.getResources().getIdentifier("http_config", "raw", context.getPackageName());
        try {
            InputStream in = context.getResources().openRawResource(id);
            // When loading fails, the error is logged and the properties stay empty, so server_url
            // is null and appKey and softwareId fall back to "".
            config.load(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        serverUrl = config.getProperty("server_url");
        appKey = config.getProperty("app_key", "");
        softwareId = config.getProperty("software_id", "");
    }

    /**
     * @param deviceInfo 每个请求带上的设备信息 D T V
     */
    public final void setDeviceInfo(JSONObject deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Keys are written in a fixed order, and a later put replaces an earlier one. So a request
     * param named "S" overrides the session id, and app params can override TX or software_id.
     */
    public final JSONObject createRequest(String apiName, JSONObject params, JSONObject appParams) {
        JSONObject request = new JSONObject();
        try {
            putAll(request, deviceInfo);
            request.put("TX", apiName);
            String session = AbsHttpContext.getInstance().getSessionId();
            // A null session is sent as "", so the S key is always present.
            request.put("S", session == null ? "" : session);
            request.put("software_id", softwareId);
            putAll(request, appParams);
            putAll(request, params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    private static void putAll(JSONObject target, JSONObject source) throws JSONException {
        if (source == null) {
            return;
        }
        Iterator keys = source.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            // Values are copied by reference into the target.
            target.put(key, source.get(key));
        }
    }

    /**
     * 同步发送 在后台线程调用
     */
    public final AppResponse post(String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // Redirects are not followed, so a 3xx status comes back as is, and AppHttpResult then
            // rejects it as not 200.
            connection.setInstanceFollowRedirects(false);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setRequestProperty("K", appKey);
            OutputStream out = connection.getOutputStream();
            // The JSON is URL-encoded as UTF-8 after the requestData= prefix, matching the form
            // content type above.
            out.write(("requestData=" + URLEncoder.encode(body, "UTF-8")).getBytes("UTF-8"));
            out.close();
            int status = connection.getResponseCode();
            // For a status of 400 or more the body comes from the error stream, which can be null;
            // the body is then "".
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buf = new byte[4096];
                int len;
                while ((len = in.read(buf)) != -1) {
                    buffer.write(buf, 0, len);
                }
                in.close();
            }
            // Collected bytes are decoded as UTF-8 in a single step, so multi-byte characters
            // split across reads are not damaged.
            return new AppResponse(status, buffer.toString("UTF-8"), null);
        } catch (IOException e) {
            // Status 0 with a null body marks an I/O failure for AppHttpResult.
            return new AppResponse(0, null, e);
        } finally {
            if (connection != null) {
                // The connection is released on every path, including failure.
                connection.disconnect();
            }
        }
    }
}
