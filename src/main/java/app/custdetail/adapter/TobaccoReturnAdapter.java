/*
 * Lists the tobacco lines of a return. Each row shows the item's name, its delivered bar count, a
 * picture and an editable return count. The return count changes through the minus and plus
 * buttons or through a number-entry dialog. Every change is written back into the item's return
 * string and reported to the listener as a signed delta, so the host can keep its own running
 * total. setItems seeds totalReturnQty by parsing each item's return string, so those strings must
 * be numeric. Each click rebuilds all rows with notifyDataSetChanged, which also rebinds fresh
 * click listeners carrying each row's position.
 */
package app.custdetail.adapter;

import android.content.Context;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldanor.iscp.lmsm.R;
import com.caldanor.iscp.lmsm.opt.allalia.custdetail.bean.TobaccoItem;

import lib.common.util.text.StringUtils;
import app.ui.dialog.TextInputDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货烟适配器
 */
public class TobaccoReturnAdapter extends RecyclerView.Adapter<TobaccoReturnAdapter.TobaccoViewHolder> {
    /**
     * Running sum of return counts. Only setItems and setTotalReturnQty change it; the click
     * handlers report deltas to the listener and leave this field alone.
     */
    public int totalReturnQty = 0;
    public List<TobaccoItem> items = new ArrayList<>();
    /**
     * Directory prefix for item pictures; while it stays empty, binding loads no picture.
     */
    public String imageBasePath = "";
    /**
     * Used to build the TextInputDialog in the click handler for the return count view.
     */
    public Context context;

