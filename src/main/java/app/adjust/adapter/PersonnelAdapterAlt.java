/*
 * Shows personnel entries through the adj_select_person_item_alt layout and its own view ids.
 * setItems copies the list, and binding writes a 1-based index and the entry's org name. A tap
 * anywhere on the row passes that entry to the single listener, if one is set.
 */
package app.adjust.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.PersonnelData;

import java.util.ArrayList;
import java.util.List;

public class PersonnelAdapterAlt extends RecyclerView.Adapter<PersonnelAdapterAlt.PersonnelAltViewHolder> {


    /**
     * Holds the three views found once when a row is inflated; rowView is the area that receives
     * taps.
     */
    public static class PersonnelAltViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowView;
        public TextView indexView;
        public TextView orgNameView;

        public PersonnelAltViewHolder(@NonNull View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.index);
            orgNameView = itemView.findViewById(R.id.txt_driver);
            rowView = itemView.findViewById(R.id.alt_item);
        }
    }

    /**
     * Empty until setItems, so getItemCount returns 0 at first.
     */
    public List<PersonnelData> items = new ArrayList<>();
    public OnPersonnelClickListener listener;

    /**
     * Stores a copy, so the caller's later edits do not leak in. The adapter is not notified here,
     * so the caller must refresh it, and a null argument throws NullPointerException.
     */
    public void setItems(List<PersonnelData> items) {
        this.items = new ArrayList<>(items);
    }

    public void setOnPersonnelClickListener(OnPersonnelClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PersonnelAltViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adj_select_person_item_alt, parent, false);
        return new PersonnelAltViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonnelAltViewHolder holder, int position) {
        PersonnelData item = items.get(position);
        // Display numbering is position plus one, for example the third row, at position 2, shows
        // "3". It renumbers whenever rows shift.
        holder.indexView.setText(String.valueOf(position + 1));
        holder.orgNameView.setText(item.getOrgName());

        // Rebinding swaps in a handler that captures the newly bound item; a null listener makes
        // taps do nothing.
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != listener) listener.onSelected(item);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnPersonnelClickListener {
        void onSelected(PersonnelData item);
    }
}
