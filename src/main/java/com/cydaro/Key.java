/*
 * Shared constants for the app: string keys for intent extras, preferences and request fields, and
 * integer codes for report kinds, choice modes, positions, task statuses, roles and notification
 * types. Whoever writes an extra or preference and whoever reads it must use the same constant, so
 * changing a string value breaks data already saved or sent under the old one. Codes repeat across
 * groups, for example ADMIN, EVERY_ONE, LOST and CHECKED are all 1, so a number means something
 * only together with the field it is read from.
 */
package com.cydaro;

public interface Key {
    String ONE_SERVICE_PACKAGE_NAME = "com.cydaro";
    String WELL_CHECK_PACKAGE_NAME = "com.app.wellcheck";
    String VERSION = "version";
    String ANDROID = "android";
    String TITLE = "title";
    String URL_PLAY_STORE = "https://play.google.com/store/apps/details?id=com.cydaro";
    String APP_PREFERENCE = "itrohostandroid";
    String APP_VARIATIONS = "app_variations";
    String LANGUAGE = "language";
    String VIETNAMESE = "vi";
    String ENGLISH = "en";
    String WORKER = "worker";
    String PROJECT_ID = "project_id";
    String QUARTER_ID = "quarterId";
    String QUARTER_NAME = "quarterName";
    String LIST_QUARTER = "list_quarter";
    String DEADLINE = "deadline";
    String RELATED_TASKS = "related tasks";
    String REQUEST_EXTEND = "request extend";
    String INSPECTION = "inspection";
    String NUMBER_COMMENT = "number_comment";
    String MONTH = "month";
    String ID_QUARTER = "quarter";
    /**
     * TaskNotifyService reads the target id under this key and uses 0 when the extra is missing.
     */
    String ID = "id";
    String REGION_NAME = "regionName";
    String REGION_ID = "regionId";
    String REGION = "region";
    String NOTIFY = "notify";
    String ACTION_PAUSE = "pause action";
    String DEVICE_LANGUAGE = "device language";
    /**
     * This is the key of the type extra that TaskNotifyService compares with REMIND.
     */
    String TYPE = "type";
    String STATUS = "status";
    String STATUS_NAME = "status_name";
    int UNDEFINED = 0;
    int LOST = 1;
    int FOUND = 2;
    String USER_TAKE_CARE = "userTakeCare";
    String USER_TAKE_CARE_NAME = "userTakeCareName";
    String TASK_DETAIL = "taskDetail";
    String TASK_ID = "taskId";
    String TASK_TYPE = "taskType";
    int EVERY_ONE = 1;
    /**
     * TaskNotifyService shows the string under this key as the overlay text.
     */
    String CONTENT = "content";
    String LAT = "lat";
    String LNG = "lng";

    int TASK_TYPE_REPORT = 4;
    int NOTY_ID = 1997;

    String IS_INSPECTION = "is_inspection";
    String SIGNATURE = "signature";
    String TEMPLATE = "template";
    String CHECKLIST_ID = "checklistId";
    String INSPECTION_ID = "inspectionId";
    String CHECKLIST_CONTENT = "checklist content";
    String PRIORITY = "priority";
    String START_DATE = "startDate";
    String END_DATE = "endDate";
    String TYPE_DEADLINE = "typeDeadline";
    /**
     * TaskNotifyService passes the id under this key to CreateInspectionActivity for REMIND
     * notifications.
     */
    String TEMPLATE_ID = "templateid";
    String POSITION = "position";
    String ARRIMG = "arrimg";
    String LIST_MEMBER = "listMember";
    String IS_CREATE_GROUP = "isCreateGroup";
    String NOTIFICATION_ID = "notification_id";
    String PAUSE_INSPECTION = "pause inspection";
    String TYPE_REPORT = "typeReport";
    String BEFORE = "before";
    String AFTER = "after";
    String ALL = "all";
    int CHECKED = 1;
    int UNCHECK = 2;
    int ALL_CHECKLIST = 0;
    String TEMPLATE_NAME = "templateName";
    String TOKEN_EXPIRED = "token_expired";
    String TOKEN_INVALID = "token_invalid";
    /**
     * LocaleManager saves the chosen language under this preference key, so changing this value
     * forgets every saved choice.
     */
    String LANGUAGE_KEY = "language_key";
    String DATA_USER = "datauser";
    String FIREBSE_TOKEN = "firebase_token";
    String TEMPLATE_TYPE = "templateType";
    String CONVERSATION_ID = "conversationID";
    String LIST_ID = "listId";
    int INTERCON_PROJECT_ID = 6;
    int TEXT_ANSWER = 2;

    // request report
    int STATE_REPORT = 1;
    int QUARTER_REPORT = 2;
    int TIME_REPORT = 3;
    int QUARTER_TASK_MONTH_REPORT = 5;
    int QUARTER_TASK_YEAR_REPORT = 6;
    int WEEKLY_REPORT = 8;
    String STAFF_ID = "staff_id";

    // multi choice
    int SINGLE_CHOICE = 0;
    int MULTI_CHOICE = 1;

    // user position code
    int DIRECTOR = 3;
    int STAFF = 5;
    int GENERAL_MANAGER = 6;

    // task status
    int STATUS_RECEIVED = 0;
    int STATUS_STORAGE = 1;
    int STATUS_RETURN_LOST = 2;
    int STATUS_RETURN_PICK = 3;
    int ADMIN = 1;
    int SUPERVISOR = 2;
    int LEADER = 4;
    int MESSAGE = 5;
    /**
     * TaskNotifyService compares its type extra with this value: a match opens inspection
     * creation, and anything else opens task detail.
     */
    int REMIND = 6;
    int ACCOUNT_REPORT = 7;
    int HOTLINE = 7;
    int ONLY_ADMIN = 2;
}
