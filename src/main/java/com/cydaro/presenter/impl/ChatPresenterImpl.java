/*
 * Drives a chat screen: it loads a conversation's details and pages its messages from the network
 * service, sends text with one or several downsampled images, and deletes whole messages or single
 * images. Each call subscribes on the IO scheduler and delivers results on the main thread, where
 * the observer updates the view. Message pages are kept in one list shared with the view through
 * getListMessage. Each new page is prepended with day separator items, and limit, lastId and
 * isLoadmore carry paging state between loadmore calls until refresh resets them. Status 1 means
 * success, while status 0 with token_expired or token_invalid sends the user to login.
 */
package com.cydaro.presenter.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Conversation;
import com.cydaro.model.Message;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.ChatPresenter;
import com.cydaro.ui.activity.ChatView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChatPresenterImpl extends BasePresenterImpl<ChatView> implements ChatPresenter {
    private static final String TAG = "Chat";
    /**
     * Holds every loaded message plus the inserted day separators; getListMessage hands out this
     * same instance, so the view reads it directly after onGetListMessage.
     */
    private ArrayList<Message> arrayList = new ArrayList<>();
    /**
     * Page size sent with each list request; a page shorter than this ends paging.
     */
    private int limit = 20;
    /**
     * Cursor sent with the next list request: 0 before the first page and after refresh, then the
     * id of the last item of the latest non-empty page in the order the server returned it.
     */
    private int lastId = 0;
    /**
     * Cleared once a page returns fewer than limit items, after which loadmore only reports
     * failure.
     */
    private boolean isLoadmore = true;
    /**
     * Parses the server's createdAt text; formatTo reduces it to a day string, so two messages
     * compare equal exactly when they fall on the same calendar day.
     */
    private final SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
    private final SimpleDateFormat formatTo = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Conversation used by refresh and loadmore; the methods that take an id as an argument use
     * that argument instead.
     */
    private int conversationId;

    public ChatPresenterImpl(ChatView view, int conversationId) {
        super(view);
        this.conversationId = conversationId;
    }

    @Override
    public void callAPIGetConversation(int conversationId) {
        // The loading indicator shown here is hidden in both onNext and onError.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().getConversation(conversationId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Response<Conversation>>() {
                    @Override
                    public void onNext(Response<Conversation> response) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext: " + response.getStatus());
                        // Status 0 with an expired or invalid token opens login; only status 1
                        // reaches onGetConversation, so other failures leave the view untouched.
                        if ((response.getStatus() == 0) && (response.getMessage().equals("token_expired") || response.getMessage().equals("token_invalid"))) {
                            Util.showLogin(getView().gContext());
                        }

                        if (response.getStatus() == 1) {
                            getView().onGetConversation(response.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onGetDataFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void callAPIGetListMessage(int conversationId) {
        Util.getIns().showLoadding(getView().gContext());
        // Requests up to limit messages after the lastId cursor; the paging fields are read here
        // and updated only in onNext.
        NetworkModule.getService().getListMessage(conversationId, limit, lastId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Response<List<Message>>>() {
            @Override
            public void onNext(Response<List<Message>> response) {
                Util.getIns().hideLoadding();
                Log.d(TAG, "onNext: " + (response.getData() == null ? "null" : response.getData().size()));
                int totalResult = 0;
                if (response.getStatus() == 1) {
                    if (response.getData().size() > 0) {
                        // The cursor is taken before the list is reversed, so it is the last item
                        // in the server's order.
                        lastId = response.getData().get(response.getData().size() - 1).getId();
                        ArrayList<Message> messages = (ArrayList<Message>) response.getData();
                        Collections.reverse(messages);
                        ArrayList<Message> temp = new ArrayList<>();
                        // The first message of a page never gets a separator in front of it; a
                        // separator appears only between neighbours whose days differ, so days A,
                        // A, B become m0, m1, separator B, m2.
                        temp.add(messages.get(0));
                        for (int i = 1; i < messages.size(); i++) {
                            // If either timestamp fails to parse, the stack trace is printed and
                            // message i is not added to the page.
                            try {
                                String timeCurrent = formatTo.format(formatFrom.parse(messages.get(i).getCreatedAt()));
                                String timeBefore = formatTo.format(formatFrom.parse(messages.get(i - 1).getCreatedAt()));
                                if (timeCurrent.equals(timeBefore)) {
                                    temp.add(messages.get(i));
                                } else {
                                    // Insert a date separator item when the day changes
                                    String uid = UUID.randomUUID().toString();
                                    Message time = new Message();
                                    // Type 3 marks the separator row; its content is the day
                                    // string of the message that follows, and a random uiId gives
                                    // it an identity of its own.
                                    time.setType(3);
                                    time.setContent(timeCurrent);
                                    time.setUiId(uid);
                                    time.setUserFrom(getView().getUserFrom());
                                    temp.add(time);
                                    temp.add(messages.get(i));
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        // The page goes in front of everything already loaded, so each
                        // later-loaded page ends up before the earlier ones.
                        arrayList.addAll(0, temp);
                    }

                    // An empty page also ends paging here, since 0 is below limit.
                    if (response.getData().size() < limit) {
                        isLoadmore = false;
                    }
                    totalResult = response.getData().size();
                    // The view gets the server's count, which leaves out separators: 20 messages
                    // spanning two days give 20, though 21 items were prepended.
                    getView().onGetListMessage(totalResult);
                } else {
                    // Any status other than 1 is reported as a failure, including token errors.
                    getView().onGetDataFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                Util.getIns().hideLoadding();
                Log.d(TAG, "onError: " + e);
                getView().onGetDataFail();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void sendMessage(int conversationId, String content, String image, ArrayList<String> images, String uiId) {
        // Text fields go as plain-text multipart parts; the single image is sent under the name
        // image and each extra one under images[].
        RequestBody bodyContent = RequestBody.create(MediaType.parse("text/plain"), content);
        RequestBody bodyConverId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(conversationId));
        RequestBody bodyUiId = RequestBody.create(MediaType.parse("text/plain"), uiId);
        MultipartBody.Part multiPartImage = null;
        // A null or empty path leaves the single-image part null.
        if (image != null && !image.isEmpty()) {
            // A downsampled JPEG copy of the picked file is attached.
            File photoFile = saveBitmapToFile((new File(image)));
            RequestBody requestBodyImage = RequestBody.create(MediaType.parse("image/*"), photoFile);
            multiPartImage = MultipartBody.Part.createFormData("image", photoFile.getName(), requestBodyImage);
        }

        // An empty list is passed when images is null or empty.
        ArrayList<MultipartBody.Part> multiPartImages = new ArrayList<>();
        if (images != null && images.size() > 0) {
            for (String path : images) {
                // Each path in images is downsampled the same way and sent as a repeated images[]
                // part, in list order.
                File photoFile = saveBitmapToFile((new File(path)));
                RequestBody requestBodyImage = RequestBody.create(MediaType.parse("image/*"), photoFile);
                MultipartBody.Part multiPartItem = MultipartBody.Part.createFormData("images[]", photoFile.getName(), requestBodyImage);
                multiPartImages.add(multiPartItem);
            }
        }
        // No loading indicator is shown for sending; the outcome appears through onSuccess or a
        // toast.
        NetworkModule.getService().sendMessage(bodyConverId, bodyContent, multiPartImage, multiPartImages, bodyUiId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Response<Message>>() {
            @Override
            public void onNext(Response<Message> response) {

                // The two checks are independent, so a token failure both opens login and shows
                // the server message as a toast.
                if (response.getStatus() == 0 && (response.getMessage().equals("token_expired") || response.getMessage().equals("token_invalid"))) {
                    Util.showLogin(getView().gContext());
                }
                if (response.getStatus() == 1) {
                    getView().onSuccess(response.getData());
                } else {
                    Toast.makeText(getView().gContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "onError: " + e);
                // A transport or parsing error shows the generic error string instead of a server
                // message.
                Toast.makeText(getView().gContext(), getView().gContext().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void deleteMessage(int messageId, int positition) {
        // positition is not sent; it is only handed back to onDeletedMessage after status 1 so the
        // view can update that row, and other statuses produce no callback.
        NetworkModule.getService().deleteMessage(messageId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                Util.getIns().hideLoadding();
                Log.d(TAG, "onNext: " + response.getStatus());
                if (response.getStatus() == 1) {
                    getView().onDeletedMessage(positition);
                }

            }

            @Override
            public void onError(Throwable e) {
                Util.getIns().hideLoadding();
                Log.d(TAG, "onError: " + e);
                getView().onGetDataFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void deleteMessageImage(int id, int positition) {
        // Same flow as deleteMessage for one image of a message: id goes to the server and
        // positition returns through onDeletedMessageImage on status 1.
        NetworkModule.getService().deleteMessageImage(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                Util.getIns().hideLoadding();
                Log.d(TAG, "onNext: " + response.getStatus());
                if (response.getStatus() == 1) {
                    getView().onDeletedMessageImage(positition);
                }

            }

            @Override
            public void onError(Throwable e) {
                Util.getIns().hideLoadding();
                Log.d(TAG, "onError: " + e);
                getView().onGetDataFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public ArrayList<Message> getListMessage() {
        // Returns the live list, not a copy.
        return arrayList;
    }

    @Override
    public void refresh() {
        // Clearing the list and resetting lastId and isLoadmore makes the next loadmore start
        // paging from the beginning; refresh itself only reloads the conversation details.
        arrayList.clear();
        lastId = 0;
        isLoadmore = true;
        callAPIGetConversation(conversationId);
    }

    @Override
    public void loadmore() {
        Log.d(TAG, "loadmore: ");
        // Once paging has ended, the view is told through onGetDataFail and no request is made.
        if (isLoadmore) {
            callAPIGetListMessage(conversationId);
        } else {
            getView().onGetDataFail();
        }
    }

    /**
     * Returns a JPEG copy of the file in the cache, or the file itself if any step throws.
     */
    public File saveBitmapToFile(File file) {
        try {


            // First decode with inJustDecodeBounds=true to check dimensions
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            // This sample size belongs to the bounds-only pass; the pixel decode below uses its
            // own options with the computed scale.
            int inSampleSize = 6;

            o.inSampleSize = inSampleSize;
            FileInputStream stream1 = new FileInputStream(file);

            // With inJustDecodeBounds set, this fills o.outWidth and o.outHeight without
            // allocating pixels.
            BitmapFactory.decodeStream(stream1, null, o);
            stream1.close();

            // Double the scale while both halved sides stay at least 75 px
            int scale = 1;
            // For a 640 by 480 image: scale 1 gives 320 and 240, so 2; then 160 and 120, so 4;
            // then 80 and 60 fails, leaving scale 4 and a bitmap of about 160 by 120. Sides under
            // 150 px keep scale 1.
            while (o.outWidth / scale / 2 >= 75 && o.outHeight / scale / 2 >= 75) {
                scale *= 2;
            }

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // A sample size of scale keeps one pixel in scale along each side.
            o2.inSampleSize = scale;
            FileInputStream stream2 = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeStream(stream2, null, o2);

            stream2.close();

            // The compressed copy goes to a new cache file, so the picked file is kept.
            File copy = File.createTempFile("chat", ".jpg", getView().gContext().getCacheDir());
            FileOutputStream outputStream = new FileOutputStream(copy);

            // Quality 100 keeps compression loss low, so the size drop comes from the sampling.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            return copy;
        } catch (Exception e) {
            // The caller cannot tell this fallback from a copy, so sendMessage then uploads the
            // picked file at full size.
            return file;
        }
    }

}
