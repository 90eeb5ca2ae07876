/*
 * Binds a list of CityEntity objects to list rows. Every row inflates the same layout, and its
 * child views are found once and kept in a holder stored as the row's tag, so recycled rows skip
 * the lookups. Only the city name is filled in. The key label is always hidden, the header area
 * shows on the first row only, and every later row shows a divider instead.
 */
package app.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldanor.iscp.lmsm.R;

import java.util.List;

public class CityAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied. getCount treats null as empty, but getItem and getView index
     * the list directly, so they need it to be non-null.
     */
    public List<CityEntity> cities;
    public LayoutInflater inflater;

    public CityAdapter(Context context, List<CityEntity> stringList) {
        this.cities = stringList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cities == null? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row id.
        return position;
    }

    /**
     * Keeps the four child views found when a row is first inflated.
     */
    public class CityViewHolder {
        public TextView keyView;
        public TextView nameView;
        public View headerView;
        public View dividerView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityViewHolder viewHolder;
        // A null convertView means there is no row to reuse. A new row gets a holder attached with
        // setTag, and a reused row returns that same holder through getTag.
        if (convertView == null) {
            viewHolder = new CityViewHolder();
            convertView = inflater.inflate(R.layout.item_city_list_content, null);
            viewHolder.keyView = convertView.findViewById(R.id.city_key);
            viewHolder.nameView = convertView.findViewById(R.id.city_name);
            viewHolder.headerView = convertView.findViewById(R.id.content_header);
            viewHolder.dividerView = convertView.findViewById(R.id.content_divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CityViewHolder) convertView.getTag();
        }
        CityEntity city = cities.get(position);
        viewHolder.nameView.setText(city.getName());
        // All three visibilities are set on both branches because a recycled row keeps the state
        // left by the position it showed before. For example, a row first used at position 0 has
        // its header visible and must hide it when reused for position 3.
        if (position == 0) {
            viewHolder.keyView.setVisibility(View.GONE);
            viewHolder.headerView.setVisibility(View.VISIBLE);
            viewHolder.dividerView.setVisibility(View.GONE);
        } else {
            viewHolder.keyView.setVisibility(View.GONE);
            viewHolder.headerView.setVisibility(View.GONE);
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
