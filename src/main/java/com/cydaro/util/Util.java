package com.cydaro.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ProgressBar;

import com.cydaro.ui.activity.LoginActivity;
import com.cydaro.ui.activity.LoginWellCheckActivity;

import java.text.Normalizer;
import java.util.regex.Pattern;

/**
 * Shared helpers: one loading dialog for the whole app, message dialogs, the jump back to login
 * when the server rejects the token, accent-free search text and the dialer.
 */
public class Util {
    private static final String TAG = "Util";
    private static final Pattern DIACRITICS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    private static Util ins;
    private Dialog loading;
    private Context loadingContext;

    public interface OnButtonClickListener {
        void onOK();
    }

    public static Util getIns() {
        if (ins == null) {
            ins = new Util();
        }
        return ins;
    }

    /**
     * Shows the loader on the given screen. A second call while it shows on the same screen adds
     * nothing, so one hideLoadding closes it whoever asked first. A null or finishing screen shows
     * nothing.
     */
    public void showLoadding(Context context) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (loading != null && loading.isShowing() && loadingContext == context) {
            return;
        }
        hideLoadding();
        try {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(new ProgressBar(context));
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
            loading = dialog;
            loadingContext = context;
        } catch (RuntimeException e) {
            // Not a window that can hold a dialog (e.g. an application context).
            Log.d(TAG, "showLoadding: " + e);
        }
    }

    /**
     * Closes the loader if it shows; does nothing otherwise.
     */
    public void hideLoadding() {
        if (loading != null) {
            try {
                if (loading.isShowing()) {
                    loading.dismiss();
                }
            } catch (RuntimeException e) {
                // Its window is already gone with its screen.
                Log.d(TAG, "hideLoadding: " + e);
            }
            loading = null;
            loadingContext = null;
        }
    }

    public static void showMessenger(String msg, Context context) {
        showMessenger(msg, context, null);
    }

    /**
     * Message dialog with one OK button; with a listener it cannot be dismissed any other way, so
     * onOK is always reached.
     */
    public static void showMessenger(String msg, Context context, final OnButtonClickListener listener) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        try {
            new AlertDialog.Builder(context)
                    .setMessage(msg)
                    .setCancelable(listener == null)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onOK();
                            }
                        }
                    })
                    .show();
        } catch (RuntimeException e) {
            Log.d(TAG, "showMessenger: " + e);
        }
    }

    /**
     * The server rejected the token: clears the saved session and opens the login screen (the
     * well-check build has its own) as a new task, which closes every open screen, so repeated
     * calls leave one login screen.
     */
    public static void showLogin(Context context) {
        // A detached fragment has no context; the next request from a shown screen gets here again.
        if (context == null) {
            return;
        }
        getIns().hideLoadding();
        PrefUtil.delete(context, "itrohostandroid");
        Intent intent = new Intent(context, context.getPackageName().equals("com.app.wellcheck")
                ? LoginWellCheckActivity.class : LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Lower-case Vietnamese text without its marks, for accent-insensitive search: NFD splits off
     * the combining marks, and đ/Đ, which do not decompose, become d/D. Null gives "".
     */
    public static String removeAccent(String text) {
        if (text == null) {
            return "";
        }
        String s = Normalizer.normalize(text, Normalizer.Form.NFD);
        return DIACRITICS.matcher(s).replaceAll("").replace('đ', 'd').replace('Đ', 'D');
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void dialPhoneNumber(Context context, String phoneNumber) {
        if (context == null || phoneNumber == null || phoneNumber.trim().isEmpty()) {
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.trim())));
    }
}
