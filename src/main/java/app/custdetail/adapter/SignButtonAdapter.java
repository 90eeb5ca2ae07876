/*
 * Renders sign-off buttons from SignButton records, each with text, an optional icon after the
 * text and a background, all resolved by drawable name at bind time. A click passes the button's
 * id to the registered SignButtonClickListener, and one enabled flag applies to every button.
 * setButtons, setClickListener and setEnabled only store state, and bound rows take up the change
 * when they are next bound.
 */
package app.custdetail.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.SignButton;

import androidx.core.content.res.ResourcesCompat;

import cn.hutool.core.text.CharSequenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 签收按钮适配器
 *
 */
public class SignButtonAdapter extends RecyclerView.Adapter<SignButtonAdapter.SignButtonViewHolder> {

    /**
     * setButtons replaces this reference.
     */
    public List<SignButton> buttons = new ArrayList<>();
    /**
     * Read at click time rather than at bind time, so a listener set after binding still receives
     * clicks; while it is null, clicks are ignored.
     */
    public SignButtonClickListener clickListener;

    public boolean enabled = true;

    @Override
    public SignButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_recycler_cust_detail_signbutton_item, parent, false);
        return new SignButtonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SignButtonViewHolder holder, int position) {
        SignButton signButton = buttons.get(position);
        // The image name is looked up as a drawable in this app's package; getIdentifier returns 0
        // when no such drawable exists, and then no icon is set.
        int imgId = CharSequenceUtil.isBlank(signButton.getButtonImage()) ? 0
                : holder.itemView.getResources().getIdentifier(signButton.getButtonImage(),
                "drawable", holder.itemView.getContext().getPackageName());
        holder.button.setText(signButton.getButtonText());

        if (imgId != 0) {
            Drawable img = ResourcesCompat.getDrawable(holder.itemView.getResources(), imgId, null);
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // its minimum size first; unset bounds would give the icon zero size.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            // The icon goes in the right slot, after the text.
            holder.button.setCompoundDrawables(null, null, img, null);
        } else {
            holder.button.setCompoundDrawables(null, null, null, null);
        }
        // 背景色
        if (CharSequenceUtil.isNotBlank(signButton.getButtonBackground())) {
            // 设置按钮背景图
            imgId = holder.itemView.getResources().getIdentifier(
                    signButton.getButtonBackground(), "drawable", holder.itemView.getContext().getPackageName());
            // A background name that cannot be resolved leaves the button's current background in
            // place.
            if (imgId != 0) {
                Drawable background = ResourcesCompat.getDrawable(
                        holder.itemView.getResources(), imgId, null);
                holder.button.setBackground(background);
            }
        } else {
            // 默认背景图
            imgId = holder.itemView.getResources().getIdentifier(
                    "app_cust_detail_button_primary", "drawable", holder.itemView.getContext().getPackageName());
            // When CharSequenceUtil.isNotBlank rejects the button's own background name, the
            // app_cust_detail_button_primary drawable is used.
            if (imgId != 0) {
                Drawable background = ResourcesCompat.getDrawable(
                        holder.itemView.getResources(), imgId, null);
                holder.button.setBackground(background);
            }
        }

        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null){
                    clickListener.onButtonClick(signButton.getButtonId());
                }
            }
        });

        // Applied on every bind, so a change made through setEnabled reaches visible buttons only
        // after they are rebound, for example after notifyDataSetChanged.
        holder.button.setEnabled(enabled);
    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setButtons(List<SignButton> buttons) {
        this.buttons = buttons;
    }

    public void setClickListener(SignButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class SignButtonViewHolder extends RecyclerView.ViewHolder {

        public Button button;

        public SignButtonViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.btn_sign);
        }
    }

    /**
     * 按钮点击监听
     */
    public interface SignButtonClickListener {
        /**
         * Receives the button id of the SignButton whose row was clicked.
         */
        void onButtonClick(String id);
    }

}
