/*
 * Shows one task's details, passed in the launching Intent, above a paged comment list, and lets
 * the user post a comment with text and picked images or delete one. initializeComponents binds
 * the views, fills the task header, starts the first comment load, and wires the adapters and the
 * endless scroll listener. The presenter owns the comment list and reports back through the
 * TaskCommentView callbacks, after which this class edits that list and refreshes the rows. Paths
 * returned by the image picker collect in images until a send succeeds. Each successful send or
 * delete sets an activity result carrying the new comment count for the caller.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.Comment;
import com.cydaro.model.TaskDetail;
import com.cydaro.presenter.TaskCommentPresenter;
import com.cydaro.presenter.impl.TaskCommentPresenterImpl;
import com.cydaro.ui.adapter.CommentAdapter;
import com.cydaro.ui.adapter.EndlessRecyclerViewScrollListener;
import com.cydaro.ui.adapter.ImageAdapter;
import com.cydaro.ui.adapter.ImageViewPagerAdapter;
import com.cydaro.util.Toolbox;
import com.cydaro.widget.SlideImageMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

public class TaskCommentActivity extends BaseActivity<TaskCommentPresenter> implements TaskCommentView{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.title_view)
    RelativeLayout titleView;
    @BindView(R.id.txt_checklist)
    TextView txtChecklist;
    @BindView(R.id.view_checklist)
    CardView viewChecklist;
    @BindView(R.id.vp_image_task)
    ViewPager vpImageTask;
    @BindView(R.id.indicator_task)
    CircleIndicator indicatorTask;
    @BindView(R.id.view_image_task)
    RelativeLayout viewImageTask;
    @BindView(R.id.txt_content)
    TextView txtContent;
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
    @BindView(R.id.txt_seen)
    TextView txtSeen;
    @BindView(R.id.btn_seen)
    TextView btnSeen;
    @BindView(R.id.txt_get_task_at)
    TextView txtGetTaskAt;
    @BindView(R.id.ln_receive_at)
    LinearLayout lnReceiveAt;
    @BindView(R.id.txt_finished_at)
    TextView txtFinishedAt;
    @BindView(R.id.ln_finish_at)
    LinearLayout lnFinishAt;
    @BindView(R.id.txt_priority)
    TextView txtPriority;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.view_all)
    NestedScrollView viewAll;
    @BindView(R.id.rcv_image_comment)
    RecyclerView rcvImageComment;
    @BindView(R.id.btn_image)
    ImageView btnImage;
    @BindView(R.id.edt_commment)
    EditText edtCommment;
    @BindView(R.id.btn_send)
    ImageView btnSend;

    /**
     * Pager adapter for the task's own photos; it is created only when the task has at least one
     * image and stays null otherwise.
     */
    private ImageViewPagerAdapter imageTaskAdapter;
    private TaskDetail taskDetail;
    /**
     * Pattern for every date string on the task: hour and minute, a literal space, then
     * day/month/year; strings in any other shape throw ParseException.
     */
    private SimpleDateFormat formatFrom = new SimpleDateFormat("HH:mm' 'dd/MM/yyyy");
    private CommentAdapter commentAdapter;

    private EndlessRecyclerViewScrollListener scrollListener;

    /**
     * Paths of images picked for the next comment. They are appended in onActivityResult, passed
     * to sendComment, cleared in onCommentSuccess, and the same list backs imageAdapter.
     */
    private ArrayList<String> images;
    private ImageAdapter imageAdapter;

    /**
     * Comments awaiting a delete reply, keyed by the position handed to deleteComment; entries are
     * put in onDelete and taken out in onDeletedComment.
     */
    private Map<Integer, Comment> pendingDeletes = new HashMap<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_task_comment;
    }

    @Override
    public TaskCommentPresenter createPresenter() {
        return new TaskCommentPresenterImpl(this);
    }

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);

        // With no "taskDetail" extra, the header keeps its layout defaults and no comments are
        // loaded.
        taskDetail = (TaskDetail) getIntent().getSerializableExtra("taskDetail");
        if(taskDetail != null){
            try {
                setupTaskInfo();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The first load passes true, while later pages from onLoadMore pass false. onGetData
            // uses commentAdapter, so this load must report back only after the adapter below is
            // created.
            getPresenter().getListComments(taskDetail.getId(), true);
        }

        images = new ArrayList<>();
        imageAdapter = new ImageAdapter(this, images, true);
        rcvImageComment.setAdapter(imageAdapter);

        // Rows show the list getListComments() returns. onCommentSuccess and onDeletedComment
        // change that list through the same call and then notify, so the rows match only while the
        // presenter hands out this same list.
        commentAdapter = new CommentAdapter(this, getPresenter().getListComments());
        commentAdapter.setOnItemClickListener(new CommentAdapter.OnItemClickListener() {
            @Override
            public void onDelete(int i) {
                // The comment at position i is remembered under i, so onDeletedComment removes
                // that comment even if rows have shifted meanwhile.
                Comment comment = getPresenter().getListComments().get(i);
                // A second delete at the same position before the first reply replaces the
                // remembered comment.
                pendingDeletes.put(i, comment);
                getPresenter().deleteComment(comment.getId(), i);
            }
        });
        rcv.setAdapter(commentAdapter);

        LinearLayoutManager manager =new LinearLayoutManager(this);
        rcv.setLayoutManager(manager);

        // The page and totalItemsCount values are ignored; the presenter is asked for the next
        // batch with only the task id and false.
        scrollListener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                getPresenter().getListComments(taskDetail.getId(), false);
            }

        };
        rcv.addOnScrollListener(scrollListener);
    }

    @OnClick({R.id.img_back, R.id.btn_image, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_image:
                ImagePicker.create(this)
                        .start();
                break;
            case R.id.btn_send:
                String content = edtCommment.getText().toString();
                // Sends when either part is present, e.g. images with no text; text of only spaces
                // counts as present because it is not trimmed.
                if(!content.isEmpty() || !images.isEmpty()){
                    getPresenter().sendComment(taskDetail.getId(), content, images);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // shouldHandle ignores results from other activities. Picked paths are appended, so
        // repeated picks add up and a path picked twice appears twice.
        if (ImagePicker.shouldHandle(requestCode, resultCode, intent)) {
            List<Image> imgs = ImagePicker.getImages(intent);
            for(Image img: imgs){
                images.add(img.getPath());
            }
            imageAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Fills the header from taskDetail. Each optional part with a null value hides its row, and
     * unparsable dates are logged while their text is left as it was.
     */
    private void setupTaskInfo() throws ParseException {
        if(taskDetail.getChecklist() == null){
            viewChecklist.setVisibility(View.GONE);
        } else{
            txtChecklist.setText(taskDetail.getChecklist().getDesc());
        }
        // Tapping a page opens SlideImageMessage on the full image list at the tapped position.
        if(taskDetail.getImages().size() == 0){
            viewImageTask.setVisibility(View.GONE);
        } else {
            imageTaskAdapter = new ImageViewPagerAdapter(TaskCommentActivity.this,
                    (ArrayList<String>) taskDetail.getImages());
            imageTaskAdapter.setOnItemClickListener(new ImageViewPagerAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position)
                {
                    Intent i = SlideImageMessage.getCallingIntent(TaskCommentActivity.this);
                    i.putExtra("arrimg", (ArrayList<String>) taskDetail.getImages());
                    i.putExtra("position", position);
                    startActivity(i);
                }
            });
            vpImageTask.setAdapter(imageTaskAdapter);
            viewImageTask.setVisibility(View.VISIBLE);
            indicatorTask.setViewPager(vpImageTask);
        }

        txtContent.setText(taskDetail.getName());

        try {
            // If parsing fails, txtCreateAt keeps whatever text it had.
            Date date = formatFrom.parse(taskDetail.getCreatedAt());
            txtCreateAt.setText(Toolbox.formatDateHour(this, date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if(taskDetail.getDeadline() == null){
            lnDeadline.setVisibility(View.GONE);
        } else{
            lnDeadline.setVisibility(View.VISIBLE);
            try {
                Date date = formatFrom.parse(taskDetail.getDeadline());
                txtDeadline.setText(Toolbox.formatDateHour(this, date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(taskDetail.getDepartment() == null){
            lnDepartment.setVisibility(View.GONE);
        } else{
            lnDepartment.setVisibility(View.VISIBLE);
            txtDepartment.setText(taskDetail.getDepartment().getName());
        }
        if(taskDetail.getRegion() == null){
            lnLocation.setVisibility(View.GONE);
        } else{
            lnLocation.setVisibility(View.VISIBLE);
            txtLocation.setText(taskDetail.getRegion().getName());
        }
        // For example, a count of 3 shows "3 " followed by the seen_this_task string; 0 uses the
        // separate nobody string.
        if(taskDetail.getNumberSeen() == 0){
            txtSeen.setText(R.string.nobody_seen_this_task);
        } else{
            txtSeen.setText(taskDetail.getNumberSeen() + " " + getString(R.string.seen_this_task));
        }

        if(taskDetail.getDateAction() == null){
            lnReceiveAt.setVisibility(View.GONE);
        } else{
            lnReceiveAt.setVisibility(View.VISIBLE);
            try {
                Date date = formatFrom.parse(taskDetail.getDateAction());
                txtGetTaskAt.setText(Toolbox.formatDateHour(this, date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if(taskDetail.getDateFinish() == null){
            lnFinishAt.setVisibility(View.GONE);
        } else{
            lnFinishAt.setVisibility(View.VISIBLE);
            // The raw string is shown first, so it stays visible if the parse below fails; on
            // success it is replaced by the formatted date.
            txtFinishedAt.setText(taskDetail.getDateFinish());
            try {
                Date date = formatFrom.parse(taskDetail.getDateFinish());
                txtFinishedAt.setText(Toolbox.formatDateHour(this, date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Higher numbers mean more urgent: 0 is level3 in green, 1 is level2 in yellow, and 2 is
        // level1 in red. Any other value leaves the text and colour unchanged.
        switch (taskDetail.getPriority()){
            case 0: txtPriority.setText(R.string.level3);
                txtPriority.setTextColor(getResources().getColor(R.color.green_500));
                break;
            case 1: txtPriority.setText(R.string.level2);
                txtPriority.setTextColor(getResources().getColor(R.color.yellow_500));
                break;
            case 2: txtPriority.setText(R.string.level1);
                txtPriority.setTextColor(getResources().getColor(R.color.red_500));
                break;
        }

        // Status precedence: a finish date means finished; otherwise no caretaker (null or id 0)
        // means new, and a caretaker means processing. Either of the last two becomes its
        // out-of-date variant in red when the deadline is before now; for example, an unassigned
        // task with a past deadline shows new_task_out_of_date.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm' 'dd/MM/yyyy");
        if (taskDetail.getDateFinish() != null) {
            txtStatus.setText(R.string.finished_task);
            txtStatus.setTextColor(getResources().getColor(R.color.green_500));
        } else if (taskDetail.getUserTakeCare() == null || taskDetail.getUserTakeCare().getId() == 0) {
            if (taskDetail.getDeadline() != null) {
                Date deadline = format.parse(taskDetail.getDeadline());
                if (deadline.before(new Date())) {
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
        } else {
            if (taskDetail.getDeadline() != null) {
                Date deadline1 = format.parse(taskDetail.getDeadline());
                if (deadline1.before(new Date())) {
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
        }
    }

    @Override
    public void onGetData() {
        // Called after the presenter has changed its list, for both the first load and later
        // pages.
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetDataFail() {

    }

    @Override
    public void onCommentSuccess(Comment comment) {
        // Clears the composer only on success, so a failed send keeps the typed text and the
        // picked images.
        edtCommment.setText("");
        images.clear();
        imageAdapter.notifyDataSetChanged();
        // The new comment goes to the end of the list, matching the order in which rows are shown.
        getPresenter().getListComments().add(comment);
        commentAdapter.notifyDataSetChanged();
        Intent resultIntent = new Intent();
        // For example, 4 loaded comments plus this one gives 5. Each success or delete replaces
        // the previous result, so the caller receives the last count set.
        resultIntent.putExtra("number_comment", getPresenter().getListComments().size());
        setResult(RESULT_OK, resultIntent);
    }

    @Override
    public void onDeletedComment(int i) {
        Comment comment = pendingDeletes.remove(i);
        // Removes by object rather than by index, so the comment that was tapped is the one
        // removed even if positions shifted meanwhile.
        getPresenter().getListComments().remove(comment);
        commentAdapter.notifyDataSetChanged();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("number_comment", getPresenter().getListComments().size());
        setResult(RESULT_OK, resultIntent);
    }

    @Override
    public Context gContext() {
        return this;
    }
}
