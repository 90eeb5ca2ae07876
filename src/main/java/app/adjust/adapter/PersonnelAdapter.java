/*
 * Lists personnel entries as numbered rows and reports a tapped row to one listener. setItems
 * stores a copy of the data, and onBindViewHolder shows the 1-based position and the entry's org
 * name. The click handler on the whole row then forwards that entry.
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

public class PersonnelAdapter extends RecyclerView.Adapter<PersonnelAdapter.PersonnelViewHolder> {


    public static class PersonnelViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowView;
        public TextView indexView;
        public TextView orgNameView;

        public PersonnelViewHolder(@NonNull View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.text_index);
            orgNameView = itemView.findViewById(R.id.txt_mission_people);
            rowView = itemView.findViewById(R.id.person_item);
        }
    }

    /**
     * Empty until setItems is called, so the list starts with no rows.
     */
    public List<PersonnelData> items = new ArrayList<>();
    public OnPersonnelClickListener listener;

    /**
     * Copies the list; the caller must still notify the adapter for the change to show, and a null
     * list throws NullPointerException.
     */
    public void setItems(List<PersonnelData> items) {
        this.items = new ArrayList<>(items);
    }

    public void setOnPersonnelClickListener(OnPersonnelClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PersonnelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adj_select_person_item, parent, false);
        return new PersonnelViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonnelViewHolder holder, int position) {
        PersonnelData item = items.get(position);
        // The number comes from the adapter position, not from the data: position 0 shows "1" and
        // position 4 shows "5".
        holder.indexView.setText(String.valueOf(position + 1));
        holder.orgNameView.setText(item.getOrgName());

        // The listener field is read on tap, so a listener set after binding still works. The
        // handler is replaced on every bind, so a recycled row reports its current item.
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
