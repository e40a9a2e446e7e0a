/*
 * Pairs an organisation name with a nullable Integer type. The two-argument constructor boxes its
 * int into orgType, while the no-argument constructor leaves orgType null. In that case, unboxing
 * getOrgType() into an int throws NullPointerException.
 */
package com.garsalix.arsenal.system.bean;

public class CompanyBean
{
    private String orgName;
    private Integer orgType;

    public CompanyBean()
    {
    }

    public CompanyBean(int companyType, String companyName)
    {
        this.orgType = companyType;
        this.orgName = companyName;
    }

    public String getOrgName()
    {
        return orgName == null ? "" : orgName;
    }

    public Integer getOrgType()
    {
        return orgType;
    }

    public void setOrgName(String orgName)
    {
        this.orgName = orgName;
    }

    public void setOrgType(Integer orgType)
    {
        this.orgType = orgType;
    }
}
