/*
 * Declares the app's HTTP API as a Retrofit interface, with one annotated method per server
 * endpoint. The endpoints cover templates, tasks, inspections, statements, reports, dashboard
 * statistics, lost-and-found items, chat and account actions. Each method only describes a
 * request: its annotations pick the verb and path and send arguments as query parameters,
 * URL-encoded form fields or multipart parts, and its return type names the model the body is
 * parsed into. The methods share no state and need no call order. Most results come wrapped in the
 * model Response type, while a few return a raw JsonObject or a model directly.
 */
package com.cydaro.network;

import com.google.gson.JsonObject;
import com.cydaro.LostFoundType;
import com.cydaro.model.AccountReport;
import com.cydaro.model.AnnualSynthesisData;
import com.cydaro.model.Comment;
import com.cydaro.model.Contact;
import com.cydaro.model.Conversation;
import com.cydaro.model.Data;
import com.cydaro.model.Inspection;
import com.cydaro.model.InspectionModel;
import com.cydaro.model.InspectionMonth;
import com.cydaro.model.InspectionSimple;
import com.cydaro.model.LostFounDetail;
import com.cydaro.model.LostFound;
import com.cydaro.model.Message;
import com.cydaro.model.MonthlySynthesisData;
import com.cydaro.model.Notification;
import com.cydaro.model.QuarterDetail;
import com.cydaro.model.QuarterMonthReportData;
import com.cydaro.model.QuarterReport;
import com.cydaro.model.QuarterWeekReport;
import com.cydaro.model.QuarterYearReportData;
import com.cydaro.model.Region;
import com.cydaro.model.RegionDetail;
import com.cydaro.model.RegionResponse;
import com.cydaro.model.RegionWeekReport;
import com.cydaro.model.Report;
import com.cydaro.model.Response;
import com.cydaro.model.Staff;
import com.cydaro.model.Statement;
import com.cydaro.model.Task;
import com.cydaro.model.TaskDetail;
import com.cydaro.model.TaskForState;
import com.cydaro.model.TaskType;
import com.cydaro.model.TaskTypeReport;
import com.cydaro.model.Template;
import com.cydaro.model.TemplateModel;
import com.cydaro.model.TemplateType;
import com.cydaro.model.TimeReport;
import com.cydaro.model.Timeline;
import com.cydaro.model.User;
import com.cydaro.model.UserSeen;
import com.cydaro.model.WeeklySynthesisData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface NetworkService {

    /**
     * Both arguments are primitives, so every call carries both parameters; projectId 3 and type 1
     * give ?project_id=3&type=1.
     */
    @GET("api/v1/template/list")
    Observable<Response<List<Template>>> getListTemplate(@Query("project_id") int projectId,
                                                         @Query("type") int type);

    /**
     * Fetches one template by id, parsing it into TemplateModel rather than the Template type the
     * list call returns.
     */
    @GET("api/v1/template/item")
    Observable<Response<TemplateModel>> getTemplateDetail(@Query("id") int id);

    @GET("api/v1/template/type")
    Observable<Response<List<TemplateType>>> getTemplateType();

    @Multipart
    @POST("api/v1/task/create")
    Observable<Response<JsonObject>> createTask(
            @Part("name") RequestBody name,
            @Part("deadline") RequestBody deadline,
            @Part("quarter_take_care") RequestBody quarterTakeCare,
            @Part("region_id") RequestBody regionId,
            @Part("project_id") RequestBody projectId,
            @Part("user_create") RequestBody userCreate,
            @Part("priority") RequestBody priority,
            @Part("task_type_id") @Nullable RequestBody taskTypeId,
            @Part("checklist_id") @Nullable RequestBody checklistId,
            @Part("inspection_id") @Nullable RequestBody inspectionId,
            @Part ArrayList<MultipartBody.Part> file,
            @Part("assign_to") @Nullable RequestBody assignTo,
            @Part("supports[]") ArrayList<Integer> supports
    );

    /**
     * Overload posting to create-2 that takes quarter, region, task type, assignee and supports as
     * part maps, so the caller picks those part names. Each map entry becomes one part named by
     * its key, and Retrofit rejects a null map, key or value, so pass an empty map when a group
     * has nothing. String and List values go through the converter whole rather than being split
     * into parts.
     */
    @Multipart
    @POST("api/v1/task/create-2")
    Observable<Response<JsonObject>> createTask(
            @Part("name") RequestBody name,
            @Part("user_create") RequestBody userCreate,
            @Part("deadline") RequestBody deadline,
            @Part("priority") RequestBody priority,
            @Part("checklist_id") @Nullable RequestBody checklistId,
            @Part("inspection_id") @Nullable RequestBody inspectionId,
            @Part ArrayList<MultipartBody.Part> file,
            @PartMap Map<String, String> textPart,
            @PartMap Map<String, RequestBody> quarter,
            @PartMap Map<String, RequestBody> region,
            @PartMap Map<String, RequestBody> taskType,
            @PartMap Map<String, RequestBody> assign,
            @PartMap Map<String, List<Integer>> supports
    );


    /**
     * Paging is left entirely to the caller through limit and offset, both primitives and so
     * always in the query.
     */
    @GET("api/v1/statement/list")
    Observable<Response<List<Statement>>> getListStatement(@Query("project_id") int projectId,
                                                           @Query("limit") int limit,
                                                           @Query("offset") int offset);

    /**
     * Date bounds are plain Strings passed through unchanged, so the caller owns their format; a
     * null bound is left out of the query.
     */
    @GET("api/v1/task/statistic")
    Observable<Response<List<Report>>> getListReport(@Query("project_id") int projectId,
                                                     @Query("start_date") String startDate,
                                                     @Query("end_date") String endDate);

    @GET("api/v1/quarter/list")
    Observable<Response<List<QuarterDetail>>> getListQuarter(@Query("project_id") int projectId);

    /**
     * Overload chosen by the compiler from its three int arguments; a single Integer argument
     * resolves to the list-flat call instead, which returns a different model.
     */
    @GET("api/v1/region/list")
    Observable<Response<RegionResponse>> getListRegion(@Query("project_id") int projectId,
                                                       @Query("item_id") int itemId,
                                                       @Query("is_user") int isUser);

    /**
     * projectId is boxed, so passing null sends list-flat with no project_id parameter at all.
     */
    @GET("api/v1/region/list-flat")
    Observable<Response<List<RegionDetail>>> getListRegion(@Query("project_id") @Nullable Integer projectId);

    /**
     * Each element of types is added as its own parameter, so [1, 2] yields types[]=1&types[]=2;
     * an empty or null list adds none, and a null quarterId is omitted.
     */
    @GET("api/v1/account/list")
    Observable<Response<List<Staff>>> getListStaff(@Query("project_id") int projectId,
                                                   @Query("quarter_id") @Nullable Integer quarterId,
                                                   @Query("types[]") ArrayList<Integer> types);

    /**
     * A null quarterId sends the request with no quarter_id parameter.
     */
    @GET("api/v1/task/task-type")
    Observable<Response<List<TaskType>>> getListTasktype(@Query("quarter_id") @Nullable Integer quarterId);

    /**
     * All five filters are ints and always sent, so this method cannot leave one out; callers must
     * supply a value for each.
     */
    @GET("api/v1/inspection/list")
    Observable<Response<List<InspectionMonth>>> getInspectionsMonth(@Query("type") int type,
                                                                    @Query("project_id") int projectId,
                                                                    @Query("region_id") int regionId,
                                                                    @Query("department_id") int departmentId,
                                                                    @Query("user_id") int userId);

    @GET("api/v1/inspection/detail")
    Observable<Response<Inspection>> getInspectionDetail(@Query("id") int id);

    /**
     * Posts the id as a URL-encoded form body and parses an Integer out of the wrapped response.
     */
    @FormUrlEncoded
    @POST("api/v1/inspection/review")
    Observable<Response<Integer>> reviewInspection(@Field("id") int id);

    /**
     * Latitude and longitude are doubles and always posted, as are template_id and project_id.
     * region_id, quarter_id and task_id are boxed and each is dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("api/v1/inspection/create")
    Observable<Response<InspectionSimple>> createInspection(@Field("template_id") int templateId,
                                                            @Field("project_id") int projectId,
                                                            @Field("lat") double lat,
                                                            @Field("lng") double lng,
                                                            @Field("location") String location,
                                                            @Field("name") String name,
                                                            @Field("region_id") @Nullable Integer regionId,
                                                            @Field("quarter_id") @Nullable Integer quarterId,
                                                            @Field("task_id") @Nullable Integer taskId);

    /**
     * Like the report calls, emails[] is repeated per address.
     */
    @GET("api/v1/inspection/export")
    Observable<Response<String>> exportInspection(@Query("id") int id,
                                                  @Query("emails[]") ArrayList<String> email);

    /**
     * Uses the same single-id query as getInspectionDetail but a different path, parsing into
     * InspectionModel instead of Inspection.
     */
    @GET("api/v1/inspection/item")
    Observable<Response<InspectionModel>> getListChecklistInspection(@Query("id") int id);

    /**
     * Report calls share this shape: region_id is boxed and omitted when null, dates are raw
     * Strings, and an empty or null emails list sends no emails[] parameter.
     */
    @GET("api/v1/report/week")
    Observable<Response<WeeklySynthesisData>> getWeeklySynthsisReport(
            @Query("region_id") Integer regionId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("emails[]") ArrayList<String> emails
    );

    /**
     * Same parameters as the weekly synthesis call, but on a different path and parsed into
     * RegionWeekReport.
     */
    @GET("api/v1/report/region")
    Observable<Response<RegionWeekReport>> getRegionReport(
            @Query("region_id") Integer regionId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("emails[]") ArrayList<String> emails
    );


    /**
     * Month-based variant in which a single month String, passed as given, replaces the start and
     * end dates.
     */
    @GET("api/v1/report/department-month")
    Observable<Response<QuarterMonthReportData>> getDepartmentMonthReport(
            @Query("region_id") Integer regionId,
            @Query("month") String month,
            @Query("emails[]") ArrayList<String> emails
    );

    /**
     * Takes a start and end date range like the weekly calls but parses into QuarterWeekReport.
     */
    @GET("api/v1/report/department-week")
    Observable<Response<QuarterWeekReport>> getDepartmentWeekReport(
            @Query("region_id") Integer regionId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("emails[]") ArrayList<String> emails
    );

    /**
     * Takes no date at all, only the region and recipients, so no parameter here chooses the year.
     */
    @GET("api/v1/report/department-year")
    Observable<Response<QuarterYearReportData>> getDepartmentYearReport(
            @Query("region_id") Integer regionId,
            @Query("emails[]") ArrayList<String> emails
    );

    /**
     * Same parameters as getDepartmentMonthReport, sent to report/month and parsed into
     * MonthlySynthesisData.
     */
    @GET("api/v1/report/month")
    Observable<Response<MonthlySynthesisData>> getMonthlySynthsisReport(
            @Query("region_id") Integer regionId,
            @Query("month") String month,
            @Query("emails[]") ArrayList<String> emails
    );

    /**
     * Like the department year call, it takes only region and recipients and parses into
     * AnnualSynthesisData.
     */
    @GET("api/v1/report/year")
    Observable<Response<AnnualSynthesisData>> getAnnualSynthsisReport(
            @Query("region_id") Integer regionId,
            @Query("emails[]") ArrayList<String> emails
    );

    /**
     * Eight filters are ints, so every request carries project_id, type, limit, offset,
     * quarter_id, region_id, priority and user_take_care. Only type_deadline and deadline, being
     * Strings, drop out when null.
     */
    @GET("api/v1/task/list")
    Observable<Response<List<Task>>> getListTask(
            @Query("project_id") int projectId,
            @Query("type") int type,
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("quarter_id") int quarterId,
            @Query("region_id") int regionId,
            @Query("priority") int priority,
            @Query("user_take_care") int userTakeCare,
            @Query("type_deadline") String typeDeadline,
            @Query("deadline") String deadline
    );

    @GET("api/v1/task/detail")
    Observable<Response<TaskDetail>> getTaskDetail(@Query("id") int id);

    /**
     * Lists tasks for an inspection id through inspection/task.
     */
    @GET("api/v1/inspection/task")
    Observable<Response<List<Task>>> getListTaskInspection(@Query("id") int id);

    /**
     * Sends exactly the same request as getListTaskInspection (same path, parameter and result
     * type) under another name.
     */
    @GET("api/v1/inspection/task")
    Observable<Response<List<Task>>> getRelatedTask(@Query("id") int id);

    /**
     * Lists one task's comments, paged with limit and offset, which are always sent.
     */
    @GET("api/v1/task/comment")
    Observable<Response<List<Comment>>> getListComment(
            @Query("id") int id,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    @GET("api/v1/task/user-seen")
    Observable<Response<List<UserSeen>>> getListUserSeen(@Query("id") int id);

    /**
     * Reads the task's action-log endpoint and parses each entry as a Timeline.
     */
    @GET("api/v1/task/action-log")
    Observable<Response<List<Timeline>>> getActionLog(@Query("id") int id);

    /**
     * Paged by cursor rather than offset: last_id takes the place other lists give to offset.
     * Being an int it is always present, so even the first page needs a starting value from the
     * caller.
     */
    @GET("api/v1/notification/list")
    Observable<Response<List<Notification>>> getListNotification(
            @Query("limit") int limit,
            @Query("last_id") int lastId
    );

    @GET("api/v1/notification/count-unread")
    Observable<Response<Integer>> getNotifyUnread();

    /**
     * The leading slash makes this resolve from the host root. The result is a raw JsonObject with
     * no Response wrapper, so the caller picks fields out of the JSON itself.
     */
    @POST("/api/v1/account/change-password")
    @FormUrlEncoded
    Observable<JsonObject> resetPass(@Field("current_password") String oldPass,
                                     @Field("new_password") String newPass);

    /**
     * Also returns a raw JsonObject; type and token are posted as form fields and dropped if null.
     */
    @POST("api/v1/account/logout")
    @FormUrlEncoded
    Observable<JsonObject> logout(@Field("type") String type,
                                  @Field("token") String token);

    /**
     * The three identifiers are nullable, so a caller can post only the one the user entered and
     * Retrofit leaves the null ones out of the form; password, token and app_type are posted
     * alongside.
     */
    @FormUrlEncoded
    @POST("api/v1/account/login")
    Observable<Response<Data>> login(
            @Field("username") @Nullable String username,
            @Field("email") @Nullable String email,
            @Field("phone") @Nullable String phone,
            @Field("password") String password,
            @Field("token") String token,
            @Field("app_type") String appType
    );

    @POST("api/v1/account/refresh-token")
    Observable<JsonObject> refreshToken();

    /**
     * The leading slash resolves from the host root. is_accept is an int and always sent, while
     * reason_reject and director_deadline are dropped when null.
     */
    @FormUrlEncoded
    @POST("/api/v1/task/accept-extend")
    Observable<Response<String>> acceptExtend(
            @Field("id") int id,
            @Field("is_accept") int isAccept,
            @Field("reason_reject") String reasonReject,
            @Field("director_deadline") String directorDeadline
    );

    /**
     * Takes a boxed Integer, so a null id produces a form with no id field.
     */
    @FormUrlEncoded
    @POST("api/v1/task/delete-comment")
    Observable<Response<String>> deleteComment(@Field("id") Integer id);

    /**
     * The staff id travels as a String while quarter_id and project_id are ints, so only the
     * latter two are held to numbers on this side.
     */
    @FormUrlEncoded
    @POST("api/v1/statement/create")
    Observable<Response<JsonObject>> createViolation(
            @Field("violation_staff_id") String staffId,
            @Field("violation_staff_name") String staffName,
            @Field("quarter_id") int quarterId,
            @Field("violation_content") String content,
            @Field("violation_date") String date,
            @Field("project_id") int projectId,
            @Field("result") String result
    );

    /**
     * Multipart so the result text and any number of file parts go together; an empty or null
     * files list sends only id and result.
     */
    @Multipart
    @POST("api/v1/task/finish")
    Observable<Response<JsonObject>> finishTask(
            @Part("id") RequestBody id,
            @Part("result") RequestBody result,
            @Part ArrayList<MultipartBody.Part> files
    );

    @FormUrlEncoded
    @POST("api/v1/notification/read")
    Observable<Response<String>> readNotification(@Field("id") int id);

    /**
     * Has no fields, so it is posted with an empty body.
     */
    @POST("api/v1/notification/read-all")
    Observable<Response<String>> readAll();

    /**
     * Another host-root path; extend_time and reason_extend are Strings posted unchanged and
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("/api/v1/task/create-request-extend")
    Observable<Response<String>> requestExtend(
            @Field("task_id") int taskId,
            @Field("extend_time") String extendTime,
            @Field("reason_extend") String reasonExtend
    );

    /**
     * The new deadline is a String posted as given, so the caller owns its format.
     */
    @FormUrlEncoded
    @POST("api/v1/task/re-open")
    Observable<Response<JsonObject>> reopenTask(
            @Field("id") int id,
            @Field("deadline") String deadline
    );

    /**
     * Same two int fields as assignTask; only the path differs.
     */
    @FormUrlEncoded
    @POST("api/v1/task/forward-task")
    Observable<Response<JsonObject>> forwardTask(
            @Field("id") int id,
            @Field("user_id") int userId
    );

    /**
     * Same two int fields as forwardTask; only the path differs.
     */
    @FormUrlEncoded
    @POST("api/v1/task/assign-task")
    Observable<Response<JsonObject>> assignTask(
            @Field("id") int id,
            @Field("user_id") int userId
    );

    /**
     * Posts the id to task/take-care, a write despite the method name, and returns the wrapped
     * JsonObject.
     */
    @FormUrlEncoded
    @POST("api/v1/task/take-care")
    Observable<Response<JsonObject>> getTask(@Field("id") int id);

    @FormUrlEncoded
    @POST("api/v1/inspection/delete")
    Observable<Response<JsonObject>> deleteInspection(@Field("id") int id);

    /**
     * Both content and file are nullable: a null content omits the text part and a null list omits
     * all file parts, so one call can carry text, attachments or both. The reply parses into a
     * Comment.
     */
    @Multipart
    @POST("api/v1/task/create-comment")
    Observable<Response<Comment>> createComment(
            @Part("task_id") RequestBody taskId,
            @Part("content") @Nullable RequestBody content,
            @Part @Nullable ArrayList<MultipartBody.Part> file
    );

    /**
     * A null choiceIds omits every checklist_choice_ids[] part; otherwise each id becomes its own
     * part, as does each entry of imageDelete under images_deleted[].
     */
    @Multipart
    @POST("api/v1/inspection/update-checklist")
    Observable<Response<JsonObject>> updateChecklist(
            @Part("inspection_id") RequestBody id,
            @Part("work_type_id") RequestBody workTypeId,
            @Part("checklist_id") RequestBody checklistId,
            @Part("checklist_choice_ids[]") @Nullable ArrayList<Integer> choiceIds,
            @Part("note") @Nullable RequestBody note,
            @Part ArrayList<MultipartBody.Part> image,
            @Part("images_deleted[]") ArrayList<Integer> imageDelete,
            @Part("checklist_value") RequestBody checkValue
    );

    /**
     * A null image part is omitted, so a profile edit can be sent without a picture; the other
     * values are named RequestBody parts.
     */
    @Multipart
    @POST("api/v1/account/edit")
    Observable<Response<JsonObject>> updateProfile(
            @Part("id") RequestBody id,
            @Part @Nullable MultipartBody.Part image,
            @Part("name") RequestBody name,
            @Part("phone") RequestBody phone,
            @Part("birthday") RequestBody birthday,
            @Part("email") RequestBody email
    );

    /**
     * checklist_ids[] and checklist_status_ids[] are separate repeated parts, each written in its
     * own list order, and nothing here links the two lists. noteMap entries become parts named by
     * their keys, and Retrofit rejects a null map. image_ck is one optional unnamed part.
     */
    @Multipart
    @POST("api/v1/inspection/update-state-2")
    Observable<Response<JsonObject>> updateInspection(
            @Part("id") RequestBody id,
            @Part("checklist_ids[]") ArrayList<Integer> checklistIds,
            @Part("checklist_status_ids[]") ArrayList<RequestBody> checklistStatusIds,
            @Part ArrayList<MultipartBody.Part> image,
            @Part("images_deleted[]") ArrayList<Integer> imageDelete,
            @PartMap Map<String, RequestBody> noteMap,
            @Part("date_finish") @Nullable RequestBody dateFinish,
            @Part("end_time") RequestBody endTime,
            @Part("start_time") RequestBody startTime,
            @Part @Nullable MultipartBody.Part image_ck
    );

    /**
     * Same parts as the first createTask overload plus id and images_deleted[]. Those deletion
     * entries are RequestBody rather than Integer, so each one must be wrapped before the call.
     */
    @Multipart
    @POST("api/v1/task/update")
    Observable<Response<JsonObject>> updateTask(
            @Part("id") RequestBody id,
            @Part("name") RequestBody name,
            @Part("deadline") RequestBody deadline,
            @Part("quarter_take_care") RequestBody quarterTakeCare,
            @Part("region_id") RequestBody regionId,
            @Part("project_id") RequestBody projectId,
            @Part("user_create") RequestBody userCreate,
            @Part("priority") RequestBody priority,
            @Part("task_type_id") @Nullable RequestBody taskTypeId,
            @Part("checklist_id") @Nullable RequestBody checklistId,
            @Part("inspection_id") @Nullable RequestBody inspectionId,
            @Part ArrayList<MultipartBody.Part> file,
            @Part("images_deleted[]") ArrayList<RequestBody> imageDelete,
            @Part("assign_to") @Nullable RequestBody assignTo,
            @Part("supports[]") ArrayList<Integer> supports
    );

    /**
     * Every lost-person and pick-up-person field is nullable and dropped when null. Type, item
     * details, date, location, description and storage location are passed as named parts, with
     * files attached as unnamed parts.
     */
    @Multipart
    @POST("api/v1/lost-found/create")
    Observable<Response<JsonObject>> createLostFound(
            @Part("type") RequestBody type,
            @Part("item_name") RequestBody name,
            @Part("item_type") RequestBody itemType,
            @Part("date_action") RequestBody dateAction,
            @Part("location") RequestBody location,
            @Part("desc") RequestBody desc,
            @Part("location_storage") RequestBody storageLocation,
            @Part("user_lost_name") @Nullable RequestBody userLostName,
            @Part("user_lost_room") @Nullable RequestBody userLostRoom,
            @Part("user_lost_arrival") @Nullable RequestBody userLostCheckIn,
            @Part("user_lost_departure") @Nullable RequestBody userLostCheckOut,
            @Part("user_lost_address") @Nullable RequestBody userLostAddress,
            @Part("user_lost_mail") @Nullable RequestBody userLostEmail,
            @Part("user_lost_phone") @Nullable RequestBody userLostPhone,
            @Part("user_pick_name") @Nullable RequestBody userPickupName,
            @Part("user_pick_room") @Nullable RequestBody userPickupRoom,
            @Part("user_pick_arrival") @Nullable RequestBody userPickupCheckIn,
            @Part("user_pick_departure") @Nullable RequestBody userPickupCheckOut,
            @Part("user_pick_address") @Nullable RequestBody userPickupAddress,
            @Part("user_pick_mail") @Nullable RequestBody userPickupEmail,
            @Part("user_pick_phone") @Nullable RequestBody userPickupPhone,
            @Part ArrayList<MultipartBody.Part> files
    );

    /**
     * status[] is repeated once per element and term is omitted when null; type, limit and offset
     * are ints and always sent.
     */
    @GET("api/v1/lost-found/list")
    Observable<Response<List<LostFound>>> getListLostFound(
            @Query("term") String term,
            @Query("type") int type,
            @Query("status[]") ArrayList<Integer> status,
            @Query("limit") int limit,
            @Query("offset") int offset
    );

    /**
     * URL-encoded update of the lost person's details on one record; each String field is left out
     * of the form when null.
     */
    @FormUrlEncoded
    @POST("api/v1/lost-found/update-user-lost")
    Observable<Response<String>> updateUserLost(
            @Field("id") int id,
            @Field("user_lost_name") String userLostName,
            @Field("user_lost_room") String userLostRoom,
            @Field("user_lost_arrival") String userLostArrival,
            @Field("user_lost_departure") String userLostDeparture,
            @Field("user_lost_address") String userLostAddress,
            @Field("user_lost_mail") String userLostMail,
            @Field("user_lost_phone") String userLostPhone
    );

    /**
     * Same shape as updateUserLost, applied to the user_pick_* fields.
     */
    @FormUrlEncoded
    @POST("api/v1/lost-found/update-user-pick")
    Observable<Response<String>> updateUserPick(
            @Field("id") int id,
            @Field("user_pick_name") String userPickName,
            @Field("user_pick_room") String userPickRoom,
            @Field("user_pick_arrival") String userPickArrival,
            @Field("user_pick_departure") String userPickDeparture,
            @Field("user_pick_address") String userPickAddress,
            @Field("user_pick_mail") String userPickMail,
            @Field("user_pick_phone") String userPickPhone
    );

    /**
     * Posts only the id, so the path alone selects this update rather than returnUserLost.
     */
    @FormUrlEncoded
    @POST("api/v1/lost-found/update-return-user-pick")
    Observable<Response<String>> returnUserPick(@Field("id") int id);

    /**
     * Posts only the id, so the path alone selects this update rather than returnUserPick.
     */
    @FormUrlEncoded
    @POST("api/v1/lost-found/update-return-user-lost")
    Observable<Response<String>> returnUserLost(@Field("id") int id);

    /**
     * LostFoundType is imported from com.cydaro rather than the model package used by the other
     * results.
     */
    @GET("api/v1/lost-found/item-type")
    Observable<Response<List<LostFoundType>>> getListLostFoundType();

    @GET("api/v1/lost-found/detail")
    Observable<Response<LostFounDetail>> getLostFoundDetail(@Query("id") int id);

    /**
     * All filters are boxed, so any null one, is_inspection included, is left out of the query.
     */
    @GET("api/v1/dashboard/stat-2")
    Observable<Response<List<TaskTypeReport>>> getTaskTypeReport(
            @Query("quarter_id") Integer quarterId,
            @Query("region_id") Integer regionId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("is_inspection") Integer isInspection
    );

    /**
     * Same filters as stat-2 but parsed into TimeReport entries.
     */
    @GET("api/v1/dashboard/stat-3")
    Observable<Response<List<TimeReport>>> getTimeReport(
            @Query("quarter_id") Integer quarterId,
            @Query("region_id") Integer regionId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("is_inspection") Integer isInspection
    );

    /**
     * Takes status in place of quarter_id and orders its parameters differently from the
     * neighbouring stat calls, so call sites must follow this order.
     */
    @GET("api/v1/dashboard/stat-4")
    Observable<Response<List<QuarterReport>>> getQuarterReport(
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("status") Integer status,
            @Query("region_id") Integer regionId,
            @Query("is_inspection") Integer isInspection
    );

    /**
     * Same filters as stat-2, parsed into TaskForState entries.
     */
    @GET("api/v1/dashboard/stat-5")
    Observable<Response<List<TaskForState>>> getStatusReport(
            @Query("quarter_id") Integer quarterId,
            @Query("region_id") Integer regionId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("is_inspection") Integer isInspection
    );

    /**
     * Returns the task list behind stat-2, with the same filters plus task_type_id.
     */
    @GET("api/v1/dashboard/stat-2-task")
    Observable<Response<List<Task>>> getListTaskStat2(
            @Query("task_type_id") Integer taskTypeId, //id task type
            @Query("quarter_id") Integer quarterId,
            @Query("region_id") Integer regionId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("is_inspection") Integer isInspection
    );

    /**
     * Takes one date String instead of a start and end range.
     */
    @GET("api/v1/dashboard/stat-3-task")
    Observable<Response<List<Task>>> getListTaskStat3(
            @Query("quarter_id") Integer quarterId,
            @Query("region_id") Integer regionId,
            @Query("date") String date,
            @Query("is_inspection") Integer isInspection
    );

    /**
     * Filters by department_id rather than quarter_id and adds status.
     */
    @GET("api/v1/dashboard/stat-4-task")
    Observable<Response<List<Task>>> getListTaskStat4(
            @Query("department_id") Integer departmentId,
            @Query("region_id") Integer regionId,
            @Query("status") Integer status,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("is_inspection") Integer isInspection
    );

    /**
     * Puts status first, then the same filters as stat-5.
     */
    @GET("api/v1/dashboard/stat-5-task")
    Observable<Response<List<Task>>> getListTaskStat5(
            @Query("status") Integer status,
            @Query("quarter_id") Integer quarterId,
            @Query("region_id") Integer regionId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("is_inspection") Integer isInspection
    );

    /**
     * Unlike the other stat calls, the body is parsed straight into AccountReport with no Response
     * wrapper.
     */
    @GET("api/v1/dashboard/stat-6")
    Observable<AccountReport> getListTaskStat6(
            @Query("status") Integer status,
            @Query("quarter_id") Integer quarterId,
            @Query("region_id") Integer regionId,
            @Query("start_date") String startDate,
            @Query("end_date") String endDate,
            @Query("is_inspection") Integer isInspection
    );

    /**
     * Conversations are paged by limit and offset, which are always sent, and a null name drops
     * the name parameter.
     */
    @GET("api/v1/chat/get-conversations")
    Observable<Response<List<Conversation>>> getListConversation(
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("name") String name
    );

    @GET("api/v1/chat/get-conversation")
    Observable<Response<Conversation>> getConversation(
            @Query("conversation_id") int conversationId
    );

    /**
     * Same paging and name parameters as the conversation list, on the message contacts path.
     */
    @GET("api/v1/message/contacts")
    Observable<Response<List<Contact>>> getListContact(
            @Query("limit") int limit,
            @Query("offset") int offset,
            @Query("name") String name
    );

    /**
     * Each user id becomes its own user_ids[] part, while name and image are optional and omitted
     * when null.
     */
    @Multipart
    @POST("api/v1/chat/create")
    Observable<Response<Conversation>> createConversation(
            @Part("user_ids[]") ArrayList<Integer> userId,
            @Part("name") @Nullable RequestBody name,
            @Part @Nullable MultipartBody.Part image
    );

    /**
     * Either name or image may be null and is then left out, so one field can change without the
     * other.
     */
    @POST("api/v1/chat/update-conversation")
    @Multipart
    Observable<Response<JsonObject>> updateConversation(
            @Part("conversation_id") RequestBody conversationId,
            @Part("name") @Nullable RequestBody name,
            @Part @Nullable MultipartBody.Part image
    );

    /**
     * Sends the same parts as deleteMember; only the path differs.
     */
    @Multipart
    @POST("api/v1/chat/add-user-conversation")
    Observable<Response<JsonObject>> addMember(
            @Part("conversation_id") RequestBody conversationId,
            @Part("user_ids[]") ArrayList<Integer> userIds
    );

    /**
     * Sends the same parts as addMember; only the path differs.
     */
    @Multipart
    @POST("api/v1/chat/remove-user-conversation")
    Observable<Response<JsonObject>> deleteMember(
            @Part("conversation_id") RequestBody conversationId,
            @Part("user_ids[]") ArrayList<Integer> userIds
    );

    /**
     * Multipart even though it carries a single conversation_id part.
     */
    @Multipart
    @POST("api/v1/chat/leave-conversation")
    Observable<Response<JsonObject>> leave(
            @Part("conversation_id") RequestBody conversationId
    );

    @FormUrlEncoded
    @POST("api/v1/chat/delete-conversation")
    Observable<Response<String>> deleteConversation(@Field("id") Integer id);

    /**
     * Same two int fields as removeAdmin, sent to a different path.
     */
    @FormUrlEncoded
    @POST("api/v1/chat/set-admin")
    Observable<Response<JsonObject>> setAdmin(
            @Field("conversation_id") int conversationId,
            @Field("user_id") int userId
    );

    @FormUrlEncoded
    @POST("api/v1/chat/remove-admin")
    Observable<Response<JsonObject>> removeAdmin(
            @Field("conversation_id") int conversationId,
            @Field("user_id") int userId
    );

    /**
     * Cursor paging like notifications: limit and last_id are ints and always sent.
     */
    @GET("api/v1/chat/get-message")
    Observable<Response<List<Message>>> getListMessage(
            @Query("conversation_id") int conversationId,
            @Query("limit") int limit,
            @Query("last_id") int lastId
    );

    /**
     * Sent as a GET, so all three values travel in the query string; the two flags are Strings
     * passed as given and dropped when null. The result is a raw JsonObject.
     */
    @GET("api/v1/chat/update-conversation-setting")
    Observable<JsonObject> updateConversationSetting(
            @Query("conversation_id") int conversationId,
            @Query("is_visible") String isVisible,
            @Query("allow_chat") String allowChat
    );

    /**
     * Takes a boxed id and is dropped from the form when null, like deleteMessageImage.
     */
    @FormUrlEncoded
    @POST("api/v1/chat/delete-message")
    Observable<Response<String>> deleteMessage(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("api/v1/chat/delete-message-image")
    Observable<Response<String>> deleteMessageImage(@Field("id") Integer id);

    @GET("api/v1/chat/count-unread-conversation")
    Observable<Response<Integer>> getConversationUnread();

    /**
     * uri is one optional unnamed part and files an optional list of them, so each Part carries
     * its own name. ui_id is always given as a separate named part.
     */
    @Multipart
    @POST("api/v1/chat/send-message")
    Observable<Response<Message>> sendMessage(
            @Part("conversation_id") RequestBody conversationId,
            @Part("content") @Nullable RequestBody text,
            @Part @Nullable MultipartBody.Part uri,
            @Part @Nullable ArrayList<MultipartBody.Part> files,
            @Part("ui_id") RequestBody id
    );

    /**
     * Posts only the email address as a form field.
     */
    @FormUrlEncoded
    @POST("api/v1/account/send-email-reset")
    Observable<Response<JsonObject>> sendEmailrResetPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("api/v1/task/delete")
    Observable<Response<JsonObject>> deleteTask(@Field("id") int id);

    @GET("api/v1/account/detail")
    Observable<Response<User>> getUserDetail(@Query("id") int id);

    @GET("api/v1/account/regions")
    Observable<Response<List<Region>>> getAccountRegion();

}
