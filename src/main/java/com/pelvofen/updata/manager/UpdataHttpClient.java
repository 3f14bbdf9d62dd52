/*
 * HTTP helpers for the update feature. postRequestData stores the config statically and posts a
 * form with one field, requestData, holding a JSON description of the app. It uses the config's
 * client or builds a pooled DefaultHttpClient, returns the body text, and gives null after a
 * network failure. A client it built itself is shut down before it returns. downloadFile streams a
 * URL into a file and reports through a Handler: what 1 for progress, what 3 for done. Both
 * methods raise errors through sneakyThrow, so checked exceptions can escape without being
 * declared.
 */
package com.pelvofen.updata.manager;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pelvofen.updata.manager.exception.UpdataHttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Http 操作
 *
 */
public final class UpdataHttpClient {
    private static final boolean DEBUG = UpdataConstants.DEBUG;

    /**
     * Set by createHttpClient and cleared at the end of postRequestData, so each call that lacks a
     * config client builds a new pool.
     */
    private static ThreadSafeClientConnManager connManager = null;
    private static BasicHttpParams httpParams = null;
    private static DefaultHttpClient httpClient = null;
    /**
     * The config from the most recent postRequestData call; the K header reads the app key from
     * it.
     */
    private static UpdateConfig config;

    /**
     * post方式向服务器请求数据
     *
     * @return 服务器返回的JSON字符串
     */
    public static String postRequestData(UpdateConfig config) {
        UpdataHttpClient.config = config;
        // When the config supplies no client, a new pooled client is built for this call.
        DefaultHttpClient client = config.getHttpClient() == null ? createHttpClient() : config.getHttpClient();
        HttpPost post = new HttpPost(config.getUrl()); // 向url提交post请求
        // 限制服务器返回的数据格式
        post.addHeader("Accept", "application/xml");
        post.addHeader("K", UpdataHttpClient.config.getAppKey());

        HttpResponse response;
        String serverData = null;
        try {
            post.setEntity(buildFormEntity(config));
            response = client.execute(post);
            int responseCode = response.getStatusLine().getStatusCode();
            // A non-200 status aborts the request and throws whatever
            // UpdataHttpException.fromStatusCode returns.
            if (responseCode != HttpStatus.SC_OK) {
                post.abort();
                throw sneakyThrow(UpdataHttpException.fromStatusCode(responseCode));
            }
            HttpEntity entity = response.getEntity();
            serverData = EntityUtils.toString(entity);
            // Consuming the entity after reading it releases the connection back to the connection
            // manager.
            entity.consumeContent();

        } catch (ConnectTimeoutException connException) {
            connException.printStackTrace();
            post.abort();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {

            }
        } catch (IOException e) {
            e.printStackTrace();
            post.abort();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e1) {

            }
        }
        // Only a client built by createHttpClient is recorded in the static field, so a client
        // supplied by the config is never shut down here.
        if (httpClient != null) {
            // 当不再使用HttpClient对象时，就是调用它的getConnectionManager()方法来获取一个ClientConnectionManager，
            // ClientConnectionManager 管理连接，其中包含一个连接池，调用ClientConnectionManager的shutdown方法来关闭所有打开的连接并释放资源。
            httpClient.getConnectionManager().shutdown();

            httpClient = null;
            connManager = null;
            httpParams = null;
        }
        if (DEBUG)
            Log.d("UpdataHttpClient", "UpdataHttpClient:  " + serverData);
        return serverData;
    }

    private static UrlEncodedFormEntity buildFormEntity(UpdateConfig config) throws UnsupportedEncodingException {
        JSONObject json = new JSONObject();
        try {
            json.put("D", config.getDeviceId());
            json.put("T", "1");
            json.put("V", config.getAppVersion());
            json.put("TX", config.getApiName());
            json.put("software_id", config.getSoftwareId());
            json.put("app_version", config.getAppVersion());
            json.put("zip_version", config.getZipVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (DEBUG)
            Log.d("UpdataHttpClient", json.toString());
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The JSON is sent as one URL-encoded form parameter, requestData, encoded as UTF-8.
        params.add(new BasicNameValuePair("requestData", json.toString()));
        return new UrlEncodedFormEntity(params, HTTP.UTF_8);
    }

    /**
     * Synchronized on the class, so two threads cannot overwrite the static manager and client
     * fields at the same time.
     */
    private static synchronized DefaultHttpClient createHttpClient() {
        final BasicHttpParams params = createHttpParams();
        final SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory
                .getSocketFactory(), 80));

        registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        // The manager uses the first params object. The client then gets a second one from another
        // createHttpParams call, which also leaves the static httpParams pointing at that second
        // object.
        connManager = new ThreadSafeClientConnManager(params, registry);
        httpClient = new DefaultHttpClient(connManager, createHttpParams());
        return httpClient;
    }

    /**
     * 创建http 参数
     *
     * @return http 参数
     */
    private static BasicHttpParams createHttpParams() {
        httpParams = new BasicHttpParams();
        HttpConnectionParams.setStaleCheckingEnabled(httpParams, true);// 设置一次查看过时联接
        // Connect and read timeouts are 20 seconds each, the socket buffer is 16 KB, and redirects
        // and authentication are turned off.
        HttpConnectionParams.setConnectionTimeout(httpParams, 20000);// 超时连接
        HttpConnectionParams.setSoTimeout(httpParams, 20000);// 超时读取
        HttpConnectionParams.setSocketBufferSize(httpParams, 8192 * 2);// 套接字缓冲
        HttpClientParams.setRedirecting(httpParams, false);// 不重定向
        HttpClientParams.setAuthenticating(httpParams, false);// 不验证授权
        HttpProtocolParams.setUserAgent(httpParams, "health");
        return httpParams;
    }

    /**
     * 下载文件
     * @param apkUrl
     * @param saveFile
     */
    public static void downloadFile(String apkUrl, File saveFile, Handler handler) {
        HttpURLConnection conn = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(apkUrl).openConnection();
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            // A non-200 status throws a plain Exception that the catches below do not handle; it
            // leaves the method after the finally block runs.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw sneakyThrow(new Exception("下载失败"));
            }
            // This is -1 when the server sends no length. An existing file can then never match,
            // so it is deleted and downloaded again.
            int contentLen = conn.getContentLength();
            if (saveFile.exists()) {
                // A file whose length matches is taken as already downloaded: done (what 3) is
                // sent at once and nothing is read.
                if (contentLen == saveFile.length()) {
                    handler.sendEmptyMessage(3);
                    return;
                }
                saveFile.delete();
            }
            saveFile.createNewFile();
            in = conn.getInputStream();
            out = new FileOutputStream(saveFile, false);
            byte[] b = new byte[4096];
            int readSize = 0;
            int bytesum = 0;
            int progressSize = 0;
            // read returns -1 at end of stream, which ends the loop.
            while ((readSize = in.read(b)) > 0) {
                out.write(b, 0, readSize);
                progressSize += readSize;
                bytesum += readSize;
                // 每累计约20KB通知一次下载进度
                if (progressSize > 1024 * 20) {
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    // arg1 carries the total length, which may be -1, and arg2 the bytes written
                    // so far.
                    msg.arg1 = contentLen;
                    msg.arg2 = bytesum;
                    handler.sendMessage(msg);
                    progressSize = 0;
                }
            }
            handler.sendEmptyMessage(3);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // Malformed-URL and I/O failures are replaced by a generic Exception with the same
            // text as the status failure, so the original cause is not passed on.
            throw sneakyThrow(new Exception("下载失败"));
        } catch (IOException e) {
            e.printStackTrace();
            throw sneakyThrow(new Exception("下载失败"));
        } finally {
            // The connection is closed before the streams. An exception from either close is
            // thrown from finally and replaces any exception already on its way out.
            if (conn != null) {
                conn.disconnect();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e1) {
                    throw sneakyThrow(e1);
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    throw sneakyThrow(e1);
                }
            }
        }
    }

    /**
     * 抛出异常而不需要声明受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable is rethrown unchanged. Callers
        // write "throw sneakyThrow(...)" only so the compiler sees the statement ends; the
        // RuntimeException return is never produced.
        throw (T) thrown;
    }
}
