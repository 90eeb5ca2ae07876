/*
 * Entity for the LOCAL_LOCRECORD table. The constants supply the table and column names, and each
 * public String field is tied to one of them through DBColumn. Its package lies under the scanned
 * database package, so getInstance finds it and init creates or rebuilds its table. Every field is
 * a String, so createTable makes all columns TEXT with no primary key.
 */
package com.caldanor.iscp.lmsm.uploadlocation.database.tables;

import com.caldanor.iscp.lmsm.database.DBColumn;
import com.caldanor.iscp.lmsm.database.DBTable;

/**
 * @Description : 位置信息实体类(数据库表)
 */

@DBTable(name = LocalLocrecord.TABLE_NAME)
public class LocalLocrecord {

	/**
	 * Used as the DBTable name, so renaming it points the entity at a different table; init then
	 * creates a new empty table, and the old one keeps its rows.
	 */
	public static final String TABLE_NAME = "LOCAL_LOCRECORD";

	public static final String LATITUDE = "LATITUDE";
	public static final String ORIGINAL_LATITUDE = "ORIGINAL_LATITUDE";
	public static final String LONGITUDE = "LONGITUDE";
	public static final String ORIGINAL_LONGITUDE = "ORIGINAL_LONGITUDE";
	public static final String M_CODE = "M_CODE";
	public static final String M_TYPE = "M_TYPE";
	public static final String STATE = "STATE";
	public static final String SPEED = "SPEED";
	public static final String DIRECTION = "DIRECTION";
	public static final String GPS_TIME = "GPS_TIME";
	public static final String HEIGHT = "HEIGHT";
	public static final String INPUTDATE = "INPUTDATE";
	public static final String STATLLITE_NUM = "STATLLITE_NUM";
	public static final String OPT_NUM = "OPT_NUM";
	public static final String NET_LATITUDE = "NET_LATITUDE";
	public static final String NET_LONGITUDE = "NET_LONGITUDE";
	public static final String NET_MAP_TYPE = "NET_MAP_TYPE";

	@DBColumn(name = LocalLocrecord.LATITUDE)
	public String latitude;
	@DBColumn(name = LocalLocrecord.ORIGINAL_LATITUDE)
	public String originalLatitude;
	@DBColumn(name = LocalLocrecord.LONGITUDE)
	public String longitude;
	@DBColumn(name = LocalLocrecord.ORIGINAL_LONGITUDE)
	public String originalLongitude;
	@DBColumn(name = LocalLocrecord.M_CODE)
	public String mCode;
	@DBColumn(name = LocalLocrecord.M_TYPE)
	public String mType;
	@DBColumn(name = LocalLocrecord.STATE)
	public String state;
	@DBColumn(name = LocalLocrecord.SPEED)
	public String speed;
	@DBColumn(name = LocalLocrecord.DIRECTION)
	public String direction;
	@DBColumn(name = LocalLocrecord.GPS_TIME)
	public String gpsTime;
	@DBColumn(name = LocalLocrecord.HEIGHT)
	public String height;
	@DBColumn(name = LocalLocrecord.INPUTDATE)
	public String inputdate;
	@DBColumn(name = LocalLocrecord.STATLLITE_NUM)
	public String statlliteNum;
	@DBColumn(name = LocalLocrecord.OPT_NUM)
	public String optNum;
	@DBColumn(name = LocalLocrecord.NET_LATITUDE)
	public String netLatitude;
	@DBColumn(name = LocalLocrecord.NET_LONGITUDE)
	public String netLongitude;
	/**
	 * Adding another DBColumn field here makes ifUpdate report the column as missing, so the next
	 * init rebuilds the table and copies the existing columns over.
	 */
	@DBColumn(name = LocalLocrecord.NET_MAP_TYPE)
    public String netMapType;
}
