/*
 * Callback receiving a year and month when a month is reported.
 */
package app.timeline;

public interface OnMonthChangeListener {
    void onMonthChanged(int newYear,int newMonth);
}
