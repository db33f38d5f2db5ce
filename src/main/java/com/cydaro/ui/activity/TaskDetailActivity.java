/*
 * Shows one task fetched through TaskDetailPresenter, offers the actions that the signed-in user's
 * type, id and priority allow, and reads a spoken summary of the task aloud. The presenter is
 * built from the intent's task, project and notification ids, and it answers with onGetTaskDetail,
 * onGetActionLog or onGetDataFail. onGetTaskDetail stores the task in taskDetail, runs the four
 * setup methods in order, then starts a thread that fetches speech audio into the player field mp.
 * Actions go to the presenter or to other activities. Their success callbacks and onActivityResult
 * call refresh, which brings a new onGetTaskDetail, and most of them also post a sticky
 * RefreshEvent.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.eventbus.RefreshEvent;
import com.cydaro.model.Staff;
import com.cydaro.model.TaskDetail;
import com.cydaro.model.Timeline;
import com.cydaro.model.User;
import com.cydaro.network.BuildConfig;
import com.cydaro.presenter.TaskDetailPresenter;
import com.cydaro.presenter.impl.TaskDetailPresenterImpl;
import com.cydaro.ui.adapter.ImageViewPagerAdapter;
import com.cydaro.ui.adapter.Supporter2Adapter;
import com.cydaro.ui.adapter.TimelineAdapter;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Toolbox;
import com.cydaro.util.Util;
import com.cydaro.widget.SlideImage;
import com.cydaro.widget.SlideImageMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TaskDetailActivity extends BaseActivity<TaskDetailPresenter> implements TaskDetailView {

    private final String TAG = "TaskDetail";
    /**
     * Request codes for child activities. onActivityResult matches each one against the code its
     * launch used, so the values must stay distinct from one another.
     */
    private static final int REQUEST_CODE_EXTEND = 145;
    private static final int REQUEST_CODE_EXTEND_ACCEPT = 146;
    private static final int REQUEST_CODE_FINISH_TASK = 156;
    private static final int REQUEST_CODE_UPDATE = 356;
    private static final int REQUEST_CODE_INSPECTION = 369;
    private static final int REQUEST_CODE_CREATE_INSPECTION = 333;
    private static final int REQUEST_CODE_COMMENT = 399;
    @BindView(R.id.view_checklist)
    CardView viewChecklist;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.btn_more)
    ImageView btnMore;
    @BindView(R.id.txt_checklist)
    TextView txtChecklist;
    @BindView(R.id.vp_image_task)
    ViewPager vpImageTask;
    @BindView(R.id.indicator_task)
    CircleIndicator indicatorTask;
    @BindView(R.id.view_image_task)
    RelativeLayout viewImageTask;
    @BindView(R.id.empty_state)
    LinearLayout emptyState;
    @BindView(R.id.txt_priority)
    TextView txtPriority;
    @BindView(R.id.btn_next)
    FloatingActionButton btnNext;
    @BindView(R.id.btn_finish)
    FloatingActionButton btnFinish;
    @BindView(R.id.btn_extend)
    FloatingActionButton btnExtend;
    @BindView(R.id.btn_confirm_extend)
    FloatingActionButton btnConfirmExtend;
    @BindView(R.id.btn_give_task)
    FloatingActionButton btnGiveTask;
    @BindView(R.id.btn_get_task)
    FloatingActionButton btnGetTask;
    @BindView(R.id.btn_reopen)
    FloatingActionButton btnReopen;
    @BindView(R.id.img_created_staff)
    CircleImageView imgCreatedStaff;
    @BindView(R.id.btn_created_staff)
    RelativeLayout btnCreatedStaff;
    @BindView(R.id.btn_call_created_staff)
    ImageView btnCallCreatedStaff;
    @BindView(R.id.img_received_staff)
    CircleImageView imgReceivedStaff;
    @BindView(R.id.btn_received_staff)
    RelativeLayout btnReceivedStaff;
    @BindView(R.id.btn_call_received_staff)
    ImageView btnCallReceivedStaff;
    @BindView(R.id.menu_action)
    FloatingActionMenu menuAction;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_content)
    TextView txtContent;
    @BindView(R.id.txt_get_task_at)
    TextView txtGetTaskAt;

    @BindView(R.id.txt_created_staff_name)
    TextView txtCreatedStaffName;
    @BindView(R.id.txt_created_staff_department)
    TextView txtCreatedStaffDepartment;
    @BindView(R.id.txt_received_staff_name)
    TextView txtReceivedStaffName;
    @BindView(R.id.txt_received_staff_department)
    TextView txtReceivedStaffDepartment;
    @BindView(R.id.txt_staff_get_task_at)
    TextView txtStaffGetTaskAt;
    @BindView(R.id.title_view)
    RelativeLayout titleView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_create_at)
    TextView txtCreateAt;
    @BindView(R.id.txt_deadline)
    TextView txtDeadline;
    @BindView(R.id.ln_deadline)
    LinearLayout lnDeadline;
    @BindView(R.id.txt_department)
    TextView txtDepartment;
    @BindView(R.id.ln_department)
    LinearLayout lnDepartment;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.ln_location)
    LinearLayout lnLocation;
    @BindView(R.id.txt_customer)
    TextView txtCustomer;
    @BindView(R.id.ln_customer)
    LinearLayout lnCustomer;
    @BindView(R.id.ln_receive_at)
    LinearLayout lnReceiveAt;
    @BindView(R.id.txt_seen)
    TextView txtSeen;
    @BindView(R.id.btn_seen)
    TextView btnSeen;
    @BindView(R.id.txt_finished_at)
    TextView txtFinishedAt;
    @BindView(R.id.ln_finish_at)
    LinearLayout lnFinishAt;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.btn_read)
    FloatingActionButton btnRead;
    @BindView(R.id.txt_number_cmt)
    TextView txtNumberCmt;
    @BindView(R.id.txt_template)
    TextView txtTemplate;
    @BindView(R.id.view_template)
    CardView viewTemplate;
    @BindView(R.id.view_result)
    CardView viewResult;
    @BindView(R.id.txt_result_finished_at)
    TextView txtResultFinishedAt;
    @BindView(R.id.vp_image_result)
    ViewPager vpImageResult;
    @BindView(R.id.indicator_result)
    CircleIndicator indicatorResult;
    @BindView(R.id.view_image_result)
    RelativeLayout viewImageResult;
    @BindView(R.id.txt_result_content)
    TextView txtResultContent;
    @BindView(R.id.view_comment)
    CardView viewComment;
    @BindView(R.id.btn_create_inspection)
    Button btnCreateInspection;
    @BindView(R.id.view_received_staff)
    CardView viewReceivedStaff;
    @BindView(R.id.view_created_staff)
    CardView viewCreatedStaff;
    @BindView(R.id.btn_detail_inspection)
    Button btnDetailInspection;
    @BindView(R.id.view_inspection)
    CardView viewInspection;
    @BindView(R.id.rcv_supporter)
    RecyclerView rcvSupporter;
    @BindView(R.id.txt_supporter)
    TextView txtSupporter;
    @BindView(R.id.view_statistical)
    CardView viewStatistical;
    @BindView(R.id.txt_statistical)
    TextView txtStatistical;
    @BindView(R.id.view_all)
    ScrollView viewAll;
    @BindView(R.id.view_result_content)
    LinearLayout viewResultContent;
    /**
     * Read from the intent's project_id extra, 0 when absent, and only handed to the presenter.
     */
    private int projectId;
    @BindView(R.id.rcv_timeline)
    RecyclerView rcvTimeline;
    @BindView(R.id.ln_conclude)
    LinearLayout lnConclude;
    @BindView(R.id.txt_conclude)
    TextView txtConclude;
    @BindView(R.id.ln_time_create_receive)
    LinearLayout lnTimeCreateReceive;
    @BindView(R.id.txt_time_create_receive)
    TextView txtTimeCreateReceive;
    @BindView(R.id.ln_time_receive_finish)
    LinearLayout lnTimeReceiveFinish;
    @BindView(R.id.txt_time_receive_finish)
    TextView txtTimeReceiveFinish;
    @BindView(R.id.ln_time_create_finish)
    LinearLayout lnTimeCreateFinish;
    @BindView(R.id.txt_time_create_finish)
    TextView txtTimeCreateFinish;
    @BindView(R.id.txt_inspection)
    TextView txtInspection;
    /**
     * Timeline adapter, bound to timelineArrayList once in initializeComponents. onGetActionLog
     * changes that list in place, so this adapter keeps seeing its contents.
     */
    private TimelineAdapter adapter;
    private ArrayList<Timeline> timelineArrayList;
    /**
     * Quarter of the signed-in user, 0 when the stored user has none. forwardTask sends it for
     * leaders.
     */
    private int quarterId;
    /**
     * Parses server timestamps, which put the time before the date. Only UI-thread code uses this
     * instance; the speech thread builds its own.
     */
    private SimpleDateFormat formatFrom = new SimpleDateFormat("HH:mm' 'dd/MM/yyyy");
    /**
     * Latest task from the presenter. It is null until the first onGetTaskDetail and is replaced
     * whole on each refresh.
     */
    private TaskDetail taskDetail;
    /**
     * Task id from the intent's taskId extra, 0 when absent. It is used by the presenter actions
     * and by most child screens.
     */
    private int taskId;
    private int userId;
    private int staffId;
    /**
     * userId, typeAccount and user come from the stored login in initializeComponents. staffId
     * holds the last staff member picked in the assign or forward dialog.
     */
    private int typeAccount;

    @Override
    public int getContentViewId() {
        return R.layout.activity_task_detail;
    }

    @Override
    public void initializeComponents() {
        // Binding must come first, because every @BindView field is null until it runs.
        ButterKnife.bind(this);
        typeAccount = PrefUtil.getDataUser(this).getUser().getType();
        userId = PrefUtil.getDataUser(this).getUser().getId();
        user = PrefUtil.getDataUser(this).getUser();
        // getQuarterId returns a boxed value that may be null. Unboxing null would throw, so null
        // maps to 0 here.
        quarterId = PrefUtil.getDataUser(this).getUser().getQuarterId() == null ? 0 : PrefUtil.getDataUser(this).getUser().getQuarterId();
        // The list object must stay the one handed to the adapter. onGetActionLog refills it
        // rather than replacing it.
        timelineArrayList = new ArrayList<>();
        adapter = new TimelineAdapter(this, timelineArrayList);
        rcvTimeline.setAdapter(adapter);
        rcvTimeline.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public TaskDetailPresenter createPresenter() {
        // Extras missing from the intent give taskId 0, project 0 and notification -1.
        taskId = getIntent().getIntExtra("taskId", 0);
        projectId = getIntent().getIntExtra("project_id", 0);
        int notificationId = getIntent().getIntExtra("notification_id", -1);
        return new TaskDetailPresenterImpl(this, taskId, projectId, notificationId);
    }

    @Override
    public void onGetTaskDetail(TaskDetail taskDetail) {
        // The loading indicator is hidden before the finishing check, so it does not stay up when
        // the screen is closing.
        Util.getIns().hideLoadding();
        // Once the activity is finishing, the views are left alone and no speech fetch starts.
        if (isFinishing()) {
            return;
        }
        // Reverses onGetDataFail, which may have shown the empty state on an earlier attempt.
        viewAll.setVisibility(View.VISIBLE);
        emptyState.setVisibility(View.GONE);
        this.taskDetail = taskDetail;
        // The setups run in order inside one try. A ParseException from setupTaskInfo (the
        // unguarded deadline parse in its status block) or from setupResult skips the remaining
        // setups, so the action buttons are then not reconfigured.
        try {
            setupTaskInfo();
            setupUserCreateAndUserTakeCare();
            setupResult();
            setupButtonAction();
        } catch (ParseException e) {
            e.printStackTrace();
            Log.d(TAG, "onGetTaskDetail: " + e);
        }
        // Builds a spoken summary of the task and fetches its text-to-speech audio in the background
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the field once into a local, so a refresh that replaces taskDetail during
                // the fetch cannot mix two tasks in one summary.
                TaskDetail detail = TaskDetailActivity.this.taskDetail;
                // The summary is built as labelled sentences that each end in a period.
                // Department, region and deadline are added only when present.
                String param = "Nội dung công việc: " + detail.getName() + ".";
                if (detail.getDepartment() != null)
                    param += "Bộ phận: " + detail.getDepartment().getName() + ".";
                if (detail.getRegion() != null)
                    param += "Khu vực: " + detail.getRegion().getName() + ".";
                if (detail.getDeadline() != null) {
                    try {
                        // Uses a new formatter rather than formatFrom, because this runs off the
                        // UI thread and SimpleDateFormat is not safe to share between threads. An
                        // unparsable deadline only drops that sentence.
                        Date date = new SimpleDateFormat("HH:mm' 'dd/MM/yyyy").parse(detail.getDeadline());
                        param += "Hạn hoàn thành: " + Toolbox.formatDateHour(TaskDetailActivity.this, date) + ".";
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // JSONObject.quote escapes the summary and wraps it in quotes, so quotes or line
                // breaks in a task name cannot break the request body. The other fields are fixed.
                String json = "{\"text\":" + JSONObject.quote(param) + ",\"voice\":\"samplevoice2\",\"id\":\"3\",\"without_filter\":false,\"speed\":1.0,\"tts_return_option\":2}";
                try {
                    // A blocking network call, which is why this runs on its own thread.
                    // takeInputStream writes the audio to a file and hands it to playFile. An
                    // IOException here is only printed, and playFile is not reached.
                    InputStream inputStream = getPresenter().getTTS(BuildConfig.ttsUrl(),json);
                    takeInputStream(inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Fills the task card: the owner menu, checklist, images, dates, priority, status, comment
     * count, the template or inspection block, and the supporters. It expects getImages and
     * getSupports to return non-null lists. The status block parses the deadline without a catch,
     * so a bad deadline there throws ParseException to onGetTaskDetail.
     */
    private void setupTaskInfo() throws ParseException {
        // The more menu, which holds update and delete, is shown only to the task's creator.
        if (taskDetail.getUserCreate() != null && userId == taskDetail.getUserCreate().getId()) {
            btnMore.setVisibility(View.VISIBLE);
        } else btnMore.setVisibility(View.GONE);
        if (taskDetail.getChecklist() == null) {
            viewChecklist.setVisibility(View.GONE);
        } else {
            txtChecklist.setText(taskDetail.getChecklist().getDesc());
        }
        if (taskDetail.getImages().size() == 0) {
            viewImageTask.setVisibility(View.GONE);
        } else {
            // The adapter is kept in a field. Tapping a page opens SlideImageMessage at that page
            // with the full image list.
            imageTaskAdapter = new ImageViewPagerAdapter(this, (ArrayList) taskDetail.getImages());
            imageTaskAdapter.setOnItemClickListener(new ImageViewPagerAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    final Intent i = SlideImageMessage.getCallingIntent(TaskDetailActivity.this);
                    i.putExtra("arrimg", (ArrayList) taskDetail.getImages());
                    i.putExtra("position", position);
                    startActivity(i);
                }
            });
            vpImageTask.setAdapter(imageTaskAdapter);
            viewImageTask.setVisibility(View.VISIBLE);
            // The indicator is attached after the adapter is set, so it counts this adapter's
            // pages.
            indicatorTask.setViewPager(vpImageTask);
        }
        txtContent.setText(taskDetail.getName());
        try {
            // On a parse failure the previous text stays in place. A good value is shown through
            // Toolbox.formatDateHour.
            Date date = formatFrom.parse(taskDetail.getCreatedAt());
            txtCreateAt.setText(Toolbox.formatDateHour(this, date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A null deadline hides this row. The status block below and setupResult also branch on
        // the deadline.
        if (taskDetail.getDeadline() == null) {
            lnDeadline.setVisibility(View.GONE);
        } else {
            lnDeadline.setVisibility(View.VISIBLE);
            try {
                Date date = formatFrom.parse(taskDetail.getDeadline());
                txtDeadline.setText(Toolbox.formatDateHour(this, date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (taskDetail.getDepartment() == null) {
            lnDepartment.setVisibility(View.GONE);
        } else {
            lnDepartment.setVisibility(View.VISIBLE);
            txtDepartment.setText(taskDetail.getDepartment().getName());
        }
        if (taskDetail.getRegion() == null) {
            lnLocation.setVisibility(View.GONE);
        } else {
            lnLocation.setVisibility(View.VISIBLE);
            txtLocation.setText(taskDetail.getRegion().getName());
        }
        if (taskDetail.getCustomer() == null) {
            lnCustomer.setVisibility(View.GONE);
        } else {
            lnCustomer.setVisibility(View.VISIBLE);
            txtCustomer.setText(taskDetail.getCustomer().getName());
        }
        // Zero views shows a fixed message. Otherwise the count goes before the label, e.g. 3
        // gives "3 " followed by the seen label.
        if (taskDetail.getNumberSeen() == 0) {
            txtSeen.setText(R.string.nobody_seen_this_task);
        } else {
            txtSeen.setText(taskDetail.getNumberSeen() + " " + getString(R.string.seen_this_task));
        }
        if (taskDetail.getDateAction() == null) {
            lnReceiveAt.setVisibility(View.GONE);
        } else {
            lnReceiveAt.setVisibility(View.VISIBLE);
            try {
                Date date = formatFrom.parse(taskDetail.getDateAction());
                txtGetTaskAt.setText(Toolbox.formatDateHour(this, date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (taskDetail.getDateFinish() == null) {
            lnFinishAt.setVisibility(View.GONE);
        } else {
            lnFinishAt.setVisibility(View.VISIBLE);
            // The raw string is set first so it stays visible if parsing fails. On success it is
            // replaced by the formatted time.
            txtFinishedAt.setText(taskDetail.getDateFinish());
            try {
                Date date = formatFrom.parse(taskDetail.getDateFinish());
                txtFinishedAt.setText(Toolbox.formatDateHour(this, date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Priority 0 shows level3 in green, 1 shows level2 in yellow and 2 shows level1 in red.
        // Any other value leaves the text and colour as they were.
        switch (taskDetail.getPriority()) {
            case 0:
                txtPriority.setText(R.string.level3);
                txtPriority.setTextColor(getResources().getColor(R.color.green_500));
                break;
            case 1:
                txtPriority.setText(R.string.level2);
                txtPriority.setTextColor(getResources().getColor(R.color.yellow_500));
                break;
            case 2:
                txtPriority.setText(R.string.level1);
                txtPriority.setTextColor(getResources().getColor(R.color.red_500));
                break;
            default:
                break;
        }
        // Status has three tiers. A task is finished if it has a finish date, in progress if
        // someone with a non-zero id has taken it, and new otherwise. The last two turn into their
        // out-of-date variants in red when the deadline is before now.
        SimpleDateFormat formatDate = new SimpleDateFormat("HH:mm' 'dd/MM/yyyy");
        if (taskDetail.getDateFinish() != null) {
            txtStatus.setText(R.string.finished_task);
            txtStatus.setTextColor(getResources().getColor(R.color.green_500));
        } else if (taskDetail.getUserTakeCare() != null && taskDetail.getUserTakeCare().getId() != 0) {
            if (taskDetail.getDeadline() != null) {
                Date endDate = formatDate.parse(taskDetail.getDeadline());
                Date currentDate = new Date();
                // before() is strict, so a deadline equal to the current instant still counts as
                // on time. For example, a deadline of 10:00 checked at 10:05 gives the out-of-date
                // text.
                if (endDate.before(currentDate)) {
                    txtStatus.setText(R.string.processing_task_out_of_date);
                    txtStatus.setTextColor(getResources().getColor(R.color.red_500));
                } else {
                    txtStatus.setText(R.string.processing_task);
                    txtStatus.setTextColor(getResources().getColor(R.color.green_500));
                }
            } else {
                txtStatus.setText(R.string.processing_task);
                txtStatus.setTextColor(getResources().getColor(R.color.green_500));
            }

        } else {
            if (taskDetail.getDeadline() != null) {
                Date endDate = formatDate.parse(taskDetail.getDeadline());
                Date currentDate = new Date();
                if (endDate.before(currentDate)) {
                    txtStatus.setText(R.string.new_task_out_of_date);
                    txtStatus.setTextColor(getResources().getColor(R.color.red_500));
                } else {
                    txtStatus.setText(R.string.new_task);
                    txtStatus.setTextColor(getResources().getColor(R.color.green_500));
                }
            } else {
                txtStatus.setText(R.string.new_task);
                txtStatus.setTextColor(getResources().getColor(R.color.green_500));
            }
        }
        // With 4 comments, for example, this shows the xem string, then 4, then the comment
        // string, separated by spaces.
        if (taskDetail.getCntComments() > 0) {
            txtNumberCmt.setText(getString(R.string.xem) + " " + String.valueOf(taskDetail.getCntComments()) + " " + getString(R.string.comment));
        } else {
            txtNumberCmt.setText(getString(R.string.chua_co_thao_luan_nao));
        }
        // Inspection applies only to tasks with a template. Without a template, both the template
        // card and the inspection card are hidden.
        if (taskDetail.getTemplate() == null) {
            viewTemplate.setVisibility(View.GONE);
            viewInspection.setVisibility(View.GONE);
        } else {
            viewTemplate.setVisibility(View.VISIBLE);
            // The template card shows the task's name, not a field of the template.
            txtTemplate.setText(taskDetail.getName());
            // Creating an inspection is offered only when none exists and the current user is the
            // one who took the task.
            if (taskDetail.getInspection() == null && taskDetail.getUserTakeCare() != null && taskDetail.getUserTakeCare().getId() == userId) {
                btnCreateInspection.setVisibility(View.VISIBLE);
            } else {
                btnCreateInspection.setVisibility(View.GONE);
            }
            if (taskDetail.getInspection() == null) {
                viewInspection.setVisibility(View.GONE);
            } else {
                viewInspection.setVisibility(View.VISIBLE);
                // An inspection with a finish date offers its report, and an open one offers to
                // continue. These match the two targets in onViewClicked.
                if (taskDetail.getInspection().getDateFinish() != null) {
                    btnDetailInspection.setText(R.string.view_report);
                } else {
                    btnDetailInspection.setText(R.string.continue_inspect);
                }
            }
        }
        // Only the label is hidden for an empty list. The recycler still gets an adapter below.
        if (taskDetail.getSupports().isEmpty()) {
            txtSupporter.setVisibility(View.GONE);
        }
        // This local adapter shadows the timeline adapter field, and that field stays bound to
        // rcvTimeline. The cast needs getSupports to return an ArrayList at runtime.
        final Supporter2Adapter adapter = new Supporter2Adapter(this, (ArrayList<Staff>) taskDetail.getSupports(), false);
        adapter.setOnItemClickListener(new Supporter2Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Opens the tapped supporter's profile by position. Deletion does nothing on this
                // screen.
                Intent i = new Intent(TaskDetailActivity.this, ProfileActivity.class);
                i.putExtra("id", taskDetail.getSupports().get(position).getId());
                startActivity(i);
            }

            @Override
            public void onDelete(int position) {

            }
        });
        rcvSupporter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvSupporter.setAdapter(adapter);
    }

    /**
     * Fills the creator and taker cards. Each card loads an avatar from appHost plus the image
     * path, with a default placeholder, and shows the person's name. The subtitle is the title or,
     * without one, the label accountType gives for the user's type, followed by " - department"
     * when a department name exists. The taker card also shows when the task was taken, parsed
     * from getDateAction.
     */
    private void setupUserCreateAndUserTakeCare() throws NullPointerException {
        if (taskDetail.getUserCreate() != null) {
            viewCreatedStaff.setVisibility(View.VISIBLE);
            Glide.with(this).load(BuildConfig.appHost() + taskDetail.getUserCreate().getImage()).apply(new RequestOptions().placeholder(R.drawable.icon_default_avatar)).into(imgCreatedStaff);
            txtCreatedStaffName.setText(taskDetail.getUserCreate().getName());
            // For example, a user with no title, a leader type and department name X gets the
            // leader label followed by " - X".
            txtCreatedStaffDepartment.setText(taskDetail.getUserCreate().getTitle() == null ? accountType(taskDetail.getUserCreate().getType()) : taskDetail.getUserCreate().getTitle());

            if (taskDetail.getUserCreate().getDepartment() != null && taskDetail.getUserCreate().getDepartment().getName() != null)
                txtCreatedStaffDepartment.append(" - " + taskDetail.getUserCreate().getDepartment().getName());

        } else {
            viewCreatedStaff.setVisibility(View.GONE);
        }
        if (taskDetail.getUserTakeCare() == null) {
            viewReceivedStaff.setVisibility(View.GONE);
        } else {
            viewReceivedStaff.setVisibility(View.VISIBLE);
            Glide.with(this).load(BuildConfig.appHost() + taskDetail.getUserTakeCare().getImage()).apply(new RequestOptions().placeholder(R.drawable.icon_default_avatar)).into(imgReceivedStaff);
            txtReceivedStaffName.setText(taskDetail.getUserTakeCare().getName());
            txtReceivedStaffDepartment.setText(taskDetail.getUserTakeCare().getTitle() == null ? accountType(taskDetail.getUserTakeCare().getType()) : taskDetail.getUserTakeCare().getTitle());
            if (taskDetail.getUserTakeCare().getDepartment() != null && taskDetail.getUserTakeCare().getDepartment().getName() != null)
                txtReceivedStaffDepartment.append(" - " + taskDetail.getUserTakeCare().getDepartment().getName());
            try {
                Date date = formatFrom.parse(taskDetail.getDateAction());
                txtStaffGetTaskAt.setText(Toolbox.formatDateHour(this, date));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Maps an account type from Key to its label. Unknown types fall back to the staff label, the
     * same as STAFF.
     */
    private String accountType(int type) {
        switch (type) {
            case Key.ADMIN:
                return getString(R.string.admin);
            case Key.SUPERVISOR:
                return getString(R.string.supervisor);
            case Key.DIRECTOR:
                return getString(R.string.director);
            case Key.LEADER:
                return getString(R.string.leader);
            case Key.STAFF:
                return getString(R.string.staff);
            case Key.GENERAL_MANAGER:
                return getString(R.string.general_manager);
            case Key.HOTLINE:
                return getString(R.string.hotline);
            default:
                return getString(R.string.staff);
        }
    }

    /**
     * Fills the result card and the time statistics. Unlike the date fields, the statistics parse
     * without a catch, so a bad created, action, finish or deadline value throws ParseException to
     * onGetTaskDetail.
     */
    private void setupResult() throws ParseException {
        SimpleDateFormat formatDate = new SimpleDateFormat("HH:mm' 'dd/MM/yyyy");
        if (this.taskDetail.getDateFinish() == null) {
            viewResult.setVisibility(View.GONE);
        } else {
            viewResult.setVisibility(View.VISIBLE);
            // Expects getResultImages to return a non-null list. An empty list hides the image
            // pager.
            if (this.taskDetail.getResultImages().size() == 0) {
                viewImageResult.setVisibility(View.GONE);
            } else {
                viewImageResult.setVisibility(View.VISIBLE);
                imageResultAdapter = new ImageViewPagerAdapter(this, (ArrayList) taskDetail.getResultImages());
                imageResultAdapter.setOnItemClickListener(new ImageViewPagerAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Result images open in SlideImage, while task images open in
                        // SlideImageMessage.
                        final Intent i = SlideImage.getCallingIntent(TaskDetailActivity.this);
                        i.putExtra("arrimg", (ArrayList) taskDetail.getResultImages());
                        i.putExtra("position", position);
                        startActivity(i);
                    }
                });
                vpImageResult.setAdapter(imageResultAdapter);
                indicatorResult.setViewPager(vpImageResult);
            }
            try {
                Date date = formatFrom.parse(this.taskDetail.getDateFinish());
                txtResultFinishedAt.setText(Toolbox.formatDateHour(this, date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The card was made visible above, but it is hidden again when the result text is null
            // or empty, even if images and a finish time were set.
            if (taskDetail.getResult() == null || taskDetail.getResult().isEmpty()) {
                viewResult.setVisibility(View.GONE);
            } else {
                viewResult.setVisibility(View.VISIBLE);
                txtResultContent.setText(taskDetail.getResult());
            }
        }
        // The statistics need the time the task was taken. Without it, the whole card is hidden.
        if (taskDetail.getDateAction() == null) {
            viewStatistical.setVisibility(View.GONE);
        } else {
            viewStatistical.setVisibility(View.VISIBLE);
            // Times become epoch milliseconds so they can be compared and passed to
            // Toolbox.getTimeAgo as start and end.
            Long created = formatDate.parse(taskDetail.getCreatedAt()).getTime();
            Long dateDo = formatDate.parse(taskDetail.getDateAction()).getTime();
            // Shows the span from creation to taking. The two finish rows follow only for finished
            // tasks.
            txtTimeCreateReceive.setText(Toolbox.getTimeAgo(this, created, dateDo));
            if (taskDetail.getDateFinish() == null) {
                lnTimeCreateFinish.setVisibility(View.GONE);
                lnTimeReceiveFinish.setVisibility(View.GONE);
            } else {
                lnTimeCreateFinish.setVisibility(View.VISIBLE);
                lnTimeReceiveFinish.setVisibility(View.VISIBLE);
                Long dateFinish = formatDate.parse(taskDetail.getDateFinish()).getTime();
                txtTimeReceiveFinish.setText(Toolbox.getTimeAgo(this, dateDo, dateFinish));
                txtTimeCreateFinish.setText(Toolbox.getTimeAgo(this, created, dateFinish));
            }
            // The conclusion compares against the deadline. With a deadline of 10:00 and a finish
            // at 11:30, the finish is later, so it shows the later-deadline label plus
            // getTimeAgo(deadline, finish), a 90-minute span, in red. A finish at 09:00 gives the
            // earlier label with getTimeAgo(finish, deadline) in green. A tie counts as earlier.
            if (taskDetail.getDeadline() != null) {
                Long deadline = formatDate.parse(taskDetail.getDeadline()).getTime();
                lnConclude.setVisibility(View.VISIBLE);
                if (taskDetail.getDateFinish() != null) {
                    Long dateFinish = formatDate.parse(taskDetail.getDateFinish()).getTime();
                    if (dateFinish > deadline) {
                        txtConclude.setText(getString(R.string.later_deadline) + " " + Toolbox.getTimeAgo(this, deadline, dateFinish));
                        txtConclude.setTextColor(getResources().getColor(R.color.red_500));
                    } else {
                        txtConclude.setText(getString(R.string.earlier_deadline) + " " + Toolbox.getTimeAgo(this, dateFinish, deadline));
                        txtConclude.setTextColor(getResources().getColor(R.color.green_500));
                    }
                } else {
                    // For an unfinished task, the conclusion appears only once now has passed the
                    // deadline, and it measures how far the task is overdue. Before that, the row
                    // is hidden.
                    Long currentDate = new Date().getTime();
                    if (currentDate < deadline) {
                        lnConclude.setVisibility(View.GONE);
                    } else {
                        lnConclude.setVisibility(View.VISIBLE);
                        txtConclude.setText(getString(R.string.later_deadline) + " " + Toolbox.getTimeAgo(this, deadline, currentDate));
                        txtConclude.setTextColor(getResources().getColor(R.color.red_500));
                    }
                }
            } else {
                lnConclude.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every action button is hidden first, so each load shows only what the current rules allow
     * and nothing carries over from the previous task state.
     */
    private void setupButtonAction() {
        btnGetTask.setVisibility(View.GONE);
        btnGiveTask.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);
        btnFinish.setVisibility(View.GONE);
        btnExtend.setVisibility(View.GONE);
        btnConfirmExtend.setVisibility(View.GONE);
        btnReopen.setVisibility(View.GONE);
        // Without a task, the whole floating menu is hidden.
        if (taskDetail == null) {
            menuAction.setVisibility(View.GONE);
            return;
        }
        // For a finished task, reopen is the only button that can be offered.
        if (taskDetail.getDateFinish() != null) {
            // The taker may reopen their own finished task.
            if (taskDetail.getUserTakeCare() != null && user.getId().equals(taskDetail.getUserTakeCare().getId())) {
                menuAction.setVisibility(View.VISIBLE);
                btnReopen.setVisibility(View.VISIBLE);
            } else if (typeAccount == Key.LEADER && taskDetail.getUserTakeCare() != null && user.getPriority() >= taskDetail.getUserTakeCare().getPriority() && user.getDepartment() != null && taskDetail.getUserTakeCare().getDepartment() != null && user.getDepartment().getId().equals(taskDetail.getUserTakeCare().getDepartment().getId())) {
                menuAction.setVisibility(View.VISIBLE);
                btnReopen.setVisibility(View.VISIBLE);
            } else if (taskDetail.getUserTakeCare() != null && user.getPriority() >= taskDetail.getUserTakeCare().getPriority()) {
                menuAction.setVisibility(View.VISIBLE);
                btnReopen.setVisibility(View.VISIBLE);
            } else {
                menuAction.setVisibility(View.GONE);
            }
        } else {
            // For an unfinished task the menu is always shown, even when every button in it stays
            // hidden.
            menuAction.setVisibility(View.VISIBLE);
            // A non-zero taker id means the task has been taken.
            if (taskDetail.getUserTakeCare() != null && taskDetail.getUserTakeCare().getId() != 0) {
                // The taker, or any hotline account, may finish. Extension may also be requested,
                // but only if that user is not the creator and the deadline is non-empty.
                if (userId == taskDetail.getUserTakeCare().getId() || typeAccount == Key.HOTLINE) {
                    btnFinish.setVisibility(View.VISIBLE);
                    if (this.taskDetail.getUserCreate() != null && userId != this.taskDetail.getUserCreate().getId() && this.taskDetail.getDeadline() != null && !this.taskDetail.getDeadline().isEmpty())
                        btnExtend.setVisibility(View.VISIBLE);
                }
                // A pending extension request has an id above 0. The creator may confirm it only
                // with a priority strictly higher than the taker's. Anyone else needs a strictly
                // higher priority and must be a leader of the task's department, a director, a
                // supervisor or a general manager.
                if (this.taskDetail.getRequestExtend() != null && this.taskDetail.getRequestExtend().getId() > 0) {
                    if (this.taskDetail.getUserCreate() != null && this.taskDetail.getUserCreate().getId() == userId && this.taskDetail.getUserCreate().getPriority() > taskDetail.getUserTakeCare().getPriority()) {
                        btnConfirmExtend.setVisibility(View.VISIBLE);
                    }
                    if (this.taskDetail.getUserCreate() != null && this.taskDetail.getUserCreate().getId() != userId) {
                        if (user.getPriority() > taskDetail.getUserTakeCare().getPriority() && (user.getType() == Key.LEADER && user.getDepartment() != null && taskDetail.getDepartment() != null && user.getDepartment().getId().equals(taskDetail.getDepartment().getId()) || user.getType() == Key.DIRECTOR || user.getType() == Key.SUPERVISOR || user.getType()==Key.GENERAL_MANAGER))
                            btnConfirmExtend.setVisibility(View.VISIBLE);
                    }
                }
                // Forwarding is open to every type except STAFF.
                if (typeAccount != Key.STAFF)
                    btnNext.setVisibility(View.VISIBLE);
            } else {
                // For an untaken task, anyone may take it, and non-staff accounts may also assign
                // it.
                if (typeAccount == Key.STAFF) {
                    btnGetTask.setVisibility(View.VISIBLE);
                } else {
                    btnGetTask.setVisibility(View.VISIBLE);
                    btnGiveTask.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Fills the list the adapter already holds, so the adapter shows the new rows after
     * notifyDataSetChanged.
     */
    @Override
    public void onGetActionLog(List<Timeline> timelineList) {
        timelineArrayList.clear();
        timelineArrayList.addAll(timelineList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Hides the detail scroll view and shows the empty state. onGetTaskDetail reverses this.
     */
    @Override
    public void onGetDataFail() {
        viewAll.setVisibility(View.GONE);
        emptyState.setVisibility(View.VISIBLE);
    }

    /**
     * The task was taken. This reloads the task so the buttons reflect the new taker, and posts a
     * sticky RefreshEvent, which EventBus keeps and also delivers to subscribers registered later.
     */
    @Override
    public void onGetTaskSuccess() {
        Util.showMessenger(getString(R.string.get_task_success), this);
        getPresenter().refresh();
        EventBus.getDefault().postSticky(new RefreshEvent("refresh"));
    }

    /**
     * Shows the staff picker. Options are built in the same order as data, so the dialog's index
     * maps straight back to data.get(which). A null name becomes an empty row rather than dropping
     * out, which would shift the indexes.
     */
    @Override
    public void onGetListStaff(final List<Staff> data, boolean isAssign) {
        String[] options = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getName() != null) {
                options[i] = data.get(i).getName();
            } else {
                options[i] = "";
            }
        }
        // isAssign is true when the call comes from giveTask, which assigns, and false when it
        // comes from forwardTask, which forwards. Both store the picked id in staffId before
        // calling the presenter.
        if (isAssign) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.assign_for))
                    .setItems(options, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            staffId = data.get(which).getId();
                            getPresenter().assingTask(taskId, staffId);
                        }
                    })
                    .create()
                    .show();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.forward_to)
                    .setItems(options, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            staffId = data.get(which).getId();
                            getPresenter().forwardTask(taskId, staffId);
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Same follow-up as onGetTaskSuccess: reload this task and post a sticky refresh.
     */
    @Override
    public void onGiveTaskSuccess() {
        Util.showMessenger(getString(R.string.assign_success), this);
        getPresenter().refresh();
        EventBus.getDefault().postSticky(new RefreshEvent("refresh"));
    }

    /**
     * On a successful forward, the task is reloaded because its taker has changed, and other
     * screens get the sticky refresh.
     */
    @Override
    public void onForwardTaskSuccess() {
        Util.showMessenger(getString(R.string.chuyen_tiep_thanh_cong), this);
        getPresenter().refresh();
        EventBus.getDefault().postSticky(new RefreshEvent("refresh"));
    }

    @Override
    public void onForwardTaskFail(String error) {
        Util.showMessenger(error, this);
    }

    /**
     * After deletion, the screen finishes only when the message's OK is pressed. No reload is
     * requested because the task is gone, but other screens still get the sticky event.
     */
    @Override
    public void onDeleteSuccess() {
        Util.showMessenger(getString(R.string.da_xoa_cong_viec), this, new Util.OnButtonClickListener() {
            @Override
            public void onOK() {
                finish();
            }
        });
        EventBus.getDefault().postSticky(new RefreshEvent("refresh"));
    }

    @Override
    public void onReopenTaskSuccess() {
        Util.showMessenger(getString(R.string.reopen_task_success), this);
        getPresenter().refresh();
        EventBus.getDefault().postSticky(new RefreshEvent("refresh"));
    }

    @Override
    public void onFail(String error) {
        Util.showMessenger(error, this);
    }

    /**
     * One handler for the listed views, dispatched on view id. Actions inside the floating menu
     * close it first, with animation, before continuing.
     */
    @OnClick({R.id.img_back, R.id.btn_give_task, R.id.btn_next, R.id.btn_get_task, R.id.btn_finish, R.id.btn_extend, R.id.btn_confirm_extend, R.id.btn_reopen, R.id.btn_created_staff, R.id.btn_call_created_staff, R.id.btn_received_staff, R.id.btn_call_received_staff, R.id.btn_seen, R.id.btn_create_inspection, R.id.btn_detail_inspection, R.id.btn_more, R.id.view_comment, R.id.btn_read})
    public void onViewClicked(View view) {
        final Intent i;
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_next:
                menuAction.close(true);
                forwardTask();
                break;
            case R.id.btn_give_task:
                menuAction.close(true);
                giveTask();
                break;
            case R.id.btn_get_task:
                menuAction.close(true);
                showDialogConfirmGetTask();
                break;
            case R.id.btn_finish:
                menuAction.close(true);
                // Finishing is blocked for template tasks until an inspection exists and has a
                // finish date. Otherwise FinishTaskActivity opens, and its RESULT_OK triggers a
                // reload.
                if (taskDetail.getTemplate() != null && (taskDetail.getInspection() == null || taskDetail.getInspection().getDateFinish() == null)) {
                    Util.showMessenger(getString(R.string.hoan_thanh_phien_kiem_tra_truoc_khi_hoan_thanh_cong_viec), this);
                } else {
                    Intent intent1 = new Intent(this, FinishTaskActivity.class);
                    intent1.putExtra("taskId", taskId);
                    startActivityForResult(intent1, REQUEST_CODE_FINISH_TASK);
                }
                break;
            case R.id.btn_extend:
                menuAction.close(true);
                // Extend and confirm-extend both report back through onActivityResult, which
                // reloads on RESULT_OK.
                i = new Intent(this, ExtendRequestActivity.class);
                i.putExtra("taskId", taskId);
                i.putExtra("deadline", taskDetail.getDeadline());
                startActivityForResult(i, REQUEST_CODE_EXTEND);
                break;
            case R.id.btn_confirm_extend:
                menuAction.close(true);
                Intent intent2 = new Intent(this, ExtendAcceptActivity.class);
                // The pending request object goes under the key "request extend", space included,
                // so the receiving screen must read that exact key.
                intent2.putExtra("request extend", taskDetail.getRequestExtend());
                intent2.putExtra("deadline", taskDetail.getDeadline());
                startActivityForResult(intent2, REQUEST_CODE_EXTEND_ACCEPT);
                break;
            case R.id.btn_reopen:
                menuAction.close(true);
                showDialogConfirmReopenTask();
                break;
            case R.id.btn_created_staff:
                // The profile and call actions do nothing when that person is absent.
                if (taskDetail.getUserCreate() != null) {
                    i = new Intent(this, ProfileActivity.class);
                    i.putExtra("id", taskDetail.getUserCreate().getId());
                    startActivity(i);
                }
                break;
            case R.id.btn_call_created_staff:
                if (taskDetail.getUserCreate() != null) {
                    Util.dialPhoneNumber(this, taskDetail.getUserCreate().getPhone());
                }
                break;
            case R.id.btn_received_staff:
                if (taskDetail.getUserTakeCare() != null) {
                    i = new Intent(this, ProfileActivity.class);
                    i.putExtra("id", taskDetail.getUserTakeCare().getId());
                    startActivity(i);
                }
                break;
            case R.id.btn_call_received_staff:
                if (taskDetail.getUserTakeCare() != null) {
                    Util.dialPhoneNumber(this, taskDetail.getUserTakeCare().getPhone());
                }
                break;
            case R.id.btn_seen:
                i = new Intent(this, ListUserSeenActivity.class);
                i.putExtra("taskId", taskId);
                startActivity(i);
                break;
            case R.id.btn_create_inspection:
                // The button is reachable only when visible, and setupTaskInfo makes it visible
                // only for template tasks, so getTemplate is expected to be non-null here.
                if (taskDetail != null) {
                    i = new Intent(this, CreateInspectionActivity.class);
                    i.putExtra("templateid", taskDetail.getTemplate().getId());
                    i.putExtra("taskId", taskDetail.getId());
                    startActivityForResult(i, REQUEST_CODE_CREATE_INSPECTION);
                }
                break;
            case R.id.btn_detail_inspection:
                // An open inspection continues in ChecklistActionActivity and reloads on return. A
                // finished one opens its report, which needs no reload.
                if (taskDetail != null && taskDetail.getInspection() != null) {
                    if (taskDetail.getInspection().getDateFinish() == null) {
                        i = new Intent(this, ChecklistActionActivity.class);
                        i.putExtra("inspectionId", taskDetail.getInspection().getId());
                        startActivityForResult(i, REQUEST_CODE_INSPECTION);
                    } else {
                        i = new Intent(this, ReportDetailActivity.class);
                        i.putExtra("inspectionId", taskDetail.getInspection().getId());
                        startActivity(i);
                    }
                }
                break;
            case R.id.btn_more:
                showMenu();
                break;
            case R.id.view_comment:
                i = new Intent(this, TaskCommentActivity.class);
                // The whole task object is passed. The comment screen returns the new comment
                // count under number_comment.
                i.putExtra("taskDetail", taskDetail);
                startActivityForResult(i, REQUEST_CODE_COMMENT);
                break;
            case R.id.btn_read:
                read();
                break;
        }
    }

    /**
     * Toggles playback of the speech file. playFile makes btnRead visible only after it sets mp. A
     * stopped player, whether stopped by this toggle, by onPause or by the completion listener,
     * must be prepared again before start. The first play also needs this, since playFile only
     * sets the data source. For that reason every start goes through prepare.
     */
    private void read() {
        if (mp.isPlaying()) {
            mp.stop();
            btnRead.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
        } else {
            btnRead.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
            // prepare is synchronous and reads the temp file before playback starts.
            try {
                mp.prepare();
                mp.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Speech player. playFile sets it on the UI thread and releases the previous one each time a
     * new summary arrives. onPause stops it, and onDestroy releases it.
     */
    private MediaPlayer mp;
    /**
     * Copies the speech audio stream into a new temp .wav file in 1024-byte chunks, then passes
     * the file to playFile, all on the speech thread. Failures while copying are logged and
     * playback is skipped. A non-null input stream is closed in every case, and an IOException
     * from that close is what reaches the caller.
     */
    public void takeInputStream(InputStream in) throws IOException {
        try {
            File file = File.createTempFile("convertedFile", ".wav");
            Log.d(TAG, "takeInputStream: Successful file and folder creation.");
            FileOutputStream fos = new FileOutputStream(file);
            Log.d(TAG, "takeInputStream: Success out set as output stream.");
            final byte[] buff = new byte[1024];
            int length = 0;
            try {
                // read returns -1 at the end of the stream. Only the bytes actually read in each
                // pass are written, e.g. a final read of 300 bytes writes 300, not 1024.
                while ((length = in.read(buff)) != -1) {
                    fos.write(buff, 0, length);
                }
            } finally {
                // The output is closed before playFile runs, so the file is complete when the
                // player opens it.
                fos.close();
            }
            Log.d(TAG, "takeInputStream: Success buffer is filled.");
            playFile(file);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            e.printStackTrace();
        } finally {
            if (in != null) in.close();
        }
    }
    /**
     * Gives a new MediaPlayer the file as its data source and, on the UI thread, swaps it into mp.
     * The player is not prepared here; read() prepares it on each start.
     */
    private void playFile(File file) {
        final MediaPlayer player = new MediaPlayer();
        // On completion, mp, which by then normally holds this player, is stopped and the icon is
        // reset. Stopping lets read() prepare and start the same file again.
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
                // The data source is set from the file descriptor, which may be closed as soon as
                // setDataSource returns, so the stream is closed right after.
                player.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            // playFile runs on the background thread from onGetTaskDetail, so the player takes
            // mp's place, the previous one is released, and the visibility changes on the UI
            // thread, where read() uses mp.
            TaskDetailActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mp != null) {
                        mp.release();
                        btnRead.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
                    }
                    mp = player;
                    btnRead.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Popup with update and delete, reached through btnMore, which only the creator sees. Update
     * opens CreateTaskActivity with this task's id and reloads on RESULT_OK. Delete asks for
     * confirmation, then the presenter's onDeleteSuccess closes the screen.
     */
    private void showMenu() {
        if (this.taskDetail == null) return;
        PopupMenu popup = new PopupMenu(this, btnMore);
        popup.inflate(R.menu.task_detail_menu);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.update:
                        final Intent i = new Intent(TaskDetailActivity.this, CreateTaskActivity.class);
                        i.putExtra("taskId", taskDetail.getId());
                        startActivityForResult(i, REQUEST_CODE_UPDATE);
                        break;
                    case R.id.delete:
                        android.app.AlertDialog dialog;
                        dialog = new android.app.AlertDialog.Builder(TaskDetailActivity.this)
                                .setTitle(getString(R.string.confirm))
                                .setMessage(R.string.ban_muon_xoa_cong_viec_nay)
                                .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        getPresenter().deleteTask(taskId);
                                    }
                                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                                .create();
                        dialog.show();
                        break;
                }
                return false;
            }
        });
        popup.show();
    }

    /**
     * Routes child results by request code. Finish, extend and extend-accept reload and post a
     * sticky refresh on RESULT_OK. Update reloads only on RESULT_OK. Both inspection screens
     * reload whatever the result, including cancel. The comment screen only updates the count
     * text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FINISH_TASK && resultCode == RESULT_OK) {
            Util.showMessenger(getString(R.string.notify_finish_task_success), this);
            getPresenter().refresh();
            EventBus.getDefault().postSticky(new RefreshEvent("refresh"));
        }
        if (requestCode == REQUEST_CODE_EXTEND && resultCode == RESULT_OK) {
            getPresenter().refresh();
            EventBus.getDefault().postSticky(new RefreshEvent("refresh"));
        }
        if (requestCode == REQUEST_CODE_EXTEND_ACCEPT && resultCode == RESULT_OK) {
            getPresenter().refresh();
            EventBus.getDefault().postSticky(new RefreshEvent("refresh"));
        }
        if (requestCode == REQUEST_CODE_UPDATE && resultCode == RESULT_OK) {
            getPresenter().refresh();
        }
        if (requestCode == REQUEST_CODE_INSPECTION) {
            getPresenter().refresh();
        }
        if (requestCode == REQUEST_CODE_CREATE_INSPECTION) {
            getPresenter().refresh();
        }
        if (requestCode == REQUEST_CODE_COMMENT && resultCode == RESULT_OK) {
            // data is read only with RESULT_OK. A missing count extra gives 0 and the
            // no-discussion text. A count of 2 gives the xem string, then 2, then the comment
            // string.
            int countComment = data.getIntExtra("number_comment", 0);
            if (countComment > 0)
                txtNumberCmt.setText(getString(R.string.xem) + " " + String.valueOf(countComment) + " " + getString(R.string.comment));
            else {
                txtNumberCmt.setText(getString(R.string.chua_co_thao_luan_nao));
            }
        }
    }

    /**
     * Builds the list of account types the current user may assign to, then asks the presenter for
     * staff of the task's department. The reply arrives in onGetListStaff with isAssign true. The
     * type is read fresh from storage rather than from typeAccount, and a type outside the switch
     * sends an empty list.
     */
    private void giveTask() {
        ArrayList<Integer> list = new ArrayList<>();
        int type = PrefUtil.getDataUser(this).getUser().getType();
        switch (type) {
            case Key.ADMIN:
                list.add(Key.ADMIN);
                list.add(Key.DIRECTOR);
                list.add(Key.SUPERVISOR);
                list.add(Key.LEADER);
                list.add(Key.STAFF);
                list.add(Key.HOTLINE);
                list.add(Key.GENERAL_MANAGER);
                break;
            case Key.SUPERVISOR:
            case Key.GENERAL_MANAGER:
                list.add(Key.LEADER);
                list.add(Key.STAFF);
                list.add(Key.SUPERVISOR);
                list.add(Key.HOTLINE);
                break;
            case Key.DIRECTOR:
                list.add(Key.DIRECTOR);
                list.add(Key.SUPERVISOR);
                list.add(Key.LEADER);
                list.add(Key.STAFF);
                list.add(Key.HOTLINE);
                list.add(Key.GENERAL_MANAGER);
                break;
            case Key.LEADER:
                list.add(Key.SUPERVISOR);
                list.add(Key.STAFF);
                list.add(Key.LEADER);
                break;
            case Key.STAFF:
                list.add(Key.STAFF);
                break;
            case Key.HOTLINE:
                list.add(Key.SUPERVISOR);
                list.add(Key.LEADER);
                list.add(Key.STAFF);
                list.add(Key.HOTLINE);
                break;
        }
        // A task without a department cannot be assigned. An invalid-data message is shown and no
        // request is sent.
        if (taskDetail.getDepartment() == null) {
            Util.showMessenger(getString(R.string.du_lieu_khong_hop_le), this);
        } else {
            getPresenter().getListStaff(true, taskDetail.getDepartment().getId(), list);
        }
    }

    private void forwardTask() {
        // Types 1 and 3 send no filter and department 0. Types 2, 6 and 7 are limited to types 4
        // and 5. Other types make no request.
        switch (typeAccount) {
            case Key.ADMIN:
            case Key.DIRECTOR:
                getPresenter().getListStaff(false, 0, new ArrayList<Integer>());
                break;
            case Key.SUPERVISOR:
            case Key.GENERAL_MANAGER:
            case Key.HOTLINE:
                ArrayList<Integer> list = new ArrayList<>();
                list.add(Key.LEADER);
                list.add(Key.STAFF);
                getPresenter().getListStaff(false, 0, list);
                break;
            // Leaders pass their quarter id where the other branches pass 0, together with an
            // empty type list. The 5 is only the list's initial capacity.
            case Key.LEADER:
                getPresenter().getListStaff(false, quarterId, new ArrayList<Integer>(5));
                break;
        }
    }

    /**
     * Confirmation before taking the task. The presenter's success answer is onGetTaskSuccess.
     */
    private void showDialogConfirmGetTask() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.confirm_get_task)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getPresenter().getTask(taskId);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Reopening takes two steps: this confirmation, then showDialogDeadline, which sends the
     * request.
     */
    private void showDialogConfirmReopenTask() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.confirm_reopen_task)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showDialogDeadline();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Dialog for choosing a new deadline before reopening. The field starts with the current
     * deadline's date, or with the layout's text when there is no deadline or it fails to parse.
     * Tapping the field runs a date picker and then a time picker. Done sends the field's text
     * exactly as shown to reopenTask: date-only dd/MM/yyyy if untouched, or dd/MM/yyyy HH:mm after
     * picking, which is not formatFrom's order.
     */
    private void showDialogDeadline() {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_deadline, null);
        builder.setView(view);
        final android.app.AlertDialog dialog = builder.create();
        final TextView txtDeadline = view.findViewById(R.id.txt_deadline);
        SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        if (taskDetail.getDeadline() != null) {
            try {
                date = formatFrom.parse(taskDetail.getDeadline());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date != null)
            txtDeadline.setText(formatDate.format(date));
        final Calendar calendar = date == null ? Calendar.getInstance() : Calendar.getInstance();
        txtDeadline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calendar handed to onDateSet holds the picked date. The time picker then
                // writes hour and minute into that same calendar before it is formatted.
                Toolbox.showDatePickerDialog(TaskDetailActivity.this, null, null, new Toolbox.OnDateSetListener() {
                    @Override
                    public void onDateSet(int year, int month, int day, final Calendar calendar) {
                        Toolbox.showTimePickerDialog(TaskDetailActivity.this, new Toolbox.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(int hour, int minute) {
                                calendar.set(Calendar.HOUR_OF_DAY, hour);
                                calendar.set(Calendar.MINUTE, minute);
                                SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                                txtDeadline.setText(formatDate.format(calendar.getTime()));
                            }
                        });
                    }
                });
            }
        });
        view.findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String deadline = txtDeadline.getText().toString();
                getPresenter().reopenTask(taskId, deadline);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Stops speech when the screen leaves the foreground and resets the icon. A later tap prepares
     * the player again.
     */
    @Override
    protected void onPause() {
        if (mp!=null && mp.isPlaying()) {
            mp.stop();
            btnRead.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
        }
        super.onPause();
    }
    /**
     * Releases the speech player if one was ever set.
     */
    @Override
    protected void onDestroy() {
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }
    /**
     * Adapters for the task and result image pagers, replaced on each load.
     */
    private ImageViewPagerAdapter imageTaskAdapter;
    private ImageViewPagerAdapter imageResultAdapter;
    /**
     * Signed-in user from the stored login data, used for the id, priority, type and department
     * checks in setupButtonAction.
     */
    private User user;
    /**
     * Gives the presenter a Context by returning the activity itself.
     */
    @Override
    public Context gContext() {
        return this;
    }

    /**
     * When this screen is the only one in its task, back opens MainActivity and closes this screen
     * instead of leaving the app. Otherwise back behaves normally.
     */
    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
