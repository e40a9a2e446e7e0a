package com.garsalix.arsenal.system.jobapplication;

/**
 * Item ids of the work-form rows that carry sub-forms (added and deleted with getaddSonForm / getdelSonForm).
 */
public class JobInterConfig {
    public static final int JOB_ITEMID1 = 11200413;
    public static final int JOB_ITEMID2 = 11200414;
    public static final int JOB_ITEMID6 = 11130113;
    public static final int JOB_ITEMID7 = 11130114;
    public static final int JOB_ITEMID8 = 11200513;
    public static final int JOB_ITEMID9 = 11120113;
    public static final int JOB_ITEMID10 = 11120114;
    public static final int JOB_ITEMID11 = 11130213;
    public static final int JOB_ITEMID12 = 11130214;
    public static final int JOB_ITEMID13 = 11130313;
    public static final int JOB_ITEMID14 = 11130314;
}
