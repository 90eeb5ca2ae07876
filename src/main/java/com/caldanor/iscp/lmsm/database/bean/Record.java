/*
 * Holds one row as a map from column name to value and reads it back through typed getters;
 * setData fills the map from a Cursor's current row, after which any getter can be called by
 * column name.
 */
package com.caldanor.iscp.lmsm.database.bean;

import android.database.Cursor;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class Record {

    /**
     * Stays null until setData runs or the map is assigned directly, so every getter throws
     * NullPointerException before then; a name not in the map reads as null.
     */
    public Map<String, Object> columns;

    public Record() {
    }

    public BigDecimal getBigDecimal(String columnName) {
        return (BigDecimal) columns.get(columnName);
    }

    public Boolean getBoolean(String columnName) {
        return (Boolean) columns.get(columnName);
    }

    /**
     * Like the Double, Float, Long and Short getters, this goes through getNumber and returns null
     * for an absent or null value; narrowing follows Number's rules, so an Integer 300 gives
     * byteValue 44.
     */
    public Byte getByte(String columnName) {
        Number n = getNumber(columnName);
        if (n != null)
            return n.byteValue();
        return null;
    }

    public byte[] getBytes(String columnName) {
        return (byte[]) columns.get(columnName);
    }

    public Double getDouble(String columnName) {
        Number n = getNumber(columnName);
        if (n != null)
            return n.doubleValue();
        return null;
    }

    public Float getFloat(String columnName) {
        Number n = getNumber(columnName);
        if (n != null)
            return n.floatValue();
        return null;
    }

    public int getInt(String columnName) {
        Number n = getNumber(columnName);
        if (n != null)
            return n.intValue();
        // unboxing a missing value throws NullPointerException
        return (Integer) null;
    }


    public Long getLong(String columnName) {
        Number n = getNumber(columnName);
        if (n != null)
            return n.longValue();
        return null;
    }

    public Number getNumber(String columnName) {
        Object v = columns.get(columnName);
        if (v instanceof String)
            return new BigDecimal((String) v);
        return (Number) v;
    }

    public Short getShort(String columnName) {
        Number n = getNumber(columnName);
        if (n != null)
            return n.shortValue();
        return null;
    }

    /**
     * Works for any stored type because it uses toString.
     */
    public String getStr(String columnName) {
        Object v = columns.get(columnName);
        if (v != null)
            return v.toString();
        return null;
    }

    /**
     * Replaces any earlier map instead of merging, and reads only the row the cursor points at, so
     * the caller must position the cursor first; every value is taken with getString, so the map
     * ends up holding strings or nulls whatever the column type.
     */
    public void setData(Cursor c) {
        columns = new HashMap<>();
        for (String name : c.getColumnNames()) {
            columns.put(name, c.getString(c.getColumnIndex(name)));
        }
    }
}
