/*
 * Lists license plates, each row showing a sequence value from the data and the plate text, and
 * forwards a tapped row's entry to one listener. Data comes in through setItems, is read by
 * position in onBindViewHolder, and goes out through onSelected.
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
import com.caldanor.iscp.lmsm.opt.allalia.adjustmission.bean.LicensePlateNumberData;

import java.util.ArrayList;
import java.util.List;

public class LicensePlateAdapter extends RecyclerView.Adapter<LicensePlateAdapter.LicensePlateViewHolder> {


    public static class LicensePlateViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rowView;
        public TextView seqView;
        public TextView carLicenseView;

        public LicensePlateViewHolder(@NonNull View itemView) {
            super(itemView);
            seqView = itemView.findViewById(R.id.seq_bg_tv);
            carLicenseView = itemView.findViewById(R.id.plate_tv);
            rowView = itemView.findViewById(R.id.plate_item);
        }
    }

    /**
     * Empty until setItems, so the list initially shows no plates.
     */
    public List<LicensePlateNumberData> items = new ArrayList<>();
    public OnLicensePlateClickListener listener;

    /**
     * Copies the given list, so outside changes do not alter what is shown. The RecyclerView is
     * not notified here, so the caller must do so, and a null list throws NullPointerException.
     */
    public void setItems(List<LicensePlateNumberData> items) {
        this.items = new ArrayList<>(items);
    }

    public void setOnLicensePlateClickListener(OnLicensePlateClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public LicensePlateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adj_select_plate_item, parent, false);
        return new LicensePlateViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull LicensePlateViewHolder holder, int position) {
        LicensePlateNumberData item = items.get(position);
        // Unlike the personnel lists, the shown number comes from the item's own sequence field,
        // not from the row position, so reordering the list does not renumber rows.
        holder.seqView.setText(item.getLicense_number_seq());
        holder.carLicenseView.setText(item.getCar_license());

        // The handler captures this bind's item and is replaced on each rebind. The listener is
        // looked up at tap time, and a tap is ignored while it is null.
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

    public interface OnLicensePlateClickListener {
        void onSelected(LicensePlateNumberData item);
    }
}
