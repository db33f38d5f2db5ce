/*
 * Binds the result field, photo list and buttons, then wires the picker, the presenter and the
 * callbacks around one shared list of photo paths. initializeComponents hands that list to the
 * adapter, and onActivityResult appends picker results to it. The finish button passes the same
 * list with the typed text to the presenter, which answers through onFinishSuccess or
 * onFinishFail.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.presenter.FinishTaskPresenter;
import com.cydaro.presenter.impl.FinishTaskPresenterImpl;
import com.cydaro.ui.adapter.ImageAdapter;
import com.cydaro.util.Util;

import java.util.ArrayList;

/**
 * Finishes the task of the "taskId" extra with a result text and picked photos. On success it
 * returns RESULT_OK and closes; the task screen then reports it and reloads.
 */
public class FinishTaskActivity extends BaseActivity<FinishTaskPresenter> implements FinishTaskView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edt_result)
    EditText edtResult;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    @BindView(R.id.btn_image)
    Button btnImage;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    private int taskId;
    /** Local paths of the picked photos, sent as result_images[]. */
    private ArrayList<String> images;
    private ImageAdapter imageAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_finish_task;
    }

    @Override
    public FinishTaskPresenter createPresenter() {
        return new FinishTaskPresenterImpl(this);
    }

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        // With no extra the id is 0, and that 0 is still passed to the presenter unchanged.
        taskId = getIntent().getIntExtra("taskId", 0);
        images = new ArrayList<>();
        // The adapter gets this same list instance, so appending to images and then calling
        // notifyDataSetChanged makes new photos show. Assigning a new list would leave the adapter
        // on the old one.
        imageAdapter = new ImageAdapter(this, images, true);
        rcvImage.setAdapter(imageAdapter);
    }

    @OnClick({R.id.img_back, R.id.btn_image, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_image:
                // The picked photos come back through onActivityResult.
                ImagePicker.create(this).start();
                break;
            case R.id.btn_finish:
                // The text goes untrimmed and may be empty; nothing is checked on this screen
                // before the call.
                getPresenter().finishTask(taskId, edtResult.getText().toString(), images);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (ImagePicker.shouldHandle(requestCode, resultCode, intent)) {
            // Each pick appends to the earlier ones, so two rounds of three photos give six paths,
            // and a photo chosen in both rounds is listed twice.
            for (Image img : ImagePicker.getImages(intent)) {
                images.add(img.getPath());
            }
            imageAdapter.notifyDataSetChanged();
        }
        // Runs for every result, handled here or not, so the base class still sees other request
        // codes.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onFinishSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFinishFail(String message) {
        // The screen stays open with the text and photos kept, so the user can send again.
        Util.showMessenger(message, this);
    }

    @Override
    public Context gContext() {
        return this;
    }
}
