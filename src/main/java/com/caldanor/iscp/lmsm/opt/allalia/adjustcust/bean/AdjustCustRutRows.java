/*
 * Plain mutable bean for one row of the paged list screen. The list activity appends these from
 * each page's rows, and tapping a row yields a rut id that opens the detail screen.
 */
package com.caldanor.iscp.lmsm.opt.allalia.adjustcust.bean;

public class AdjustCustRutRows {
	private String rut_id;
	private String rut_name;
	private String deliver_id;
	private String deliver_name;
	private String region_id;
	private String region_name;
	/**
	 * Kept as a String, so it is shown as received and is not used in any arithmetic here.
	 */
	private String rut_cust_num;

	public String getDeliver_id() {
		return deliver_id;
	}

	public String getDeliver_name() {
		return deliver_name;
	}

	public String getRegion_id() {
		return region_id;
	}

	public String getRegion_name() {
		return region_name;
	}

	public String getRut_cust_num() {
		return rut_cust_num;
	}

	public String getRut_id() {
		return rut_id;
	}

	public String getRut_name() {
		return rut_name;
	}

	public void setDeliver_id(String deliver_id) {
		this.deliver_id = deliver_id;
	}

	public void setDeliver_name(String deliver_name) {
		this.deliver_name = deliver_name;
	}

	public void setRegion_id(String region_id) {
		this.region_id = region_id;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	public void setRut_cust_num(String rut_cust_num) {
		this.rut_cust_num = rut_cust_num;
	}

	public void setRut_id(String rut_id) {
		this.rut_id = rut_id;
	}

	public void setRut_name(String rut_name) {
		this.rut_name = rut_name;
	}

	@Override
	public String toString() {
		// Includes all seven fields, each string quoted.
		return "AdjustCustRutRows{rut_id='" + rut_id + "', rut_name='" + rut_name + "', deliver_id='" + deliver_id + "', deliver_name='" + deliver_name + "', " +
				"region_id='" + region_id + "', region_name='"+region_name+"', rut_cust_num='" + rut_cust_num + "'}";
	}
}
