/*
 * Mutable bean for one customer row of a single rut_id, filled from the detail response and sent
 * back as JSON when the order is saved. The detail screen reads cust_name and license_code for
 * search and receive_tel for dialing, toggles cust_check on tap, and rewrites cust_order whenever
 * rows are moved. The other fields are only carried through.
 */
package com.caldanor.iscp.lmsm.opt.allalia.adjustcust.bean;

public class AdjustCustDetailData {
	private String rut_id;
	private String cust_id;
	private String cust_name;
	private String license_code;
	private String manager;
	private String receive_tel;
	private String dist_addr;
	/**
	 * 1-based position of the row. The detail screen renumbers every row to list index + 1 after
	 * each move or drag.
	 */
	private int cust_order;
	/**
	 * The shown screens neither read nor write this field, so it passes from the loaded data into
	 * the saved JSON unchanged.
	 */
	private int cust_order_old;
	private String is_in_point;
	private int point_order;
	/**
	 * Selection flag, false until the row is tapped. The move dialog uses it to pick the rows to
	 * relocate. It has an is-getter, so it is serialized along with the other fields.
	 */
	private boolean cust_check;

	public String getCust_id() {
		return cust_id;
	}

	public String getCust_name() {
		return cust_name;
	}

	public int getCust_order() {
		return cust_order;
	}

	public int getCust_order_old() {
		return cust_order_old;
	}

	public String getDist_addr() {
		return dist_addr;
	}

	public String getIs_in_point() {
		return is_in_point;
	}

	public String getLicense_code() {
		return license_code;
	}

	public String getManager() {
		return manager;
	}

	public int getPoint_order() {
		return point_order;
	}

	public String getReceive_tel() {
		return receive_tel;
	}

	public String getRut_id() {
		return rut_id;
	}

	public boolean isCust_check() {
		return cust_check;
	}

	public void setCust_check(boolean cust_check) {
		this.cust_check = cust_check;
	}

	public void setCust_id(String cust_id) {
		this.cust_id = cust_id;
	}

	public void setCust_name(String cust_name) {
		this.cust_name = cust_name;
	}

	public void setCust_order(int cust_order) {
		this.cust_order = cust_order;
	}

	public void setCust_order_old(int cust_order_old) {
		this.cust_order_old = cust_order_old;
	}

	public void setDist_addr(String dist_addr) {
		this.dist_addr = dist_addr;
	}

	public void setIs_in_point(String is_in_point) {
		this.is_in_point = is_in_point;
	}

	public void setLicense_code(String license_code) {
		this.license_code = license_code;
	}

	public void setManager(String manager) {
		this.manager = manager;
	}

	public void setPoint_order(int point_order) {
		this.point_order = point_order;
	}

	public void setReceive_tel(String receive_tel) {
		this.receive_tel = receive_tel;
	}

	public void setRut_id(String rut_id) {
		this.rut_id = rut_id;
	}

	@Override
	public String toString() {
		// Lists every field except receive_tel.
		return "AdjustCustDetailData{rut_id='"+rut_id+"', cust_id='"+cust_id+"', cust_name='"+cust_name+"', " +
				"license_code='"+license_code+"', manager='"+manager+"', dist_addr='"+dist_addr+"', "
				+"cust_order="+cust_order+", cust_order_old="+cust_order_old+", is_in_point='"+is_in_point+"', "
				+"point_order="+point_order+", cust_check="+cust_check+"}";
	}
}
