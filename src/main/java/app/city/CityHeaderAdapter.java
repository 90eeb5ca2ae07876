/*
 * Binds a list of cities to rows grouped by each city's key. A row shows the key label and header
 * when its key differs from the previous row's key, and shows a divider instead when the key
 * repeats. A list that is already ordered by key therefore renders one heading per group. Rows
 * reuse one inflated layout, with their views cached in a holder set as the row's tag. The holder
 * most recently bound is also kept in a public field.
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

public class CityHeaderAdapter extends BaseAdapter {
    public List<CityEntity> cities;
    public LayoutInflater inflater;

    /**
     * Holds only the holder of the row bound last, because each getView call replaces it.
     */
    public CityHeaderViewHolder viewHolder;

    public CityHeaderAdapter(Context context, List<CityEntity> stringList) {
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
        return position;
    }

    public class CityHeaderViewHolder {
        public TextView keyView;
        public TextView nameView;
        public View headerView;
        public View dividerView;
    }

    /**
     * Positions 0 and 1 map to types 0 and 1, and every later position maps to 2. For example,
     * position 7 gives type 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= 2) {
            return 2;
        } else {
            return position;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        getItemViewType(position);
        // With no row to reuse, a new holder is created and attached as the tag. Otherwise the
        // tagged holder of the recycled row is read back.
        if (convertView == null) {
            viewHolder = new CityHeaderViewHolder();
            convertView = inflater.inflate(R.layout.item_city_list_content, null);
            viewHolder.keyView = convertView.findViewById(R.id.city_key);
            viewHolder.nameView = convertView.findViewById(R.id.city_name);
            viewHolder.headerView = convertView.findViewById(R.id.content_header);
            viewHolder.dividerView = convertView.findViewById(R.id.content_divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CityHeaderViewHolder) convertView.getTag();
        }
        CityEntity city = cities.get(position);
        // These defaults serve position 0, which has no previous row: key and header shown,
        // divider hidden. Later positions overwrite them below.
        viewHolder.keyView.setVisibility(View.VISIBLE);
        viewHolder.headerView.setVisibility(View.VISIBLE);
        viewHolder.keyView.setText(city.getKey());
        viewHolder.nameView.setText(city.getName());
        viewHolder.dividerView.setVisibility(View.GONE);
        // Each row is compared with the row before it. With keys A, A, B, position 1 gets a
        // divider because its key matches A, and position 2 gets a header showing B. The previous
        // city's key must be non-null, or equals throws NullPointerException.
        if (position >= 1) {
            CityEntity preCity = cities.get(position - 1);
            boolean isConsist = preCity.getKey().equals(city.getKey());
            if (isConsist) {
                viewHolder.keyView.setVisibility(View.GONE);
                viewHolder.headerView.setVisibility(View.GONE);
                viewHolder.dividerView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.keyView.setVisibility(View.VISIBLE);
                viewHolder.headerView.setVisibility(View.VISIBLE);
                viewHolder.dividerView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
