// Stands in for the app server's interface: each path the app calls, answered from the request and the Store.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Routes {

    /** One request: its params (query, form, JSON or multipart text), the path's last segment for "x/y/*" paths, uploads. */
    static class Req {
        final Map<String, String> p;
        final String arg;
        final Map<String, byte[]> uploads;

        Req(Map<String, String> p, String arg, Map<String, byte[]> uploads) {
            this.p = p;
            this.arg = arg;
            this.uploads = uploads;
        }

        String get(String name) {
            String v = p.get(name);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        int num(String name, int otherwise) {
            String v = get(name);
            try {
                return v == null ? otherwise : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    interface Route {
        JSONObject answer(Req r);
    }

    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    Routes(Store store) {
        this.store = store;
        account();
        home();
        water();
        jobs();
        inspection();
        learning();
    }

    JSONObject handle(String path, Map<String, String> params, Map<String, byte[]> uploads) {
        Route route = routes.get(path);
        String arg = null;
        if (route == null && path.lastIndexOf('/') > 0) {
            arg = path.substring(path.lastIndexOf('/') + 1);
            route = routes.get(path.substring(0, path.lastIndexOf('/') + 1) + "*");
        }
        if (route == null) return null;
        synchronized (store) {
            return route.answer(new Req(params, arg, uploads));
        }
    }

    private void on(String path, Route route) {
        routes.put(path, route);
    }

    // ---------------------------------------------------------------- answers

    static JSONObject ok() {
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("result", true);
        o.put("msg", "操作成功");
        return o;
    }

    static JSONObject fail(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("result", false);
        o.put("msg", msg);
        return o;
    }

    static JSONObject data(Object data) {
        JSONObject o = ok();
        o.put("data", data);
        return o;
    }

    /** {"rows": one page of the list, "total": the whole list's size}; paging by firstIndex/pageSize when given. */
    static JSONObject rows(List<JSONObject> list, Req r) {
        int first = Math.max(0, r.num("firstIndex", 0));
        int size = r.num("pageSize", list.size());
        JSONObject o = ok();
        o.put("rows", new ArrayList<>(list.subList(Math.min(first, list.size()), Math.min(list.size(), first + Math.max(size, 0)))));
        o.put("total", list.size());
        return o;
    }

    // ---------------------------------------------------------------- queries

    /**
     * Rows of a table that match every filter whose param is given. A filter is "param" (field of the same
     * name), "param:field", or "~param:field" (field contains the value); a value with commas matches any of them.
     */
    List<JSONObject> where(String table, Req r, String... filters) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : store.table(table)) {
            if (matches(row, r, filters)) out.add(row);
        }
        return out;
    }

    static boolean matches(JSONObject row, Req r, String... filters) {
        for (String f : filters) {
            boolean like = f.startsWith("~");
            String[] pf = (like ? f.substring(1) : f).split(":");
            String value = r.get(pf[0]);
            if (value == null) continue;
            String have = row.getString(pf.length > 1 ? pf[1] : pf[0]);
            if (have == null) return false;
            if (like) {
                if (!have.contains(value)) return false;
            } else if (!Arrays.asList(value.split(",")).contains(have)) {
                return false;
            }
        }
        return true;
    }

    /** Keeps rows whose date field lies within beginTime (or startTime) .. endTime, when given. */
    static List<JSONObject> between(List<JSONObject> list, Req r, String field) {
        Long from = time(r.get("beginTime") != null ? r.get("beginTime") : r.get("startTime"));
        Long to = time(r.get("endTime"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : list) {
            long t = row.getLongValue(field);
            if ((from == null || t >= from) && (to == null || t <= to)) out.add(row);
        }
        return out;
    }

    static Long time(String value) {
        if (value == null) return null;
        if (value.matches("\\d{9,}")) return Long.parseLong(value);
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern).parse(value).getTime();
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    static List<JSONObject> sorted(List<JSONObject> list, final String field, boolean newestFirst) {
        List<JSONObject> out = new ArrayList<>(list);
        Comparator<JSONObject> by = Comparator.comparingLong(o -> o.getLongValue(field));
        out.sort(newestFirst ? by.reversed() : by);
        return out;
    }

    /** A new record of the given params (each "param" or "param:field"), dated now, inserted with the next sn. */
    JSONObject insert(String table, Req r, String... fields) {
        JSONObject row = new JSONObject(true);
        copy(row, r, fields);
        long now = System.currentTimeMillis();
        row.put("creationDate", now);
        row.put("updateDate", now);
        return store.insert(table, row);
    }

    /** Sets the given params that were sent (each "param" or "param:field") and the update date. */
    static JSONObject update(JSONObject row, Req r, String... fields) {
        copy(row, r, fields);
        row.put("updateDate", System.currentTimeMillis());
        return row;
    }

    private static void copy(JSONObject row, Req r, String... fields) {
        for (String f : fields) {
            String[] pf = f.split(":");
            if (r.p.containsKey(pf[0])) row.put(pf.length > 1 ? pf[1] : pf[0], r.get(pf[0]));
        }
    }

    JSONObject bySn(String table, String sn) {
        return store.find(table, "sn", sn);
    }

    static JSONObject copyOf(JSONObject row) {
        return row == null ? null : (JSONObject) row.clone();
    }

    private Route listOf(final String table, final String... filters) {
        return r -> rows(where(table, r, filters), r);
    }

    /** "table/findByX/{v}" paths: rows whose field equals the path's last segment. */
    private Route rowsByArg(final String table, final String field) {
        return r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject row : store.table(table)) {
                if (r.arg != null && r.arg.equals(row.getString(field))) out.add(row);
            }
            return rows(out, r);
        };
    }

    /** "table/findBySn/{sn}" paths: the record itself as data; a missing one is an error. */
    private Route oneByArg(final String table, final String field) {
        return r -> {
            JSONObject row = store.find(table, field, r.arg);
            return row == null ? fail(1, "记录不存在") : data(row);
        };
    }

    /** Updates the record named by the "sn" param; a missing one is an error. */
    private Route modBySn(final String table, final String... fields) {
        return r -> {
            JSONObject row = bySn(table, r.get("sn"));
            return row == null ? fail(1, "记录不存在") : data(update(row, r, fields));
        };
    }

    private Route delByArg(final String table) {
        return r -> {
            JSONObject row = bySn(table, r.arg);
            if (row == null) return fail(1, "记录不存在");
            store.table(table).remove(row);
            return ok();
        };
    }

    private Route add(final String table, final String... fields) {
        return r -> data(insert(table, r, fields));
    }

    private JSONObject user(String userId) {
        return store.find("userAccount", "userId", userId);
    }

    // ---------------------------------------------------------------- account, organisations, departments

    private void account() {
        // Login: the account is the mobile number; a wrong one or a wrong password is refused with the message shown.
        on("sys/userAccount/pLogin", r -> {
            JSONObject account = store.find("userAccount", "userMobile", r.get("userMobile"));
            if (account == null) return fail(1, "该账号不存在，请先注册");
            if (!account.getString("userPwd").equals(r.get("userPwd"))) return fail(2, "密码错误");
            account.put("lastLoginDate", System.currentTimeMillis());
            account.put("loginTrml", r.num("loginTrml", 1));
            JSONObject user = copyOf(account);
            user.remove("userPwd");
            user.put("cur_userOrg", userOrgs(account.getString("userId")));
            return data(user);
        });
        on("sys/userLog/add", add("userLog", "orgId", "userId", "phoneSign"));
        on("sys/userAccount/modFaceUrlByUserId", r -> {
            JSONObject account = user(r.get("userId"));
            if (account == null) return fail(1, "用户不存在");
            return data(update(account, r, "faceUrl"));
        });
        // Verification codes: a new code per request, kept for the registration that follows.
        on("sys/smsCode/send", r -> {
            String mobile = r.get("userMobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return fail(1, "请输入正确的手机号");
            JSONObject code = insert("smsCode", r, "userMobile", "codeType");
            code.put("code", String.format("%06d", new java.util.Random().nextInt(1000000)));
            System.out.println("[sms] " + mobile + " " + code.getString("code"));   // the text message the user would get
            return ok();
        });
        on("sys/userAccount/reg", r -> register(r, r.get("orgId"), null));
        on("sys/userAccount/regForBUser", r -> {
            if (r.get("orgName") == null) return fail(1, "请输入企业名称");
            if (store.find("organization", "orgName", r.get("orgName")) != null) return fail(1, "该企业已注册");
            return register(r, null, r.get("orgName"));
        });
        on("sys/userAccount/modMobile", r -> {
            JSONObject account = user(r.get("userId"));
            if (account == null) return fail(1, "用户不存在");
            JSONObject other = store.find("userAccount", "userMobile", r.get("userMobile"));
            if (other != null && other != account) return fail(1, "该手机号已被使用");
            return data(update(account, r, "userMobile"));
        });
        on("sys/userOrg/modWorkNo", r -> {
            for (JSONObject uo : where("userOrg", r, "userId", "orgId")) update(uo, r, "workNo");
            JSONObject account = user(r.get("userId"));
            return account == null ? fail(1, "用户不存在") : data(update(account, r, "workNo"));
        });
        // The user with one organisation's membership: MyUserBean.
        on("sys/userOrg/findByUserIdOrgId", r -> {
            JSONObject account = user(r.get("userId"));
            if (account == null) return fail(1, "用户不存在");
            JSONObject user = copyOf(account);
            user.remove("userPwd");
            List<JSONObject> memberships = where("userOrg", r, "userId", "orgId");
            if (!memberships.isEmpty()) {
                JSONObject uo = memberships.get(0);
                for (String k : uo.keySet()) if (!user.containsKey(k) || "userType".equals(k)) user.put(k, uo.get(k));
            }
            return data(user);
        });
        on("sys/userOrg/findOrgByUserId/*", r -> {
            List<JSONObject> list = userOrgs(r.arg);
            return rows(list, r);
        });
        on("sys/userOrg/find", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject uo : where("userOrg", r, "orgId", "mark", "userType", "userTypes:userType", "userMobile")) {
                JSONObject row = withUser(uo);
                if (matches(row, r, "~userName:userName")) out.add(row);
            }
            if (r.get("deptSn") != null) out.removeIf(row -> where("userDept", r, "deptSn").stream()
                    .noneMatch(ud -> ud.getString("userId").equals(row.getString("userId"))));
            return rows(out, r);
        });
        on("sys/userAccount/findNew", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject uo : where("userOrg", r, "orgId", "userTypes:userType")) {
                JSONObject row = withUser(uo);
                if (!matches(row, r, "~userName:userName", "~userMobile:userMobile")) continue;
                if (r.get("deptSn") != null) {
                    JSONObject ud = null;
                    for (JSONObject d : where("userDept", r, "deptSn")) {
                        if (d.getString("userId").equals(row.getString("userId"))) ud = d;
                    }
                    if (ud == null) continue;
                    row.put("deptSn", ud.get("deptSn"));
                    row.put("deptName", ud.get("deptName"));
                }
                out.add(row);
            }
            return rows(out, r);
        });
        on("sys/organization/find", listOfOrgs("~orgName:orgName", "mark"));
        on("sys/organization/findByFilter", listOfOrgs("parOrgId", "subOrgType", "~orgName:orgName", "mark"));
        on("sys/organization/findByOrgId/*", oneByArg("organization", "orgId"));
        on("sys/department/findByOrgId", r -> rows(where("department", r, "orgId", "mark"), r));
        on("sys/department/find", r -> {
            // Callers pass either the organisation's id or its name.
            List<JSONObject> byId = where("department", r, "orgId", "mark");
            if (byId.isEmpty() && r.get("orgId") != null) {
                JSONObject org = store.find("organization", "orgName", r.get("orgId"));
                if (org != null) {
                    r.p.put("orgId", org.getString("orgId"));
                    byId = where("department", r, "orgId", "mark");
                }
            }
            return rows(byId, r);
        });
        on("sys/department/findByParSn", listOf("department", "parSn", "mark"));
        on("sys/department/findByParDeptSn", listOf("department", "parSn", "mark"));
        on("sys/department/findAllByParsn", r -> {
            List<JSONObject> out = new ArrayList<>();
            collectDepartments(r.get("parSn"), out);
            return rows(out, r);
        });
        on("sys/userDept/findByUserId", listOf("userDept", "userId", "orgId"));
        on("sys/userDept/findByDeptSn/*", rowsByArg("userDept", "deptSn"));
        on("sys/userDept/findTelByOrgId", listOf("userDept", "orgId"));
        on("sys/dataDict/findByDtId/*", rowsByArg("dataDict", "dtId"));
        on("sys/dataDict/findByDtId", listOf("dataDict", "dtId"));
        on("sys/orgDataDict/find", listOf("orgDataDict", "dtId", "orgId"));
        // Uploads: each file is kept under upload/ and its path (relative to BASE_URL) is the answer.
        on("app/uploadImg", r -> {
            String path = null;
            for (Map.Entry<String, byte[]> e : r.uploads.entrySet()) {
                path = "upload/" + System.nanoTime() + "-" + r.p.get(e.getKey());
                store.putFile(path, e.getValue());
            }
            return path == null ? fail(1, "没有上传文件") : data(path);
        });
        on("app/version", r -> {
            List<JSONObject> versions = store.table("appVersion");
            return versions.isEmpty() ? fail(1, "没有版本信息") : copyOf(versions.get(versions.size() - 1));
        });
    }

    private JSONObject register(Req r, String orgId, String newOrgName) {
        String mobile = r.get("userMobile");
        if (mobile == null) return fail(1, "请输入您的手机号");
        if (store.find("userAccount", "userMobile", mobile) != null) return fail(1, "该手机号已注册");
        JSONObject code = null;
        for (JSONObject c : store.table("smsCode")) if (mobile.equals(c.getString("userMobile"))) code = c;
        if (code == null || !code.getString("code").equals(r.get("code"))) return fail(1, "验证码错误");
        store.table("smsCode").remove(code);
        int userType = 11;
        if (newOrgName != null) {
            JSONObject org = new JSONObject(true);
            org.put("orgName", newOrgName);
            org.put("orgShortName", newOrgName);
            org.put("orgType", 1);
            org.put("mark", 1);
            org.put("creationDate", System.currentTimeMillis());
            store.insert("organization", org);
            orgId = "ORG" + org.getIntValue("sn");
            org.put("orgId", orgId);
            userType = 1;
        }
        JSONObject account = insert("userAccount", r, "userName", "sex", "birthday:birthDate", "userMobile", "workNo",
                "userPwd", "idcNo");
        account.put("userId", "U" + account.getIntValue("sn"));
        account.put("regDate", account.get("creationDate"));
        JSONObject org = orgId == null ? null : store.find("organization", "orgId", orgId);
        if (org != null) {
            JSONObject uo = new JSONObject(true);
            uo.put("userId", account.get("userId"));
            uo.put("orgId", orgId);
            uo.put("orgName", org.get("orgName"));
            uo.put("orgType", org.get("orgType"));
            uo.put("orgMark", org.get("mark"));
            uo.put("mark", 1);
            uo.put("userType", userType);
            uo.put("workNo", account.get("workNo"));
            store.insert("userOrg", uo);
            if (r.get("deptSn") != null) {
                JSONObject dept = bySn("department", r.get("deptSn"));
                JSONObject ud = new JSONObject(true);
                ud.put("userId", account.get("userId"));
                ud.put("orgId", orgId);
                ud.put("deptSn", r.num("deptSn", 0));
                ud.put("deptName", dept == null ? null : dept.get("deptName"));
                ud.put("userName", account.get("userName"));
                ud.put("userMobile", mobile);
                store.insert("userDept", ud);
            }
        }
        JSONObject answer = copyOf(account);
        answer.remove("userPwd");
        return data(answer);
    }

    /** A user's memberships (CurUserOrgBean rows), each with the user's name, mobile and face. */
    private List<JSONObject> userOrgs(String userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject uo : store.table("userOrg")) {
            if (uo.getString("userId").equals(userId)) out.add(withUser(uo));
        }
        return out;
    }

    private JSONObject withUser(JSONObject userOrg) {
        JSONObject row = copyOf(userOrg);
        JSONObject account = user(userOrg.getString("userId"));
        if (account != null) {
            for (String k : new String[]{"userName", "userMobile", "faceUrl", "idcNo", "sex"}) row.put(k, account.get(k));
            if (row.get("workNo") == null) row.put("workNo", account.get("workNo"));
        }
        return row;
    }

    private Route listOfOrgs(final String... filters) {
        return r -> rows(where("organization", r, filters), r);
    }

    private void collectDepartments(String parSn, List<JSONObject> out) {
        for (JSONObject d : store.table("department")) {
            if (parSn != null && parSn.equals(d.getString("parSn"))) {
                out.add(d);
                collectDepartments(d.getString("sn"), out);
            }
        }
    }

    // ---------------------------------------------------------------- home: modules, news, notices

    private void home() {
        on("sys/appModule/find", r -> rows(sorted(where("appModule", r, "orgId"), "seqNo", false), r));
        on("sys/news/find", r -> rows(sorted(where("news", r, "orgId", "newsType"), "creationDate", true), r));
        on("sys/news/findBySn/*", oneByArg("news", "sn"));
        // Notices of the organisation, each with whether this user has seen it (viewMark, firstViewDate).
        on("sys/notice/find", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject n : sorted(where("notice", r, "orgId", "noticeType"), "creationDate", true)) {
                JSONObject row = copyOf(n);
                row.put("viewMark", 0);
                for (JSONObject v : store.table("noticeUser")) {
                    if (v.getString("noticeSn").equals(n.getString("sn")) && v.getString("userId").equals(r.get("userId"))) {
                        row.put("nuSn", v.get("sn"));
                        row.put("viewMark", 1);
                        row.put("firstViewDate", v.get("creationDate"));
                    }
                }
                out.add(row);
            }
            return rows(out, r);
        });
        on("sys/notice/findBySn/*", oneByArg("notice", "sn"));
    }

    // ---------------------------------------------------------------- water sampling

    private void water() {
        on("sys/task/find", r -> rows(sorted(between(where("task", r, "orgId", "flowId", "userId", "~taskName:taskName"), r,
                "updateDate"), "updateDate", true), r));
        // A new sampling task copies its flow's template (steps, their forms, the forms' items).
        on("sys/task/add", r -> {
            JSONObject flow = store.find("taskFlow", "flowId", r.get("flowId"));
            if (flow == null) return fail(1, "该流程不存在");
            JSONObject task = insert("task", r, "userId", "orgId", "flowId");
            task.put("taskName", flow.getString("flowName") + new SimpleDateFormat("yyyyMMddHHmm").format(task.getLongValue("creationDate")));
            JSONArray steps = flow.getJSONArray("processes");
            for (int i = 0; i < steps.size(); i++) {
                JSONObject step = steps.getJSONObject(i);
                JSONObject tp = new JSONObject(true);
                tp.put("taskSn", task.get("sn"));
                tp.put("seqNo", i + 1);
                tp.put("processName", step.get("processName"));
                tp.put("finishStatus", 1);
                store.insert("taskProcess", tp);
                JSONArray forms = step.getJSONArray("forms");
                for (int j = 0; j < forms.size(); j++) {
                    JSONObject form = (JSONObject) forms.getJSONObject(j).clone();
                    JSONArray items = (JSONArray) form.remove("items");
                    form.put("tpSn", tp.get("sn"));
                    form.put("seqNo", j + 1);
                    store.insert("taskProcessForm", form);
                    for (int k = 0; items != null && k < items.size(); k++) {
                        JSONObject item = (JSONObject) items.getJSONObject(k).clone();
                        item.put("tpfSn", form.get("sn"));
                        item.put("seqNo", k + 1);
                        store.insert("taskProcessFormItem", item);
                    }
                }
            }
            return data(task);
        });
        // The task's steps in order, each with its forms (formList).
        on("sys/taskProcess/findForT", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject tp : sorted(where("taskProcess", r, "taskSn"), "seqNo", false)) {
                JSONObject row = copyOf(tp);
                List<JSONObject> forms = new ArrayList<>();
                for (JSONObject f : store.table("taskProcessForm")) {
                    if (f.getString("tpSn").equals(tp.getString("sn"))) forms.add(f);
                }
                row.put("formList", sorted(forms, "seqNo", false));
                out.add(row);
            }
            if (store.find("task", "sn", r.get("taskSn")) == null) return fail(1, "该任务不存在");
            return rows(out, r);
        });
        on("sys/taskProcess/updateStatus", r -> {
            JSONObject tp = bySn("taskProcess", r.get("sn"));
            if (tp == null) return fail(1, "该步骤不存在");
            update(tp, r, "finishStatus", "userId");
            JSONObject task = bySn("task", tp.getString("taskSn"));
            if (task != null) task.put("updateDate", tp.get("updateDate"));
            return data(tp);
        });
        on("sys/taskProcessForm/findAttUrl", r -> {
            JSONObject form = bySn("taskProcessForm", r.get("sn"));
            return form == null ? fail(1, "该表单不存在") : data(form);
        });
        on("sys/taskProcessForm/modAttUrl", modBySn("taskProcessForm", "attUrl1", "attUrl2", "attUrl3", "attUrl4", "attUrl5", "attUrl6"));
        on("sys/taskProcessFormItem/findByTpfSn/*", r -> rows(sorted(rowsOf("taskProcessFormItem", "tpfSn", r.arg), "seqNo", false), r));
        on("sys/taskProcessFormItem/modItemValueBySn", modBySn("taskProcessFormItem", "itemValue"));
    }

    private List<JSONObject> rowsOf(String table, String field, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : store.table(table)) if (value != null && value.equals(row.getString(field))) out.add(row);
        return out;
    }

    // ---------------------------------------------------------------- job applications

    private void jobs() {
        on("sys/work/find", r -> rows(sorted(where("work", r, "userId", "~workName:workName", "orgId", "deptSn", "bOrgId",
                "parOrgId", "workStatus"), "creationDate", true), r));
        on("sys/work/add", r -> {
            if (r.get("workName") == null) return fail(1, "请输入工作名称");
            JSONObject work = insert("work", r, "workName", "flowId", "userId", "orgId", "deptSn", "bOrgId");
            work.put("workStatus", 1);
            JSONObject user = user(r.get("userId"));
            if (user != null) work.put("userName", user.get("userName"));
            if (r.get("frIds") != null) {
                for (String frId : r.get("frIds").split(",")) {
                    JSONObject fr = store.find("flowRegForm", "frId", frId);
                    JSONObject wrf = new JSONObject(true);
                    wrf.put("workSn", work.get("sn"));
                    wrf.put("frId", frId);
                    wrf.put("frName", fr == null ? null : fr.get("frName"));
                    wrf.put("formStatus", 1);
                    wrf.put("creationDate", work.get("creationDate"));
                    store.insert("workRegForm", wrf);
                }
            }
            return data(work);
        });
        on("sys/work/modStatus", modBySn("work", "workStatus"));
        on("sys/flowRegForm/findByFlowId", listOf("flowRegForm", "flowId", "parFrId"));
        on("sys/flowRegForm/findByFrIdForT", listOf("flowRegForm", "frId", "parFrId"));
        on("sys/workRegForm/findByWorkSn", r -> {
            JSONObject work = bySn("work", r.get("workSn"));
            if (work == null) return fail(1, "该工作不存在");
            JSONObject o = data(work);
            o.put("rows", where("workRegForm", r, "workSn"));
            return o;
        });
        on("sys/workRegForm/modStatus", modBySn("workRegForm", "formStatus"));
        on("sys/workRegForm/submit", r -> formStatus(r, 2));
        on("sys/workRegForm/submitNoForm", r -> formStatus(r, r.num("formStatus", 2)));
        on("sys/workRegForm/finish", r -> formStatus(r, r.num("formStatus", 4)));
        on("sys/workRegFormCheck/add", add("workRegFormCheck", "wrfSn", "progressSn", "checkMark", "checkDesc"));
        on("sys/workRegFormCheck/findByWrfSn/*", rowsByArg("workRegFormCheck", "wrfSn"));
        on("sys/workFormItem/findByWrfSn/*", r -> rows(sorted(rowsOf("workFormItem", "wrfSn", r.arg), "seqNo", false), r));
        on("sys/workFormItem/modItemValueBySn", modBySn("workFormItem", "itemValue"));
        // Repeating sub-forms: a new cluster copies the item's sub-items; deleting removes one cluster.
        on("sys/workFormItem/addSonForm", r -> {
            List<JSONObject> subs = where("workFormItem", r, "wrfSn", "itemId:parItemId");
            int cluster = 0;
            for (JSONObject s : subs) cluster = Math.max(cluster, s.getIntValue("clusterNo"));
            for (JSONObject s : subs) {
                if (s.getIntValue("clusterNo") != cluster) continue;
                JSONObject copy = copyOf(s);
                copy.remove("sn");
                copy.put("clusterNo", cluster + 1);
                copy.put("itemValue", "");
                store.insert("workFormItem", copy);
            }
            return ok();
        });
        on("sys/workFormItem/delSonForm", r -> {
            List<JSONObject> gone = where("workFormItem", r, "wrfSn", "itemId:parItemId", "clusterNo");
            store.table("workFormItem").removeAll(gone);
            return ok();
        });
        on("sys/workRegFormPhoto/findByWrfSn", listOf("workRegFormPhoto", "wrfSn"));
        on("sys/workRegFormPhoto/add", add("workRegFormPhoto", "wrfSn", "imgMark", "attUrl"));
        on("sys/workSchedule/find", r -> rows(between(where("workSchedule", r, "userId:checkUserId"), r, "creationDate"), r));
        on("sys/workSchedule/findByWorkSn/*", rowsByArg("workSchedule", "workSn"));
        on("sys/workSchedule/findByLinkSn/*", rowsByArg("workSchedule", "linkSn"));
        on("sys/workSchedule/check", r -> {
            JSONObject work = bySn("work", r.get("workSn"));
            if (work == null) return fail(1, "该工作不存在");
            work.put("workStatus", r.num("workStatus", work.getIntValue("workStatus")));
            return data(insert("workSchedule", r, "workSn", "deptSn", "deptName", "userId:checkUserId",
                    "userName:checkUserName", "signPicUrl", "workStatus:checkMark"));
        });
        on("sys/workSchedule/addCheckUser", add("workSchedule", "linkSn", "workSn", "deptSn", "deptName",
                "userId:checkUserId", "userName:checkUserName"));
        on("sys/workSchedule/addFormCheckUser", add("workSchedule", "workSn", "checkType", "checkUserId", "applyExplain",
                "applyTime", "wrfSn", "wfiSn"));
        on("sys/workSchedule/addPreCheckUser", add("workSchedule", "workSn", "wrfSn", "wfiSn", "checkUserId", "checkType"));
        on("sys/workSchedule/addNewCheckUser", add("workSchedule", "workSn", "checkType", "checkUserId", "checkResult",
                "checkTime", "checkRemark", "checkPhone", "wrfSn", "wfiSn", "checkStep", "flowStatus"));
        on("sys/workSchedule/modSchedMark", r -> {
            List<JSONObject> rows = where("workSchedule", r, "workSn", "wrfSn", "wfiSn", "userId:checkUserId");
            for (JSONObject s : rows) update(s, r, "schedMark");
            return rows.isEmpty() ? fail(1, "没有待办记录") : ok();
        });
    }

    private JSONObject formStatus(Req r, int status) {
        JSONObject wrf = bySn("workRegForm", r.get("sn"));
        if (wrf == null) return fail(1, "该表单不存在");
        wrf.put("formStatus", status);
        wrf.put("updateDate", System.currentTimeMillis());
        return data(wrf);
    }

    // ---------------------------------------------------------------- supervision, hidden dangers, employee inspection

    private void inspection() {
        on("sys/inspection/find", r -> rows(sorted(between(where("inspection", r, "orgId", "userId", "bOrgId", "bUserId",
                "workSn", "inspStatus:submitMark"), r, "creationDate"), "creationDate", true), r));
        on("sys/inspection/add", r -> {
            JSONObject row = insert("inspection", r, "orgId", "userId", "deptSn", "deptName", "bOrgId", "bOrgName", "bDeptSn",
                    "bDeptName", "inspType:inspTypeSn", "itSn", "workSn", "checkName:inspName");
            JSONObject user = user(r.get("userId"));
            if (user != null) row.put("userName", user.get("userName"));
            row.put("submitMark", 0);
            // The inspection's items come from its form template (inspectionTform rows of that itSn).
            for (JSONObject t : where("inspectionTform", r, "itSn")) {
                JSONObject item = copyOf(t);
                item.remove("sn");
                item.put("inspSn", row.get("sn"));
                store.insert("inspectionItem", item);
            }
            return data(row);
        });
        on("sys/inspection/findBySn/*", r -> {
            JSONObject row = bySn("inspection", r.arg);
            if (row == null) return fail(1, "记录不存在");
            JSONObject out = copyOf(row);
            out.put("itemList", rowsOf("inspectionItem", "inspSn", r.arg));
            out.put("userDetialList", rowsOf("inspectionUser", "inspSn", r.arg));
            return data(out);
        });
        on("sys/inspection/delBySn/*", delByArg("inspection"));
        on("sys/inspection/modSignPicUrl", modBySn("inspection", "bSignPicUrl"));
        on("sys/inspection/submit", modBySn("inspection", "bUserId", "bUserName", "bSignPicUrl", "address:inspAddress",
                "photoUrl1", "photoUrl2", "photoUrl3", "photoUrl4", "photoUrl5", "submitMark"));
        on("sys/inspectionTform/find", listOf("inspectionTform", "itSn"));
        on("sys/inspectionItem/add", add("inspectionItem", "inspSn", "itemContent", "itemTitle", "formType:itemType",
                "option1:itemCondition1", "option2:itemCondition2", "option3:itemCondition3", "option4:itemCondition4"));
        on("sys/inspectionItem/modCheckMark", modBySn("inspectionItem", "checkMark:passMark"));
        on("sys/inspectionItem/modContent", modBySn("inspectionItem", "inputContent"));
        on("sys/inspectionItem/findHdBySn/*", oneByArg("inspectionItem", "sn"));
        on("sys/inspectionUser/findByInspSn/*", rowsByArg("inspectionUser", "inspSn"));
        on("sys/inspectionUser/delBySn/*", delByArg("inspectionUser"));
        on("sys/inspItemR/find", r -> rows(sorted(between(where("inspItemR", r, "userId:rUserId"), r, "creationDate"),
                "creationDate", true), r));
        on("sys/inspItemR/add", r -> {
            JSONObject item = bySn("inspectionItem", r.get("iiSn"));
            JSONObject row = insert("inspItemR", r, "iiSn", "iiProspect:hdDesc", "photoUrl1", "photoUrl2", "photoUrl3",
                    "photoUrl4", "photoUrl5", "rDueDate", "rUserId", "rUserName");
            if (item != null) {
                row.put("inspSn", item.get("inspSn"));
                item.put("passMark", 2);
            }
            row.put("rmark", 0);
            return data(row);
        });
        on("sys/inspItemR/rect", r -> {
            JSONObject row = bySn("inspItemR", r.get("sn"));
            if (row == null) return fail(1, "记录不存在");
            update(row, r, "rDesc", "rPhotoUrl1", "rPhotoUrl2", "rPhotoUrl3", "rPhotoUrl4", "rPhotoUrl5", "rSignPicUrl",
                    "rUserId", "rUserName");
            if (r.num("submitMark", 0) == 1) {
                row.put("rmark", 1);
                row.put("rDate", System.currentTimeMillis());
            }
            return data(row);
        });
        on("sys/inspItemR/modRect", routes.get("sys/inspItemR/rect"));
        on("sys/inspItemR/findHdBySn/*", oneByArg("inspItemR", "sn"));
        on("sys/inspItemRCheck/add", r -> {
            JSONObject row = bySn("inspItemR", r.get("iirSn"));
            if (row == null) return fail(1, "记录不存在");
            JSONObject check = insert("inspItemRCheck", r, "iirSn", "checkUserId", "checkUserName", "checkMark", "checkDesc",
                    "signPicUrl", "nextCheckUserId", "nextCheckUserName");
            row.put("rmark", r.num("checkMark", 0) == 1 && r.get("nextCheckUserId") == null ? 2 : row.get("rmark"));
            row.put("lastCheckMark", r.num("checkMark", 0));
            return data(check);
        });
        on("sys/inspItemRCheck/findByIir/*", rowsByArg("inspItemRCheck", "iirSn"));
        on("sys/inspItemRDelay/add", add("inspItemRDelay", "iirSn", "rUserId", "rUserName", "delayDate", "delayDesc"));
        on("sys/empinspect/find", r -> {
            List<JSONObject> list = where("empinspect", r, "orgId", "deptSn", "reportUser", "dealUser", "statusType:status");
            return rows(sorted(between(list, r, "creationDate"), "creationDate", true), r);
        });
        on("sys/empinspect/findBySn/*", oneByArg("empinspect", "sn"));
        on("sys/empinspect/delBySn/*", delByArg("empinspect"));
        on("sys/empinspect/save", r -> {
            JSONObject row = r.num("sn", 0) > 0 ? bySn("empinspect", r.get("sn")) : null;
            String[] fields = {"orgId", "reportUser", "address", "empImg1", "empImg2", "empImg3", "hiddenDesc", "rmark"};
            if (row == null) {
                row = insert("empinspect", r, fields);
                row.put("status", 1);
                JSONObject user = user(r.get("reportUser"));
                if (user != null) row.put("reportName", user.get("userName"));
            } else {
                update(row, r, fields);
            }
            return data(row);
        });
        on("sys/empinspect/rect", r -> {
            JSONObject row = bySn("empinspect", r.get("sn"));
            if (row == null) return fail(1, "记录不存在");
            update(row, r, "rectUser", "rectImg1", "rectImg2", "rectImg3", "rectDesc", "rmark");
            row.put("status", 3);
            return data(row);
        });
        on("sys/empinspect/dealUser", r -> {
            JSONObject row = bySn("empinspect", r.get("sn"));
            if (row == null) return fail(1, "记录不存在");
            update(row, r, "dealUser", "dealName", "dealDeptSn", "dealDeptName");
            row.put("status", 2);
            return data(row);
        });
        on("sys/empinspect/reportSuper", modBySn("empinspect", "dealUser"));
    }

    // ---------------------------------------------------------------- learning, courses, exams

    private void learning() {
        on("course/coursewareType/find", r -> rows(where("coursewareType", r, "parentId"), r));
        on("course/courseware/find", listOf("courseware", "ctSn"));
        on("course/courseware/findStId", listOf("courseware", "ctId"));
        on("course/courseware/findBySn/*", oneByArg("courseware", "sn"));
        on("course/coursewareQuestion/findByCSn/*", rowsByArg("coursewareQuestion", "csn"));
        on("course/question/find", listOf("question", "ctId"));
        on("course/question/findByStId", listOf("question", "stId", "~keyWord:qContent", "qType"));
        on("course/question/*", rowsByArg("question", "tcSn"));
        on("course/course/*", rowsByArg("course", "tcSn"));
        on("course/userFault/find", listOf("userFault", "userId", "orgId"));
        // Special trainings with this user's purchase (utSn 0 = not bought).
        on("course/speciallyTraining/find", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject st : where("speciallyTraining", r, "stType", "ctId")) {
                JSONObject row = copyOf(st);
                JSONObject bought = null;
                for (JSONObject ust : store.table("userSpecialTraining")) {
                    if (ust.getString("stId").equals(st.getString("stId")) && ust.getString("userId").equals(r.get("userId"))) bought = ust;
                }
                row.put("utSn", bought == null ? 0 : bought.getIntValue("sn"));
                out.add(row);
            }
            return rows(out, r);
        });
        on("course/speciallyTraining/findPrice", r -> {
            JSONObject st = store.find("speciallyTraining", "stId", r.get("stId"));
            return st == null ? fail(1, "该专项不存在") : data(st);
        });
        on("course/specialOrder/add", r -> {
            JSONObject order = insert("specialOrder", r, "userId", "orgId", "payType", "stId", "tradeType", "money");
            order.put("payStatus", 0);
            return data(order);
        });
        on("course/userSpecialTraining/findByStId", r -> {
            List<JSONObject> list = where("userSpecialTraining", r, "userId", "stId");
            return list.isEmpty() ? fail(1, "尚未购买该专项") : data(list.get(0));
        });
        on("course/userTraining/find", r -> rows(where("userTraining", r, "orgId", "userId", "typeSn"), r));
        on("course/userTraining/modSignPicUrlBySn", modBySn("userTraining", "signPicUrl"));
        on("course/userTc/findByUtSn/*", rowsByArg("userTc", "utSn"));
        on("course/userTc/modLearn", r -> {
            JSONObject row = bySn("userTc", r.get("sn"));
            if (row == null) return fail(1, "记录不存在");
            row.put("readLength", Math.max(row.getIntValue("readLength"), r.num("learnLength", 0)));
            if (r.num("finishMark", 0) == 1) row.put("finishMark", 1);
            update(row, r, "signPicUrl");
            String photos = r.get("photoList");
            if (photos != null) {
                for (Object photo : JSON.parseArray(photos)) {
                    JSONObject p = (JSONObject) photo;
                    p.put("utcSn", row.get("sn"));
                    store.insert("userTcPhoto", p);
                }
            }
            return data(row);
        });
        on("course/userTcPhoto/findByUtcSn/*", rowsByArg("userTcPhoto", "utcSn"));
        on("course/userStcPhoto/findByUsCourseSn/*", rowsByArg("userStcPhoto", "usCourseSn"));
        on("course/userStcHour/finishChSign", modBySn("userStcHour", "signPicUrl"));
        on("course/userQuestionPaper/find", r -> rows(where("userQuestionPaper", r, "userId", "orgId", "examMark", "otpSn",
                "examType", "stId"), r));
        on("course/userQuestionPaper/apply", r -> applyPaper(r, r.get("qpSn")));
        on("course/userQuestionPaper/applyOpen", r -> {
            List<JSONObject> papers = where("questionPaper", r, "orgId");
            return papers.isEmpty() ? fail(1, "暂无可申请的考试") : applyPaper(r, papers.get(0).getString("sn"));
        });
        on("course/userQuestionPaper/applySpecial", r -> {
            List<JSONObject> papers = where("questionPaper", r, "stId", "examType");
            return papers.isEmpty() ? fail(1, "暂无可申请的考试") : applyPaper(r, papers.get(0).getString("sn"));
        });
        on("course/userQuestionPaper/autoAdd", r -> {
            List<JSONObject> added = new ArrayList<>();
            for (JSONObject paper : where("questionPaper", r, "orgId")) {
                boolean has = false;
                for (JSONObject up : where("userQuestionPaper", r, "userId", "orgId")) has |= up.getString("qpSn").equals(paper.getString("sn"));
                if (!has) added.add(applyPaper(r, paper.getString("sn")).getJSONObject("data"));
            }
            return data(added);
        });
        on("course/userQuestionPaper/submit", r -> {
            JSONObject up = bySn("userQuestionPaper", r.get("sn"));
            if (up == null) return fail(1, "记录不存在");
            int score = 0;
            for (JSONObject q : rowsOf("userQpQuestion", "uqpSn", up.getString("sn"))) {
                if (q.getString("answer") != null && q.getString("answer").equals(q.getString("userAnswer"))) score += q.getIntValue("score");
            }
            up.put("totalScore", score);
            up.put("examMark", 1);
            update(up, r, "signPicUrl");
            return data(up);
        });
        on("course/userQpQuestion/modAnswer", modBySn("userQpQuestion", "userAnswer"));
        on("course/userQpQuestion/findByUqpSn/*", rowsByArg("userQpQuestion", "uqpSn"));
        on("course/questionPaper/findBySn/*", oneByArg("questionPaper", "sn"));
        on("course/userQpPhoto/add", add("userQpPhoto", "uqpSn", "photoUrl", "photoNo"));
        on("course/userQpPhoto/findByUqpSn/*", rowsByArg("userQpPhoto", "uqpSn"));
        // Face comparison needs a stored face to compare with; without one the app is told to upload it first.
        on("app/compareFace", r -> {
            JSONObject account = user(r.get("userId"));
            if (account == null || account.getString("faceUrl") == null) return fail(1, "请先上传头像");
            return ok();
        });
        on("app/special/userTCCert", listOf("userSpecialTraining", "userId", "stId"));
    }

    /** A user's copy of a question paper, with a copy of each of its questions. */
    private JSONObject applyPaper(Req r, String qpSn) {
        JSONObject paper = bySn("questionPaper", qpSn);
        if (paper == null) return fail(1, "该试卷不存在");
        JSONObject up = insert("userQuestionPaper", r, "userId", "orgId", "utSn", "stId", "examType");
        up.put("qpSn", paper.get("sn"));
        up.put("qpName", paper.get("qpName"));
        up.put("examMark", 0);
        for (JSONObject q : rowsOf("question", "qpSn", qpSn)) {
            JSONObject copy = copyOf(q);
            copy.put("qSn", q.get("sn"));
            copy.remove("sn");
            copy.put("uqpSn", up.get("sn"));
            store.insert("userQpQuestion", copy);
        }
        return data(up);
    }
}
