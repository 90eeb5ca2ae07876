/*
 * Lists the three states a HomePageBusiness entry can carry.
 */
package com.caldanor.iscp.lmsm.opt.allalia.homepage.bean;

public enum BusinessStatus {
    ACTIVE, COMPLETED, INACTIVE
}
