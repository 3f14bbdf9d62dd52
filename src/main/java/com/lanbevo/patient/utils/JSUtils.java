/*
 * Carries out native actions that a page in a WebView asks for: a loading dialog, alert dialogs, a
 * QR scan, date and time pickers, the user's open id and a payment. Each result goes back by
 * calling a JavaScript function named by the page, with a JSON object as its argument. Calls
 * arrive from WebViewUtils.handleUrl. Results from dialogs and pickers go straight to
 * invokeCallback. Results that need another activity come back through the hosting BaseWapActivity
 * to intentListener, with the callback name as the tag. The payment path keeps its callback name
 * in a field until sendResultCode is called.
 */
package com.lanbevo.patient.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.lanbevo.patient.activity.user.UserLoginActivity;
import com.lanbevo.patient.base.BaseWapActivity;
import com.lanbevo.patient.base.activity.BarCodeActivity;
import com.lanbevo.patient.dialog.DialogHelper;
import com.lanrelor.rubik.patient.model.WXPayModel;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class JSUtils {
    private Context context;
    private Dialog dialog;
    /**
     * Bound to the thread that constructs JSUtils, so construction must happen on a thread with a
     * Looper, normally the UI thread. invokeCallback posts here so that loadUrl always runs on
     * that thread.
     */
    private Handler handler = new Handler();
    /**
     * Callback name for the pending payment. payWithWeiXin sets it and sendResultCode reads it, so
     * only the most recent payment's callback is remembered.
     */
    private String callbackName;

    WebView webView;

    /**
     * The context must be a BaseWapActivity. It is cast here to register intentListener, and
     * scanQRCode and getUserOpenId cast it again to start activities for a result.
     */
    public JSUtils(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        ((BaseWapActivity)context).setIntentCallback(intentListener);
    }

    public final void showLoading() {
        // The loading dialog is created once, on first use, and reused, so repeated show requests
        // reuse one dialog instead of creating more.
        if (dialog == null) {
            dialog = DialogHelper.createLoadingDialog(context);
        }

        dialog.show();
    }

    public final void dismissLoading() {
        // The dialog is null if showLoading was never called, and dismissing is then skipped.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void showConfirmDialog(String callback, JSONObject params) {
        // optString returns an empty string for a missing key, so absent fields show as blank text
        // instead of failing.
        String title = params.optString("title");
        String message = params.optString("content");
        String okSting = params.optString("button");
        DialogHelper.createNegativeDialog(context, title, message,
                new DefaultDialogListener(callback), okSting).show();
    }

    public final void showSelectBoxDialog(String callback, JSONObject params) {
        String title = params.optString("title");
        String message = params.optString("content");
        String okSting = params.optString("left_button");
        String cancelString = params.optString("right_button");
        // Both buttons get a listener bound to the same callback, and the page tells them apart by
        // alert_status.
        DialogHelper.createConfirmDialog(context, title, message,
                new DefaultDialogListener(callback), new DefaultDialogListener(callback), okSting,
                cancelString).show();
    }

    public final void scanQRCode(String callback) {
        Intent intent = new Intent();
        // Request code 1000 must match the case in intentListener that reads the barcode extra;
        // the callback name travels with the request as its tag.
        intent.setClass(context, BarCodeActivity.class);
        ((BaseWapActivity)context).startActivityForResultWithTag(intent, 1000, callback);
    }

    final void invokeCallback(final String fun, final JSONObject parameters) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The call is dropped when the function name is null or blank, or when there are
                // no parameters. Example: fun "onScan" with {"code":"42"} loads
                // javascript:onScan({"code":"42"}).
                if (fun != null && fun.trim().length() > 0 && parameters != null
                        && parameters.length() > 0) {
                    webView.loadUrl("javascript:" + fun + "(" + parameters + ")");
                }
            }
        });
    }

    BaseWapActivity.IntentInterface intentListener = new BaseWapActivity.IntentInterface() {
        @Override
        public final void onWapResult(int requestCode, int resultCode, Intent data, String tag) {
            try {
                JSONObject parameters = new JSONObject();
                // Only RESULT_OK answers the page, so a cancelled scan or login sends no callback
                // at all.
                if (resultCode == Activity.RESULT_OK) {
                    switch (requestCode) {
                        case 1000:
                            // Reads the scanned text from the "barcode" extra that BarCodeActivity
                            // put in the result.
                            String code = data.getExtras().getString("barcode");
                            parameters.put("R", 200);
                            parameters.put("code", code);
                            invokeCallback(tag, parameters);
                            break;
                        case 1001:
                            try {
                                // Reached after the login started by getUserOpenId returns OK. The
                                // open id is read from storage at this point, after the login
                                // activity has finished.
                                parameters.put("R", "200");

                                parameters.put("user_openid", UserUtils.getOpenId());
                            } catch(JSONException e) {
                                e.printStackTrace();
                            }
                            invokeCallback(tag, parameters);
                            break;
                        default:
                            break;
                    }
                }
            } catch(JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Turns a button press into a callback whose alert_status is true only for BUTTON_NEGATIVE and
     * false for every other button.
     */
    class DefaultDialogListener implements DialogInterface.OnClickListener {
        String callbackName;

        public DefaultDialogListener(String callbackName_) {
            callbackName = callbackName_;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            boolean status = false;
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                status = true;
            }
            JSONObject parameters = new JSONObject();
            try {
                parameters.put("R", "200");
                parameters.put("alert_status", status);
            } catch(JSONException e) {
                e.printStackTrace();
            }
            invokeCallback(callbackName, parameters);
        }

    }

    public final void showDatePicker(final String callbackName) {
        // Starts at the current date. It serves as the picker's initial value and as the calendar
        // that the chosen date is written into.
        final Calendar instance = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                instance.set(Calendar.YEAR, year);
                // DatePicker months are zero-based like Calendar.MONTH, so the value passes
                // through unchanged.
                instance.set(Calendar.MONTH, monthOfYear);
                instance.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String dateStr = DateUtils.formatDate(instance.getTime());
                JSONObject parameters = new JSONObject();
                try {
                    parameters.put("R", "200");
                    parameters.put("date", dateStr);
                } catch(JSONException e) {
                    e.printStackTrace();
                }
                invokeCallback(callbackName, parameters);
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, datePickerListener,
                instance.get(Calendar.YEAR), instance.get(Calendar.MONTH),
                instance.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    public final void showTimePicker(final String callbackName) {
        final Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());
        int hour, minute;
        hour = instance.get(Calendar.HOUR_OF_DAY);
        minute = instance.get(Calendar.MINUTE);

        TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                // Reset to the current time before setting the hour and minute, so the date part
                // is today and the seconds and milliseconds are zeroed.
                instance.setTimeInMillis(System.currentTimeMillis());
                instance.set(Calendar.HOUR_OF_DAY, hour);
                instance.set(Calendar.MINUTE, minute);
                instance.set(Calendar.SECOND, 0);
                instance.set(Calendar.MILLISECOND, 0);

                String hourStr = hour + "";
                // Pads single digits: hour 9 and minute 5 become "09" and "05", giving "09:05".
                // The picker is in 24-hour mode, so hours run from 0 to 23.
                if (hourStr.length() == 1) {
                    hourStr = "0" + hour;
                }

                String minuteStr = minute + "";
                if (minuteStr.length() == 1) {
                    minuteStr = "0" + minute;
                }

                String time = hourStr + ":" + minuteStr;
                JSONObject parameters = new JSONObject();
                try {
                    parameters.put("R", "200");
                    parameters.put("time", time);
                } catch(JSONException e) {
                    e.printStackTrace();
                }
                invokeCallback(callbackName, parameters);
            }
        }, hour, minute, true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public final void getUserOpenId(String callbackName) {
        // When logged out, the answer is deferred. The login activity runs with request code 1001,
        // and intentListener sends the open id only if login returns RESULT_OK.
        if (!UserUtils.isLoggedIn()) {
            Intent intent = new Intent(context, UserLoginActivity.class);
            ((BaseWapActivity)context).startActivityForResultWithTag(intent, 1001, callbackName);
        } else {
            JSONObject parameters = new JSONObject();
            try {
                parameters.put("R", "200");
                parameters.put("user_openid", UserUtils.getOpenId());
            } catch(JSONException e) {
                e.printStackTrace();
            }
            invokeCallback(callbackName, parameters);
        }
    }

    public final void payWithWeiXin(final String callbackName, JSONObject params) {
        WXPayModel wxPayModel = new WXPayModel(params);
        WeiXinUtils.pay(context, wxPayModel);
        // The payment result does not come back through this method. The callback name is kept so
        // that sendResultCode can answer the page later. It is stored after WeiXinUtils.pay
        // returns, even when pay only showed a toast.
        this.callbackName = callbackName;
    }

    /**
     * Answers the last payment's callback with the given code. If no payment was started,
     * callbackName is null and invokeCallback drops the call.
     */
    public final void sendResultCode(int resultCode) {
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("R", "200");
            parameters.put("code", resultCode);
        } catch(JSONException e) {
            e.printStackTrace();
        }
        invokeCallback(callbackName, parameters);
    }

}
