/*
 * Contract for supplying positioned item views, an item count, one drop-down view without a
 * position, and data-set observer registration.
 */
package app.spinner.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface ItemAdapter {
    View getView(int position, View convertView, ViewGroup parent);
    int getCount();
    View getDropDownView(View convertView, ViewGroup parent);
    void registerDataSetObserver(DataSetObserver observer);
    void unregisterDataSetObserver(DataSetObserver observer);

}
