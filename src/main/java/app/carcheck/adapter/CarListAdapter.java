/*
 * Lists cars by plate number, and inside each car row nests a second RecyclerView that shows that
 * car's check types through a fresh CheckTypeAdapter. A tap on the car row and a tap on any of its
 * check-type rows are both forwarded to the single CarClickListener with the same car, so the
 * caller handles them alike. setCars copies the given list, so later changes to the caller's list
 * do not reach the adapter until setCars is called again.
 */
package app.carcheck.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.CarCheckListItem;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.CarCheckTypeItem;

import java.util.ArrayList;
import java.util.List;

public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.CarListHolder> {
    /**
     * Holds a copy made in setCars; setCars does not notify, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public List<CarCheckListItem> cars = new ArrayList<>();
    /**
     * Reassigned on every bind, so it refers to the adapter of whichever row was bound last.
     */
    public CheckTypeAdapter typeAdapter;

    public void setCars(List<CarCheckListItem> cars) {
        this.cars = new ArrayList<>(cars);
    }

    @NonNull
    @Override
    public CarListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.app_item_car_check_car, parent,false);
        return new CarListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarListHolder holder, int position) {
        CarCheckListItem car = cars.get(position);
        holder.carNum.setText(car.getCar_num());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCarClick(car);
                }
            }
        });
        // A new layout manager and adapter are created on each bind, because a recycled holder may
        // have shown another car's types.
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
        holder.typeList.setLayoutManager(layoutManager);
        List<CarCheckTypeItem> checkTypeList = car.getCheck_type_list();
        typeAdapter = new CheckTypeAdapter();
        holder.typeList.setAdapter(typeAdapter);
        typeAdapter.setTypes(checkTypeList);
        typeAdapter.notifyDataSetChanged();
        // The nested callback carries no position, so the car captured here identifies which car's
        // detail to open.
        typeAdapter.setOnCheckTypeClickListener(new CheckTypeAdapter.CheckTypeClickListener() {
            @Override
            public void onTypeDetailClick() {
                clickListener.onCarClick(car);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    public static class CarListHolder extends RecyclerView.ViewHolder {
        public TextView carNum;
        public LinearLayout itemLayout;
        public RecyclerView typeList;

        public CarListHolder(@NonNull View itemView) {
            super(itemView);
            carNum = itemView.findViewById(R.id.tv_car_num);
            itemLayout = itemView.findViewById(R.id.ll_item);
            typeList = itemView.findViewById(R.id.rcy_type_list);
        }
    }

    /**
     * Set through setOnCarClickListener; the row click checks it for null before using it.
     */
    public CarClickListener clickListener;

    public void setOnCarClickListener(CarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface CarClickListener{
        void onCarClick(CarCheckListItem carCheckListItem);
    }
}
