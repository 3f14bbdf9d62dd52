/*
 * Sets up the process-wide application object when the app starts. onCreate builds the HTTP client
 * with device info and picks a base directory: external storage when it is mounted, otherwise the
 * internal files directory. It creates the record, image and database folders under that base, a
 * memory-plus-disk bitmap cache, and, with external storage, further AppConfig folders. It then
 * initialises the map with the hospital strings, rebuilds health.db when its stored version
 * differs, and records app and zip versions for updates. Other classes reach this state through
 * the static instance, databasePath and imageLoader, which stay null until onCreate has run.
 */
package com.lanbevo.patient;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;

import com.lanbevo.patient.base.db.HealthSqliteHealper;
import com.lanbevo.patient.utils.AssetsUtils;
import com.lanbevo.patient.utils.AsynImageLoaderNews;
import com.lanbevo.patient.utils.BaiduMapInit;
import com.lanbevo.patient.utils.DriverUtils;
import com.lanbevo.patient.utils.HtmlCacheUtils;
import com.lanbevo.patient.utils.UserUtils;
import com.lanrelor.rubik.patient.R;
import com.pelvofen.httpclient.RequestFail;
import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.updata.manager.UpdateConfig;
import com.pelvofen.utils.WriteUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class AppContext extends AbsHttpContext implements NetworkedCacheableImageView.BitmapLruCacheListener {

	/**
	 * Assigned at the start of onCreate, so getInstance returns null for any code that runs before
	 * then.
	 */
	private static AppContext instance;

	/**
	 * Created in onCreate; getTaskList returns null before that.
	 */
	private ArrayList taskList;

	private HttpClient httpClient;
	private BitmapLruCache bitmapCache;
	public static AsynImageLoaderNews imageLoader;
	private File baseDir;
	public File recordDir;
	private Class activityClass;
	private ArrayList selectedItems = new ArrayList();

	private String homeStyle;
	private ArrayList extraItems = new ArrayList();
	private ArrayList cachedItems = new ArrayList();

	// 微信
	public static String wxAppId = "YOUR_WECHAT_APP_ID";

	public static Boolean enabled = false;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		httpClient = new HttpClient(this);
		httpClient.setDeviceInfo(DriverUtils.getDeviceInfo(getApplicationContext()));

		taskList = new ArrayList();

		/* 创建相关目录 */
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// 有SDCard
			baseDir = new File(Environment.getExternalStorageDirectory() + AppConfig.PACKAGE_PATH);

		} else {
			// 无SDCard
			baseDir = new File(getFilesDir() + AppConfig.PACKAGE_PATH);
		}
		// The mkdirs result is ignored; it returns false both when creation fails and when the
		// directory already exists.
		baseDir.mkdirs();

		// The leading slash in the child name still resolves under baseDir, giving baseDir/record.
		recordDir = new File(baseDir, "/record");
		if(!recordDir.exists()) recordDir.mkdirs();

		File imageCache = new File(baseDir, "/image");
		imageCache.mkdirs();

		BitmapLruCache.Builder builder = new BitmapLruCache.Builder(this);
		// The memory cache is sized from the available heap, and the disk tier below stores files
		// in baseDir/image.
		builder.setMemoryCacheEnabled(true).setMemoryCacheMaxSizeUsingHeapSize();
		builder.setDiskCacheEnabled(true).setDiskCacheLocation(imageCache);
		bitmapCache = builder.build();

		// 图片异步加载
		imageLoader = new AsynImageLoaderNews(this);

		// The media state is read again; the AppConfig folders below are made only on external
		// storage, and none of them are created when it is not mounted.
		boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		if (sdCardExist) {
			File rootFile = new File(AppConfig.ROOT_DIR);
			if (!rootFile.exists()) {
				rootFile.mkdirs();
			}

			File updateFile = new File(AppConfig.UPDATE_DIR);
			if (!updateFile.exists()) {
				updateFile.mkdirs();
			}

			File photoFile = new File(AppConfig.PHOTO_DIR);
			if (!photoFile.exists()) {
				photoFile.mkdirs();
			}

			File imageFile = new File(AppConfig.IMAGE_DIR);
			if (!imageFile.exists()) {
				imageFile.mkdirs();
			}

			File cacheFile = new File(AppConfig.CACHE_DIR);
			if (!cacheFile.exists()) {
				cacheFile.mkdirs();
			}

			File recordFile = new File(AppConfig.RECORD_DIR);
			if (!recordFile.exists()) {
				recordFile.mkdirs();
			}
			File zipFile = new File(AppConfig.ZIP_DIR);
			if (!zipFile.exists()) {
				zipFile.mkdirs();
			}

			File filesFile = new File(AppConfig.FILES_DIR);
			if (!filesFile.exists()) {
				filesFile.mkdirs();
			}
		}
		// 初始化百度地图
		BaiduMapInit.init(instance, getString(R.string.hospital_location_latitude),
				getString(R.string.hospital_location_longitude),
				getString(R.string.hospital_location_city), getString(R.string.hospital_name));

		// Copy DB
		File databaseDir = new File(baseDir, "/databases");
		if (!databaseDir.exists()) {
			databaseDir.mkdirs();
		}
		File databaseFile = new File(databaseDir, "health.db");
		SharedPreferences preferences = getSharedPreferences(AppConfig.PACKAGE_NAME, Context.MODE_PRIVATE);
		// An absent key reads as 0, so a first launch triggers the rebuild unless getVersion()
		// itself returns 0.
		int dbVer = preferences.getInt("health_db_version", 0);
		boolean needCopy = dbVer != HealthSqliteHealper.getVersion();
		if (needCopy) {
			if (databaseFile.exists()) {
				databaseFile.delete();
			}
			try {
				// An IOException here is only printed; openOrCreateDatabase below still creates
				// the file if it is missing.
				databaseFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(databaseFile.getAbsoluteFile(), null);
			HealthSqliteHealper helper = new HealthSqliteHealper(this);
			// Building the schema right away means the file already has the expected tables while
			// the bundled copy is still running.
			helper.onCreate(database);
			database.close();
			// Copied into a final local so the anonymous task can read it.
			final int resId = R.raw.health;
			// The copy runs asynchronously into a side file that replaces the database only once
			// it is complete; until then databasePath holds the empty tables made above.
			new AsyncTask<File, Void, Void>() {

				@Override
				protected Void doInBackground(File... params) {
					InputStream inputStream = getResources().openRawResource(resId);
					File targetFile = params[0];
					// For example, .../databases/health.db is written first as
					// .../databases/health.db.copy.
					File copyFile = new File(targetFile.getPath() + ".copy");
					byte[] buf = new byte[2048];
					int len;
					FileOutputStream fos = null;
					try {
						fos = new FileOutputStream(copyFile);
						while ((len = inputStream.read(buf)) != -1) {
							fos.write(buf, 0, len);
						}
						// The stream is closed before the rename so every buffered byte is on
						// disk; the second close in finally has no further effect.
						fos.close();
						// Only a complete copy records the version, so a failed one is retried on
						// the next launch.
						if (copyFile.renameTo(targetFile)) {
							// commit() writes synchronously, which is acceptable here because this
							// runs on the background thread.
							preferences.edit().putInt("health_db_version", HealthSqliteHealper.getVersion()).commit();
						}
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						try {
							if (fos != null)
								fos.close();
							if (inputStream != null)
								inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					return null;
				}
			}.execute(databaseFile);
		}
		// Set on every launch, whether or not a copy runs, so readers get the path as soon as
		// onCreate returns.
		databasePath = databaseFile.getAbsolutePath();

		// APP和zip版本初始化检测
		UpdateConfig config = UpdateConfig.getInstance(this);
		config.setStoreVersionJson(AppConfig.UPDATE_FILE);
		try {
			PackageInfo pi = getPackageManager().getPackageInfo(this.getPackageName(), 0);
			// If the package lookup fails, the exception is printed and no app version is set.
			config.setAppVersion(pi.versionName);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// On this path, assets are copied and the zip version is reloaded. The old version file is
		// deleted before the append, so it ends up holding only the new JSON, with app_version and
		// zip_version keys. The cache flag is then reset.
		if (HtmlCacheUtils.needUpdate(this)) {
			AssetsUtils.copyAssets(this);
			config.loadZipVersion(this);

			JSONObject versionJsonObject = new JSONObject();
			try {
				versionJsonObject.put("app_version", config.getAppVersionName());
				versionJsonObject.put("zip_version", config.getZipVersion());
			} catch (JSONException e) {
				e.printStackTrace();
			}

			WriteUtil.deleteFile(AppConfig.UPDATE_FILE);
			WriteUtil.appendFile(versionJsonObject.toString(), AppConfig.UPDATE_FILE);
			HtmlCacheUtils.resetCacheFlag(this);
		} else {
			config.refreshVersion();
		}
	}

	/**
	 * Static so callers can open the database without a context; it is null until onCreate has
	 * run.
	 */
	public static String databasePath;

	public static AppContext getInstance() {
		return instance;
	}

	@Override
	public final BitmapLruCache getBitmapCache() {
		return bitmapCache;
	}

	public final ArrayList getTaskList() {
		return taskList;
	}

	@Override
	public final HttpClient getHttpClient() {
		return httpClient;
	}

	public final void setActivityClass(Class activityClass) {
		this.activityClass = activityClass;
	}

	public final Class getActivityClass() {
		return activityClass;
	}

	/**
	 * Replaces the list reference instead of copying, so later changes by the caller show through
	 * getSelectedItems.
	 */
	public final void setSelectedItems(ArrayList selectedItems) {
		this.selectedItems = selectedItems;
	}

	public final ArrayList getSelectedItems() {
		return selectedItems;
	}

	public final void setHomeStyle(String homeStyle) {
		this.homeStyle = homeStyle;
	}

	@Override
	public final String getSessionId() {
		return UserUtils.getSessionId();
	}

	/**
	 * The field initializer runs when the object is constructed, before onCreate; the handler only
	 * keeps the reference until a request fails.
	 */
	private RequestFail requestFailHandler = new AppRequestFailHandler(this);

	@Override
	public final RequestFail getRequestFail() {
		return requestFailHandler;
	}

	public final ArrayList getCachedItems() {
		return cachedItems;
	}

	public final void addCachedItems(ArrayList list) {
		// Appends without checking for duplicates. clearCachedItems empties this same list object,
		// so any reference returned by getCachedItems sees both changes.
		cachedItems.addAll(list);
	}

	public final void clearCachedItems() {
		cachedItems.clear();
	}

}
