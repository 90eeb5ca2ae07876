/*
 * Callbacks for a date selection and for a tap carrying a disabled flag.
 */
package app.timeline;

public interface OnDateSelectListener {
    void onDateSelected(int year, int month, int date, int day);

    void onDateClicked(int year, int month, int date, int day, boolean disabled);
}
