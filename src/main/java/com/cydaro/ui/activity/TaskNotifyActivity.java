/*
 * Shows a task notification window whose text, id and type come from the launching intent and are
 * replaced when a local "notify" broadcast arrives. The OK button opens either inspection creation
 * or task details, depending on the type. The read button first asks the presenter for the task's
 * details. onGetTaskDetail then builds a spoken summary, sends it to a text-to-speech service on a
 * background thread, copies the returned audio to a temporary file and plays it. Playback runs
 * through one shared MediaPlayer field, which is swapped and started on the UI thread and later
 * toggled by read().
 */
package com.cydaro.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.TaskDetail;
import com.cydaro.network.BuildConfig;
import com.cydaro.presenter.TaskNotifyPresenter;
import com.cydaro.presenter.impl.TaskNotifyPresenterImpl;
import com.cydaro.util.Toolbox;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TaskNotifyActivity extends BaseActivity<TaskNotifyPresenter> implements TaskNotifyView {
    /**
     * Set true in onStart and false in onStop. Being static, it is shared by every instance and
     * can be checked without a reference to the activity.
     */
    public static boolean active;
    private static final String TAG = "TaskNotify";
    /**
     * Parses the task deadline: hours and minutes, a literal space, then day, month and four-digit
     * year separated by slashes.
     */
    private SimpleDateFormat formatFrom = new SimpleDateFormat("HH:mm' 'dd/MM/yyyy");
    /**
     * content, id and type hold the current notification. They come from the intent and are
     * overwritten by each broadcast. id is a template id when type equals Key.REMIND and a task id
     * otherwise.
     */
    private String content;
    private int id;
    private int type;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_read)
    FloatingActionButton btnRead;
    /**
     * Holds the fetched details for the current notification. While it is null, the read button
     * fetches them; once set, the button only toggles playback.
     */
    private TaskDetail taskDetail;
    /**
     * Null until the first audio has been prepared in playFile, so read() checks it before use.
     */
    private MediaPlayer mp;
    /**
     * Registered in initializeComponents and unregistered in onDestroy, so the two must stay
     * paired.
     */
    private BroadcastReceiver receiver;

    @Override
    public int getContentViewId() {
        return R.layout.activity_notify_task;
    }

    @Override
    public void initializeComponents() {
        // Binding must come before txtContent is used a few lines below.
        ButterKnife.bind(this);
        // The window cannot be dismissed by a touch outside it; only the buttons close it.
        setFinishOnTouchOutside(false);
        // Stretches the window to full width while its height follows its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (getIntent() != null) {
            content = getIntent().getStringExtra("content");
            // A missing extra gives 0 for both id and type.
            id = getIntent().getIntExtra("id", 0);
            type = getIntent().getIntExtra("type", 0);
            txtContent.setText(content);
        }

        // Reuses the open window for a newer notification instead of stacking another one.
        // Clearing taskDetail makes the next read press fetch details for the new id rather than
        // replaying the old task.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                content = intent.getStringExtra("content");
                id = intent.getIntExtra("id", 0);
                type = intent.getIntExtra("type", 0);
                txtContent.setText(content);
                taskDetail = null;
            }
        };

        IntentFilter iff = new IntentFilter("notify");
        // Not exported, so only broadcasts from inside this app with the action "notify" reach the
        // receiver.
        ContextCompat.registerReceiver(this, receiver, iff, ContextCompat.RECEIVER_NOT_EXPORTED);

    }


    @Override
    public TaskNotifyPresenter createPresenter() {
        return new TaskNotifyPresenterImpl(this);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok, R.id.btn_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ok:
                Intent intent;
                // A REMIND notification opens inspection creation and passes id as the template
                // id; any other type opens the task detail screen and passes id as the task id.
                if (type == Key.REMIND) {
                    intent = new Intent(TaskNotifyActivity.this, CreateInspectionActivity.class);
                    intent.putExtra("templateid", id);
                } else {
                    intent = new Intent(TaskNotifyActivity.this, TaskDetailActivity.class);
                    intent.putExtra("taskId", id);
                }

                // Starts the target in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Closes the notification window once the target screen has been launched.
                finish();
                break;
            case R.id.btn_read:
                if (taskDetail == null) {
                    // The icon switches to pause right away, although audio arrives only after the
                    // detail fetch and the text-to-speech round trip finish.
                    getPresenter().callAPIGetTaskDetail(id);
                    btnRead.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
                } else {
                    read();
                }
                break;
        }
    }

    @Override
    public Context gContext() {
        return this;
    }


    @Override
    public void onGetDataFail() {

    }

    @Override
    public void onGetTaskDetail(TaskDetail taskDetail) {
        // Caching the details makes later read presses go straight to read() instead of fetching
        // again.
        this.taskDetail = taskDetail;
        // The presenter's getTTS call and the copy of its stream to disk block, so they run on a
        // new thread; only the player swap goes back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The summary always starts with the task name. The department, region and
                // deadline parts follow only when present, and each part ends with a period.
                String subString = "N\u1ed9i dung c\u00f4ng vi\u1ec7c: " + taskDetail.getName() + ".";
                if (taskDetail.getDepartment() != null)
                    subString += "B\u1ed9 ph\u1eadn: " + taskDetail.getDepartment().getName() + ".";
                if (taskDetail.getRegion() != null)
                    subString += "Khu v\u1ef1c: " + taskDetail.getRegion().getName() + ".";
                if (taskDetail.getDeadline()!= null) {
                    try {
                        // If the deadline does not match formatFrom, the exception is only logged
                        // and the deadline part is left out; the rest of the summary is still
                        // sent.
                        Date inputDate = formatFrom.parse(taskDetail.getDeadline());
                        String displayDate = Toolbox.formatDateHour(TaskNotifyActivity.this, inputDate);
                        subString += "H\u1ea1n ho\u00e0n th\u00e0nh: " + displayDate + ".";
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }


                // the text is quoted and escaped so task names cannot break the JSON body
                String bodyRequest = "{" +
                        "\"text\":" +
                        JSONObject.quote(subString) +
                        ",\"voice\":" + "\"examplevoice2\"" + "," + "\"id\":\"3\",\"without_filter\":false,\"speed\":1.0,\"tts_return_option\":2}";


                // The service address comes from the network BuildConfig helper.
                String url = BuildConfig.ttsUrl();

                try {
                    InputStream inputStream = getPresenter().getTTS(url, bodyRequest);
                    // takeInputStream closes the stream itself in its finally block, so it is not
                    // closed here.
                    takeInputStream(inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        }).start();
    }

    /**
     * Toggles playback of the prepared audio: it stops the player if it is playing, otherwise
     * re-prepares and starts it, and keeps the button icon in step.
     */
    private void read() {
        // the audio may not be ready yet
        if (mp == null) {
            return;
        }
        if (mp.isPlaying()) {
            // Stopping puts the MediaPlayer in its stopped state, so it cannot be started again
            // without another prepare(); that is why the other branch calls prepare() before
            // start().
            mp.stop();
            btnRead.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
        } else {
            btnRead.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
            try {
                mp.prepare();
                mp.start();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Copies the whole stream to a temporary file and hands the file to playFile. Failures during
     * the copy are logged, not thrown; only closing the input can throw IOException to the caller.
     */
    public void takeInputStream(InputStream inputStream) throws IOException {
        try {
            // write the received audio to a temporary file
            final File tempMp3 = File.createTempFile("convertedFile", ".wav");
            Log.d(TAG, "takeInputStream: Successful file and folder creation.");

            FileOutputStream out = new FileOutputStream(tempMp3);
            Log.d(TAG, "takeInputStream: Success out set as output stream.");

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at the end of the stream, and a chunk may be shorter than the
            // 1024-byte buffer, so only len bytes are written each time.
            while ((len = inputStream.read(buf)) != -1) {
                out.write(buf, 0, len);
            }

            Log.d(TAG, "takeInputStream: Success buffer is filled.");

            // The output is closed before playFile so all bytes are on disk before the player
            // reads the file.
            out.close();
            playFile(tempMp3);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            e.printStackTrace();
        } finally {
            // The input is closed whether the copy succeeded or failed.
            if (inputStream != null) inputStream.close();
        }

    }

    /**
     * Each call builds a new player for the file. Once it has its data, it replaces mp on the UI
     * thread, where read() uses mp, and the previous player is released.
     */
    private void playFile(File file) {
        final MediaPlayer player = new MediaPlayer();
        // On completion the player is stopped and the icon goes back to play; read() can then
        // restart it with prepare() and start().
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                mp.stop();
                btnRead.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
            }
        });
        try {
            FileInputStream fis = new FileInputStream(file);
            try {
                // The player keeps its own hold on the descriptor, so the stream is closed as soon
                // as setDataSource returns.
                player.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mp != null) {
                        mp.release();
                    }
                    mp = player;
                    try {
                        // prepare() is synchronous and loads the file before start() begins
                        // playback.
                        mp.prepare();
                        mp.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

    @Override
    protected void onDestroy() {
        // Frees the current player's native resources, if audio was ever loaded.
        if (mp != null) {
            mp.release();
        }
        // Matches the registration in initializeComponents.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