    public TobaccoReturnAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TobaccoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.return_goods_item, parent, false);
        return new TobaccoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TobaccoViewHolder holder, int position) {
        TobaccoItem item = items.get(position);

        holder.nameText.setText(item.getItemName());
        String qtyFormat = holder.itemView.getContext().getString(R.string.units);
        // The units resource is a format string with one placeholder, filled with the delivered
        // bar count and parsed as HTML so markup in the resource is styled.
        holder.qtyText.setText(Html.fromHtml(String.format(qtyFormat, item.getQtyBar())));

        // One listener class serves all three views; onClick tells them apart by view id and uses
        // the position captured here.
        holder.plusButton.setOnClickListener(new ReturnClickListener(position));
        holder.minusButton.setOnClickListener(new ReturnClickListener(position));
        holder.returnQtyText.setOnClickListener(new ReturnClickListener(position));

        holder.returnQtyText.setText(item.getReturnQtyBar());

        // The picture path is the base path, a slash, then the pack bar code with a fixed suffix,
        // e.g. base "/pics" and code "123" give "/pics/123_middle_face.png". Glide shows a gray
        // placeholder and a tenth-size thumbnail first.
        if (StringUtils.isNotEmpty(item.getPackBar()) && StringUtils.isNotEmpty(imageBasePath)) {
            String fileName = item.getPackBar() + "_middle_face.png";
            String fullPath = imageBasePath + "/" + fileName;
            Glide.with(holder.itemView.getContext())
                   .load(fullPath)
                   .placeholder(R.drawable.gray_lighter)
                   .thumbnail(0.1f)
                   .into(holder.image);
        } else {
            Glide.with(holder.itemView.getContext()).clear(holder.image);
            holder.image.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    public interface ReturnChangeListener {
        /**
         * change is the signed difference from the previous count: -1 or +1 from the buttons, or
         * new minus old after dialog entry.
         */
        void onReturnChanged(int change);
    }

    public ReturnChangeListener listener;

    public void setListener(ReturnChangeListener listener) {
        this.listener = listener;
    }

    public int getTotalReturnQty() {
        return totalReturnQty;
    }

    public void setTotalReturnQty(int totalReturnQty) {
        this.totalReturnQty = totalReturnQty;
    }

    /**
     * Adds each item's parsed return count onto whatever the total already holds and does not
     * reset it, so starting from zero after an earlier call needs setTotalReturnQty(0) first. A
     * non-numeric return string throws NumberFormatException.
     */
    public void setItems(List<TobaccoItem> items) {
        this.items = items;
        for (TobaccoItem item : items) {
            totalReturnQty += Integer.parseInt(item.getReturnQtyBar());
        }
    }

    public void setImageBasePath(String basePath) {
        this.imageBasePath = basePath;
    }

    public List<TobaccoItem> getItems() {
        return items;
    }

    public static class TobaccoViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView qtyText;
        public TextView returnQtyText;
        public ImageButton minusButton;
        public ImageButton plusButton;
        public ImageView image;

        public TobaccoViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.itemName_text);
            qtyText = itemView.findViewById(R.id.return_qty_text);
            // The editable return count view; its id selects the dialog branch in the click
            // listener.
            returnQtyText = itemView.findViewById(R.id.rreturn_qty_text);
            minusButton = itemView.findViewById(R.id.minus_button);
            plusButton = itemView.findViewById(R.id.plus_button);
            image = itemView.findViewById(R.id.cigar_image);
        }
    }

    public class ReturnClickListener implements View.OnClickListener {
        /**
         * Row index captured at bind time; it is refreshed because every change rebuilds all rows.
         */
        public int position;

        public ReturnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            final int returnQty;

            if (v.getId() == R.id.minus_button) {
                int currentReturnQty = Integer.parseInt(items.get(position).getReturnQtyBar());
                // Lower bound: at a count of 0 the click changes nothing and fires no event.
                if (currentReturnQty >= 1) {
                    returnQty = currentReturnQty - 1;
                    items.get(position).setReturnQtyBar("" + returnQty);

                    if (listener != null) {
                        listener.onReturnChanged(-1);
                    }
                    notifyDataSetChanged();
                }
            }
            else if (v.getId() == R.id.plus_button) {
                int qty = Integer.parseInt(items.get(position).getQtyBar());
                int currentReturnQty = Integer.parseInt(items.get(position).getReturnQtyBar());
                // The upper bound is the delivered bar count, e.g. with 5 delivered and 5 already
                // returned the click is ignored.
                if (currentReturnQty < qty) {
                    returnQty = currentReturnQty + 1;
                    items.get(position).setReturnQtyBar("" + returnQty);

                    if (listener != null) {
                        listener.onReturnChanged(1);
                    }
                    notifyDataSetChanged();
                }
            }
            else if (v.getId() == R.id.rreturn_qty_text) {

                final int qty = Integer.parseInt(items.get(position).getQtyBar());
                final TextInputDialog dialog = new TextInputDialog(context);
                dialog.setCancelable(true);
                dialog.show();
                dialog.setInputType2(InputType.TYPE_CLASS_NUMBER);
                dialog.setTextMessage("请输入退货商品数目");
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = dialog.getInputText();
                        // An empty field counts as 0.
                        if (dialog.getInputText().equals("")) s = "0";
                        // Input longer than three characters is refused before parsing, so the
                        // largest value that reaches the range check is 999 and parseInt cannot
                        // overflow.
                        if (s.length() > 3) {
                            dialog.setEditHint("不得大于1000");
                            return;
                        }
                        int ret = Integer.parseInt(s);

                        // Accepted values run from 0 to the delivered count; out-of-range input
                        // keeps the dialog open and shows a hint naming the limit.
                        if (ret > qty || ret < 0) {
                            dialog.setEditHint("请输入0-" + qty + "以内的数字");
                        } else {
                            if (listener != null) {
                                // The delta is taken from the old stored count before it is
                                // overwritten, e.g. an old count of 2 and an entry of 5 report +3.
                                int change = Integer.parseInt(items.get(position).getReturnQtyBar());
                                listener.onReturnChanged(ret - change);
                            }
                            items.get(position).setReturnQtyBar(s);
                            dialog.dismiss();
                            notifyDataSetChanged();
                        }
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }
}
