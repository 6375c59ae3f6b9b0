/*
 * Generic list adapter that keeps its rows in its own ArrayList, inflates the subclass's layout
 * into a plain ItemViewHolder and hands each row to bindItem. Row clicks reach itemClickListener
 * only when a subclass enables them.
 */
package app.base.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * base adapter
 */
@SuppressWarnings("rawtypes")
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnItemClickListener itemClickListener;

    public ArrayList<T> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(viewType), parent, false);
        return new ItemViewHolder(root);
    }

    @LayoutRes
    public abstract int getItemLayout(int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final T item = items.get(position);

        // Set before bindItem, so a row listener that bindItem sets takes its place.
        if (isItemClickEnabled()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // position is the one captured at bind time; the listener is read at click
                        // time, so a listener set later still fires.
                        itemClickListener.onItemClick(item, view, position);
                    }
                }
            });
        }
        bindItem(position, holder.itemView, item);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for every row unless overridden, so getItemLayout receives 0.
        return super.getItemViewType(position);
    }

    public abstract void bindItem(int position, View itemView, T item);

    public boolean isItemClickEnabled() {
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the list contents but does not notify; a null list keeps the current items.
     */
    public void setItems(List<T> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
    }

    /**
     * Returns the live internal list, so edits through it change the adapter without a notify.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Null or empty input leaves items unchanged and triggers no refresh.
     */
    public void addItems(List<T> list) {
        if (list != null && list.size() > 0) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void replaceItems(List<T> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        // Null is ignored, so this cannot clear a listener once set.
        if (listener != null) {
            itemClickListener = listener;
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item, View itemView, int position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
