/*
 * Wraps each server call the app makes in one method that names the endpoint path and lists the
 * form fields to send. All of these methods go through post. post builds a URL-encoded form, sends
 * it asynchronously on the one shared OkHttpClient and decides success from the reply. It then
 * hands the outcome to deliver, which switches to the main thread. The caller's requestCode
 * reaches the listener unchanged, so one listener can tell several pending requests apart.
 */
package com.garsalix.arsenal.system.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.frame.http.HttpListener;
import com.garsalix.arsenal.system.bean.UserTcPhoto;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's requests to its server. Each method posts one form to AppInterfaceConfig.getRequestUrl(path).
 * A reply whose "result" is true goes to onSuccess, any other reply (or a failed connection) to
 * onError; both are delivered on the main thread with the caller's request code.
 */
public class Login {

    /**
     * Static, so every Login instance shares one client and its connection pool; creating a new
     * Login for each request creates no new client.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /** params: name, value, name, value ... ; null values are left out. */
    private void post(String path, final HttpListener listener, final int requestCode, Object... params) {
        // Builds an application/x-www-form-urlencoded body; when no pairs are usable the form is
        // empty, but the request is still a POST.
        FormBody.Builder form = new FormBody.Builder();
        // Walks the varargs two at a time; i + 1 < length stops before a trailing name that has no
        // value, so an odd count drops the last name. Example: ("a", 1, "b", null, "c") sends only
        // a=1, since b's value is null and c has no value.
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                // Names must be Strings, or the cast throws ClassCastException. Values go through
                // String.valueOf, so the int 5 becomes "5" and a long becomes its decimal digits.
                form.add((String) params[i], String.valueOf(params[i + 1]));
            }
        }
        // Each method below passes only its relative endpoint path, and
        // AppInterfaceConfig.getRequestUrl turns it into the full address.
        Request request = new Request.Builder().url(AppInterfaceConfig.getRequestUrl(path)).post(form.build()).build();
        // enqueue returns at once and runs the call on OkHttp's own threads, so both callbacks
        // below run off the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A connection failure has no server body, so a JSON reply is built locally with
                // result false and code -1. Listeners that parse the error body can treat it like
                // any refusal from the server.
                JSONObject error = new JSONObject();
                error.put("result", false);
                error.put("code", -1);
                error.put("msg", "网络请求失败");
                // Response is null on this path, so onError handlers must not assume they get a
                // response object.
                deliver(listener, false, error.toJSONString(), call, null, requestCode);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // string() reads the whole body into memory and closes it; a missing body is
                    // taken as empty text, which leaves ok false below.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // A body that breaks off while being read is reported like a connection
                    // failure, with the locally built error body instead of partial text.
                    onFailure(call, e);
                    return;
                }
                boolean ok = false;
                // Success needs both an HTTP 2xx status and a JSON object whose result is true.
                // getBooleanValue yields false when the key is absent, so a 2xx reply without
                // result still goes to onError.
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = JSON.parseObject(body);
                        ok = json != null && json.getBooleanValue("result");
                    } catch (RuntimeException e) {
                        ok = false;
                    }
                }
                // The raw body is delivered either way, so onError receives the server's own
                // message whenever the server sent one.
                deliver(listener, ok, body, call, response, requestCode);
            }
        });
    }

    private void deliver(final HttpListener listener, final boolean ok, final String body, final Call call,
                         final Response response, final int requestCode) {
        // Posting to a Handler on the main looper moves the callback onto the UI thread, so
        // listeners may update views directly. The listener must be non-null, because it is called
        // without a check.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.onSuccess(body, call, response, requestCode);
                } else {
                    listener.onError(body, call, response, requestCode);
                }
            }
        });
    }

    // ---- account, registration, organisation ----

    public void pLogin(String userMobile, String userPwd, int loginTrml, HttpListener listener, int requestCode) {
        // loginTrml is a primitive int, so it is always sent, even when it is 0; the two strings
        // are left out when null.
        post("sys/userAccount/pLogin", listener, requestCode, "userMobile", userMobile, "userPwd", userPwd, "loginTrml", loginTrml);
    }

    public void sysUserLogAdd(String orgId, String userId, String phoneSign, HttpListener listener, int requestCode) {
        // A null phoneSign simply omits that field while the two ids are still sent.
        post("sys/userLog/add", listener, requestCode, "orgId", orgId, "userId", userId, "phoneSign", phoneSign);
    }

    public void getmodFaceUrlByUserId(String faceUrl, String userId, HttpListener listener, int requestCode) {
        // Only the address text is sent; no image data travels in this request.
        post("sys/userAccount/modFaceUrlByUserId", listener, requestCode, "faceUrl", faceUrl, "userId", userId);
    }

    public void getCode(String userMobile, int codeType, HttpListener listener, int requestCode) {
        post("sys/smsCode/send", listener, requestCode, "userMobile", userMobile, "codeType", codeType);
    }

    public void getdrvierregistration(String orgId, String deptSn, String userName, String sex, String birthday,
                                      String userMobile, String workNo, String userPwd, String code, String idcNo,
                                      HttpListener listener, int requestCode) {
        // All ten registration fields are Strings, so any that are null are omitted rather than
        // sent empty; pass "" to send an empty value.
        post("sys/userAccount/reg", listener, requestCode, "orgId", orgId, "deptSn", deptSn, "userName", userName,
                "sex", sex, "birthday", birthday, "userMobile", userMobile, "workNo", workNo, "userPwd", userPwd,
                "code", code, "idcNo", idcNo);
    }

    public void regForBUser(String orgId, String orgName, String userName, String idcNo, String userMobile,
                            String userPwd, String code, HttpListener listener, int requestCode) {
        // Follows the same pattern as the registration above, with orgName in place of a
        // department; a null orgId or orgName is left out without any error.
        post("sys/userAccount/regForBUser", listener, requestCode, "orgId", orgId, "orgName", orgName,
                "userName", userName, "idcNo", idcNo, "userMobile", userMobile, "userPwd", userPwd, "code", code);
    }

    public void getsureModifyphone(String userId, String userMobile, HttpListener listener, int requestCode) {
        post("sys/userAccount/modMobile", listener, requestCode, "userId", userId, "userMobile", userMobile);
    }

    public void getsureModifyworkno(String userId, String orgId, String workNo, HttpListener listener, int requestCode) {
        post("sys/userOrg/modWorkNo", listener, requestCode, "userId", userId, "orgId", orgId, "workNo", workNo);
    }

    public void getsureModifybirthday(String userId, long birthDate, HttpListener listener, int requestCode) {
        // birthDate is a long sent as its decimal digits, and because it is primitive it is always
        // included.
        post("sys/userAccount/modBirthDate", listener, requestCode, "userId", userId, "birthDate", birthDate);
    }

    public void getsureModifypassword(String userMobile, String code, String userPwd, HttpListener listener, int requestCode) {
        // Identifies the account by mobile number and code, not by userId, so no logged-in user id
        // is needed.
        post("sys/userAccount/modPwd", listener, requestCode, "userMobile", userMobile, "code", code, "userPwd", userPwd);
    }

    public void getorgLinklist(String orgName, int mark, int firstIndex, int pageSize, HttpListener listener, int requestCode) {
        // firstIndex and pageSize are ints, so paging is always sent; with 0 and 20 the form
        // carries firstIndex=0&pageSize=20.
        post("sys/organization/find", listener, requestCode, "orgName", orgName, "mark", mark,
                "firstIndex", firstIndex, "pageSize", pageSize);
    }

    /** The same request without firstIndex and pageSize, as post sends no null value. */
    public void sysOrgFindByFilter(String orgId, String subOrgType, String orgName, String mark,
                                   HttpListener listener, int requestCode) {
        sysOrgFindByFilter(orgId, subOrgType, orgName, mark, null, null, listener, requestCode);
    }

    public void sysOrgFindByFilter(String orgId, String subOrgType, String orgName, String mark, Integer firstIndex,
                                   Integer pageSize, HttpListener listener, int requestCode) {
        // The caller's orgId is sent under the field name parOrgId. firstIndex and pageSize are
        // boxed Integers, so either can be null and left out on its own.
        post("sys/organization/findByFilter", listener, requestCode, "parOrgId", orgId, "subOrgType", subOrgType,
                "orgName", orgName, "mark", mark, "firstIndex", firstIndex, "pageSize", pageSize);
    }

    public void getOrgdepartment(String orgId, int mark, HttpListener listener, int requestCode) {
        post("sys/department/findByOrgId", listener, requestCode, "orgId", orgId, "mark", mark);
    }

    public void getdepartmentlist(String orgId, int mark, HttpListener listener, int requestCode) {
        // Sends the same fields as getOrgdepartment; only the endpoint path differs.
        post("sys/department/find", listener, requestCode, "orgId", orgId, "mark", mark);
    }

    public void getSubOrgdepartment(int parSn, int mark, HttpListener listener, int requestCode) {
        // parSn is an int here but a String in sysFindByParDeptSn below; both go out as text, so
        // the form field looks the same either way.
        post("sys/department/findByParSn", listener, requestCode, "parSn", parSn, "mark", mark);
    }

    public void sysFindByParDeptSn(String parSn, int mark, HttpListener listener, int requestCode) {
        post("sys/department/findByParDeptSn", listener, requestCode, "parSn", parSn, "mark", mark);
    }

    public void sysDepartmentFindAllByParsn(int parSn, HttpListener listener, int requestCode) {
        // Sends parSn alone, without the mark that the two parSn lookups above include.
        post("sys/department/findAllByParSn", listener, requestCode, "parSn", parSn);
    }

    public void getDeptfindByUserId(String userId, String orgId, HttpListener listener, int requestCode) {
        post("sys/userDept/findByUserId", listener, requestCode, "userId", userId, "orgId", orgId);
    }

    public void sysUserDepartFindTel(String orgId, String mark, String telMark, HttpListener listener, int requestCode) {
        // mark and telMark are Strings here, so either can be left out by passing null.
        post("sys/userDept/findTelByOrgId", listener, requestCode, "orgId", orgId, "mark", mark, "telMark", telMark);
    }

    public void sysUserAccountFindNew(String orgId, String userTypes, String userMobile, String userName, String roleId,
                                      String deptSn, int firstIndex, int pageSize, HttpListener listener, int requestCode) {
        // Only the filter strings the caller fills in reach the server, since null ones are
        // omitted, while paging is always sent.
        post("sys/userAccount/findNew", listener, requestCode, "orgId", orgId, "userTypes", userTypes,
                "userMobile", userMobile, "userName", userName, "roleId", roleId, "deptSn", deptSn,
                "firstIndex", firstIndex, "pageSize", pageSize);
    }

    public void getOrgidlist(String orgId, int mark, String userType, String userName, String deptSn, String userTypes,
                             String userMobile, int firstIndex, int pageSize, HttpListener listener, int requestCode) {
        // Sends userType and userTypes as two separate fields, each omitted when null; mark and
        // the paging values are ints and always present.
        post("sys/userOrg/find", listener, requestCode, "orgId", orgId, "mark", mark, "userType", userType,
                "userName", userName, "deptSn", deptSn, "userTypes", userTypes, "userMobile", userMobile,
                "firstIndex", firstIndex, "pageSize", pageSize);
    }

    // ---- home, news, notices, modules ----

    public void getAppModule(String orgId, int userType, String userId, HttpListener listener, int requestCode) {
        // userType is an int and always sent, while userId and orgId can each be omitted.
        post("sys/appModule/find", listener, requestCode, "orgId", orgId, "userType", userType, "userId", userId);
    }

    public void getNews(String orgId, String newsType, int firstIndex, int pageSize, HttpListener listener, int requestCode) {
        // newsType is a String, so passing null sends no type field at all rather than an empty
        // one.
        post("sys/news/find", listener, requestCode, "orgId", orgId, "newsType", newsType,
                "firstIndex", firstIndex, "pageSize", pageSize);
    }

    public void getNotice(String orgId, String userId, String noticeType, int firstIndex, int pageSize,
                          HttpListener listener, int requestCode) {
        post("sys/notice/find", listener, requestCode, "orgId", orgId, "userId", userId, "noticeType", noticeType,
                "firstIndex", firstIndex, "pageSize", pageSize);
    }

    public void noticeUserAdd(int noticeSn, String userId, HttpListener listener, int requestCode) {
        post("sys/noticeUser/add", listener, requestCode, "noticeSn", noticeSn, "userId", userId);
    }

    public void lawTypeTree(int ctId, HttpListener listener, int requestCode) {
        post("course/coursewareType/findTree", listener, requestCode, "ctId", ctId);
    }

    public void lawFind(String ctSns, String keyStr, HttpListener listener, int requestCode) {
        // The ctSns argument goes out under the single field name ctSn, as given and without
        // splitting.
        post("course/courseware/findLaw", listener, requestCode, "ctSn", ctSns, "keyStr", keyStr);
    }

    public void orgFileFind(String orgId, HttpListener listener, int requestCode) {
        // The document list screen calls this with request code 1; a null orgId sends an empty
        // form.
        post("sys/orgFile/find", listener, requestCode, "orgId", orgId);
    }

    // ---- water sampling ----

    public void taskAdd(String userId, String orgId, String flowId, HttpListener listener, int requestCode) {
        // Every value is a String, so any of userId, orgId or flowId can be omitted by passing
        // null.
        post("sys/task/add", listener, requestCode, "userId", userId, "orgId", orgId, "flowId", flowId);
    }

    public void taskFind(String orgId, String startTime, String endTime, String flowId, String taskName, String userId,
                         HttpListener listener, int requestCode) {
        // Every filter is optional, with each of startTime, endTime, flowId, taskName and userId
        // omitted when null, and no paging field is sent.
        post("sys/task/find", listener, requestCode, "orgId", orgId, "startTime", startTime, "endTime", endTime,
                "flowId", flowId, "taskName", taskName, "userId", userId);
    }

    public void taskFindForT(String type, String taskSn, HttpListener listener, int requestCode) {
        // type and taskSn are both Strings, so the task serial travels as text that the caller has
        // already formatted.
        post("sys/taskProcess/findForT", listener, requestCode, "type", type, "taskSn", taskSn);
    }

    public void taskUpdateStatus(String finishStatus, String sn, String userId, HttpListener listener, int requestCode) {
        // finishStatus is passed as text, so a caller that holds an int status, such as 6, must
        // convert it first.
        post("sys/taskProcess/updateStatus", listener, requestCode, "finishStatus", finishStatus, "sn", sn, "userId", userId);
    }

    public void taskFindAttUrl(String sn, HttpListener listener, int requestCode) {
        post("sys/taskProcessForm/findAttUrl", listener, requestCode, "sn", sn);
    }

    public void taskModAttUrl(String sn, String attUrl1, String attUrl2, String attUrl3, String attUrl4, String attUrl5,
                              String attUrl6, HttpListener listener, int requestCode) {
        // Six attachment slots; a slot passed as null is left out of the request, while "" sends
        // it as an empty value.
        post("sys/taskProcessForm/modAttUrl", listener, requestCode, "sn", sn, "attUrl1", attUrl1, "attUrl2", attUrl2,
                "attUrl3", attUrl3, "attUrl4", attUrl4, "attUrl5", attUrl5, "attUrl6", attUrl6);
    }

    public void taskModItemValueBySn(String sn, String itemValue, HttpListener listener, int requestCode) {
        // Stores one item's value by its sn; itemValue is text, so the caller must format numbers
        // and choices.
        post("sys/taskProcessFormItem/modItemValueBySn", listener, requestCode, "sn", sn, "itemValue", itemValue);
    }

    // ---- job applications (work registration forms) ----

    public void getWorkFindList(String userId, String workName, String orgId, String deptSn, String userName,
                                String bOrgId, String workStatus, int firstIndex, int pageSize,
                                HttpListener listener, int requestCode) {
        // Every filter string is optional, and paging is always present.
        post("sys/work/find", listener, requestCode, "userId", userId, "workName", workName, "orgId", orgId,
                "deptSn", deptSn, "userName", userName, "bOrgId", bOrgId, "workStatus", workStatus,
                "firstIndex", firstIndex, "pageSize", pageSize);
    }

    public void getWorkFindBySn(int workSn, HttpListener listener, int requestCode) {
        // The work serial is sent under the field name sn.
        post("sys/work/findBySn", listener, requestCode, "sn", workSn);
    }

    public void getModWork(int workSn, String workName, String bOrgId, HttpListener listener, int requestCode) {
        // Also sends the serial as sn, with the new workName and bOrgId; a null name or org id
        // leaves that field out.
        post("sys/work/mod", listener, requestCode, "sn", workSn, "workName", workName, "bOrgId", bOrgId);
    }

    public void getAddWorkFind(String workName, String flowId, String userId, String orgId, String deptSn,
                               String bOrgId, String frIds, HttpListener listener, int requestCode) {
        // frIds is a single String, so a list of ids must be joined by the caller before this
        // call.
        post("sys/work/add", listener, requestCode, "workName", workName, "flowId", flowId, "userId", userId,
                "orgId", orgId, "deptSn", deptSn, "bOrgId", bOrgId, "frIds", frIds);
    }

    public void getfindByFlowIdList(int flowId, int parFrId, HttpListener listener, int requestCode) {
        // Both ids are ints and so always sent, including a parFrId of 0.
        post("sys/flowRegForm/findByFlowId", listener, requestCode, "flowId", flowId, "parFrId", parFrId);
    }

    public void getfindWorkreg(int workSn, int flag, String userId, HttpListener listener, int requestCode) {
        // flag is an int and always included; userId is omitted when null.
        post("sys/workRegForm/findByWorkSn", listener, requestCode, "workSn", workSn, "flag", flag, "userId", userId);
    }

    public void getapplyWorkreg(int workSn, int workStatus, HttpListener listener, int requestCode) {
        // Changes a work's status by serial, under the same field name sn that getWorkFindBySn
        // uses.
        post("sys/work/modStatus", listener, requestCode, "sn", workSn, "workStatus", workStatus);
    }

    public void getworksnshenheWorkreg(int workSn, int deptSn, String deptName, String userId, String userName,
                                       String signPicUrl, int workStatus, int userType, HttpListener listener, int requestCode) {
        // A null signPicUrl is omitted, while the four int fields never are.
        post("sys/workSchedule/check", listener, requestCode, "workSn", workSn, "deptSn", deptSn, "deptName", deptName,
                "userId", userId, "userName", userName, "signPicUrl", signPicUrl, "workStatus", workStatus, "userType", userType);
    }

    public void getworkSchedulelist(String userId, String beginTime, String endTime, int firstIndex, int pageSize,
                                    HttpListener listener, int requestCode) {
        // beginTime and endTime are Strings passed through unchanged, so their format is whatever
        // the caller supplies.
        post("sys/workSchedule/find", listener, requestCode, "userId", userId, "beginTime", beginTime, "endTime", endTime,
                "firstIndex", firstIndex, "pageSize", pageSize);
    }

    public void getworksnshenheaddCheckUser(int linkSn, int workSn, int deptSn, String deptName, String userId,
                                            String userName, HttpListener listener, int requestCode) {
        // linkSn, workSn and deptSn are ints and always sent alongside the named reviewer.
        post("sys/workSchedule/addCheckUser", listener, requestCode, "linkSn", linkSn, "workSn", workSn, "deptSn", deptSn,
                "deptName", deptName, "userId", userId, "userName", userName);
    }

    public void getapplyformWorkreg(int wrfSn, int formStatus, HttpListener listener, int requestCode) {
        post("sys/workRegForm/modStatus", listener, requestCode, "sn", wrfSn, "formStatus", formStatus);
    }

    public void getsureWorkreg(int wrfSn, int userType, HttpListener listener, int requestCode) {
        // Only the form serial and userType are sent; no form contents travel in this request.
        post("sys/workRegForm/submit", listener, requestCode, "sn", wrfSn, "userType", userType);
    }

    public void getsurenoformWorkreg(int wrfSn, int formStatus, HttpListener listener, int requestCode) {
        // Sends the same two fields as getapplyformWorkreg, sn and formStatus; only the endpoint
        // path differs.
        post("sys/workRegForm/submitNoForm", listener, requestCode, "sn", wrfSn, "formStatus", formStatus);
    }

    public void getsubapplyformWorkreg(int wrfSn, int progressSn, int checkMark, String checkDesc,
                                       HttpListener listener, int requestCode) {
        // checkDesc is the only field that can be omitted; the three numbers are ints and always
        // sent.
        post("sys/workRegFormCheck/add", listener, requestCode, "wrfSn", wrfSn, "progressSn", progressSn,
                "checkMark", checkMark, "checkDesc", checkDesc);
    }

    public void getsaveWorkreg(int sn, String itemValue, HttpListener listener, int requestCode) {
        // Has the same shape as taskModItemValueBySn but targets the work form item endpoint.
        post("sys/workFormItem/modItemValueBySn", listener, requestCode, "sn", sn, "itemValue", itemValue);
    }

    public void getaddSonForm(int wrfSn, Integer itemId, HttpListener listener, int requestCode) {
        // itemId is a boxed Integer, so null leaves it out and sends wrfSn alone.
        post("sys/workFormItem/addSonForm", listener, requestCode, "wrfSn", wrfSn, "itemId", itemId);
    }

    public void getdelSonForm(int wrfSn, Integer itemId, int clusterNo, HttpListener listener, int requestCode) {
        // clusterNo is an int and always sent, while a null itemId is omitted.
        post("sys/workFormItem/delSonForm", listener, requestCode, "wrfSn", wrfSn, "itemId", itemId, "clusterNo", clusterNo);
    }

    public void getjobphoto(int wrfSn, HttpListener listener, int requestCode) {
        post("sys/workRegForm/findAttUrl", listener, requestCode, "sn", wrfSn);
    }

    public void getaddjobphoto(int wrfSn, int imgMark, String attUrl, HttpListener listener, int requestCode) {
        // One URL is sent with its imgMark, whereas taskModAttUrl sends up to six URLs in one
        // request.
        post("sys/workRegForm/modAttUrl", listener, requestCode, "sn", wrfSn, "imgMark", imgMark, "attUrl", attUrl);
    }

    public void sysWorkRegFormFinish(String wrfSn, String workSn, String formStatus, HttpListener listener, int requestCode) {
        // All three values are Strings, so the serials here arrive as text, unlike the int serials
        // in the other work form calls.
        post("sys/workRegForm/finish", listener, requestCode, "sn", wrfSn, "workSn", workSn, "formStatus", formStatus);
    }

    public void sysWorkScheduleAddCheckUser(String workSn, String deptSn, String deptName, String userId,
                                            String userName, String wrfSn, String wfiSn, HttpListener listener, int requestCode) {
        // wrfSn and wfiSn appear together in this call and the schedule calls that follow; all
        // their fields are Strings and can be omitted.
        post("sys/workSchedule/addFormCheckUser", listener, requestCode, "workSn", workSn, "deptSn", deptSn,
                "deptName", deptName, "userId", userId, "userName", userName, "wrfSn", wrfSn, "wfiSn", wfiSn);
    }

    public void workScheduleAddPreCheckUser(String workSn, String wrfSn, String wfiSn, String itemId, String seqNo,
                                            HttpListener listener, int requestCode) {
        post("sys/workSchedule/addPreCheckUser", listener, requestCode, "workSn", workSn, "wrfSn", wrfSn, "wfiSn", wfiSn,
                "itemId", itemId, "seqNo", seqNo);
    }

    public void workScheduleAddNewCheckUser(String workSn, String orgId, String orgName, String deptSn,
                                            String deptName, String userId, String userName, String wrfSn,
                                            String wfiSn, String itemId, String seqNo,
                                            HttpListener listener, int requestCode) {
        post("sys/workSchedule/addNewCheckUser", listener, requestCode, "workSn", workSn, "orgId", orgId,
                "orgName", orgName, "deptSn", deptSn, "deptName", deptName, "userId", userId,
                "userName", userName, "wrfSn", wrfSn, "wfiSn", wfiSn, "itemId", itemId, "seqNo", seqNo);
    }

    public void workScheduleModSchedMark(String workSn, String wrfSn, String wfiSn, String userId, String schedMark,
                                         HttpListener listener, int requestCode) {
        // schedMark is sent as text, so an int mark must be converted first.
        post("sys/workSchedule/modSchedMark", listener, requestCode, "workSn", workSn, "wrfSn", wrfSn, "wfiSn", wfiSn,
                "userId", userId, "schedMark", schedMark);
    }

    // ---- supervision, inspection, hidden dangers ----

    public void getOrgDatachecklist(String orgId, String userId, String bOrgId, String bUserId, String beginTime,
                                    String endTime, String workSn, String inspStatus, int firstIndex, int pageSize,
                                    HttpListener listener, int requestCode) {
        // Ten filter strings that can be omitted, plus paging that is always present; workSn and
        // inspStatus are Strings here.
        post("sys/inspection/find", listener, requestCode, "orgId", orgId, "userId", userId, "bOrgId", bOrgId,
                "bUserId", bUserId, "beginTime", beginTime, "endTime", endTime, "workSn", workSn, "inspStatus", inspStatus,
                "firstIndex", firstIndex, "pageSize", pageSize);
    }

    public void getOrgDataDict(int dtId, String orgId, int mark, HttpListener listener, int requestCode) {
        // dtId and mark are ints and always sent; only orgId can be omitted.
        post("sys/orgDataDict/find", listener, requestCode, "dtId", dtId, "orgId", orgId, "mark", mark);
    }

    public void getAddOrgDatacheck(String orgId, String userId, int deptSn, String deptName, String bOrgId, String bOrgName,
                                   int bDeptSn, String bDeptName, int inspType, int itSn, int workSn, String checkName,
                                   HttpListener listener, int requestCode) {
        // Mixes int and String fields: the five ints are always sent, while the seven strings each
        // drop out when null.
        post("sys/inspection/add", listener, requestCode, "orgId", orgId, "userId", userId, "deptSn", deptSn,
                "deptName", deptName, "bOrgId", bOrgId, "bOrgName", bOrgName, "bDeptSn", bDeptSn, "bDeptName", bDeptName,
                "inspType", inspType, "itSn", itSn, "workSn", workSn, "checkName", checkName);
    }

    public void getUserLExamItem(int sn, int checkMark, HttpListener listener, int requestCode) {
        post("sys/inspectionItem/modCheckMark", listener, requestCode, "sn", sn, "checkMark", checkMark);
    }

    public void inspectModContent(int sn, String inputContent, HttpListener listener, int requestCode) {
        post("sys/inspectionItem/modContent", listener, requestCode, "sn", sn, "inputContent", inputContent);
    }

    public void getUserModlySignName(int sn, String bSignPicUrl, HttpListener listener, int requestCode) {
        // The bSignPicUrl argument is sent under the field name signPicUrl.
        post("sys/inspectionUser/modSignPicUrl", listener, requestCode, "sn", sn, "signPicUrl", bSignPicUrl);
    }

    public void inspectionUserAdd(int inspSn, String userId, String userName, String deptName, HttpListener listener,
                                  int requestCode) {
        post("sys/inspectionUser/add", listener, requestCode, "inspSn", inspSn, "userId", userId, "userName", userName,
                "deptName", deptName);
    }

    public void getUserSectionSure(int sn, String bUserId, String bUserName, String bSignPicUrl, String address,
                                   String photoUrl1, String photoUrl2, String photoUrl3, String photoUrl4, String photoUrl5,
                                   int submitMark, HttpListener listener, int requestCode) {
        // Takes up to five photo URLs with null ones omitted, so sending two photos means passing
        // null for photoUrl3 to photoUrl5.
        post("sys/inspection/submit", listener, requestCode, "sn", sn, "bUserId", bUserId, "bUserName", bUserName,
                "bSignPicUrl", bSignPicUrl, "address", address, "photoUrl1", photoUrl1, "photoUrl2", photoUrl2,
                "photoUrl3", photoUrl3, "photoUrl4", photoUrl4, "photoUrl5", photoUrl5, "submitMark", submitMark);
    }

    public void getUserSectionadd(int inspSn, String itemType, String itemContent, int inputType, String option1,
                                  String option2, String option3, String option4, HttpListener listener, int requestCode) {
        // The four options drop out when null, so an item with two choices sends only option1 and
        // option2.
        post("sys/inspectionItem/add", listener, requestCode, "inspSn", inspSn, "itemType", itemType,
                "itemContent", itemContent, "inputType", inputType, "option1", option1, "option2", option2,
                "option3", option3, "option4", option4);
    }

    public void gethiddenlist(String userId, String beginTime, String endTime, int firstIndex, int pageSize,
                              HttpListener listener, int requestCode) {
        post("sys/inspItemR/find", listener, requestCode, "userId", userId, "beginTime", beginTime, "endTime", endTime,
                "firstIndex", firstIndex, "pageSize", pageSize);
    }

    public void getUserhiddenSure(int iiSn, String iiProspect, String photoUrl1, String photoUrl2, String photoUrl3,
                                  String photoUrl4, String photoUrl5, String rDueDate, String rUserId, String rUserName,
                                  HttpListener listener, int requestCode) {
        // rDueDate is a String passed through unchanged; the five photo fields follow the same
        // null rule as the inspection submit.
        post("sys/inspItemR/add", listener, requestCode, "iiSn", iiSn, "iiProspect", iiProspect, "photoUrl1", photoUrl1,
                "photoUrl2", photoUrl2, "photoUrl3", photoUrl3, "photoUrl4", photoUrl4, "photoUrl5", photoUrl5,
                "rDueDate", rDueDate, "rUserId", rUserId, "rUserName", rUserName);
    }

    public void getUserzhenggaiSure(int sn, String rDesc, String rPhotoUrl1, String rPhotoUrl2, String rPhotoUrl3,
                                    String rPhotoUrl4, String rPhotoUrl5, String rSignPicUrl, String rUserId,
                                    String rUserName, int submitMark, HttpListener listener, int requestCode) {
        // submitMark is an int and always sent; every other field after sn is text that can be
        // omitted.
        post("sys/inspItemR/rect", listener, requestCode, "sn", sn, "rDesc", rDesc, "rPhotoUrl1", rPhotoUrl1,
                "rPhotoUrl2", rPhotoUrl2, "rPhotoUrl3", rPhotoUrl3, "rPhotoUrl4", rPhotoUrl4, "rPhotoUrl5", rPhotoUrl5,
                "rSignPicUrl", rSignPicUrl, "rUserId", rUserId, "rUserName", rUserName, "submitMark", submitMark);
    }

    public void getUsermodzhenggai(int sn, String rDesc, String rPhotoUrl1, String rPhotoUrl2, String rPhotoUrl3,
                                   String rPhotoUrl4, String rPhotoUrl5, String rSignPicUrl, String rUserId,
                                   String rUserName, int submitMark, HttpListener listener, int requestCode) {
        // Sends exactly the fields of getUserzhenggaiSure; only the endpoint path differs.
        post("sys/inspItemR/modRect", listener, requestCode, "sn", sn, "rDesc", rDesc, "rPhotoUrl1", rPhotoUrl1,
                "rPhotoUrl2", rPhotoUrl2, "rPhotoUrl3", rPhotoUrl3, "rPhotoUrl4", rPhotoUrl4, "rPhotoUrl5", rPhotoUrl5,
                "rSignPicUrl", rSignPicUrl, "rUserId", rUserId, "rUserName", rUserName, "submitMark", submitMark);
    }

    public void getUsershenheSure(int sn, String checkUserId, String checkUserName, int checkMark, String checkDesc,
                                  String signPicUrl, String nextCheckUserId, String nextCheckUserName,
                                  HttpListener listener, int requestCode) {
        // The next reviewer's id and name can be omitted; passing null for both sends only the
        // current review.
        post("sys/inspItemRCheck/add", listener, requestCode, "sn", sn, "checkUserId", checkUserId,
                "checkUserName", checkUserName, "checkMark", checkMark, "checkDesc", checkDesc, "signPicUrl", signPicUrl,
                "nextCheckUserId", nextCheckUserId, "nextCheckUserName", nextCheckUserName);
    }

    public void inspItemRDelayAdd(String iirSn, String rUserId, String rUserName, String delayDate, String delayDesc,
                                  HttpListener listener, int requestCode) {
        // The iirSn argument is sent under the field name iiSn, the same name the lookup below
        // uses.
        post("sys/inspItemRDelay/add", listener, requestCode, "iiSn", iirSn, "rUserId", rUserId, "rUserName", rUserName,
                "delayDate", delayDate, "delayDesc", delayDesc);
    }

    public void inspItemRDelayFindByIiSn(String iiSn, HttpListener listener, int requestCode) {
        post("sys/inspItemRDelay/findByIiSn", listener, requestCode, "iiSn", iiSn);
    }

    // ---- employee inspection and audit ----

    public void empinspectFind(String orgId, String reportUser, String beginTime, String endTime, String rectUser,
                               String dealUser, String statusType, int firstIndex, int pageSize,
                               HttpListener listener, int requestCode) {
        // reportUser, rectUser and dealUser are three separate filters that can each be omitted;
        // statusType is text, and paging is always sent.
        post("sys/empinspect/find", listener, requestCode, "orgId", orgId, "reportUser", reportUser, "beginTime", beginTime,
                "endTime", endTime, "rectUser", rectUser, "dealUser", dealUser, "statusType", statusType,
                "firstIndex", firstIndex, "pageSize", pageSize);
    }

    public void empinspectSave(int sn, String orgId, String reportUser, String address, String empImg1, String empImg2,
                               String empImg3, String hiddenDesc, int rmark, HttpListener listener, int requestCode) {
        // sn and rmark are ints and always sent, including a sn of 0; the three image URLs drop
        // out when null.
        post("sys/empinspect/save", listener, requestCode, "sn", sn, "orgId", orgId, "reportUser", reportUser,
                "address", address, "empImg1", empImg1, "empImg2", empImg2, "empImg3", empImg3, "hiddenDesc", hiddenDesc,
                "rmark", rmark);
    }

    public void empinspectRect(int sn, String orgId, String rectUser, String rectImg1, String rectImg2, String rectImg3,
                               String rectDesc, int rmark, HttpListener listener, int requestCode) {
        post("sys/empinspect/rect", listener, requestCode, "sn", sn, "orgId", orgId, "rectUser", rectUser,
                "rectImg1", rectImg1, "rectImg2", rectImg2, "rectImg3", rectImg3, "rectDesc", rectDesc, "rmark", rmark);
    }

    public void sysEmpinspectDealUser(int sn, String dealUser, String dealName, String dealDeptSn, String dealDeptName,
                                      HttpListener listener, int requestCode) {
        // dealDeptSn is a String here, though department serials are ints in other calls, and it
        // is sent as given.
        post("sys/empinspect/dealUser", listener, requestCode, "sn", sn, "dealUser", dealUser, "dealName", dealName,
                "dealDeptSn", dealDeptSn, "dealDeptName", dealDeptName);
    }

    public void sysEmpinspectReportSuper(int sn, String dealUser, HttpListener listener, int requestCode) {
        post("sys/empinspect/reportSuper", listener, requestCode, "sn", sn, "dealUser", dealUser);
    }

    // ---- exams ----

    public void getDaikaoAndHave(String userId, String orgId, String examMark, String otpSn, int secMark, int firstIndex,
                                 int pageSize, String examType, String stId, HttpListener listener, int requestCode) {
        // secMark and the paging ints are always sent; examMark, otpSn, examType and stId are
        // strings that can be omitted.
        post("course/userQuestionPaper/find", listener, requestCode, "userId", userId, "orgId", orgId, "examMark", examMark,
                "otpSn", otpSn, "secMark", secMark, "firstIndex", firstIndex, "pageSize", pageSize,
                "examType", examType, "stId", stId);
    }

    public void getautoAddDaikaoAndHave(String orgId, String userId, HttpListener listener, int requestCode) {
        post("course/userQuestionPaper/autoAdd", listener, requestCode, "orgId", orgId, "userId", userId);
    }

    public void getApplyDaikao(int utSn, String userId, String orgId, int qpSn, HttpListener listener, int requestCode) {
        // utSn and qpSn are ints and always sent, next to user and organisation ids that can be
        // omitted.
        post("course/userQuestionPaper/apply", listener, requestCode, "utSn", utSn, "userId", userId, "orgId", orgId, "qpSn", qpSn);
    }

    public void getDaikaoQuetion(int sn, String userAnswer, HttpListener listener, int requestCode) {
        // Saves one answer by question sn; userAnswer is text, so the caller must already combine
        // several choices into it.
        post("course/userQpQuestion/modAnswer", listener, requestCode, "sn", sn, "userAnswer", userAnswer);
    }

    public void getSubmitDaikaoAndHave(int sn, String signPicUrl, HttpListener listener, int requestCode) {
        // Submits the paper by sn, with a signature URL that can be omitted.
        post("course/userQuestionPaper/submit", listener, requestCode, "sn", sn, "signPicUrl", signPicUrl);
    }

    // ---- learning, courses, special training ----

    public void getUserTrainingList(String orgId, String userId, String typeSn, int firstIndex, int pageSize,
                                    HttpListener listener, int requestCode) {
        post("course/userTraining/find", listener, requestCode, "orgId", orgId, "userId", userId, "typeSn", typeSn,
                "firstIndex", firstIndex, "pageSize", pageSize);
    }

    public void getSureCosrseAndLearn(int sn, int learnLength, int finishMark, List<UserTcPhoto> photoList, String signPicUrl,
                                      HttpListener listener, int requestCode) {
        // fastjson turns photoList into one JSON array string sent as a single field; a null list
        // leaves it out, while an empty list sends [].
        post("course/userTc/modLearn", listener, requestCode, "sn", sn, "learnLength", learnLength, "finishMark", finishMark,
                "photoList", photoList == null ? null : JSON.toJSONString(photoList), "signPicUrl", signPicUrl);
    }

    public void getCoursewareType(int parentId, HttpListener listener, int requestCode) {
        post("course/coursewareType/find", listener, requestCode, "parentId", parentId);
    }

    public void courseWareFind(Integer ctSn, int firstIndex, int pageSize, HttpListener listener, int requestCode) {
        // ctSn is a boxed Integer, so null sends no type filter while paging is still sent.
        post("course/courseware/find", listener, requestCode, "ctSn", ctSn, "firstIndex", firstIndex, "pageSize", pageSize);
    }

    public void courseWareFindStId(String ctId, String firstIndex, String pageSize, HttpListener listener, int requestCode) {
        // Unlike courseWareFind, the paging values are Strings here and can be omitted by passing
        // null.
        post("course/courseware/findStId", listener, requestCode, "ctId", ctId, "firstIndex", firstIndex, "pageSize", pageSize);
    }

    public void courseQuestionFind(int ctId, int firstIndex, int pageSize, HttpListener listener, int requestCode) {
        post("course/question/find", listener, requestCode, "ctId", ctId, "firstIndex", firstIndex, "pageSize", pageSize);
    }

    public void courseOpenFault(String userId, String orgId, HttpListener listener, int requestCode) {
        post("course/userFault/find", listener, requestCode, "userId", userId, "orgId", orgId);
    }

    public void applyOpenQuestion(String orgId, String userId, HttpListener listener, int requestCode) {
        post("course/userQuestionPaper/applyOpen", listener, requestCode, "orgId", orgId, "userId", userId);
    }

    public void findSpeciallyTraining(String userId, String orgId, String stType, String ctId, HttpListener listener, int requestCode) {
        // With stType and ctId both null, only the user and organisation ids are sent.
        post("course/speciallyTraining/find", listener, requestCode, "userId", userId, "orgId", orgId, "stType", stType, "ctId", ctId);
    }

    public void getUserTrainInfo(String userId, String orgId, int stId, HttpListener listener, int requestCode) {
        post("course/userSpecialTraining/findByStId", listener, requestCode, "userId", userId, "orgId", orgId, "stId", stId);
    }

    /** The sections of a bought special training (utSn), each with the user's courses in it. */
    public void getSpecialCourseList(int utSn, HttpListener listener, int requestCode) {
        // utSn is an int and always sent, and no user id goes with it.
        post("course/userSpecialTraining/findCourse", listener, requestCode, "utSn", utSn);
    }

    public void getApplyExamtionthematiclear(String userId, String orgId, int stId, String examType,
                                             HttpListener listener, int requestCode) {
        // Like getApplyDaikao but keyed by stId; examType can be omitted.
        post("course/userQuestionPaper/applySpecial", listener, requestCode, "userId", userId, "orgId", orgId, "stId", stId,
                "examType", examType);
    }

    public void getExerciseData(int stId, String keyWord, String qType, HttpListener listener, int requestCode) {
        // keyWord and qType drop out when null, so passing only stId sends no filter fields.
        post("course/question/findByStId", listener, requestCode, "stId", stId, "keyWord", keyWord, "qType", qType);
    }

    public void getSpecialPrice(int stId, String orgId, HttpListener listener, int requestCode) {
        post("course/speciallyTraining/findPrice", listener, requestCode, "stId", stId, "orgId", orgId);
    }

    public void buySpecial(String userId, String orgId, int payType, int stId, String tradeType, String money, String appId,
                           String sign, HttpListener listener, int requestCode) {
        // money is a String, so the amount reaches the server exactly as the caller formatted it;
        // appId and sign are sent as given, and no signing is done here.
        post("course/specialOrder/add", listener, requestCode, "userId", userId, "orgId", orgId, "payType", payType,
                "stId", stId, "tradeType", tradeType, "money", money, "appId", appId, "sign", sign);
    }
}
