/*
 * Tells DiffUtil how an old and a new fingerprint list line up, so the list screen can animate one
 * deletion instead of rebinding every row. A null list counts as empty, and both item tests
 * compare only fingerId.
 */
package app.fingerprint.diff;

import androidx.recyclerview.widget.DiffUtil;

import com.caldanor.iscp.lmsm.opt.allalia.infocollection.bean.FingerprintItem;

import java.util.List;

/**
 * 指纹 Diff 回调类
 */
public class FingerprintDiffCallback extends DiffUtil.Callback {

    public List<FingerprintItem> oldList;
    public List<FingerprintItem> newList;

    public FingerprintDiffCallback(List<FingerprintItem> oldList, List<FingerprintItem> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        // Returning 0 for a null list means DiffUtil never calls the position methods on that
        // list.
        return (oldList != null) ? oldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return (newList != null) ? newList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        FingerprintItem oldItem = this.oldList.get(oldItemPosition);
        FingerprintItem newItem = this.newList.get(newItemPosition);
        // fingerId is the identity of a row, so getFingerId() must be non-null on every old item.
        if (!oldItem.getFingerId().equals(newItem.getFingerId())) {
            return false;
        } else {
            return true;
        }

    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        FingerprintItem oldItem = this.oldList.get(oldItemPosition);
        FingerprintItem newItem = this.newList.get(newItemPosition);
        // This uses the same test as areItemsTheSame, so DiffUtil never reports a matched item as
        // changed. A name or sequence change under the same fingerId is not redrawn by a diff.
        return oldItem.getFingerId().equals(newItem.getFingerId());
    }
}
