/*
 * Holds app-wide URLs and storage paths as static fields, plus a singleton that keeps string
 * settings in a properties file named "config" inside the app's private "config" directory. Each
 * read loads the whole file again. Each save loads it, changes one key and rewrites it. Secure
 * values go through AesUtils together with the stored user name. getInstance restores that name
 * from the "user_name" key, so secure reads and writes only see a saved name when they go through
 * getInstance.
 */
package com.lanbevo.patient;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.pelvofen.utils.AesUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

public final class AppConfig {
	/** Debug Tag LOG */
	public static boolean debug = false;

	public static String articleUrl = "http://articles.example/s?id=article";

	private static final String SERVER = "http://resources.example/v1.1.4/docs/DefaultTheme/index.html";
	private static final String SERVER_HOST = "demo.app.example";
	private static final String DEFAULT_QUERY = "action=gohome";

	
	public static String resourceUrl = SERVER;
	public static String serverHost = SERVER_HOST;
	public static String defaultQuery = DEFAULT_QUERY;
	
	/**
	 * Evaluated when the class first loads, so AppContext.getInstance() must already be usable at
	 * that point; ROOT_DIR and every path below are built from it.
	 */
	public static final String PACKAGE_NAME = AppContext.getInstance().getPackageName();
	public static final String PACKAGE_PATH = File.separator + PACKAGE_NAME;
	
	//直接写成sdcard/packageDir,方便找路径
	public static String ROOT_DIR = new StringBuilder()
	.append(Environment.getExternalStorageDirectory().getAbsolutePath())
	.append(File.separator).append(PACKAGE_NAME).toString();
	
	/**
	 * 录音文件目录路径
	 */
	public static String RECORD_DIR = new StringBuilder().append(ROOT_DIR).append(File.separator).append("record").toString();

	/**
	 * apk文件的路径
	 */
	public static String UPDATE_DIR = new StringBuilder().append(ROOT_DIR).append(File.separator).append("update").toString();

	/** 
	 * 拍照目录
	 */
	public static String PHOTO_DIR = new StringBuilder().append(ROOT_DIR).append(File.separator).append("photo").toString();

	/** 
	 * 图片目录
	 */
	public static String IMAGE_DIR = new StringBuilder().append(ROOT_DIR).append(File.separator).append("image").toString();

	/** 
	 * cache目录
	 */
	public static String CACHE_DIR = new StringBuilder().append(ROOT_DIR).append(File.separator).append("cache").toString();

	/**
	 * zip目录
	 */
	public static String ZIP_DIR = new StringBuilder().append(ROOT_DIR).append(File.separator).append("zip").toString();

	/**
	 * files目录
	 */
	public static String FILES_DIR = new StringBuilder().append(ZIP_DIR).append(File.separator).append("files").toString();
	
	public static String FILES_URL = "file://" + FILES_DIR + File.separator;
	
	/**
	 * resource目录 sdcard/zip/files/resource
	 */
	public static String RESOURCE_DIR = new StringBuilder().append(FILES_DIR).append(File.separator).append("resource")
			.toString();

	/** 
	 * 升级文件
	 */

	public static String UPDATE_FILE = new StringBuilder().append(ZIP_DIR).append(File.separator).append("update.bin")
			.toString();

	/** 
	 * 首页状态
	 */
	public static String HOME_ITEM_FILE = new StringBuilder().append(ZIP_DIR).append(File.separator)
			.append("home_item.bin").toString();

	/**
	 * 个人中心状态
	 */
	public static String USER_ITEM_FILE = new StringBuilder().append(ZIP_DIR).append(File.separator)
			.append("user_item.bin").toString();

	public static String FUNCTION_STYLE_FILE = new StringBuilder().append(ZIP_DIR).append(File.separator)
			.append("function_style.bin").toString();
	
	/**
	 * 选择就医人列表
	 */
	public static String PT_HOSPITAL_FILE = new StringBuilder().append(ZIP_DIR).append(File.separator)
			.append("pt_hospital.bin").toString();

	private static AppConfig instance;

	/**
	 * The application context is kept rather than the caller's, and only the first call's context
	 * is used to build the instance.
	 */
	public static AppConfig getInstance(Context context) {
		if (context == null) {
			throw new NullPointerException("AppConfig#getInstance context can't null");
		}
		Context applicationContext = context.getApplicationContext();
		if (instance == null) {
			instance = new AppConfig(applicationContext);
		}
		// While no user name is stored, this stays null and the lookup is repeated on each later
		// call.
		if (instance.userName == null) {
			instance.userName = instance.getValue("user_name");
		}
		return instance;
	}

	private Context context;

	private AppConfig(Context context) {
		this.context = context;
	}

	/** 用户名 */
	private String userName;

	public final void setUserName(String userName) {
		this.userName = userName;
		saveValue("user_name", userName);
	}

	public final String getSecureValue(String key) {
		String value = getValue(key);
		// A missing or empty stored value returns null without calling decrypt; otherwise the
		// current userName is passed to AesUtils.decrypt with the stored text.
		return TextUtils.isEmpty(value) ? null : AesUtils.decrypt(userName, value);
	}

	/**
	 * An empty value is saved as "", which getSecureValue then reads back as null; returns this so
	 * calls can be chained.
	 */
	public final AppConfig putSecureValue(String key, String value) {
		if (TextUtils.isEmpty(value)) {
			saveValue(key, "");
		} else {
			saveValue(key, AesUtils.encrypt(userName, value));
		}
		return this;
	}

	public final String getValue(String key) {
		Properties props = loadProperties();
		if (props != null) {
			return props.getProperty(key);
		}
		return null;
	}

	/**
	 * Any failure, such as the file not existing yet, is caught and leaves props empty, so callers
	 * get null for every key rather than an exception.
	 */
	private Properties loadProperties() {
		FileInputStream fis = null;
		Properties props = new Properties();
		try {
			File dirConf = context.getDir("config", Context.MODE_PRIVATE);
			fis = new FileInputStream(new StringBuilder().append(dirConf.getPath()).append(File.separator)
					.append("config").toString());
			props.load(fis);
		} catch (Exception e) {
		} finally {
			try {
				// fis is still null when opening failed; the resulting NullPointerException is
				// absorbed by the catch.
				fis.close();
			} catch (Exception e) {
			}
		}
		return props;
	}

	public final void saveValue(String key, String value) {
		// Read-modify-write: keys saved earlier are kept because the whole current file is loaded
		// before this key is set.
		Properties props = loadProperties();
		props.setProperty(key, value);

		FileOutputStream fos = null;
		try {
			File dirConf = context.getDir("config", Context.MODE_PRIVATE);
			// Same location that loadProperties builds from a string path, so saved values are
			// visible to the next read.
			File conf = new File(dirConf, "config");
			
			fos = new FileOutputStream(conf);
			props.store(fos, null);
			fos.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
	}

}
