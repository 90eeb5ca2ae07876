/*
 * Displays one row per check type of a car: the type's name looked up from a dictionary, the
 * counts of checked and abnormal items, and the check time reduced to the time of day. The list is
 * held by reference from setTypes, and the caller triggers the redraw. Any row tap calls the
 * single CheckTypeClickListener without saying which row, so the owner must already know the
 * context, as CarListAdapter does by capturing the car.
 */
package app.carcheck.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.carchecknew.bean.CarCheckTypeItem;

import app.config.AppStorage;
import app.common.date.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckTypeAdapter extends RecyclerView.Adapter<CheckTypeAdapter.CheckTypeHolder> {
    public List<CarCheckTypeItem> types = new ArrayList<>();
    public CheckTypeClickListener listener;

    @NonNull
    @Override
    public CheckTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.app_item_car_check_type,parent,false);
        return new CheckTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckTypeHolder holder, int position) {
        CarCheckTypeItem type = types.get(position);
        // The raw check_type code is not printed directly; it is shown through AppStorage's
        // dictionary under the given key.
        holder.typeName.setText(AppStorage.getDictValue("LDM_CAR_CHECK_TERM_CHECK_TYPE", type.getCheck_type()));
        holder.checkedNum.setText(type.getChecked_num()+"项");
        holder.abnormalNum.setText(type.getAbnormal_checked_num()+"项");
        // check_time is parsed as yyyyMMddHHmmss and the date part is dropped, so for example the
        // last six digits 083015 show as 08:30:15.
        holder.checkTime.setText(DateUtil.convertDateFormat(type.getCheck_time(), "yyyyMMddHHmmss", "HH:mm:ss"));
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored.
                if (listener != null){
                    listener.onTypeDetailClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /**
     * Stores the list as given, without copying; call notifyDataSetChanged afterwards.
     */
    public void setTypes(List<CarCheckTypeItem> types) {
        this.types = types;
    }

    public static class CheckTypeHolder extends RecyclerView.ViewHolder {
        public TextView typeName, checkedNum, abnormalNum, checkTime;
        public LinearLayout container;
        public CheckTypeHolder(@NonNull View itemView) {
            super(itemView);
            typeName = itemView.findViewById(R.id.tv_check_type);
            checkedNum = itemView.findViewById(R.id.tv_checked_num);
            abnormalNum = itemView.findViewById(R.id.tv_abnormal_num);
            checkTime = itemView.findViewById(R.id.tv_check_time);
            container = itemView.findViewById(R.id.ll_container);
        }
    }

    public interface CheckTypeClickListener{
        void onTypeDetailClick();
    }

    public void setOnCheckTypeClickListener(CheckTypeClickListener listener){
        this.listener = listener;
    }

}
