/*
 * Supports a WebView in two ways. It serves requests for the resource host from files under
 * AppConfig.RESOURCE_DIR, falling back to the given response when no matching file lies inside
 * that directory. It also handles page URLs with the rubik-x scheme: their decoded JSON body names
 * a plugin method, and the call is passed on to the matching JSUtils method. Other URLs are loaded
 * into the view.
 */
package com.lanbevo.patient.utils;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.lanbevo.patient.AppConfig;
import com.lanbevo.patient.activity.home.model.PGMethodModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewUtils {
    /**
     * Replaced in the constructor by the map that AssetsUtils.loadFileMap builds from the resource
     * directory.
     */
    public HashMap<String, String> assetsMap = new HashMap<String, String>();

    public String baseUrl = "http://resources.webapp.example";

    public WebViewUtils() {
        File resourceDir = new File(AppConfig.RESOURCE_DIR);
        assetsMap = AssetsUtils.loadFileMap(resourceDir);
    }

    // Serves resource-host URLs from the local resource directory when the file is present
    public final WebResourceResponse resolveResource(final WebResourceResponse response, final String url) throws FileNotFoundException {
        if (url.startsWith("http://resources.webapp.example")) {
            // Strips baseUrl.length() characters, so baseUrl must stay equal to the prefix checked
            // above. Example: prefix plus "/js/app.js" maps to RESOURCE_DIR + "/js/app.js".
            String assetUrl = url.substring(baseUrl.length());
            File file = new File(AppConfig.RESOURCE_DIR + assetUrl);

            // The file must exist and resolve inside the resource directory, or the given response
            // is returned instead. A file removed between the check and the open throws
            // FileNotFoundException.
            if (file.exists() && isWithin(new File(AppConfig.RESOURCE_DIR), file)) {
                FileInputStream is = new FileInputStream(file);
                // The stream is handed to the response for the WebView to read and is not closed
                // here. The MIME type is guessed from the file name and can be null for unknown
                // extensions.
                return new WebResourceResponse(URLConnection.guessContentTypeFromName(file.getName()), "UTF-8", is);
            }
        }
        return response;
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. The trailing
     * separator stops a sibling directory whose name merely starts with the base name from
     * matching. An IOException counts as outside.
     */
    private static boolean isWithin(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch(IOException e) {
            return false;
        }
    }
    
    // Dispatches "rubik-x:" plugin calls from the page; any other URL is loaded normally
    public static void handleUrl(JSUtils jsUtils, final WebView view, final String url) {
        if(url.startsWith("rubik-x")) {
            String decodedURL = url;
            try {
                // URLDecoder also turns "+" into a space. Dropping "rubik-x:" leaves the JSON,
                // e.g. "rubik-x:%7B...%7D" becomes "{...}". If decoding throws, the raw URL is
                // kept, and the JSON parse below then fails and is logged.
                decodedURL = URLDecoder.decode(url, "UTF-8");
                decodedURL = decodedURL.substring("rubik-x:".length());
            } catch(UnsupportedEncodingException | IllegalArgumentException e) {
               e.printStackTrace();
            }
            
            try {
                PGMethodModel methodModel = new PGMethodModel(new JSONObject(decodedURL));
                // Method names that match none of these branches are ignored without any reply to
                // the page.
                if ("PluginLoadingDialogShowArrayArgu".equals(methodModel.method)) {
                    jsUtils.showLoading(); 
                } else if ("PluginLoadingDialogDismissArrayArgu".equals(methodModel.method)) {
                    jsUtils.dismissLoading();
                } else if ("PluginAlertDialogConfirmShowArrayArgu".equals(methodModel.method)) {
                    jsUtils.showConfirmDialog(methodModel.callback, methodModel.params);
                } else if ("PluginAlertDialogSelectBoxShowArrayArgu".equals(methodModel.method)) {
                    jsUtils.showSelectBoxDialog(methodModel.callback, methodModel.params);
                } else if ("PluginQRCodeScanningArrayArgu".equals(methodModel.method)) {
                    jsUtils.scanQRCode(methodModel.callback);
                } else if ("PluginDateSelectorArrayArgu".equals(methodModel.method)) {
                    jsUtils.showDatePicker(methodModel.callback);
                } else if ("PluginTimeSelectorArrayArgu".equals(methodModel.method)) {
                    jsUtils.showTimePicker(methodModel.callback);
                } else if ("PluginGetUserOpenIDArrayArgu".equals(methodModel.method)) {
                    jsUtils.getUserOpenId(methodModel.callback);
                } else if ("PluginWXPayArrayArgu".equals(methodModel.method)) {
                    jsUtils.payWithWeiXin(methodModel.callback, methodModel.params);
                }
            } catch(JSONException e) {
                e.printStackTrace();
            }
        } else {
            view.loadUrl(url);
        }
    }
}
