/*
 * Shows distribution points in a RecyclerView, one row per point with its name, route name and
 * address. Callers pass data in with setPoints and may register two optional callbacks.
 * onBindViewHolder wires each row so that a tap on the row container reports the whole point and a
 * tap on the detail button reports its coordinates. The listener fields are read at click time, so
 * listeners set after binding still take effect.
 */
package distpoint.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.opt.allalia.distpoint.bean.DistPoint;

import java.util.ArrayList;
import java.util.List;

public class DistPointAdapter extends RecyclerView.Adapter<DistPointAdapter.DistPointViewHolder> {
    public List<DistPoint> points=new ArrayList<>();
    public PointClickListener pointClickListener;

    public LocationClickListener locationClickListener;

    public DistPointAdapter(){}

    public void setPoints(List<DistPoint> points) {
        // The list is copied, so later changes to the caller's list do not change the rows.
        // Nothing notifies the RecyclerView here, so the caller has to refresh it after setting.
        this.points = new ArrayList<>(points);
    }

    public void setPointClickListener(PointClickListener pointClickListener){
        this.pointClickListener=pointClickListener;
    }

    public void setLocationClickListener(LocationClickListener locationClickListener){
        this.locationClickListener=locationClickListener;
    }
    @Override
    public DistPointAdapter.DistPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_rut_layout,parent,false);
        return new DistPointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DistPointAdapter.DistPointViewHolder holder, int position) {
        // distPoint is final so the click handlers below can capture the point at this position.
        // Rebinding a recycled holder replaces both handlers, so a click never reports a stale
        // point.
        final DistPoint distPoint=points.get(position);
        String pointName=distPoint.getPoint_name();
        String rutName=distPoint.getRut_name();
        String point_addr=distPoint.getPoint_addr();
        distPoint.getPoint_id();
        holder.pointNameView.setText(pointName);
        holder.rutNameView.setText(rutName);
        holder.pointAddrView.setText(point_addr);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, the tap is ignored.
                if(pointClickListener!=null){
                    pointClickListener.onPointClick(distPoint);
                }
            }
        });
        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(locationClickListener!=null){
                    // Longitude goes first and latitude second, matching the parameter order of
                    // onLocationClick.
                    locationClickListener.onLocationClick(distPoint.getLongitude(),
                            distPoint.getLatitude());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return points.size();
    }

    public static class DistPointViewHolder extends RecyclerView.ViewHolder{
        public TextView pointNameView;
        public TextView rutNameView;
        public TextView pointAddrView;

        public LinearLayout container;

        public Button detailButton;
        public DistPointViewHolder(View itemView) {
            super(itemView);
            pointNameView=(TextView)itemView.findViewById(R.id.txt_point_name);
            rutNameView=itemView.findViewById(R.id.txt_rut_name);
            pointAddrView=(TextView)itemView.findViewById(R.id.txt_point_add);
            container=(LinearLayout)itemView.findViewById(R.id.lly_container);
            detailButton=itemView.findViewById(R.id.btn_see_detail);
        }
    }

    public interface PointClickListener{
        void onPointClick(DistPoint distPoint);
    }

    public interface LocationClickListener{
        void onLocationClick(String longitude,String latitude);
    }
}
