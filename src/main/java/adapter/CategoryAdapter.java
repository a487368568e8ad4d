/*
 * Turns a list of CategoryItem rows into RecyclerView rows. getItemViewType reports each row's own
 * view type, and onCreateViewHolder inflates the item layout for VIEW_TYPE_ITEM and the ad layout
 * for any other type. onBindViewHolder fills in text only for item rows. The adapter keeps the
 * list it was given rather than a copy, so whoever owns that list changes the rows and must notify
 * the adapter.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norledor.babyeul.CategoryItem;
import com.norledor.babyeul.R;

import java.util.List;

/** Rows of a category: an item shows its name and publisher; view types 6 (AdMob) and 7 (MAX) an ad row. */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final List<CategoryItem> items;

    public CategoryAdapter(Activity activity, List<CategoryItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == CategoryItem.VIEW_TYPE_ITEM ? R.layout.item_category : R.layout.item_ad;
        View view = activity.getLayoutInflater().inflate(layout, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough; views are
        // looked up again on each bind.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryItem item = items.get(position);
        if (item.getViewType() == CategoryItem.VIEW_TYPE_ITEM) {
            ((TextView) holder.itemView.findViewById(R.id.text_view_name)).setText(item.getName());
            ((TextView) holder.itemView.findViewById(R.id.text_view_publisher)).setText(item.getPublisher());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
