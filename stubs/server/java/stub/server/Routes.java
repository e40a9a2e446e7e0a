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
    /** The server's own address (set by Server once it listens), for answers that must be loadable as they are. */
    String baseUrl = "";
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

    /** A page instead of JSON. */
    static JSONObject html(String page) {
        JSONObject o = new JSONObject();
        o.put(HTML, page);
        return o;
    }

    static final String HTML = "$html";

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

    /** Rows of an organisation's table as where() gives them; none for a sent empty orgId (a user with no organisation). */
    List<JSONObject> ofOrg(String table, Req r, String... filters) {
        return "".equals(r.p.get("orgId")) ? new ArrayList<>() : where(table, r, filters);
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

    /** Updates the record named by the "sn" param and answers its sn; a missing one is an error. */
    private Route modBySn(final String table, final String... fields) {
        return r -> {
            JSONObject row = bySn(table, r.get("sn"));
            return row == null ? fail(1, "记录不存在") : data(update(row, r, fields).get("sn"));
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

    /** Writes answer the sn of the record they made or changed (CheckBean's data). */
    private Route add(final String table, final String... fields) {
        return r -> data(insert(table, r, fields).get("sn"));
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
            return data(update(account, r, "faceUrl").get("sn"));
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
            return data(update(account, r, "userMobile").get("sn"));
        });
        on("sys/userOrg/modWorkNo", r -> {
            for (JSONObject uo : where("userOrg", r, "userId", "orgId")) update(uo, r, "workNo");
            JSONObject account = user(r.get("userId"));
            return account == null ? fail(1, "用户不存在") : data(update(account, r, "workNo").get("sn"));
        });
        on("sys/userAccount/modBirthDate", r -> {
            JSONObject account = user(r.get("userId"));
            Long birthDate = r.get("birthDate") == null || !r.get("birthDate").matches("-?\\d+") ? null : Long.valueOf(r.get("birthDate"));
            if (account == null) return fail(1, "用户不存在");
            if (birthDate == null) return fail(1, "请选择出生日期");
            account.put("birthDate", birthDate);
            return data(update(account, r).get("sn"));
        });
        // Forgotten password: the code last sent to the mobile proves it is the owner's.
        on("sys/userAccount/modPwd", r -> {
            JSONObject account = store.find("userAccount", "userMobile", r.get("userMobile"));
            if (account == null) return fail(1, "该手机号未注册");
            JSONObject code = null;
            for (JSONObject c : store.table("smsCode")) if (c.getString("userMobile").equals(r.get("userMobile"))) code = c;
            if (code == null || !code.getString("code").equals(r.get("code"))) return fail(1, "验证码错误");
            if (r.get("userPwd") == null) return fail(1, "请输入新密码");
            store.table("smsCode").remove(code);
            return data(update(account, r, "userPwd").get("sn"));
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
            // The members of orgId of the types in userTypes, each with a department of theirs (deptSn when given).
            for (JSONObject uo : where("userOrg", r, "orgId", "mark", "userTypes:userType", "userMobile")) {
                JSONObject row = withUser(uo);
                if (!matches(row, r, "~userName:userName")) continue;
                for (JSONObject ud : where("userDept", r, "deptSn")) {
                    if (ud.getString("userId").equals(row.getString("userId")) && !row.containsKey("deptSn")) {
                        row.put("deptSn", ud.get("deptSn"));
                        row.put("deptName", ud.get("deptName"));
                    }
                }
                if (r.get("deptSn") == null || row.containsKey("deptSn")) out.add(row);
            }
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
        // The organisation's top-level departments (their sub-departments come by findByParSn).
        on("sys/department/findByOrgId", r -> {
            List<JSONObject> top = where("department", r, "orgId", "mark");
            top.removeIf(d -> d.getIntValue("parSn") != 0);
            return rows(top, r);
        });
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
        on("sys/department/findAllByParSn", r -> {
            List<JSONObject> out = new ArrayList<>();
            collectDepartments(r.get("parSn"), out);
            return rows(out, r);
        });
        on("sys/userDept/findByUserId", listOf("userDept", "userId", "orgId"));
        on("sys/userDept/findByDeptSn/*", rowsByArg("userDept", "deptSn"));
        // The organisation's department tree, each department with its people (userList) and sub-departments (children).
        on("sys/userDept/findTelByOrgId", r -> rows(departmentTree(r.get("orgId"), "0"), r));
        on("sys/dataDict/findByDtId/*", rowsByArg("dataDict", "dtId"));
        on("sys/dataDict/findByDtId", listOf("dataDict", "dtId"));
        on("sys/orgDataDict/find", listOf("orgDataDict", "dtId", "orgId"));
        // Uploads: each file is kept under upload/ and its address is the answer.
        on("app/uploadImg", r -> {
            String path = null;
            for (Map.Entry<String, byte[]> e : r.uploads.entrySet()) {
                path = "upload/" + System.nanoTime() + "-" + r.p.get(e.getKey());
                store.putFile(path, e.getValue());
            }
            // The address is absolute: the app shows an uploaded signature straight from it.
            return path == null ? fail(1, "没有上传文件") : data(baseUrl + path);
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
            org.put("parOrgId", r.get("orgId"));     // a related party registers under the enterprise it picked
            org.put("orgType", r.get("orgId") == null ? 1 : 2);     // a related party is type 2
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
        return data(account.get("sn"));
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

    private List<JSONObject> departmentTree(String orgId, String parSn) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : store.table("department")) {
            if (!d.getString("orgId").equals(orgId) || !parSn.equals(d.getString("parSn"))) continue;
            JSONObject row = copyOf(d);
            row.put("deptSn", d.get("sn"));
            List<JSONObject> people = new ArrayList<>();
            for (JSONObject ud : rowsOf("userDept", "deptSn", d.getString("sn"))) people.add(withUser(ud));
            row.put("userList", people);
            row.put("children", departmentTree(orgId, d.getString("sn")));
            out.add(row);
        }
        return out;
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
        on("sys/appModule/find", r -> rows(sorted(ofOrg("appModule", r, "orgId"), "seqNo", false), r));
        on("sys/news/find", r -> rows(sorted(ofOrg("news", r, "orgId", "newsType"), "creationDate", true), r));
        on("sys/news/findBySn/*", oneByArg("news", "sn"));
        // Notices of the organisation, each with whether this user has seen it (viewMark, firstViewDate).
        on("sys/notice/find", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject n : sorted(ofOrg("notice", r, "orgId", "noticeType"), "creationDate", true)) {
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
        // A user's first view of a notice; a second view keeps the first one's date.
        on("sys/noticeUser/add", r -> {
            List<JSONObject> seen = where("noticeUser", r, "noticeSn", "userId");
            if (!seen.isEmpty()) return data(seen.get(0));
            return bySn("notice", r.get("noticeSn")) == null ? fail(1, "该通知不存在") : add("noticeUser", "noticeSn", "userId").answer(r);
        });
        // Laws: the courseware types under one type (ctId), two levels deep (LawsRegulationsItemBean).
        on("course/coursewareType/findTree", r -> {
            JSONObject root = store.find("coursewareType", "ctId", r.get("ctId"));
            if (root == null) return fail(1, "该分类不存在");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject type : lawTypes(root)) {
                List<JSONObject> subs = lawTypes(type);
                type.put("subCTList", subs);
                type.put("subMark", subs.isEmpty() ? 0 : 1);
                out.add(type);
            }
            return rows(out, r);
        });
        // Laws of the given types whose name or text holds keyStr.
        on("course/courseware/findLaw", r -> {
            List<JSONObject> out = new ArrayList<>();
            String key = r.get("keyStr");
            for (JSONObject c : where("courseware", r, "ctSn")) {
                if (key == null || c.getString("coursewareName").contains(key)
                        || String.valueOf(c.getString("coursewareContent")).contains(key)) out.add(c);
            }
            return rows(out, r);
        });
        on("sys/orgFile/find", r -> rows(sorted(where("orgFile", r, "orgId"), "creationDate", true), r));
    }

    private List<JSONObject> lawTypes(JSONObject parent) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : store.table("coursewareType")) {
            if (parent.getString("ctId").equals(t.getString("parentId"))) {
                JSONObject type = copyOf(t);
                type.put("parSn", parent.get("sn"));
                out.add(type);
            }
        }
        return out;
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
            return data(task.get("sn"));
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
            return data(tp.get("sn"));
        });
        on("sys/taskProcessForm/findAttUrl", r -> {
            JSONObject form = bySn("taskProcessForm", r.get("sn"));
            return form == null ? fail(1, "该表单不存在") : data(form);
        });
        on("sys/taskProcessForm/modAttUrl", modBySn("taskProcessForm", "attUrl1", "attUrl2", "attUrl3", "attUrl4", "attUrl5", "attUrl6"));
        on("sys/taskProcessFormItem/findByTpfSn/*", r -> rows(sorted(rowsOf("taskProcessFormItem", "tpfSn", r.arg), "seqNo", false), r));
        on("sys/taskProcessFormItem/modItemValueBySn", modBySn("taskProcessFormItem", "itemValue"));
    }

    /** A submitted rectification (submitMark 1) waits for review: the item goes to passMark 3. */
    private JSONObject submitRect(JSONObject rect, JSONObject item, Routes.Req r) {
        int submit = r.num("submitMark", 0);
        rect.put("rMark", submit);
        rect.put("rDate", System.currentTimeMillis());
        rect.put("lastCheckMark", 0);
        if (submit == 1 && item != null) {
            pendingCheck(rect, item.getString("scUserId"), item.getString("scUserName"));
            item.put("passMark", 3);
            item.put("lastRDate", rect.get("rDate"));
            item.put("updateDate", rect.get("rDate"));
        }
        return rect;
    }

    /** A review the given reviewer still owes on a rectification (checkMark 0). */
    private void pendingCheck(JSONObject rect, String userId, String userName) {
        JSONObject check = new JSONObject(true);
        check.put("iirSn", rect.get("sn"));
        check.put("checkUserId", userId);
        check.put("checkUserName", userName);
        check.put("checkMark", 0);
        check.put("creationDate", System.currentTimeMillis());
        store.insert("inspItemRCheck", check);
    }

    private List<JSONObject> rowsOf(String table, String field, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : store.table(table)) if (value != null && value.equals(row.getString(field))) out.add(row);
        return out;
    }

    // ---------------------------------------------------------------- job applications

    private void jobs() {
        // Works of an organisation (orgId, and deptSn unless 0 = every department) or done at unit bOrgId,
        // newest first.
        on("sys/work/find", r -> {
            if ("0".equals(r.get("deptSn"))) r.p.remove("deptSn");
            return rows(sorted(where("work", r, "userId", "~workName:workName", "orgId", "deptSn", "~userName:userName",
                    "bOrgId:borgId", "workStatus:finishStatus"), "creationDate", true), r);
        });
        on("sys/work/findBySn", r -> {
            JSONObject work = bySn("work", r.get("sn"));
            return work == null ? fail(1, "该工作不存在") : data(work);
        });
        on("sys/work/mod", r -> {
            JSONObject work = bySn("work", r.get("sn"));
            if (work == null) return fail(1, "该工作不存在");
            if (work.getIntValue("finishStatus") != 1) return fail(1, "该状态不能修改作业");
            if (r.get("workName") == null) return fail(1, "请输入工作名称");
            update(work, r, "workName", "bOrgId:borgId");
            JSONObject borg = store.find("organization", "orgId", work.getString("borgId"));
            work.put("borgName", borg == null ? null : borg.get("orgName"));
            return data(work.get("sn"));
        });
        // A new work with the chosen forms (frIds: the forms' frfIds, joined with commas): each form's flow
        // registration (and its parent) becomes a workReg, each form a workRegForm with a copy of its items.
        on("sys/work/add", r -> {
            if (r.get("workName") == null) return fail(1, "请输入作业活动名称");
            if (r.get("bOrgId") == null) return fail(1, "请选择活动单位");
            if (r.get("frIds") == null) return fail(1, "请选择作业表单");
            JSONObject work = insert("work", r, "workName", "flowId", "userId", "orgId", "deptSn", "bOrgId:borgId");
            work.put("finishStatus", 1);
            JSONObject user = user(r.get("userId"));
            JSONObject org = store.find("organization", "orgId", r.get("orgId"));
            JSONObject borg = store.find("organization", "orgId", r.get("bOrgId"));
            JSONObject dept = bySn("department", r.get("deptSn"));
            work.put("userName", user == null ? null : user.get("userName"));
            work.put("orgName", org == null ? null : org.get("orgName"));
            work.put("borgName", borg == null ? null : borg.get("orgName"));
            work.put("deptName", dept == null ? null : dept.get("deptName"));
            for (String frfId : r.get("frIds").split(",")) {
                JSONObject form = store.find("flowRegForm", "frfId", frfId);
                if (form != null) workForm(work, form);
            }
            JSONObject created = schedule(work, user == null ? null : user.getString("userId"), 1, 0);
            created.put("deptSn", work.get("deptSn"));
            created.put("deptName", work.get("deptName"));
            return data(work.get("sn"));
        });
        on("sys/work/modStatus", modBySn("work", "workStatus:finishStatus"));
        // A flow's registrations (flowReg), each with its sub-registrations (subListFR).
        on("sys/flowRegForm/findByFlowId", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject fr : sorted(where("flowReg", r, "flowId", "parFrId"), "seqNo", false)) {
                JSONObject row = copyOf(fr);
                row.put("subListFR", sorted(rowsOf("flowReg", "parFrId", fr.getString("frId")), "seqNo", false));
                out.add(row);
            }
            return rows(out, r);
        });
        // A registration's forms, each with its sub-forms (subListFRF).
        on("sys/flowRegForm/findByFrIdForT", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : sorted(rowsOf("flowRegForm", "frId", r.get("frId")), "seqNo", false)) {
                if (f.getIntValue("parFrfId") != 0) continue;
                JSONObject row = copyOf(f);
                row.remove("items");
                List<JSONObject> subs = new ArrayList<>();
                for (JSONObject sub : sorted(rowsOf("flowRegForm", "parFrfId", f.getString("frfId")), "seqNo", false)) {
                    JSONObject copy = copyOf(sub);
                    copy.remove("items");
                    subs.add(copy);
                }
                row.put("subListFRF", subs);
                out.add(row);
            }
            return rows(out, r);
        });
        // A work's registrations: listWRF (its forms) or subListWR (sub-registrations with their forms,
        // each form with its sub-forms in subListWRF).
        on("sys/workRegForm/findByWorkSn", r -> {
            JSONObject work = bySn("work", r.get("workSn"));
            if (work == null) return fail(1, "该工作不存在");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject wr : sorted(where("workReg", r, "workSn"), "seqNo", false)) {
                if (wr.getIntValue("parWrSn") != 0) continue;
                JSONObject row = copyOf(wr);
                row.put("listWRF", regForms(wr));
                List<JSONObject> subs = new ArrayList<>();
                for (JSONObject sub : sorted(rowsOf("workReg", "parWrSn", wr.getString("sn")), "seqNo", false)) {
                    JSONObject subRow = copyOf(sub);
                    subRow.put("listWRF", regForms(sub));
                    subs.add(subRow);
                }
                row.put("subListWR", subs);
                out.add(row);
            }
            JSONObject o = rows(out, r);
            o.put("data", work);
            return o;
        });
        on("sys/workRegForm/modStatus", r -> formStatus(r, r.num("formStatus", 1)));
        // Submitting a form needs every required item (mfMark 1) filled.
        on("sys/workRegForm/submit", r -> {
            for (JSONObject item : rowsOf("workFormItem", "wrfSn", r.get("sn"))) {
                if (item.getIntValue("mfMark") == 1 && item.getIntValue("itemType") != 1
                        && (item.getString("itemValue") == null || item.getString("itemValue").isEmpty())) {
                    return fail(1, "有必填项未填写");
                }
            }
            return formStatus(r, 3);
        });
        on("sys/workRegForm/submitNoForm", r -> {
            JSONObject wrf = bySn("workRegForm", r.get("sn"));
            if (wrf != null && (wrf.getString("attUrl1") == null || wrf.getString("attUrl1").isEmpty())) {
                return fail(1, "请上传资料，才能提交");
            }
            return formStatus(r, r.num("formStatus", 3));
        });
        on("sys/workRegForm/finish", r -> formStatus(r, r.num("formStatus", 4)));
        // A review of a form by the reviewer of progress node progressSn: 1 passes it (finishStatus 4), 2 not (5).
        on("sys/workRegFormCheck/add", r -> {
            JSONObject wrf = bySn("workRegForm", r.get("wrfSn"));
            if (wrf == null) return fail(1, "该表单不存在");
            // Submitted forms wait for review: 3, or 6 for the risk forms that are submitted without a checker.
            if (wrf.getIntValue("finishStatus") != 3 && wrf.getIntValue("finishStatus") != 6) return fail(1, "该表单不在待审核状态");
            JSONObject node = bySn("workSchedule", r.get("progressSn"));
            if (node == null) return fail(1, "没有审核节点");
            JSONObject check = insert("workRegFormCheck", r, "wrfSn", "progressSn", "checkMark", "checkDesc");
            check.put("userId", node.get("userId"));
            check.put("userName", node.get("userName"));
            check.put("checkDate", check.get("creationDate"));
            wrf.put("finishStatus", r.num("checkMark", 0) == 1 ? 4 : 5);
            return data(check.get("sn"));
        });
        on("sys/workRegFormCheck/findByWrfSn/*", rowsByArg("workRegFormCheck", "wrfSn"));
        on("sys/workFormItem/findByWrfSn/*", r -> rows(formItems(r.arg), r));
        on("sys/workFormItem/modItemValueBySn", modBySn("workFormItem", "itemValue"));
        // Repeating sub-forms: a new cluster copies the item's sub-items; deleting removes one cluster.
        on("sys/workFormItem/addSonForm", r -> {
            List<JSONObject> subs = where("workFormItem", r, "wrfSn", "itemId:parItemId");
            if (subs.isEmpty()) subs = templateSubItems(r.get("wrfSn"), r.get("itemId"));
            int cluster = 0;
            for (JSONObject s : subs) cluster = Math.max(cluster, s.getIntValue("clusterNo"));
            for (JSONObject s : subs) {
                if (s.getIntValue("clusterNo") != cluster) continue;
                JSONObject copy = copyOf(s);
                copy.remove("sn");
                copy.put("clusterNo", cluster + 1);
                if (copy.getIntValue("itemType") != 1) copy.put("itemValue", "");
                store.insert("workFormItem", copy);
            }
            return ok();
        });
        on("sys/workFormItem/delSonForm", r -> {
            List<JSONObject> gone = where("workFormItem", r, "wrfSn", "itemId:parItemId", "clusterNo");
            store.table("workFormItem").removeAll(gone);
            return ok();
        });
        // A form's photos are its six slots attUrl1..attUrl6; imgMark picks the slot.
        on("sys/workRegForm/findAttUrl", r -> {
            JSONObject wrf = bySn("workRegForm", r.get("sn"));
            return wrf == null ? fail(1, "该表单不存在") : data(wrf);
        });
        on("sys/workRegForm/modAttUrl", r -> {
            JSONObject wrf = bySn("workRegForm", r.get("sn"));
            int slot = r.num("imgMark", 0);
            if (wrf == null) return fail(1, "该表单不存在");
            if (slot < 1 || slot > 6) return fail(1, "照片位置不对");
            wrf.put("attUrl" + slot, r.get("attUrl"));
            return data(wrf.get("sn"));
        });
        // The works this user takes part in (a progress node of theirs within beginTime..endTime), newest first.
        on("sys/workSchedule/find", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject node : sorted(between(where("workSchedule", r, "userId"), r, "creationDate"), "creationDate", true)) {
                JSONObject work = bySn("work", node.getString("workSn"));
                if (work == null || out.stream().anyMatch(w -> w.getIntValue("workSn") == work.getIntValue("sn"))) continue;
                JSONObject row = copyOf(work);
                row.put("workSn", work.get("sn"));
                out.add(row);
            }
            return rows(out, r);
        });
        // A work's progress: its main nodes in order (sub-nodes hang on a node by linkSn).
        on("sys/workSchedule/findByWorkSn/*", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject node : sorted(rowsOf("workSchedule", "workSn", r.arg), "sn", false)) {
                if (node.getIntValue("linkSn") == 0 && node.get("userName") != null) out.add(node);
            }
            return rows(out, r);
        });
        on("sys/workSchedule/findByLinkSn/*", r -> rows(sorted(rowsOf("workSchedule", "linkSn", r.arg), "sn", false), r));
        // A signed step of the work's progress by userId: 2 submits it for review, 4 passes it, 5 does not.
        // The user's own pending sub-node takes the same mark, the others' pending ones "passed by another"
        // (6). The answer's data is the new node's sn, to which the next checkers are linked.
        on("sys/workSchedule/check", r -> {
            JSONObject work = bySn("work", r.get("workSn"));
            if (work == null) return fail(1, "该工作不存在");
            int mark = r.num("workStatus", 0);
            if (mark != 2 && mark != 4 && mark != 5) return fail(1, "审核状态不对");
            if (mark != 2 && work.getIntValue("finishStatus") != 2) return fail(1, "该作业不在待审核状态");
            for (JSONObject node : rowsOf("workSchedule", "workSn", work.getString("sn"))) {
                if (node.getIntValue("linkSn") != 0 && node.getIntValue("schedMark") == 3) {
                    node.put("schedMark", r.get("userId") != null && r.get("userId").equals(node.getString("userId")) ? mark : 6);
                }
            }
            JSONObject node = schedule(work, r.get("userId"), mark, 0);
            update(node, r, "deptSn", "deptName", "signPicUrl");
            work.put("finishStatus", mark == 2 ? 2 : mark == 4 ? 3 : 1);
            return data(node.get("sn"));
        });
        // A checker to review the step linkSn: a pending sub-node (schedMark 3); the work waits for review again.
        on("sys/workSchedule/addCheckUser", r -> {
            JSONObject work = bySn("work", r.get("workSn"));
            JSONObject step = bySn("workSchedule", r.get("linkSn"));
            if (work == null || step == null) return fail(1, "没有该进度");
            if (user(r.get("userId")) == null) return fail(1, "用户不存在");
            JSONObject node = schedule(work, r.get("userId"), 3, step.getIntValue("sn"));
            update(node, r, "deptSn", "deptName");
            work.put("finishStatus", 2);
            return data(node.get("sn"));
        });
        // A checker (userId) for a form's confirm item wfiSn: the item is theirs to review from now on, and the
        // work's progress gets their pending node (schedMark 3). The pre-check is the applicant's own.
        on("sys/workSchedule/addFormCheckUser", r -> formChecker(r, r.get("userId")));
        on("sys/workSchedule/addNewCheckUser", r -> formChecker(r, r.get("userId")));
        on("sys/workSchedule/addPreCheckUser", r -> {
            JSONObject work = bySn("work", r.get("workSn"));
            return work == null ? fail(1, "该工作不存在") : formChecker(r, work.getString("userId"));
        });
        on("sys/workSchedule/modSchedMark", r -> {
            List<JSONObject> rows = where("workSchedule", r, "workSn", "wrfSn", "wfiSn", "userId");
            for (JSONObject s : rows) update(s, r, "schedMark");
            return rows.isEmpty() ? fail(1, "没有待办记录") : ok();
        });
    }

    private JSONObject formChecker(Req r, String userId) {
        JSONObject work = bySn("work", r.get("workSn"));
        JSONObject item = bySn("workFormItem", r.get("wfiSn"));
        JSONObject user = user(userId);
        if (work == null || item == null) return fail(1, "该表单不存在");
        if (user == null) return fail(1, "请选择审核人");
        item.put("userId", userId);
        JSONObject node = schedule(work, userId, 3, 0);
        update(node, r, "wrfSn", "wfiSn", "deptSn", "deptName", "orgId", "orgName", "itemId", "seqNo");
        return data(node.get("sn"));
    }

    /**
     * A form's items in order; sub-items (parItemId set) hang on their parent row (subMark 1) as
     * subWFormItemList: one {clusterNo, itemList} per cluster.
     */
    private List<JSONObject> formItems(String wrfSn) {
        List<JSONObject> all = sorted(rowsOf("workFormItem", "wrfSn", wrfSn), "seqNo", false);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject item : all) {
            if (item.getIntValue("parItemId") != 0) continue;
            JSONObject row = copyOf(item);
            if (item.getIntValue("subMark") == 1) {
                java.util.TreeMap<Integer, List<JSONObject>> clusters = new java.util.TreeMap<>();
                for (JSONObject sub : all) {
                    if (sub.getIntValue("parItemId") == item.getIntValue("itemId")) {
                        clusters.computeIfAbsent(sub.getIntValue("clusterNo"), k -> new ArrayList<>()).add(sub);
                    }
                }
                List<JSONObject> groups = new ArrayList<>();
                for (Map.Entry<Integer, List<JSONObject>> c : clusters.entrySet()) {
                    JSONObject group = new JSONObject(true);
                    group.put("clusterNo", c.getKey());
                    group.put("itemList", c.getValue());
                    groups.add(group);
                }
                row.put("subWFormItemList", groups);
            }
            out.add(row);
        }
        return out;
    }

    /** The form template's sub-items of itemId, as cluster 0 of work form wrfSn (for the first added cluster). */
    private List<JSONObject> templateSubItems(String wrfSn, String itemId) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject wrf = bySn("workRegForm", wrfSn);
        JSONObject form = wrf == null ? null : store.find("flowRegForm", "frfId", wrf.getString("frfId"));
        JSONArray items = form == null ? null : form.getJSONArray("items");
        for (int k = 0; items != null && k < items.size(); k++) {
            JSONObject item = (JSONObject) items.getJSONObject(k).clone();
            if (itemId == null || !itemId.equals(item.getString("parItemId"))) continue;
            item.put("wrfSn", Integer.valueOf(wrfSn));
            item.put("seqNo", k + 1);
            item.put("clusterNo", 0);
            out.add(item);
        }
        return out;
    }

    private JSONObject formStatus(Req r, int status) {
        JSONObject wrf = bySn("workRegForm", r.get("sn"));
        if (wrf == null) return fail(1, "该表单不存在");
        wrf.put("finishStatus", status);
        wrf.put("updateDate", System.currentTimeMillis());
        return data(wrf.get("sn"));
    }

    /** A progress node of the work for userId (with the user's name and the work's unit), linked to linkSn. */
    private JSONObject schedule(JSONObject work, String userId, int schedMark, int linkSn) {
        JSONObject node = new JSONObject(true);
        JSONObject user = user(userId);
        node.put("workSn", work.get("sn"));
        node.put("linkSn", linkSn);
        node.put("userId", userId);
        node.put("userName", user == null ? null : user.get("userName"));
        node.put("orgId", work.get("orgId"));
        node.put("orgName", work.get("orgName"));
        node.put("schedMark", schedMark);
        node.put("creationDate", System.currentTimeMillis());
        return store.insert("workSchedule", node);
    }

    /** Adds a chosen template form to the work: its registration (and the parent one), the form, its items. */
    private void workForm(JSONObject work, JSONObject form) {
        JSONObject parentForm = form.getIntValue("parFrfId") == 0 ? null : store.find("flowRegForm", "frfId", form.getString("parFrfId"));
        JSONObject wr = workReg(work, (parentForm == null ? form : parentForm).getString("frId"));
        int parWrfSn = 0;
        if (parentForm != null) {
            JSONObject parent = null;
            for (JSONObject f : rowsOf("workRegForm", "wrSn", wr.getString("sn"))) {
                if (f.getString("frfId").equals(parentForm.getString("frfId"))) parent = f;
            }
            parWrfSn = (parent == null ? newWorkRegForm(work, wr, parentForm, 0) : parent).getIntValue("sn");
        }
        newWorkRegForm(work, wr, form, parWrfSn);
    }

    private JSONObject newWorkRegForm(JSONObject work, JSONObject wr, JSONObject form, int parWrfSn) {
        JSONObject wrf = copyOf(form);
        JSONArray items = (JSONArray) wrf.remove("items");
        wrf.remove("sn");
        wrf.put("workSn", work.get("sn"));
        wrf.put("wrSn", wr.get("sn"));
        wrf.put("parWrfSn", parWrfSn);
        wrf.put("finishStatus", 1);
        store.insert("workRegForm", wrf);
        for (int k = 0; items != null && k < items.size(); k++) {
            JSONObject item = (JSONObject) items.getJSONObject(k).clone();
            item.put("wrfSn", wrf.get("sn"));
            item.put("seqNo", k + 1);
            store.insert("workFormItem", item);
        }
        return wrf;
    }

    /** The work's registration of flow registration frId, made (with its parent's) when missing. */
    private JSONObject workReg(JSONObject work, String frId) {
        for (JSONObject wr : rowsOf("workReg", "workSn", work.getString("sn"))) {
            if (wr.getString("frId").equals(frId)) return wr;
        }
        JSONObject fr = store.find("flowReg", "frId", frId);
        JSONObject wr = copyOf(fr);
        wr.remove("sn");
        wr.put("workSn", work.get("sn"));
        wr.put("parWrSn", fr.getIntValue("parFrId") == 0 ? 0 : workReg(work, fr.getString("parFrId")).getIntValue("sn"));
        return store.insert("workReg", wr);
    }

    /** A registration's forms in order, each with its sub-forms (subListWRF). */
    private List<JSONObject> regForms(JSONObject wr) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : sorted(rowsOf("workRegForm", "wrSn", wr.getString("sn")), "seqNo", false)) {
            if (f.getIntValue("parWrfSn") != 0) continue;
            JSONObject row = copyOf(f);
            List<JSONObject> subs = sorted(rowsOf("workRegForm", "parWrfSn", f.getString("sn")), "seqNo", false);
            row.put("subListWRF", subs.isEmpty() ? null : subs);
            out.add(row);
        }
        return out;
    }

    // ---------------------------------------------------------------- supervision, hidden dangers, employee inspection

    private void inspection() {
        // Supervision inspections. passMark: 0 being checked, 1 checked without dangers, 2 dangers to rectify,
        // 3 rectified and waiting for review, 4 reviewed. Items (inspectionItem) come from the chosen form's template
        // items (inspectionTformItem); the checkers are inspectionUser rows, the creator first.
        on("sys/inspection/find", r -> rows(sorted(between(where("inspection", r, "orgId", "userId", "bOrgId", "bUserId",
                "workSn", "inspStatus:passMark"), r, "creationDate"), "creationDate", true), r));
        on("sys/inspection/add", r -> {
            JSONObject row = insert("inspection", r, "orgId", "userId", "deptSn", "deptName", "bOrgId", "bOrgName", "bDeptSn",
                    "bDeptName", "inspType:inspTypeSn", "itSn", "workSn", "checkName:inspName");
            JSONObject user = user(r.get("userId"));
            JSONObject type = bySn("orgDataDict", r.get("inspType"));
            row.put("userName", user == null ? null : user.get("userName"));
            row.put("odName", type == null ? null : type.get("odName"));
            row.put("passMark", 0);
            row.put("submitMark", 0);
            for (JSONObject t : rowsOf("inspectionTformItem", "itSn", r.get("itSn"))) {
                JSONObject item = copyOf(t);
                item.remove("sn");
                item.remove("itSn");
                item.put("inspSn", row.get("sn"));
                item.put("passMark", 0);
                store.insert("inspectionItem", item);
            }
            JSONObject checker = new JSONObject(true);
            checker.put("inspSn", row.get("sn"));
            checker.put("userId", r.get("userId"));
            checker.put("userName", row.get("userName"));
            checker.put("deptName", r.get("deptName"));
            checker.put("signPicUrl", "");
            store.insert("inspectionUser", checker);
            return data(row.get("sn"));
        });
        // The inspection as data, its items grouped by itemType as rows (CheckvisionDetailBean).
        on("sys/inspection/findBySn/*", r -> {
            JSONObject row = bySn("inspection", r.arg);
            if (row == null) return fail(1, "记录不存在");
            Map<String, JSONObject> groups = new java.util.LinkedHashMap<>();
            for (JSONObject item : rowsOf("inspectionItem", "inspSn", r.arg)) {
                JSONObject group = groups.get(item.getString("itemType"));
                if (group == null) {
                    group = new JSONObject(true);
                    group.put("itemType", item.getString("itemType"));
                    group.put("itemList", new JSONArray());
                    groups.put(item.getString("itemType"), group);
                }
                group.getJSONArray("itemList").add(item);
            }
            JSONObject out = data(row);
            out.put("rows", new ArrayList<>(groups.values()));
            return out;
        });
        on("sys/inspection/delBySn/*", r -> {
            JSONObject row = bySn("inspection", r.arg);
            if (row == null) return fail(1, "记录不存在");
            store.table("inspection").remove(row);
            store.table("inspectionItem").removeAll(rowsOf("inspectionItem", "inspSn", r.arg));
            store.table("inspectionUser").removeAll(rowsOf("inspectionUser", "inspSn", r.arg));
            return ok();
        });
        // Save (submitMark 0) or submit (1): a submit needs every item checked and every checker signed.
        on("sys/inspection/submit", r -> {
            JSONObject row = bySn("inspection", r.get("sn"));
            if (row == null) return fail(1, "记录不存在");
            int passMark = 1;
            if (r.num("submitMark", 0) == 1) {
                for (JSONObject item : rowsOf("inspectionItem", "inspSn", r.get("sn"))) {
                    if (item.getIntValue("passMark") == 0) return fail(1, "请检查: " + item.getString("itemContent"));
                    if (item.getIntValue("passMark") == 2) passMark = 2;
                }
                for (JSONObject checker : rowsOf("inspectionUser", "inspSn", r.get("sn"))) {
                    if (checker.getString("signPicUrl") == null || checker.getString("signPicUrl").isEmpty()) {
                        return fail(1, "检查人员" + checker.getString("userName") + ",请签字后保存");
                    }
                }
            }
            update(row, r, "bUserId", "bUserName", "bSignPicUrl", "address:inspAddress", "photoUrl1", "photoUrl2",
                    "photoUrl3", "photoUrl4", "photoUrl5", "submitMark");
            if (r.num("submitMark", 0) == 1) row.put("passMark", passMark);
            return data(row);
        });
        on("sys/inspectionTform/find", listOf("inspectionTform", "orgId"));
        on("sys/inspectionItem/add", r -> {
            if (r.get("itemType") == null || r.get("itemContent") == null) return fail(1, "请输入项种类和项内容");
            JSONObject item = insert("inspectionItem", r, "inspSn", "itemType", "itemContent", "inputType",
                    "option1:itemCondition1", "option2:itemCondition2", "option3:itemCondition3", "option4:itemCondition4");
            item.put("passMark", 0);
            return data(item);
        });
        on("sys/inspectionItem/modCheckMark", modBySn("inspectionItem", "checkMark:passMark"));
        on("sys/inspectionItem/modContent", modBySn("inspectionItem", "inputContent"));
        on("sys/inspectionItem/findHdBySn/*", oneByArg("inspectionItem", "sn"));
        on("sys/inspectionUser/findByInspSn/*", rowsByArg("inspectionUser", "inspSn"));
        on("sys/inspectionUser/delBySn/*", delByArg("inspectionUser"));
        on("sys/inspectionUser/add", r -> {
            for (JSONObject checker : rowsOf("inspectionUser", "inspSn", r.get("inspSn"))) {
                if (checker.getString("userId").equals(r.get("userId"))) return fail(1, "该人员已是检查人员");
            }
            JSONObject checker = insert("inspectionUser", r, "inspSn", "userId", "userName", "deptName");
            checker.put("signPicUrl", "");
            return data(checker);
        });
        on("sys/inspectionUser/modSignPicUrl", modBySn("inspectionUser", "signPicUrl"));
        // Hidden dangers: an inspection item marked non-conforming (passMark 2) gets its danger recorded (description,
        // photos, due date, reviewer scUser); the inspected person (rUser) rectifies it in inspItemR records (rMark 1
        // submitted, 0 draft), which the reviewer passes (lastCheckMark 1, item passMark 4) or fails (2, back to 2).
        on("sys/inspItemR/find", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject item : store.table("inspectionItem")) {
                if (item.getIntValue("passMark") < 2 || item.getString("hdDesc") == null) continue;
                if (!String.valueOf(r.get("userId")).equals(item.getString("rUserId"))
                        && !String.valueOf(r.get("userId")).equals(item.getString("scUserId"))) continue;
                JSONObject row = copyOf(item);
                JSONObject inspection = bySn("inspection", item.getString("inspSn"));
                row.put("inspName", inspection == null ? null : inspection.get("inspName"));
                List<JSONObject> delays = rowsOf("inspItemRDelay", "iiSn", item.getString("sn"));
                row.put("lastRdMark", delays.isEmpty() ? 0 : delays.get(delays.size() - 1).getIntValue("rdMark"));
                out.add(row);
            }
            return rows(sorted(between(out, r, "updateDate"), "updateDate", true), r);
        });
        on("sys/inspItemR/add", r -> {
            JSONObject item = bySn("inspectionItem", r.get("iiSn"));
            if (item == null) return fail(1, "记录不存在");
            if (r.get("rUserId") == null) return fail(1, "请选择审核人");
            JSONObject inspection = bySn("inspection", item.getString("inspSn"));
            update(item, r, "iiProspect:hdDesc", "photoUrl1", "photoUrl2", "photoUrl3", "photoUrl4", "photoUrl5",
                    "rUserId:scUserId", "rUserName:scUserName");
            item.put("rDueDate", r.get("rDueDate") == null ? null : Long.valueOf(r.get("rDueDate")));
            item.put("rUserId", inspection == null ? null : inspection.get("bUserId"));
            item.put("rUserName", inspection == null ? null : inspection.get("bUserName"));
            return data(item);
        });
        on("sys/inspItemR/rect", r -> {
            JSONObject item = bySn("inspectionItem", r.get("sn"));
            if (item == null) return fail(1, "记录不存在");
            JSONObject rect = insert("inspItemR", r, "rDesc", "rPhotoUrl1", "rPhotoUrl2", "rPhotoUrl3", "rPhotoUrl4",
                    "rPhotoUrl5", "rSignPicUrl:signPicUrl", "rUserId", "rUserName");
            rect.put("iiSn", item.get("sn"));
            return data(submitRect(rect, item, r));
        });
        on("sys/inspItemR/modRect", r -> {
            JSONObject rect = bySn("inspItemR", r.get("sn"));
            if (rect == null) return fail(1, "记录不存在");
            update(rect, r, "rDesc", "rPhotoUrl1", "rPhotoUrl2", "rPhotoUrl3", "rPhotoUrl4", "rPhotoUrl5",
                    "rSignPicUrl:signPicUrl", "rUserId", "rUserName");
            return data(submitRect(rect, bySn("inspectionItem", rect.getString("iiSn")), r));
        });
        on("sys/inspItemR/findHdBySn/*", r -> rows(rowsOf("inspItemR", "iiSn", r.arg), r));
        // The reviewer's answer to his pending check (by its sn): 1 passes, 2 fails; with a next reviewer the record
        // waits for that one instead.
        on("sys/inspItemRCheck/add", r -> {
            JSONObject check = bySn("inspItemRCheck", r.get("sn"));
            if (check == null) return fail(1, "记录不存在");
            update(check, r, "checkMark", "checkDesc", "signPicUrl");
            check.put("checkMark", r.num("checkMark", 0));
            check.put("checkDate", System.currentTimeMillis());
            JSONObject rect = bySn("inspItemR", check.getString("iirSn"));
            JSONObject item = bySn("inspectionItem", rect.getString("iiSn"));
            if (r.get("nextCheckUserId") != null) {
                pendingCheck(rect, r.get("nextCheckUserId"), r.get("nextCheckUserName"));
                item.put("scUserId", r.get("nextCheckUserId"));
                item.put("scUserName", r.get("nextCheckUserName"));
            } else {
                int mark = r.num("checkMark", 0);
                rect.put("lastCheckMark", mark);
                item.put("passMark", mark == 1 ? 4 : 2);
                item.put("lastCheckDate", check.get("checkDate"));
            }
            item.put("updateDate", System.currentTimeMillis());
            return data(check);
        });
        on("sys/inspItemRCheck/findByIir/*", rowsByArg("inspItemRCheck", "iirSn"));
        on("sys/inspItemRDelay/add", r -> {
            if (r.get("delayDate") == null || r.get("delayDesc") == null) return fail(1, "请选择延期日期并填写延期原因");
            JSONObject delay = insert("inspItemRDelay", r, "iiSn", "rUserId", "rUserName", "delayDesc:rdDesc");
            delay.put("rDudDate", Long.valueOf(r.get("delayDate")));
            delay.put("rdMark", 1);
            return data(delay);
        });
        on("sys/inspItemRDelay/findByIiSn", listOf("inspItemRDelay", "iiSn"));
        // Employee inspection reports (EmpInspectListBean / EmpInsDetailBean): rmark 0 draft, 1 waiting for handling,
        // 2 handled, 3 no handling needed; ruserId handles it, auserId is the superior asked to assign it.
        on("sys/empinspect/find", r -> rows(sorted(between(where("empinspect", r, "orgId", "reportUser:userId",
                "rectUser:ruserId", "dealUser:auserId", "statusType:rmark"), r, "creationDate"), "creationDate", true), r));
        on("sys/empinspect/findBySn/*", oneByArg("empinspect", "sn"));
        on("sys/empinspect/delBySn/*", delByArg("empinspect"));
        on("sys/empinspect/save", r -> {
            if (r.num("rmark", 0) == 1 && r.get("empImg1") == null) return fail(1, "未获取到全部参数");
            JSONObject row = r.num("sn", 0) > 0 ? bySn("empinspect", r.get("sn")) : null;
            String[] fields = {"orgId", "reportUser:userId", "address:inspAddress", "empImg1:photoUrl1", "empImg2:photoUrl2",
                    "empImg3:photoUrl3", "hiddenDesc:hdDesc", "rmark"};
            if (row == null) {
                row = insert("empinspect", r, fields);
            } else {
                update(row, r, fields);
            }
            JSONObject user = user(row.getString("userId"));
            if (user != null) row.put("userName", user.get("userName"));
            row.put("rmark", r.num("rmark", 0));
            return data(row);
        });
        on("sys/empinspect/rect", r -> {
            JSONObject row = bySn("empinspect", r.get("sn"));
            if (row == null) return fail(1, "记录不存在");
            update(row, r, "rectImg1:rphotoUrl1", "rectImg2:rphotoUrl2", "rectImg3:rphotoUrl3", "rectDesc:rdesc");
            row.put("rmark", r.num("rmark", 2));
            row.put("rdate", System.currentTimeMillis());
            return data(row);
        });
        on("sys/empinspect/dealUser", r -> {
            JSONObject row = bySn("empinspect", r.get("sn"));
            if (row == null) return fail(1, "记录不存在");
            update(row, r, "dealUser:ruserId", "dealName:ruserName", "dealDeptName:rdeptName");
            row.put("rdeptSn", r.num("dealDeptSn", 0));
            return data(row);
        });
        on("sys/empinspect/reportSuper", r -> {
            JSONObject row = bySn("empinspect", r.get("sn"));
            if (row == null) return fail(1, "记录不存在");
            return data(update(row, r, "dealUser:auserId"));
        });
    }

    // ---------------------------------------------------------------- learning, courses, exams

    private void learning() {
        on("course/coursewareType/find", r -> rows(where("coursewareType", r, "parentId"), r));
        on("course/courseware/find", listOf("courseware", "ctSn"));
        on("course/courseware/findStId", listOf("courseware", "ctId"));
        on("course/courseware/findBySn/*", oneByArg("courseware", "sn"));
        on("course/coursewareQuestion/findByCSn/*", rowsByArg("coursewareQuestion", "csn"));
        on("course/question/find", listOf("question", "ctId"));
        on("course/question/findByStId", listOf("question", "stId", "~keyWord:questionDesc", "qType"));
        on("course/question/*", rowsByArg("question", "tcSn"));
        on("course/course/*", oneByArg("course", "sn"));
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
        // Orders: a free training (price 0) is granted at once; a priced one stays unpaid, since WeChat Pay
        // can't be had here, and its answer carries the prepay fields the app hands to WeChat.
        on("course/specialOrder/add", r -> {
            JSONObject st = store.find("speciallyTraining", "stId", r.get("stId"));
            if (st == null) return fail(1, "该专项不存在");
            boolean free = st.getDoubleValue("price") <= 0;
            if (r.num("payType", 0) == 3 && !free) return fail(1, "该专项需付费购买");
            JSONObject order = insert("specialOrder", r, "userId", "orgId", "payType", "stId", "tradeType", "money");
            order.put("payStatus", free ? 1 : 0);
            if (free) {
                JSONObject ust = new JSONObject(true);
                ust.put("userId", r.get("userId"));
                ust.put("orgId", r.get("orgId"));
                ust.put("stId", st.get("stId"));
                ust.put("stName", st.get("stName"));
                ust.put("creationDate", order.get("creationDate"));
                store.insert("userSpecialTraining", ust);
                // The user's unread record of each course in the training's sections.
                for (JSONObject section : rowsOf("specialTrainingSection", "stId", st.getString("stId"))) {
                    for (JSONObject sc : rowsOf("specialTrainingCourse", "stsSn", section.getString("sn"))) {
                        JSONObject courseware = bySn("courseware", sc.getString("csn"));
                        JSONObject tc = new JSONObject(true);
                        tc.put("utSn", ust.get("sn"));
                        tc.put("stsSn", section.get("sn"));
                        tc.put("csn", courseware.get("sn"));
                        tc.put("coursewareName", courseware.get("coursewareName"));
                        tc.put("coursewareLength", courseware.get("coursewareLength"));
                        tc.put("readLength", 0);
                        tc.put("finishMark", 0);
                        store.insert("userTc", tc);
                    }
                }
                return data(order.get("sn"));
            }
            JSONObject prepay = new JSONObject(true);
            prepay.put("prepayid", "order" + order.get("sn"));
            // partnerid and sign are left empty, while an app payment with WeChat Pay needs the
            // merchant id and a signature over these fields, so the payment request built from
            // this answer cannot go through.
            prepay.put("partnerid", "");
            prepay.put("noncestr", Long.toHexString(System.nanoTime()));
            prepay.put("timestamp", String.valueOf(order.getLongValue("creationDate") / 1000));
            prepay.put("sign", "");
            JSONObject o = data(prepay);
            o.put("msg", "订单已创建，等待支付");
            return o;
        });
        on("course/userSpecialTraining/findByStId", r -> {
            List<JSONObject> list = where("userSpecialTraining", r, "userId", "stId");
            return list.isEmpty() ? fail(1, "尚未购买该专项") : data(list.get(0));
        });
        // A bought special training's sections in order, each with the user's course records (userTc) in it.
        on("course/userSpecialTraining/findCourse", r -> {
            JSONObject ust = bySn("userSpecialTraining", r.get("utSn"));
            if (ust == null) return fail(1, "尚未购买该专项");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject section : sorted(rowsOf("specialTrainingSection", "stId", ust.getString("stId")), "seqNo", false)) {
                JSONObject row = copyOf(section);
                List<JSONObject> courses = new ArrayList<>();
                for (JSONObject tc : rowsOf("userTc", "utSn", ust.getString("sn"))) {
                    if (section.getString("sn").equals(tc.getString("stsSn"))) courses.add(tc);
                }
                row.put("userTcs", courses);
                out.add(row);
            }
            return rows(out, r);
        });
        on("course/userTraining/find", r -> rows(where("userTraining", r, "orgId", "userId", "typeSn"), r));
        // Signing a finished training (finishMark 1, waiting for the signature) makes it viewable (2).
        on("course/userTraining/modSignPicUrlBySn", r -> {
            JSONObject training = bySn("userTraining", r.get("sn"));
            // The special training's 学习 tab signs with its userSpecialTraining sn; that record keeps the signature.
            JSONObject special = training == null ? bySn("userSpecialTraining", r.get("sn")) : null;
            if (special != null) return data(update(special, r, "signPicUrl"));
            if (training == null) return fail(1, "记录不存在");
            if (training.getIntValue("finishMark") == 1) training.put("finishMark", 2);
            return data(update(training, r, "signPicUrl"));
        });
        on("course/userTc/findByUtSn/*", rowsByArg("userTc", "utSn"));
        on("course/userTc/modLearn", r -> {
            JSONObject row = bySn("userTc", r.get("sn"));
            if (row == null) return fail(1, "记录不存在");
            row.put("readLength", Math.max(row.getIntValue("readLength"), r.num("learnLength", 0)));
            if (r.num("finishMark", 0) == 1) row.put("finishMark", 1);
            update(row, r, "signPicUrl");
            // The records of the same training: a special training's (stsSn set, utSn a userSpecialTraining sn) and an
            // ordinary one's (utSn a userTraining sn) may share a utSn, so only records of the row's own kind count.
            List<JSONObject> same = new ArrayList<>();
            for (JSONObject tc : rowsOf("userTc", "utSn", row.getString("utSn"))) if ((tc.get("stsSn") == null) == (row.get("stsSn") == null)) same.add(tc);
            // utFinishMark 1 once every course of the same training is finished (the app then offers no next course).
            int utFinishMark = 1;
            for (JSONObject tc : same) if (tc.getIntValue("finishMark") != 1) utFinishMark = 0;
            // A special training's courses (in its sections) all finished: the training is finished (1), its exam next.
            JSONObject special = row.get("stsSn") == null ? null : bySn("userSpecialTraining", row.getString("utSn"));
            if (special != null && utFinishMark == 1 && special.getIntValue("finishMark") == 0) special.put("finishMark", 1);
            // The training counts the minutes of its finished courses; with all done and no exam to pass it waits for the signature.
            JSONObject training = row.get("stsSn") != null ? null : bySn("userTraining", row.getString("utSn"));
            if (training != null) {
                int done = 0;
                for (JSONObject tc : same) if (tc.getIntValue("finishMark") == 1) done += tc.getIntValue("coursewareLength");
                training.put("actualChLength", done);
                // With every course done: 3 the training's exam is next, 2 it was already signed, 1 it waits for the signature.
                if (utFinishMark == 1 && training.getIntValue("qpSn") > 0) {
                    utFinishMark = 3;
                } else if (utFinishMark == 1 && training.getIntValue("finishMark") == 2) {
                    utFinishMark = 2;
                } else if (utFinishMark == 1) {
                    training.put("finishMark", 1);
                }
            }
            JSONObject result = new JSONObject(true);
            result.put("sn", row.get("sn"));
            result.put("utFinishMark", utFinishMark);
            JSONObject answer = data(result);
            String photos = r.get("photoList");
            if (photos != null) {
                // The app sends the course's whole photo list each time.
                store.table("userTcPhoto").removeIf(p -> row.getString("sn").equals(p.getString("utcSn")));
                for (Object photo : JSON.parseArray(photos)) {
                    JSONObject p = (JSONObject) photo;
                    p.put("utcSn", row.get("sn"));
                    store.insert("userTcPhoto", p);
                }
            }
            return answer;
        });
        on("course/userTcPhoto/findByUtcSn/*", rowsByArg("userTcPhoto", "utcSn"));
        on("course/userStcPhoto/findByUsCourseSn/*", rowsByArg("userStcPhoto", "usCourseSn"));
        on("course/userStcHour/finishChSign", modBySn("userStcHour", "signPicUrl"));
        // Newest first, so an exam just added leads the pending list.
        // Mock exams (secMark 1) are listed apart from the organisation's exams (secMark 0, also when unset).
        on("course/userQuestionPaper/find", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject up : where("userQuestionPaper", r, "userId", "orgId", "examMark", "otpSn", "examType", "stId")) {
                if (up.getIntValue("secMark") == r.num("secMark", 0)) out.add(up);
            }
            return rows(sorted(out, "creationDate", true), r);
        });
        on("course/userQuestionPaper/apply", r -> applyPaper(r, r.get("qpSn")));
        on("course/userQuestionPaper/applyOpen", r -> {
            List<JSONObject> papers = new ArrayList<>();
            for (JSONObject paper : where("questionPaper", r, "orgId")) if (paper.getIntValue("secMark") == 1) papers.add(paper);
            return papers.isEmpty() ? fail(1, "暂无可申请的考试") : applyPaper(r, papers.get(0).getString("sn"));
        });
        on("course/userQuestionPaper/applySpecial", r -> {
            List<JSONObject> papers = where("questionPaper", r, "stId", "examType");
            return papers.isEmpty() ? fail(1, "暂无可申请的考试") : applyPaper(r, papers.get(0).getString("sn"));
        });
        on("course/userQuestionPaper/autoAdd", r -> {
            int added = 0;
            for (JSONObject paper : where("questionPaper", r, "orgId")) {
                if (paper.getIntValue("secMark") == 1) continue;
                boolean has = false;
                for (JSONObject up : where("userQuestionPaper", r, "userId", "orgId")) has |= up.getString("qpSn").equals(paper.getString("sn"));
                if (!has) {
                    applyPaper(r, paper.getString("sn"));
                    added++;
                }
            }
            return added == 0 ? fail(1, "暂无可参加的考试") : data(added);
        });
        on("course/userQuestionPaper/submit", r -> {
            JSONObject up = bySn("userQuestionPaper", r.get("sn"));
            if (up == null) return fail(1, "记录不存在");
            // Each answer is marked against the stored right option (rightMark 1 right, 2 wrong) and scores its points.
            double score = 0;
            for (JSONObject q : rowsOf("userQpQuestion", "uqpSn", up.getString("sn"))) {
                boolean right = q.getString("rightOption") != null && q.getString("rightOption").equals(q.getString("userOption"));
                q.put("rightMark", right ? 1 : 2);
                if (right) score += q.getDoubleValue("score");
            }
            up.put("score", score);
            up.put("passMark", score >= up.getDoubleValue("passScore") ? 1 : 0);
            up.put("useExamNo", up.getIntValue("useExamNo") + 1);
            up.put("examMark", 1);
            up.put("finishMark", 1);
            update(up, r, "signPicUrl");
            // A training's exam passed (it was signed on hand-in) finishes the training.
            JSONObject training = bySn("userTraining", up.getString("utSn"));
            if (training != null && up.getIntValue("passMark") == 1) training.put("finishMark", 2);
            // A special training's exam (examType 1) passed: the training is passed (2).
            if (up.getString("stId") != null && "1".equals(up.getString("examType")) && up.getIntValue("passMark") == 1) {
                for (JSONObject ust : rowsOf("userSpecialTraining", "userId", up.getString("userId"))) {
                    if (ust.getString("stId").equals(up.getString("stId"))) ust.put("finishMark", 2);
                }
            }
            return data(up);
        });
        on("course/userQpQuestion/modAnswer", modBySn("userQpQuestion", "userAnswer:userOption"));
        on("course/userQpQuestion/findByUqpSn/*", rowsByArg("userQpQuestion", "uqpSn"));
        on("course/questionPaper/findBySn/*", oneByArg("questionPaper", "sn"));
        // A photo kept by this server is recorded by its path, which the app resolves against BASE_URL.
        on("course/userQpPhoto/add", r -> {
            JSONObject photo = insert("userQpPhoto", r, "uqpSn", "photoUrl", "snapTime");
            if (photo.getString("photoUrl") != null) photo.put("photoUrl", photo.getString("photoUrl").replaceFirst("^https?://127\\.0\\.0\\.1(:\\d+)?/", ""));
            return data(photo);
        });
        on("course/userQpPhoto/findByUqpSn/*", rowsByArg("userQpPhoto", "uqpSn"));
        // Face comparison, standing in for a recognition service: the snapshot (imgPath) matches the user's stored face
        // (headImg) when both name stored images with the same content. Code 1: no face stored; 3: not the same face.
        on("app/compareFace", r -> {
            byte[] face = r.get("headImg") == null ? null : store.file(r.get("headImg").replaceFirst("^https?://[^/]+/", ""));
            if (face == null) return fail(1, "请先上传头像");
            byte[] snapshot = r.get("imgPath") == null ? null : store.file(r.get("imgPath").replaceFirst("^https?://[^/]+/", ""));
            if (snapshot == null || !Arrays.equals(face, snapshot)) return fail(3, "人脸比对不一致，请重新拍照");
            return ok();
        });
        // The training certificate, a page shown in a WebView: only a passed training (finishMark 2) has one, dated by its passed exam.
        on("app/special/userTCCert", r -> {
            JSONObject ust = bySn("userSpecialTraining", r.get("utSn"));
            if (ust == null) return html("<html><body><p>证书不存在</p></body></html>");
            JSONObject account = user(ust.getString("userId"));
            JSONObject passed = null;
            for (JSONObject up : rowsOf("userQuestionPaper", "userId", ust.getString("userId"))) {
                if (ust.getString("stId").equals(up.getString("stId")) && "1".equals(up.getString("examType")) && up.getIntValue("passMark") == 1) passed = up;
            }
            if (ust.getIntValue("finishMark") != 2 || passed == null) {
                return html("<html><head><meta charset=\"utf-8\"></head><body><p>《" + ust.getString("stName") + "》培训考试尚未合格，暂无证书。</p></body></html>");
            }
            return html("<html><head><meta charset=\"utf-8\"></head><body><h2>培训合格证书</h2><p>"
                    + (account == null ? "" : account.getString("userName")) + " 完成了《" + ust.getString("stName") + "》培训。</p><p>"
                    + new SimpleDateFormat("yyyy年MM月dd日").format(passed.getLongValue("updateDate")) + "</p></body></html>");
        });
    }

    /** A user's copy of a question paper, with a copy of each of its questions. */
    private JSONObject applyPaper(Req r, String qpSn) {
        JSONObject paper = bySn("questionPaper", qpSn);
        if (paper == null) return fail(1, "该试卷不存在");
        JSONObject up = insert("userQuestionPaper", r, "userId", "orgId", "utSn", "stId", "examType");
        up.put("qpSn", paper.get("sn"));
        for (String k : new String[]{"qpName", "totalScore", "passScore", "beginDate", "endDate", "examNo", "photoNo", "muMark", "secMark"}) {
            up.put(k, paper.get(k));
        }
        JSONObject training = bySn("userTraining", r.get("utSn"));
        if (training != null) up.put("otpSn", training.get("otpSn"));
        // The special training's exam and test tabs read the paper's end date as stpEndDate (the results lock) and testEndDate (shown).
        if (up.get("stId") != null) {
            up.put("stpEndDate", paper.get("endDate"));
            up.put("testEndDate", paper.get("endDate"));
        }
        up.put("examMark", 0);
        up.put("finishMark", 0);
        up.put("useExamNo", 0);
        for (JSONObject q : rowsOf("question", "qpSn", qpSn)) {
            JSONObject copy = copyOf(q);
            copy.put("qSn", q.get("sn"));
            copy.remove("sn");
            copy.put("uqpSn", up.get("sn"));
            store.insert("userQpQuestion", copy);
        }
        return data(up.get("sn"));
    }
}
