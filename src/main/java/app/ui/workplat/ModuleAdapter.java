/*
 * Binds the outer work-platform list, where each row is a module with a title and a nested
 * 3-column grid of its functions. That grid is driven by a new WorkFunctionAdapter created on each
 * bind. A tap inside the grid is turned into a module-level callback that adds the module's index
 * and name to the function's position, name, title and route. Register the listener with
 * setOnFunctionClickListener before cells can be tapped.
 */
package app.ui.workplat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.navigation.bean.WorkPlatModules;

import java.util.ArrayList;
import java.util.List;

public class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.ModuleViewHolder> {

    public List<WorkPlatModules> modules = new ArrayList<>();

    public ModuleFunctionClickListener listener;

    @NonNull
    @Override
    public ModuleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.work_plat_module_cell, parent, false);
        return new ModuleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleViewHolder holder, final int position) {
        final WorkPlatModules module = modules.get(position);
        // A new inner adapter is made on every bind, so no function state carries over between
        // modules when a holder is reused.
        final WorkFunctionAdapter adapter = new WorkFunctionAdapter();
        holder.title.setText(module.getModule_title());
        // 3 is the grid's column count.
        holder.functionList.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
        // Grid lines are 1 pixel thick in the color_E5E5E5 color resource.
        if (holder.functionList.getItemDecorationCount() == 0) {
            holder.functionList.addItemDecoration(new ColorItemDecoration(holder.itemView.getContext(), 1, R.color.color_E5E5E5));
        }
        holder.functionList.setAdapter(adapter);
        adapter.setFunctions(module.getFunctions());
        adapter.setOnFunctionClickListener(new WorkFunctionAdapter.FunctionClickListener() {
            @Override
            public void onFunctionClick(int functionPosition, String functionName, String functionTitle, String functionRoute) {
                // position is the module index captured at bind time, and functionPosition comes
                // from the inner adapter. Together they identify the tapped function.
                listener.onModuleFunctionClick(position, functionPosition,
                        module.getModule_name(), functionName, functionTitle, functionRoute);
            }
        });
    }

    public void setModules(List<WorkPlatModules> modules) {
        // Copies the caller's list, so later changes to it do not affect the adapter.
        this.modules = new ArrayList<>(modules);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.modules == null ? 0 : this.modules.size();
    }

    public void setOnFunctionClickListener(ModuleFunctionClickListener listener) {
        this.listener = listener;
    }

    public static class ModuleViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public RecyclerView functionList;

        public ModuleViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text_module_title);
            functionList = itemView.findViewById(R.id.recyclerview_functions);
        }
    }

    public interface ModuleFunctionClickListener {
        void onModuleFunctionClick(int moduleIndex, int functionIndex, String moduleName, String functionName,
                                   String functionTitle,
                                   String functionRoute);
    }
}
