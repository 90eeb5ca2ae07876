/*
 * Shows car check records in a RecyclerView, one row per CarCheckData, with the dist number, route
 * name, licence plate and driver name filled into text fields. The caller hands in data through
 * setItems and a CarCheckClickListener through setClickListener. Pressing a row's detail button
 * passes that row's record to the listener.
 */
package app.carcheck.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.carcheck.bean.CarCheckData;

import java.util.ArrayList;
import java.util.List;

public class CarCheckAdapter extends RecyclerView.Adapter<CarCheckAdapter.CarCheckViewHolder> {
    /**
     * Starts empty, so getItemCount is zero until setItems is called.
     */
    public List<CarCheckData> items = new ArrayList<>();
    public CarCheckClickListener clickListener;

    public List<CarCheckData> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull CarCheckViewHolder holder, int position) {
        // The record is held in a final local so the button's click handler reports the record
        // bound at this moment.
        final CarCheckData item = getItems().get(position);
        holder.distNum.setText(item.getDist_num());
        holder.routeName.setText(item.getRut_name());
        holder.carLicense.setText(item.getCar_license());
        holder.driverName.setText(item.getDlvman_name());
        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click with no listener set does nothing rather than failing.
                if (clickListener != null) {
                    clickListener.onItemClick(item);
                }
            }
        });
    }

    @NonNull
    @Override
    public CarCheckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView, which does it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_check, parent, false);
        return new CarCheckViewHolder(view);
    }

    public void setItems(List<CarCheckData> items) {
        // Copies into a new list, so later changes to the caller's list do not reach the adapter.
        // The view redraws only after a notify call on the adapter.
        this.items = new ArrayList<>(items);
    }

    public void setClickListener(CarCheckClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CarCheckViewHolder extends RecyclerView.ViewHolder {
        public TextView distNum, routeName, carLicense, driverName;
        public MaterialButton detailButton;

        public CarCheckViewHolder(@NonNull View itemView) {
            super(itemView);
            // 初始化UI组件
            distNum = itemView.findViewById(R.id.distNumText);
            routeName = itemView.findViewById(R.id.rutNameText);
            carLicense = itemView.findViewById(R.id.carLicenseText);
            driverName = itemView.findViewById(R.id.dlvmanNameText);
            detailButton = itemView.findViewById(R.id.detailButton);
        }
    }

    public interface CarCheckClickListener {
        void onItemClick(CarCheckData item);
    }

}
