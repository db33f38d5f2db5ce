/*
 * Shows a full-screen notice over other apps each time the service is started, and stops itself
 * when the user answers. onStartCommand copies content, id and type from the intent and rebuilds
 * the overlay. Cancel just stops the service, while ok starts CreateInspectionActivity or
 * TaskDetailActivity with the id and then stops. onDestroy removes the overlay, so every exit path
 * clears it.
 */
package com.cydaro.manager;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.ui.activity.CreateInspectionActivity;
import com.cydaro.ui.activity.TaskDetailActivity;
import com.cydaro.widget.MyViewGroup;

public class TaskNotifyService extends Service {
    private WindowManager.LayoutParams mParams;
    private WindowManager windowManager;
    private MyViewGroup myViewGroup;
    private View subView;
    private String content;
    private int id;
    private int type;

    public TaskNotifyService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    private void initView() {
        myViewGroup = new MyViewGroup(this);
        // Inflating with a root attaches the layout and returns that root. So subView is
        // myViewGroup itself, and removing it removes the whole window.
        subView = LayoutInflater.from(this).inflate(R.layout.dialog_notify_task, myViewGroup);
        /*new LayoutParams */
        mParams = new WindowManager.LayoutParams();
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.gravity = Gravity.CENTER;
        mParams.format = PixelFormat.TRANSLUCENT;
        // TYPE_APPLICATION_OVERLAY is the overlay type from API 26 on. Both types need the
        // draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= 26) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Because the window is not focusable, key events such as back go to the window
        // underneath, while the buttons still receive touches.
        mParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(myViewGroup, mParams);
        TextView content_tv = subView.findViewById(R.id.txt_content);
        content_tv.setText(content);
        Button btn_cancel = subView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(v -> {
            stopSelf();
        });
        Button btn_ok = subView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(v -> {
            Intent intent;
            if (type == Key.REMIND) {
                intent = new Intent(this, CreateInspectionActivity.class);
                intent.putExtra(Key.TEMPLATE_ID, id);
            } else {
                intent = new Intent(this, TaskDetailActivity.class);
                intent.putExtra(Key.TASK_ID, id);

            }
            // Starting an activity from a service needs a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            stopSelf();
        });
    }

    private void removieView() {
        windowManager.removeView(subView);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means this service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent keeps the previous values, or null and 0 on a first start.
        if (intent != null) {
            content = intent.getStringExtra(Key.CONTENT);
            id = intent.getIntExtra(Key.ID, 0);
            type = intent.getIntExtra(Key.TYPE, 0);
        }
        // Each start replaces the previous overlay with one that shows the latest values.
        if (subView != null) {
            removieView();
        }
        initView();
        // After being killed, the service is not recreated until it is started again explicitly.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // windowManager is set only in initView, so this relies on onStartCommand having run at
        // least once.
        removieView();
        super.onDestroy();
    }
}
