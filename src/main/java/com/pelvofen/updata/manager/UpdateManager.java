/*
 * Checks a server for a newer app build and a newer zip package, and drives the prompts that
 * follow. checkUpdate posts the request from a worker thread and hands the raw reply to the
 * ParseInfoListener, which is expected to fill this manager's fields through the setters. Those
 * fields are then compared with the installed version. Each outcome is sent as a message code to
 * the handler, which shows toasts or dialogs and starts UpdataService for the APK or
 * Html5UpdataService for the zip. The single shared instance, its fields and the static
 * allowZipUpdate flag carry state from one check to the next.
 */
package com.pelvofen.updata.manager;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lanrelor.rubik.patient.R;
import com.pelvofen.updata.manager.exception.UpdataHttpException;
import com.pelvofen.updata.manager.model.StoreVersionModel;
import com.pelvofen.updata.manager.service.Html5UpdataService;
import com.pelvofen.updata.manager.service.UpdataService;

public class UpdateManager {


	public static interface OnExitListener {
		public void onExit();
	}

	public static interface ParseInfoListener {
		public void onParseInfo(UpdateManager updateManager, String data);
	}

	/**
	 * When set, its dialogs replace the built-in AlertDialogs and are shown as returned, so any
	 * button handling, such as starting the download or exiting, is left to the listener.
	 */
	public static interface OnDialogListener {

		public Dialog createOptionalDialog();

		public Dialog createForceDialog();

	}

	Context context;
	Dialog dialog;
	// 获取当前版本
	String currentVersion;
	//记录apk版本
	String newVersion;
	String url;
	String description;
	//记录zip版本
    private String zipVersion;
    private String zipUrl;
    private String zipDescription;
    private String zipForceUpdate;
	/**
	 * Read as "F" for a forced update and "R" for an optional one; any other value never prompts.
	 */
	String forceType;
	SharedPreferences preferences;

	UpdateConfig config;
	ParseInfoListener parseInfoListener;
	OnExitListener exitListener;
	OnDialogListener dialogListener;

	  static UpdateManager instance;
	 /**
	  * Set to false once an APK update is offered, which stops the zip check in later runs of
	  * handleUpdateData; nothing in this class sets it back to true.
	  */
	 static   Boolean allowZipUpdate = true;

	/**
	 * The first caller's context fixes the preferences, the installed version and the config;
	 * later calls only swap the context used for toasts, dialogs and services. The handler is
	 * built during construction, so the first call must come from a thread with a Looper.
	 */
	public static synchronized UpdateManager getInstance(Context context) {
		if (instance == null) {
			instance = new UpdateManager(context);
		}
		instance.context = context;
		return instance;
	}

	private UpdateManager(Context context) {
		this.context = context;
		preferences = this.context.getSharedPreferences("updata_info", Context.MODE_PRIVATE);
		try {
			this.currentVersion = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			this.currentVersion = null;
		}
		config = UpdateConfig.getInstance(context.getApplicationContext());
		config.setAppVersion(currentVersion);
	}

	/**
	 * The request runs on a new thread. The two directories are written into the shared config before
	 * the request, so calls made at the same time can overwrite each other's values.
	 */
	public final void checkUpdate(final boolean showIsLateSt,
                                  final String dataDir, final String unzipDir) {
		new Thread() {
			public void run() {
				super.run();
				try {
					// 设置下载目录
					config.setDataDir(dataDir);
					// 设置解压目录
					config.setUnzipDir(unzipDir);
					// handleUpdateData runs here on the worker thread, so the parse listener is
					// called off the UI thread, and all UI work goes through the handler.
					handleUpdateData(UpdataHttpClient.postRequestData(config), showIsLateSt);
				} catch (UpdataHttpException e) {
					e.printStackTrace();
					// Code -1 makes the handler show the error and then rerun handleUpdateData
					// with null data on the handler's thread.
					Message message = handler.obtainMessage();
					message.what = -1;
					message.obj = e;
					handler.sendMessage(message);
				}
			}

		}.start();
	}

