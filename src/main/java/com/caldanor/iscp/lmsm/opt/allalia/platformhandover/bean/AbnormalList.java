/*
 * One entry of Data.abnormalList (an abnormal-shaped item of the handover summary). Nothing reads
 * its fields, so the reply's keys are left unmapped.
 */
package com.caldanor.iscp.lmsm.opt.allalia.platformhandover.bean;

public class AbnormalList {
}
