/*
 * Signs the user out after a confirmation dialog. onClickLogout tears down the Pusher presence
 * subscription, fetches the Firebase instance token and sends it to the server's logout call. When
 * that call errors, or answers with status 1, it clears the app badge, cancels the app
 * notification, wipes the default preference file and opens the login screen, choosing the
 * WellCheck variant by package name. The context passed in is cast to Activity and finished, so it
 * must be one.
 */
package com.cydaro.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.github.arturogutierrez.Badges;
import com.github.arturogutierrez.BadgesNotSupportedException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.JsonObject;
import com.cydaro.Key;
import com.cydaro.manager.PusherManager;
import com.cydaro.network.NetworkModule;
import com.cydaro.ui.activity.LoginActivity;
import com.cydaro.ui.activity.LoginWellCheckActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class Logout {

    private static final String TAG = "Logout";

    private Logout() {
    }

    /**
     * Only shows the dialog; nothing is torn down unless the positive button is pressed.
     */
    public static void logout(Context context) {
        Log.i(TAG, "logout: ");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Đăng xuất");
        builder.setMessage("Bạn phải đăng nhập lại!");
        builder.setPositiveButton("Đăng xuất", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Logout.onClickLogout(context);
                dialog.dismiss();

            }

        });
        builder.setNegativeButton("Hủy", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

    }

    public static void onClickLogout(Context context) {
        // The presence channel is left and the socket closed before the network call, so status
        // updates stop even if the later steps fail.
        if(PusherManager.getInstance().getPusher() != null){
            PusherManager.getInstance().getPusher().unsubscribe("presence-service-online-status");
            PusherManager.getInstance().getPusher().disconnect();
        }

        Util.getIns().showLoadding(context);
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                // Without a token the server call is skipped, and so are the badge, notification
                // and preference cleanup below; Util.showLogin handles the screen change.
                if (!task.isSuccessful()) {
                    Log.w(TAG, "getInstanceId failed", task.getException());
                    Util.showLogin(context);
                    return;
                }

                String androidid = task.getResult().getToken();
                // The request runs on the io scheduler and its result is delivered on the main
                // thread, where the dialog, activity start and finish calls below are made.
                NetworkModule.getService().logout("android", androidid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        try {
                            // Launchers without badge support throw here; that case is ignored so
                            // the cleanup continues.
                            Badges.removeBadge(context);
                        } catch (BadgesNotSupportedException e1) {
                        }
                        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        mNotificationManager.cancel(Key.NOTY_ID);
                        // Clears every key in the default preference file, including the stored
                        // user data.
                        PrefUtil.delete(context, "itrohostandroid");
                        Intent myIntent = new Intent(context,
                                LoginActivity.class);
                        // Builds whose package name is com.app.wellcheck open the WellCheck login
                        // activity instead of the default one.
                        if (Objects.requireNonNull(context).getPackageName().equals("com.app.wellcheck")) {
                            myIntent = new Intent(context,
                                    LoginWellCheckActivity.class);

                        }
                        context.startActivity(myIntent);


                        ((Activity) context).finish();


                    }

                    @Override
                    public void onNext(JsonObject object) {
                        Util.getIns().hideLoadding();
                        try {
                            Badges.removeBadge(context);
                        } catch (BadgesNotSupportedException e) {
                        }
                        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        mNotificationManager.cancel(Key.NOTY_ID);
                        Log.i(TAG, "onNext: " + object);
                        int status = object.get("status").getAsInt();
                        if (status == 1) {
                            PrefUtil.delete(context, "itrohostandroid");
                            Intent myIntent = new Intent(context,
                                    LoginActivity.class);
                            if (Objects.requireNonNull(context).getPackageName().equals("com.app.wellcheck")) {
                                myIntent = new Intent(context,
                                        LoginWellCheckActivity.class);

                            }
                            context.startActivity(myIntent);


                            ((Activity) context).finish();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });


    }

}