	// 交给解析接口处理返回数据, 再根据版本信息决定是否提示更新
	private void handleUpdateData(String data, boolean showIsLateSt) {
		if (parseInfoListener == null) {
			handler.sendEmptyMessage(6);
			return;
		}
		try {
			// A throw from the listener is only logged and the checks still run; fields set by an
			// earlier check are not cleared, so they stay in place unless the listener overwrites
			// them.
			parseInfoListener.onParseInfo(instance, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null reply comes from the error path; the listener has already been called with it,
		// but no comparison runs.
		if (data == null) {
			return;
		}
		// 验证必须填写的参数
		if (currentVersion == null || newVersion == null
				|| url == null
				|| forceType == null) {

			// Missing fields, including a null installed version, count as no APK update: the
			// optional latest-version toast shows and the zip check still runs.
			showLatestIfNeeded(showIsLateSt);
            if (allowZipUpdate) {
                checkZipVersion();
            }
			return;
		}
		// 网络版本是否比本地版本新
		if (isNewer(newVersion, currentVersion)) {
			// Only a newer version with a known type stops here; an older or equal version, or any
			// other type, falls through to the toast and the zip check.
			if ("F".equals(forceType)) {
				allowZipUpdate = false;
				handler.sendEmptyMessage(3);
				return;
			} else if ("R".equals(forceType)) {
				allowZipUpdate = false;
				handler.sendEmptyMessage(2);
				return;
			}
		}
		showLatestIfNeeded(showIsLateSt);
        if (allowZipUpdate) {
            checkZipVersion();
        }
	}


    /**
     * Starts the zip download only if the server zip version is higher, part by part, than the one
     * stored in the config; both must be exactly three dot-separated integers, or nothing happens.
     * Example: stored 2.3.9 and server 2.4.0 have equal majors and 4 > 3, so the service starts,
     * while server 2.3.1 starts nothing.
     */
    final void checkZipVersion() {
        StoreVersionModel zipInfo = config.readStoreVersion();
        if (zipVersion != null && zipInfo != null && zipInfo.zipVersion != null) // zip可用 比较版本 统一使用x.x.x格式
        {
            // Equal strings mean the stored zip is already current.
            if (!zipVersion.equals(zipInfo.zipVersion))
            {
                final String[] oldRes = zipInfo.zipVersion.split("\\.");
                final String[] newRes = zipVersion.split("\\.");
                if (oldRes.length != 3 || newRes.length != 3)
                {
                    return ;
                }

                int oVrs_1 = 0, oVrs_2 = 0, oVrs_3 = 0;
                int nVrs_1 = 0, nVrs_2 = 0, nVrs_3 = 0;

                try
                {
                    oVrs_1 = parseVersionPart(oldRes[0]);
                    oVrs_2 = parseVersionPart(oldRes[1]);
                    oVrs_3 = parseVersionPart(oldRes[2]);
                    nVrs_1 = parseVersionPart(newRes[0]);
                    nVrs_2 = parseVersionPart(newRes[1]);
                    nVrs_3 = parseVersionPart(newRes[2]);
                }
                catch (Exception e)
                {
                    return;
                }

                if (nVrs_1 > oVrs_1)
                {
                    startHtml5UpdateService(zipUrl, zipVersion, zipDescription, zipForceUpdate);
                }
                else if (nVrs_1 == oVrs_1)
                {
                    if (nVrs_2 > oVrs_2)
                    {
                        startHtml5UpdateService(zipUrl, zipVersion, zipDescription, zipForceUpdate);
                    }
                    else
                    {
                        if (nVrs_2 == oVrs_2)
                        {
                            if (nVrs_3 > oVrs_3)
                            {
                                startHtml5UpdateService(zipUrl, zipVersion, zipDescription, zipForceUpdate);
                            }
                        }
                    }
                }
            }
        }
    }

	/**
	 * Turns any parse failure into a checked exception so the caller can give up with a single
	 * catch.
	 */
	private static int parseVersionPart(String part) throws Exception {
		try {
			return Integer.parseInt(part);
		} catch (Exception e) {
			throw new Exception("");
		}
	}
	/**
	 * 按x.y.z逐段比较版本号, 无法解析时只要不同就算新版本
	 */
	private static boolean isNewer(String newVersion, String oldVersion) {
		String[] newRes = newVersion.split("\\.");
		String[] oldRes = oldVersion.split("\\.");
		try {
			// Missing trailing parts count as zero and the first differing part decides. For
			// example, 1.10.0 against 1.9.2 gives 10 - 9 = 1, so true, while 1.2 against 1.2.0
			// finds no difference and returns false.
			for (int i = 0; i < Math.max(newRes.length, oldRes.length); i++) {
				int diff = (i < newRes.length ? Integer.parseInt(newRes[i]) : 0) - (i < oldRes.length ? Integer.parseInt(oldRes[i]) : 0);
				if (diff != 0) {
					return diff > 0;
				}
			}
			return false;
		} catch (NumberFormatException e) {
			return !newVersion.equals(oldVersion);
		}
	}
    private void showLatestIfNeeded(final boolean showIsLateSt) {
        if (showIsLateSt) {
            handler.sendEmptyMessage(1);
        }
    }
    private void startHtml5UpdateService(String zipUrl, String zipVersion, String zipDescription, String zipForceUpdate) {
        final Intent intent = new Intent(context, Html5UpdataService.class);
        intent.putExtra("zip_url", zipUrl);
        intent.putExtra("zip_version", zipVersion);
        intent.putExtra("zip_desc", zipDescription);
        intent.putExtra("zip_force_update", zipForceUpdate);
        intent.putExtra("app_version_name",currentVersion);
        context.startService(intent);
    }

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 当前已是最新版本
			case 1:
				Toast.makeText(context,  context.getString(R.string.app_current_is_new,currentVersion),
						Toast.LENGTH_SHORT).show();
				break;
			// 没有设置解析接口
			case 6:
				Toast.makeText(context,"没有设置解析接口",
						Toast.LENGTH_SHORT).show();
				break;
			// 强制更新
			case 3:
				// A custom force dialog is shown as returned, and none of the buttons below apply
				// to it.
				if (dialogListener != null) {
					dialog = dialogListener.createForceDialog();
					dialog.show();
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle(context.getString(R.string.app_find_new_title,newVersion));
					builder.setMessage(description);
					builder.setPositiveButton( R.string.app_ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(context,
											UpdataService.class);
									intent.putExtra("url", url);
									intent.putExtra("version", newVersion);
									context.startService(intent);
									// The exit code is sent even after the download service
									// starts, so accepting also leads to exitListener.
									Message message = handler.obtainMessage();
									message.what = 7;
									handler.sendMessage(message);
								}
							});
					builder.setNegativeButton(R.string.app_quit,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Message message = handler.obtainMessage();
									message.what = 7;
									handler.sendMessage(message);
								}
							});
					Dialog dialog = builder.create();
					// With back-press cancel and outside touch both disabled, only the two buttons
					// can close this dialog, and both end in code 7.
					dialog.setCancelable(false);
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
				}
				break;
			// 可选更新
			case 2:
				if (dialogListener != null) {
					dialog = dialogListener.createOptionalDialog();
					dialog.show();
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle(context.getString(R.string.app_find_new_title,newVersion));
					builder.setMessage(description);
					builder.setPositiveButton(R.string.app_about,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(context,
											UpdataService.class);
									intent.putExtra("url", url);
									intent.putExtra("version", newVersion);
									context.startService(intent);
								}
							});
					builder.setNegativeButton(R.string.app_cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
                                    // Declining resumes the zip check that handleUpdateData
                                    // skipped, now on the handler's thread, and stores the
                                    // declined version under app_version.
                                    checkZipVersion();
									preferences.edit().putString("app_version", newVersion).commit();
								}
							});
					Dialog dialog = builder.create();
					// This dialog stays cancelable by the back button, which closes it without
					// running the zip check or saving the version.
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
				}
				break;
			// 退出
			case 7:

				if (exitListener != null) {
					exitListener.onExit();
				} else {
					Toast.makeText(context,"没有设置退出接口",
							Toast.LENGTH_SHORT).show();
				}
				break;
			// 检查更新出错
			case -1:
				((UpdataHttpException)msg.obj ).showError(context);
				// With null data this only calls the listener with null, or shows the
				// missing-parser toast, and then returns.
				handleUpdateData(null, true);
				break;
			default:
				break;
			}

		}
	};

	public final void setParseInfoListener(ParseInfoListener parseInfoListener) {
		this.parseInfoListener = parseInfoListener;
	}

	public final void setOnExitListener(OnExitListener exitListener) {
		this.exitListener = exitListener;
	}

	/**
	 * Meant to be called from onParseInfo; handleUpdateData reads these fields right after the
	 * listener returns.
	 */
	public final void setNewVersion(String newVersion) {
		this.newVersion = newVersion;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

    public final void setZipVersion(String zipVersion) {
        this.zipVersion = zipVersion;
    }

    public final void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public final void setZipDescription(String zipDescription) {
        this.zipDescription = zipDescription;
    }

	public final void setForceType(String forceType) {
		this.forceType = forceType;
	}

    public final void setZipForceUpdate(String zipForceUpdate) {
        this.zipForceUpdate = zipForceUpdate;
    }
}
