/*
 * Shows settings as RecyclerView rows, one per MySetting, with the setting's name and an optional
 * icon on the left. Tapping a row sends that setting's name to the OnSettingClickListener. Call
 * setSettings and setOnSettingClickListener before rows are bound. The adapter keeps the list it
 * is given rather than a copy.
 */
package app.ui.my;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.navigation.ui.my.bean.MySetting;

import java.util.ArrayList;
import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingViewHolder> {

    /**
     * Row data. An adapter position is an index into this list.
     */
    public List<MySetting> settings = new ArrayList<>();
    public OnSettingClickListener listener;

    @NonNull
    @Override
    public SettingsAdapter.SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_setting, parent, false);
        return new SettingViewHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull SettingsAdapter.SettingViewHolder holder, int position) {
        final MySetting setting = settings.get(position);
        holder.title.setText(setting.getSettingName());
        // An icon id of -1 means the setting has no icon. setCompoundDrawables uses the drawable's
        // own bounds, so the bounds are first set to a 50 by 50 pixel square.
        if (setting.getSettingIcon() != -1) {
            Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), setting.getSettingIcon());
            drawable.setBounds(0, 0, 50, 50);
            holder.title.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.title.setCompoundDrawables(null, null, null, null);
        }
        // The click handler is attached on every bind and captures this row's setting, so a
        // recycled holder reports the setting it currently shows.
        holder.container.setOnClickListener(v -> onSettingClicked(setting, v));
    }

    /**
     * Stores the caller's list itself. getItemCount reads its size directly.
     */
    public void setSettings(List<MySetting> settings) {
        this.settings = settings;
    }

    @Override
    public int getItemCount() {
        return settings.size();
    }

    public void setOnSettingClickListener(OnSettingClickListener listener) {
        this.listener = listener;
    }

    private void onSettingClicked(MySetting setting, View view) {
        // Only the display name is passed, so listeners tell rows apart by their text.
        this.listener.onSettingClick(setting.getSettingName());
    }

    public static class SettingViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public LinearLayout container;

        public SettingViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text_title);
            container = itemView.findViewById(R.id.container);
        }
    }

    public interface OnSettingClickListener {
        void onSettingClick(String label);
    }
}
