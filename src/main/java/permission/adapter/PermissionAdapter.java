/*
 * Binds a list of PermissionGrant entries to RecyclerView rows, each showing name, description and
 * an icon chosen by grant status. PermissionViewHolder looks up the three views once per inflated
 * row, and onBindViewHolder fills them for a position. setPermissions only swaps the list
 * reference and does not refresh anything, so the caller has to refresh the adapter afterwards.
 */
package permission.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.permission.bean.GrantStatus;
import com.caldanor.iscp.lmsm.permission.bean.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限适配器
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder> {

    /**
     * getPermissions returns this same list object, so changes made through it alter the rows
     * directly.
     */
    public List<PermissionGrant> permissions;

    public PermissionAdapter() {
        permissions = new ArrayList<>();
    }

    public List<PermissionGrant> getPermissions() {
        return permissions;
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {
        PermissionGrant permissionGrant = permissions.get(position);
        holder.nameView.setText(permissionGrant.getPermissionName());
        holder.descriptionView.setText(permissionGrant.getPermissionDescription());

        // Every branch sets visibility explicitly because holders are reused; a recycled row that
        // showed an icon before would otherwise keep showing it.
        if (permissionGrant.isGranted() == GrantStatus.GRANTED) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.navapp_grant));
        } else if (permissionGrant.isGranted() == GrantStatus.UNGRANTED) {
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.navapp_undergrant));
        } else {
            // Any other status, such as the NOTAPPLY set by PermissionViewModel, hides the icon
            // with GONE so it takes no space in the row.
            holder.statusIcon.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // its layout params are applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.navapp_item_permission, parent, false);
        return new PermissionViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return permissions.size();
    }

    public void setPermissions(List<PermissionGrant> permissions) {
        this.permissions = permissions;
    }

    public static class PermissionViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView descriptionView;
        public ImageView statusIcon;

        public PermissionViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_title);
            descriptionView = itemView.findViewById(R.id.tv_description);
            statusIcon = itemView.findViewById(R.id.iv_status);
        }
    }

}
