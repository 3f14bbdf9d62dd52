/*
 * Persists and restores three pieces of home-screen configuration as text files through WriteUtil:
 * the list of home functions, the user's common functions, and a style string. Each save method
 * deletes its file and then appends the new text, so the file should hold only the latest string.
 * The load methods parse the stored JSON array into ListItemFunction objects via ParseUtils. Only
 * loadFunctions falls back to built-in entries when nothing usable is stored, and getStyle falls
 * back to a string resource.
 */
package com.lanbevo.patient.utils;

import com.lanbevo.patient.AppConfig;
import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.activity.home.model.ListItemFunction;
import com.lanrelor.rubik.patient.R;
import com.pelvofen.utils.WriteUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FunctionUtils {
    /**
     * str is expected to be JSON array text, because loadFunctions reads the file back with new
     * JSONArray.
     */
    public static void saveFunctions(String str) {
        WriteUtil.deleteFile(AppConfig.HOME_ITEM_FILE);
        WriteUtil.appendFile(str, AppConfig.HOME_ITEM_FILE);
    }

    public static ArrayList loadFunctions() {
        JSONArray defaults;
        ArrayList arrayList = new ArrayList();
        String readFile = WriteUtil.readFile(AppConfig.HOME_ITEM_FILE);
        if (readFile != null && readFile.length() > 0) {
            try {
                // A file that is not a JSON array makes the JSONArray constructor throw before
                // anything is added, so the list stays empty and the built-in entries below are
                // used.
                ParseUtils.parseList(arrayList, new JSONArray(readFile), ListItemFunction.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Fall back to the built-in default functions when nothing was stored
        if (arrayList.size() <= 0) {
            try {
                // Five built-in entries, each with type "02", which the home tiles send to
                // startFunctionType02 when clicked.
                defaults = new JSONObject("{\"functions\":[{\"name\":\"科室医生\",\"type\":\"02\",\"pic\":\"http://192.168.0.12:8080/file/style/style03/DepDoc.png\",\"url\":\"007\",\"desc\":\"科室医生详情及出诊信息查询\"},{\"name\":\"智能导诊\",\"type\":\"02\",\"pic\":\"http://192.168.0.12:8080/file/style/style03/IntelligenceGuide.png\",\"url\":\"001\",\"desc\":\"症状自检，帮您找对科室问对医生\"},{\"name\":\"健康百科\",\"type\":\"02\",\"pic\":\"http://192.168.0.12:8080/file/style/style03/Knowledge.png\",\"url\":\"009\",\"desc\":\"海量医学知识库\"},{\"name\":\"健康资讯\",\"type\":\"02\",\"pic\":\"http://192.168.0.12:8080/file/style/style03/HealthConsult.png\",\"url\":\"008\",\"desc\":\"每日更新的健康养生资讯\"},{\"name\":\"医院导航\",\"type\":\"02\",\"pic\":\"http://192.168.0.12:8080/file/style/style03/FloorGuide.png\",\"url\":\"006\",\"desc\":\"地理、楼层、周边商户导航\"}]}").optJSONArray("functions");
            } catch (JSONException e) {
                e.printStackTrace();
                defaults = null;
            }
            // If the built-in JSON ever failed to parse, defaults would be null here and this
            // loop would throw.
            for (int i = 0; i < defaults.length(); i++) {
                arrayList.add(new ListItemFunction(defaults.optJSONObject(i)));
            }
        }
        return arrayList;
    }

    public static void saveCommonFunctions(String str) {
        WriteUtil.deleteFile(AppConfig.USER_ITEM_FILE);
        WriteUtil.appendFile(str, AppConfig.USER_ITEM_FILE);
    }

    /**
     * Unlike loadFunctions, this returns an empty list when the file is missing, empty or not a
     * JSON array, and adds no built-in entries.
     */
    public static ArrayList loadCommonFunctions() {
        ArrayList arrayList = new ArrayList();
        String readFile = WriteUtil.readFile(AppConfig.USER_ITEM_FILE);
        if (readFile != null && readFile.length() > 0) {
            try {
                ParseUtils.parseList(arrayList, new JSONArray(readFile), ListItemFunction.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    public static void saveStyle(String str) {
        WriteUtil.deleteFile(AppConfig.FUNCTION_STYLE_FILE);
        WriteUtil.appendFile(str, AppConfig.FUNCTION_STYLE_FILE);
    }

    public static String getStyle() {
        String readFile = WriteUtil.readFile(AppConfig.FUNCTION_STYLE_FILE);
        // A missing or whitespace-only file yields the app_style string resource; otherwise the
        // stored text is returned untrimmed, so surrounding whitespace reaches the caller.
        return (readFile == null || readFile.trim().length() == 0) ? AppContext.getInstance().getString(R.string.app_style) : readFile;
    }
}
